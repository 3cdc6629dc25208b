/*
 * Keeps the parameters of the "faf" job-ticket step in memory so a dialog can read and change
 * them, and writes them back on save. load() moves the shared BJobTicket cursor through the faf
 * parameter set, the common dialog set and, if present, the psrip set. It then builds the
 * separation list, either by having the connector parse the single input file or from job-ticket
 * attributes, with a four-entry CMYK template when nothing is found. Every read or write first
 * positions the cursor, because getAttrHandler works on wherever it currently points. load or
 * reload must run before setConstraints, which uses the handler captured at the end of loading.
 */
package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdParseInputFile;

import java.util.Arrays;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The <code>FAFParams</code> class is the Java representation of the
 * RIPro FAF Step in the Job Ticket.
 */
public class FAFParams implements ParamsInterface {

   /**
    * Acts as a cursor: each method moves it with setToRoot, setToStep and setToChild before
    * calling getAttrHandler, so the order of those calls decides which parameter set is read or
    * written.
    */
   private final BJobTicket bJobTicket;
   /**
    * Handler for the faf parameter set, captured at the end of load and reload; setConstraints
    * reads units, ranges and precision from it, so it is null until one of those has run.
    */
   private JTAttrHandler attrHandlerLocal;
   private final int appInstance;
   private final BConnector bConnector;
   /**
    * Set to 1 by the connector constructor and taken from JTEUtils by the other; setConstraints
    * compares it with 0 and 1 to swap unit codes 1 and 2.
    */
   private final int prefDimension;

   /**
    * Dialog values that map one to one onto attributes of the RIPro_FAF parameter set;
    * loadDialogParams fills them, saveParams writes them back, and the accessors below let the
    * dialog change them in between.
    */
   private boolean useInteractiveWF;
   private boolean createFDLFile;
   private boolean useEmbedDFEFile;
   private double frameThickness;
   private boolean frameProcessColors;
   /**
    * Read from and written to TB_UseSmallTextProtection1.
    */
   private boolean presColorProtection;
   private boolean autoWhiteFrame;
   private double autoWhiteFrameValue;
   private boolean autoZoneProtect;
   private boolean createBackup;
   private boolean miterJoin;
   /**
    * Backs getMaxMiterAngle and setMaxMiterAngle and maps to TFV_MaxMiterAngle.
    */
   private double largestAngle;
   private double incStrengthC;
   private double incStrengthM;
   private double incStrengthY;
   private double incStrengthK;
   private double minDiffSameSepC;
   private double minDiffSameSepM;
   private double minDiffSameSepY;
   private double minDiffSameSepK;
   private double minDiffSameSepS;
   private double maxDarkness;
   /**
    * Maps to TFV_MaxDiffForSplitFrame2.
    */
   private double minDiffSplitFrame;
   private double frameColorReductionC;
   private double frameColorReductionM;
   private double frameColorReductionY;
   private double frameColorReductionK;
   private double frameColorReductionS;
   private double startValueBlack;
   /**
    * Maps to TFV_Yellow_MinDiffInSameSep_Y2.
    */
   private double startValueYellow;
   /**
    * Maps to TFV_MinCMYDarkness2.
    */
   private double minCMYKDarkness;
   private boolean specYellowTreatment;
   private boolean CTtoCT;
   private boolean CTtoLW;
   /**
    * Maps to TB_AlwaysOverlapTransparents1.
    */
   private boolean FrameTowardsCT;
   private boolean CTData;
   private boolean valuesTranspSep;
   private double valuesTranspSepC;
   private double valuesTranspSepM;
   private double valuesTranspSepY;
   private double valuesTranspSepK;
   private double valuesTranspSepS;

   /**
    * Stays empty in template mode; otherwise holds the single entry of JobTicketInputFiles and is
    * the file sent for parsing.
    */
   private String inputFileName = "";
   /**
    * Holds SepInfo objects when the input file was parsed or the template was used, and SepInfoJT
    * objects when names come from the job ticket; after loadCommonParams it is never empty,
    * because an empty list is replaced by the CMYK template.
    */
   private Vector fileSeparations;
   /**
    * Separation names written to UnusedSeparations by save; parseInputFile replaces them with the
    * names the parser reports as ignored.
    */
   private String[] ignSeparations;
   /**
    * Object form of the ignored separations returned by getIgnoredSeparations;
    * setIgnoredSeparations changes only the name array, so this vector is rebuilt only during
    * loading.
    */
   private Vector ignSeparationsVector;
   /**
    * Four SepInfo entries built from indices 0 to 3, recreated on every call of loadCommonParams.
    */
   private Vector CMYKSeparationsTemplate;
   /**
    * Set to true only in loadRipParams when the psrip step's SpotMenu reads PB_All_to_Process.
    */
   private boolean ripAll2Process = false;
   /**
    * True when the job ticket does not list exactly one input file; in that case no separation
    * list is read and the CMYK template is used.
    */
   private boolean isTemplateMode = false;

   /**
    * Fields keep Java defaults until load or reload is called.
    */
   public FAFParams(BJobTicket b_JobTicket, BConnector connector, int app_Instance) {
      bJobTicket = b_JobTicket;
      bConnector = connector;
      appInstance = app_Instance;
      prefDimension = 1;
   }

   /**
    * Takes the connector and the preferred dimension from the JTEUtils instance instead of fixing
    * the dimension to 1.
    */
   public FAFParams(BJobTicket b_JobTicket, JTEUtils jteUtils, int app_Instance) {
      bJobTicket = b_JobTicket;
      bConnector = jteUtils.getConnector();
      appInstance = app_Instance;
      prefDimension = jteUtils.getDimension();
   }

   /**
    * The psrip step is read before loadCommonParams, because ripAll2Process decides there whether
    * separations come from the job ticket or from parsing.
    */
   public void load() {
      System.out.println("FAFParams: Enter load() ");
      bJobTicket.setToStep("faf", appInstance);
      bJobTicket.setToChild("PrmSet", "RIPro_FAF", false);

      loadDialogParams(bJobTicket.getAttrHandler());

      // The cursor returns to the root before moving to JobTicketCommonAppl, instance 0, whose
      // dialog set lists the input files.
      bJobTicket.setToRoot();
      bJobTicket.setToStep("JobTicketCommonAppl", 0);
      bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);

      // RIP Step
      boolean ripStepExists = bJobTicket.doesStepExist("psrip", appInstance);

      // Example: a list with two files sets template mode and leaves inputFileName empty; a list
      // with one file keeps normal mode.
      String[] inputFiles = bJobTicket.getAttrHandler().getList("JobTicketInputFiles", false);
      if (inputFiles == null || inputFiles.length == 0 || inputFiles.length > 1)
         isTemplateMode = true;

      // Index 0 exists here, since template mode covers the null and empty cases.
      if (!isTemplateMode)
         inputFileName = inputFiles[0];

      if (ripStepExists) {
         bJobTicket.setToStep("psrip", appInstance);
         bJobTicket.setToChild("PrmSet", "DLGpsrip", false);
         loadRipParams(bJobTicket.getAttrHandler());
      }

      // loadRipParams moved the cursor to psrip, so it is brought back; loadCommonParams reads
      // TF_ORIGINAL_INPUT, Spot_nums and the per-spot attributes from this set.
      bJobTicket.setToStep("JobTicketCommonAppl", 0);
      bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);

      loadCommonParams(bJobTicket.getAttrHandler(), ripStepExists);

      // Ending on the faf parameter set makes attrHandlerLocal refer to it, which setConstraints
      // relies on.
      bJobTicket.setToStep("faf", appInstance);
      bJobTicket.setToChild("PrmSet", "RIPro_FAF", false);
      attrHandlerLocal = bJobTicket.getAttrHandler();

      System.out.println("FAFParams: end load() ");
   }

   /**
    * Repeats the faf and common-dialog reads on the given ticket and instance but does not reread
    * JobTicketInputFiles or the psrip set, so isTemplateMode, inputFileName and ripAll2Process
    * keep the values of the previous load.
    */
   public void reload(BJobTicket bjt, int aInst) {
      System.out.println("FAFParams: Enter reload() ");
      bjt.setToStep("faf", aInst);
      bjt.setToChild("PrmSet", "RIPro_FAF", false);
      loadDialogParams(bjt.getAttrHandler());

      bjt.setToRoot();
      bjt.setToStep("JobTicketCommonAppl", 0);
      bjt.setToChild("PrmSet", "JobTicketCommonDialog", false);
      boolean ripStepExists = bJobTicket.doesStepExist("psrip", appInstance);
      loadCommonParams(bjt.getAttrHandler(), ripStepExists);

      bjt.setToStep("faf", aInst);
      bjt.setToChild("PrmSet", "RIPro_FAF", false);
      System.out.println("FAFParams: end reload() ");
      attrHandlerLocal = bJobTicket.getAttrHandler();
   }

   /**
    * Only the faf parameter set is written; fileSeparations and the CMYK template are not stored,
    * while the ignored names are stored through saveParams.
    */
   public void save() {
      System.out.println("FAFParams: Enter save() ");
      bJobTicket.setToStep("faf", appInstance);
      bJobTicket.setToChild("PrmSet", "RIPro_FAF", false);

      JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
      saveParams(attrHandler);

      System.out.println("FAFParams: End save() ");
   }

   /**
    * Each float is read with the unit stored for the same attribute, so the field holds the value
    * in the job ticket's own unit.
    */
   private void loadDialogParams(JTAttrHandler attrHandler) {
      int unit;

      // These three flags also decide the Faf_mode_flag text that saveParams writes.
      useInteractiveWF = attrHandler.getBoolean("TB_UseInteractiveWorkflow", false);
      createFDLFile = attrHandler.getBoolean("TB_CreateFDL", false);
      useEmbedDFEFile = attrHandler.getBoolean("TB_UseFDL", false);

      unit = attrHandler.getValidUnit("TFV_FrameThick1", false);
      frameThickness = attrHandler.getValidFloat("TFV_FrameThick1", unit, false);

      frameThickness = attrHandler.getValidFloat("TFV_FrameThick1", unit, false);
      frameProcessColors = attrHandler.getBoolean("TB_FrameProcessColors", false);
      presColorProtection = attrHandler.getBoolean("TB_UseSmallTextProtection1", false);
      autoWhiteFrame = attrHandler.getBoolean("TB_WhiteFrame", false);

      unit = attrHandler.getValidUnit("TFV_FrameThick2", false);
      autoWhiteFrameValue = attrHandler.getValidFloat("TFV_FrameThick2", unit, false);
      autoZoneProtect = attrHandler.getBoolean("TB_ZonesProtection", false);
      createBackup = attrHandler.getBoolean("TB_Backup_flag", false);
      miterJoin = attrHandler.getBoolean("TB_MiterJoin", false);
      largestAngle = attrHandler.getValidFloat("TFV_MaxMiterAngle", attrHandler.getValidUnit("TFV_MaxMiterAngle", false), false);
      incStrengthC = attrHandler.getValidFloat("TFV_StrengthOfInk_C2", attrHandler.getValidUnit("TFV_StrengthOfInk_C2", false), false);
      incStrengthM = attrHandler.getValidFloat("TFV_StrengthOfInk_M2", attrHandler.getValidUnit("TFV_StrengthOfInk_M2", false), false);
      incStrengthY = attrHandler.getValidFloat("TFV_StrengthOfInk_Y2", attrHandler.getValidUnit("TFV_StrengthOfInk_Y2", false), false);
      incStrengthK = attrHandler.getValidFloat("TFV_StrengthOfInk_B2", attrHandler.getValidUnit("TFV_StrengthOfInk_B2", false), false);
      minDiffSameSepC = attrHandler.getValidFloat("TFV_MinDiffInSameSep_C2", attrHandler.getValidUnit("TFV_MinDiffInSameSep_C2", false), false);
      minDiffSameSepM = attrHandler.getValidFloat("TFV_MinDiffInSameSep_M2", attrHandler.getValidUnit("TFV_MinDiffInSameSep_M2", false), false);
      minDiffSameSepY = attrHandler.getValidFloat("TFV_MinDiffInSameSep_Y2", attrHandler.getValidUnit("TFV_MinDiffInSameSep_Y2", false), false);
      minDiffSameSepK = attrHandler.getValidFloat("TFV_MinDiffInSameSep_B2", attrHandler.getValidUnit("TFV_MinDiffInSameSep_B2", false), false);
      minDiffSameSepS = attrHandler.getValidFloat("TFV_MinDiffInSameSep_Spot", attrHandler.getValidUnit("TFV_MinDiffInSameSep_Spot", false), false);
      maxDarkness = attrHandler.getValidFloat("TFV_MaxCommonDarkness2", attrHandler.getValidUnit("TFV_MaxCommonDarkness2", false), false);
      minDiffSplitFrame = attrHandler.getValidFloat("TFV_MaxDiffForSplitFrame2", attrHandler.getValidUnit("TFV_MaxDiffForSplitFrame2", false), false);
      frameColorReductionC = attrHandler.getValidFloat("TFV_FrameColorReduction_C2", attrHandler.getValidUnit("TFV_FrameColorReduction_C2", false), false);
      frameColorReductionM = attrHandler.getValidFloat("TFV_FrameColorReduction_M2", attrHandler.getValidUnit("TFV_FrameColorReduction_M2", false), false);
      frameColorReductionY = attrHandler.getValidFloat("TFV_FrameColorReduction_Y2", attrHandler.getValidUnit("TFV_FrameColorReduction_Y2", false), false);
      frameColorReductionK = attrHandler.getValidFloat("TFV_FrameColorReduction_B2", attrHandler.getValidUnit("TFV_FrameColorReduction_B2", false), false);
      frameColorReductionS = attrHandler.getValidFloat("TFV_FrameSpotReduction_S1", attrHandler.getValidUnit("TFV_FrameSpotReduction_S1", false), false);
      startValueBlack = attrHandler.getValidFloat("TFV_StartingValueForBlack_B2", attrHandler.getValidUnit("TFV_StartingValueForBlack_B2", false), false);
      startValueYellow = attrHandler.getValidFloat("TFV_Yellow_MinDiffInSameSep_Y2", attrHandler.getValidUnit("TFV_Yellow_MinDiffInSameSep_Y2", false), false);
      minCMYKDarkness = attrHandler.getValidFloat("TFV_MinCMYDarkness2", attrHandler.getValidUnit("TFV_MinCMYDarkness2", false), false);
      specYellowTreatment = attrHandler.getBoolean("TB_SpecialYellowTreatment1", false);
      CTtoCT = attrHandler.getBoolean("TB_CT2CT", false);
      CTtoLW = attrHandler.getBoolean("TB_CttoLW1", false);
      FrameTowardsCT = attrHandler.getBoolean("TB_AlwaysOverlapTransparents1", false);
      CTData = attrHandler.getBoolean("TB_UseCTdata1", false);
      valuesTranspSep = attrHandler.getBoolean("TB_ValuesOfTransparentSeps1", false);
      valuesTranspSepC = attrHandler.getValidFloat("TFV_ValuesOfTransSep_C2", attrHandler.getValidUnit("TFV_ValuesOfTransSep_C2", false), false);
      valuesTranspSepM = attrHandler.getValidFloat("TFV_ValuesOfTransSep_M2", attrHandler.getValidUnit("TFV_ValuesOfTransSep_M2", false), false);
      valuesTranspSepY = attrHandler.getValidFloat("TFV_ValuesOfTransSep_Y2", attrHandler.getValidUnit("TFV_ValuesOfTransSep_Y2", false), false);
      valuesTranspSepK = attrHandler.getValidFloat("TFV_ValuesOfTransSep_B2", attrHandler.getValidUnit("TFV_ValuesOfTransSep_B2", false), false);
      valuesTranspSepS = attrHandler.getValidFloat("TFV_ValuesOfTransSep_S", attrHandler.getValidUnit("TFV_ValuesOfTransSep_S", false), false);

      // The vector built here holds name-only SepInfo objects; parseInputFile or getSepInfoFromJT
      // may replace it later in the same load.
      ignSeparations = attrHandler.getList("UnusedSeparations", false);

      ignSeparationsVector = new Vector();
      // A null or empty list leaves the vector empty rather than null.
      if (ignSeparations != null && ignSeparations.length != 0)
         for (int i = 0; i < ignSeparations.length; i++)
            ignSeparationsVector.add(new SepInfo(ignSeparations[i]));
   }

   /**
    * status() is checked before the text is compared, so the comparison happens only after a
    * successful read.
    */
   private void loadRipParams(JTAttrHandler attrHandler) {
      String spotHandling = attrHandler.getText("SpotMenu", false);
      if (attrHandler.status() == 0 && spotHandling.equals("PB_All_to_Process"))
         ripAll2Process = true;
   }

   /**
    * Worked case: a psrip step exists, TF_ORIGINAL_INPUT equals inputFileName, ripAll2Process is
    * false and Spot_nums reads with status 0, so names come from the job ticket; if the Spot_nums
    * read fails instead, the input file is parsed.
    */
   private void loadCommonParams(JTAttrHandler attrHandler, boolean ripStepExists) {
      fileSeparations = new Vector();

      // parse input file, if we aren't in template mode
      // parsing will be done if there was no RIP step
      // or if there was a change in the input file
      if (!isTemplateMode && inputFileName != null && inputFileName.length() != 0) {
         // Parsing is the default and is turned off only by the psrip checks below.
         boolean ifNeed2ParseInput = true;

         if (ripStepExists) {
            String origInput = attrHandler.getText("TF_ORIGINAL_INPUT", false);

            // A failed read of TF_ORIGINAL_INPUT also skips parsing and falls through to the
            // Spot_nums probe.
            if (attrHandler.status() == 0) {
               if (inputFileName.equals(origInput))
                  ifNeed2ParseInput = false;
            } else
               ifNeed2ParseInput = false; // we haven't an original input from RIP
         }

         // The Spot_nums value is discarded; only the read status matters, and a failed read falls
         // back to parsing. In all-to-process mode the probe is skipped because getSepInfoFromJT
         // then does not read Spot_nums.
         if (!ifNeed2ParseInput && !ripAll2Process) {
            attrHandler.getValidInt("Spot_nums", 0, false);

            if (attrHandler.status() != 0)
               ifNeed2ParseInput = true;
         }

         // parse input if needed
         if (ifNeed2ParseInput)
            parseInputFile(inputFileName);

         // no parsing - get separation names from Job Ticket
         else
            getSepInfoFromJT(attrHandler);
      }

      // After the substitution below, fileSeparations and the template refer to the same Vector,
      // so a change through one is seen through the other.
      CMYKSeparationsTemplate = new Vector();
      CMYKSeparationsTemplate.add(new SepInfo(0));
      CMYKSeparationsTemplate.add(new SepInfo(1));
      CMYKSeparationsTemplate.add(new SepInfo(2));
      CMYKSeparationsTemplate.add(new SepInfo(3));

      if (fileSeparations.size() == 0)
         fileSeparations = CMYKSeparationsTemplate;
   }

   /**
    * Sends InputFileName and a comma-joined ignoredSeps list to the connector under the name
    * "JTE". It reads back SepNumber with S<i> and SE<i> for used separations, and IgnoredSepNumber
    * with I<i> and IE<i> for ignored ones.
    */
   private void parseInputFile(String inputFileName) {
      System.out.println("FAFParams: Try to parse input file " + inputFileName);
      Properties inParams = new Properties();

      SepInfo tempSep;

      int sepCount;
      int j;

      String currName = "";
      double[] cmyk = new double[4];

      inParams.setProperty("InputFileName", inputFileName);

      // Example: ignored names A and B give "A,B," and the trailing comma is removed below,
      // leaving "A,B"; no names give an empty string.
      StringBuffer ignSepItemList = new StringBuffer();
      if (ignSeparations != null)
         for (int i = 0; i < ignSeparations.length; i++) {
            ignSepItemList.append(ignSeparations[i]);
            ignSepItemList.append(",");
         }

      if (ignSepItemList.length() != 0)
         ignSepItemList.deleteCharAt(ignSepItemList.length() - 1);

      inParams.setProperty("ignoredSeps", ignSepItemList.toString());

      BCmdParseInputFile parseInfo = new BCmdParseInputFile(inParams, true, false);
      // Prints the request properties to standard output.
      inParams.list(System.out);

      // On an exception only the message is printed, and parseInfo keeps the locally built
      // command, so the results below are read from that object.
      try {
         parseInfo = (BCmdParseInputFile) bConnector.execute(parseInfo, "JTE");
      } catch (Exception e) {
         System.out.println("FAFParams:problems to execute connector");
         System.out.println(e.toString());
      }

      // A missing SepNumber or IgnoredSepNumber defaults to "0", which skips the loop; a
      // non-numeric count makes Integer.parseInt throw NumberFormatException.
      Properties sepsInfo = parseInfo.getParsingResults();

      // non ignored

      sepCount = Integer.parseInt(sepsInfo.getProperty("SepNumber", "0"));
      for (int i = 0; i < sepCount; i++) {
         currName = sepsInfo.getProperty("S" + Integer.toString(i), "");

         // Example: "10 20 30 40" gives cmyk {10, 20, 30, 40}; any token count other than four
         // leaves all zeros.
         StringTokenizer cmykParser = new StringTokenizer(sepsInfo.getProperty("SE" + Integer.toString(i), ""), " ");

         // The same array serves every entry, so it is zeroed first to keep one separation's
         // values out of the next.
         Arrays.fill(cmyk, 0);
         if (cmykParser.countTokens() == 4)
            for (j = 0; j < 4; j++)
               cmyk[j] = Double.parseDouble(cmykParser.nextToken()); // CMYK values

         // Entries with empty names are skipped, so the list can end up shorter than SepNumber.
         if (currName.length() != 0)
            fileSeparations.add(new SepInfo(currName, cmyk)); // check for zero length

      }

      // ignored

      sepCount = Integer.parseInt(sepsInfo.getProperty("IgnoredSepNumber", "0"));

      currName = "";
      // The array keeps one slot per reported entry, including empty names, while the vector below
      // receives only named entries, so their lengths can differ.
      ignSeparations = new String[sepCount];
      ignSeparationsVector = new Vector();

      for (int i = 0; i < sepCount; i++) {
         currName = sepsInfo.getProperty("I" + Integer.toString(i), "");
         ignSeparations[i] = currName;

         StringTokenizer cmykParser = new StringTokenizer(sepsInfo.getProperty("IE" + Integer.toString(i), ""), " ");

         Arrays.fill(cmyk, 0);
         if (cmykParser.countTokens() == 4)
            for (j = 0; j < 4; j++) {
               cmyk[j] = Double.parseDouble(cmykParser.nextToken()); // CMYK values
            }

         if (currName.length() != 0) {
            tempSep = new SepInfo(currName, cmyk);

            ignSeparationsVector.add(tempSep);
         }
      }
   }

   /**
    * Rebuilds fileSeparations from the Spot_nums, PB_Name1_<i>, Master_<i>, Color_Group_<i> and
    * Color_Equiv_<i> attributes of the common dialog set. It then copies master RGB values to
    * matching separations and maps ignored names onto list entries.
    */
   private void getSepInfoFromJT(JTAttrHandler attrHandler) {
      System.out.println("FAFParams: Try to getParams from JT ");
      if (fileSeparations != null)
         fileSeparations.clear();
      else
         fileSeparations = new Vector();

      int spotNumber = 0;
      SepInfoJT currSep;
      SepInfoJT currSepMaster;

      String sepName = "";

      // In all-to-process mode spotNumber stays 0, so the loop below adds nothing and the list
      // holds exactly the four process separations.
      if (ripAll2Process) {
         fileSeparations.add(new SepInfoJT(0));
         fileSeparations.add(new SepInfoJT(1));
         fileSeparations.add(new SepInfoJT(2));
         fileSeparations.add(new SepInfoJT(3));
      } else {
         spotNumber = attrHandler.getValidInt("Spot_nums", 0, false);

         // A failed read or zero spots returns with fileSeparations empty and ignSeparationsVector
         // unchanged; loadCommonParams then substitutes the CMYK template.
         if (!(attrHandler.status() == 0 && spotNumber != 0))
            return;
      }

      for (int i = 0; i < spotNumber; i++) {
         sepName = attrHandler.getText("PB_Name1_" + i, false);
         boolean master = attrHandler.getBoolean("Master_" + i, false);

         // isCMYK is case-sensitive and needs a non-null name; process names are added by name
         // only, without group, master flag or equivalents.
         if (isCMYK(sepName))
            fileSeparations.add(new SepInfoJT(sepName));
         else {
            int sepGroup = attrHandler.getValidInt("Color_Group_" + i, 0, false);

            // separations of color group 75 have no equivalent values and are skipped
            if (sepGroup != 75) {
               String[] colorEquivalenceList = attrHandler.getList("Color_Equiv_" + i, false);

               double[] cmyk = {0.0, 0.0, 0.0, 0.0};

               // values from Job Ticket must be multiplied by 255
               if (colorEquivalenceList != null && colorEquivalenceList.length == 4)
                  for (int j = 0; j < 4; j++)
                     cmyk[j] = Double.parseDouble(colorEquivalenceList[j]) * 255.0;

               fileSeparations.add(new SepInfoJT(sepName, cmyk, master, sepGroup));
            }
         }
      }

      // Copy the RGB value of the master separation to the non-master separations with the same number

      currSep = null;
      currSepMaster = null;

      // The cast holds because this method adds only SepInfoJT objects. For each non-master
      // separation, the first master with the same separation number supplies the RGB value;
      // without such a master the separation keeps its own RGB.
      for (int i = 0; i < fileSeparations.size(); i++) {
         currSep = (SepInfoJT) fileSeparations.get(i);

         if (!currSep.isMaster())
            for (int j = 0; j < fileSeparations.size(); j++) {
               currSepMaster = (SepInfoJT) fileSeparations.get(j);

               if (currSepMaster.getSepNumber() == currSep.getSepNumber()) {
                  if (currSepMaster.isMaster()) {
                     currSep.setRGB(currSepMaster.getRGB());
                     break;
                  }
               }
            }
      }

      // Matching relies on SepInfoJT.equals against a name-only instance; names with no match are
      // dropped from the vector but stay in ignSeparations.
      if (ignSeparations != null) {
         if (ignSeparationsVector != null)
            ignSeparationsVector.clear();
         else
            ignSeparationsVector = new Vector();

         for (int i = 0; i < ignSeparations.length; i++) {
            int sepIndex = fileSeparations.indexOf(new SepInfoJT(ignSeparations[i]));
            if (sepIndex >= 0)
               ignSeparationsVector.add(fileSeparations.get(sepIndex));
         }
      }
   }

   /**
    * Faf_mode_flag is derived from the first two flags: interactive with FDL creation gives
    * CreateFDLAndHold_MODE, interactive without gives UPDATE_MODE, and non-interactive gives
    * FAF_MODE_AND_DECISION_MODE whatever createFDLFile holds.
    */
   private void saveParams(JTAttrHandler attrHandler) {
      attrHandler.setBoolean("TB_UseInteractiveWorkflow", useInteractiveWF, false);
      attrHandler.setBoolean("TB_CreateFDL", createFDLFile, false);
      attrHandler.setBoolean("TB_UseFDL", useEmbedDFEFile, false);

      String newFafMode = "";

      if (useInteractiveWF)
         if (createFDLFile)
            newFafMode = "CreateFDLAndHold_MODE";
         else
            newFafMode = "UPDATE_MODE";
      else
         newFafMode = "FAF_MODE_AND_DECISION_MODE";

      // Faf_mode_flag

      //save data
      attrHandler.setText("Faf_mode_flag", newFafMode, false);

      // Every float is written with unit argument 0, not with the per-attribute unit used when
      // loading.
      attrHandler.setValidFloat("TFV_FrameThick1", frameThickness, 0, false);
      attrHandler.setBoolean("TB_FrameProcessColors", frameProcessColors, false);
      attrHandler.setBoolean("TB_UseSmallTextProtection1", presColorProtection, false);
      attrHandler.setBoolean("TB_WhiteFrame", autoWhiteFrame, false);
      attrHandler.setValidFloat("TFV_FrameThick2", autoWhiteFrameValue, 0, false);
      attrHandler.setBoolean("TB_ZonesProtection", autoZoneProtect, false);
      attrHandler.setBoolean("TB_Backup_flag", createBackup, false);
      attrHandler.setBoolean("TB_MiterJoin", miterJoin, false);
      attrHandler.setValidFloat("TFV_MaxMiterAngle", largestAngle, 0, false);
      attrHandler.setValidFloat("TFV_StrengthOfInk_C2", incStrengthC, 0, false);
      attrHandler.setValidFloat("TFV_StrengthOfInk_M2", incStrengthM, 0, false);
      attrHandler.setValidFloat("TFV_StrengthOfInk_Y2", incStrengthY, 0, false);
      attrHandler.setValidFloat("TFV_StrengthOfInk_B2", incStrengthK, 0, false);
      attrHandler.setValidFloat("TFV_MinDiffInSameSep_C2", minDiffSameSepC, 0, false);
      attrHandler.setValidFloat("TFV_MinDiffInSameSep_M2", minDiffSameSepM, 0, false);
      attrHandler.setValidFloat("TFV_MinDiffInSameSep_Y2", minDiffSameSepY, 0, false);
      attrHandler.setValidFloat("TFV_MinDiffInSameSep_B2", minDiffSameSepK, 0, false);
      attrHandler.setValidFloat("TFV_MinDiffInSameSep_Spot", minDiffSameSepS, 0, false);
      attrHandler.setValidFloat("TFV_MaxCommonDarkness2", maxDarkness, 0, false);
      attrHandler.setValidFloat("TFV_MaxDiffForSplitFrame2", minDiffSplitFrame, 0, false);
      attrHandler.setValidFloat("TFV_FrameColorReduction_C2", frameColorReductionC, 0, false);
      attrHandler.setValidFloat("TFV_FrameColorReduction_M2", frameColorReductionM, 0, false);
      attrHandler.setValidFloat("TFV_FrameColorReduction_Y2", frameColorReductionY, 0, false);
      attrHandler.setValidFloat("TFV_FrameColorReduction_B2", frameColorReductionK, 0, false);
      attrHandler.setValidFloat("TFV_FrameSpotReduction_S1", frameColorReductionS, 0, false);
      attrHandler.setValidFloat("TFV_StartingValueForBlack_B2", startValueBlack, 0, false);
      attrHandler.setValidFloat("TFV_Yellow_MinDiffInSameSep_Y2", startValueYellow, 0, false);
      attrHandler.setValidFloat("TFV_MinCMYDarkness2", minCMYKDarkness, 0, false);
      attrHandler.setBoolean("TB_SpecialYellowTreatment1", specYellowTreatment, false);
      attrHandler.setBoolean("TB_CT2CT", CTtoCT, false);
      attrHandler.setBoolean("TB_CttoLW1", CTtoLW, false);
      attrHandler.setBoolean("TB_AlwaysOverlapTransparents1", FrameTowardsCT, false);
      attrHandler.setBoolean("TB_UseCTdata1", CTData, false);
      attrHandler.setBoolean("TB_ValuesOfTransparentSeps1", valuesTranspSep, false);
      attrHandler.setValidFloat("TFV_ValuesOfTransSep_C2", valuesTranspSepC, 0, false);
      attrHandler.setValidFloat("TFV_ValuesOfTransSep_M2", valuesTranspSepM, 0, false);
      attrHandler.setValidFloat("TFV_ValuesOfTransSep_Y2", valuesTranspSepY, 0, false);
      attrHandler.setValidFloat("TFV_ValuesOfTransSep_B2", valuesTranspSepK, 0, false);
      attrHandler.setValidFloat("TFV_ValuesOfTransSep_S", valuesTranspSepS, 0, false);

      // The array is passed as it stands, including null when UnusedSeparations was absent and no
      // parse replaced it.
      attrHandler.setList("UnusedSeparations", ignSeparations, false);
   }

   /**
    * Needs a prior load or reload, since attrHandlerLocal is null before. Example: stored unit 1
    * with prefDimension 1 becomes unit 2, while min and max are still read in unit 1, and the
    * field gets text-field unit 1. Stored unit 2 with prefDimension 0 becomes 1 and gets range and
    * unit 0. Codes without a case get unit -1.
    */
   public void setConstraints(BUnitTextField tf, String fieldName) {
      int unit = attrHandlerLocal.getValidUnit(fieldName, false);
      if (unit == 2 && prefDimension == 0)
         unit = 1;

      if (unit == 1 && prefDimension == 1) {
         unit = 2;
         tf.setRange(attrHandlerLocal.getValidMin(fieldName, 1, false),
              attrHandlerLocal.getValidMax(fieldName, 1, false));
      } else
         tf.setRange(attrHandlerLocal.getValidMin(fieldName, unit, false),
              attrHandlerLocal.getValidMax(fieldName, unit, false));

      // map the Job Ticket unit to the text field unit
      switch (unit) {
      case 1:
         tf.setUnit(0);
         break;
      case 2:
         tf.setUnit(1);
         break;
      case 9:
         tf.setUnit("%");
         break;
      case 10:
         tf.setUnit(5);
         break;
      case 11:
         tf.setUnit(4);
         break;
      default:
         tf.setUnit(-1);
      }
      tf.setPrecision(attrHandlerLocal.getValidPrecision(fieldName, false));

   }

   /**
    * Compares with the first four entries of FAFDefinitions.CMYK_STRINGS using exact equals.
    */
   private static boolean isCMYK(String spotName) {
      for (int i = 0; i < 4; i++)
         if (spotName.equals(FAFDefinitions.CMYK_STRINGS[i]))
            return true;

      return false;
   }

   public final double getFrameThickness() {
      return frameThickness;
   }

   public void setFrameThickness(double frame_Thickness) {
      this.frameThickness = frame_Thickness;
   }

   public final double getAutoWhiteFrameValue() {
      return autoWhiteFrameValue;
   }

   public void setAutoWhiteFrameValue(double value) {
      this.autoWhiteFrameValue = value;
   }

   public final boolean getUseInteractiveWF() {
      return useInteractiveWF;
   }

   public void setUseInteractiveWF(boolean value) {
      this.useInteractiveWF = value;
   }

   public final boolean getCreateFDLFile() {
      return createFDLFile;
   }

   public void setCreateFDLFile(boolean value) {
      this.createFDLFile = value;
   }

   public final boolean getUseEmbedDFEFile() {
      return useEmbedDFEFile;
   }

   public void setUseEmbedDFEFile(boolean value) {
      this.useEmbedDFEFile = value;
   }

   public final boolean getFrameProcessColors() {
      return frameProcessColors;
   }

   public void setFrameProcessColors(boolean value) {
      this.frameProcessColors = value;
   }

   public final boolean getPresColorProtection() {
      return presColorProtection;
   }

   public void setPresColorProtection(boolean value) {
      this.presColorProtection = value;
   }

   public final boolean getAutoWhiteFrame() {
      return autoWhiteFrame;
   }

   public void setAutoWhiteFrame(boolean value) {
      this.autoWhiteFrame = value;
   }

   public final boolean getAutoZoneProtect() {
      return autoZoneProtect;
   }

   public void setAutoZoneProtect(boolean value) {
      this.autoZoneProtect = value;
   }

   public final boolean getCreateBackup() {
      return createBackup;
   }

   public void setCreateBackup(boolean value) {
      this.createBackup = value;
   }

   public final boolean getMiterJoin() {
      return miterJoin;
   }

   public void setMiterJoin(boolean value) {
      this.miterJoin = value;
   }

   /**
    * Named after the miter-angle attribute but backed by largestAngle.
    */
   public final double getMaxMiterAngle() {
      return largestAngle;
   }

   public void setMaxMiterAngle(double value) {
      this.largestAngle = value;
   }

   public final double getIncStrengthC() {
      return incStrengthC;
   }

   public void setIncStrengthC(double value) {
      this.incStrengthC = value;
   }

   public final double getIncStrengthM() {
      return incStrengthM;
   }

   public void setIncStrengthM(double value) {
      this.incStrengthM = value;
   }

   public final double getIncStrengthY() {
      return incStrengthY;
   }

   public void setIncStrengthY(double value) {
      this.incStrengthY = value;
   }

   public final double getIncStrengthK() {
      return incStrengthK;
   }

   public void setIncStrengthK(double value) {
      this.incStrengthK = value;
   }

   public final double getMinDiffSameSepC() {
      return minDiffSameSepC;
   }

   public void setMinDiffSameSepC(double value) {
      this.minDiffSameSepC = value;
   }

   public final double getMinDiffSameSepM() {
      return minDiffSameSepM;
   }

   public void setMinDiffSameSepM(double value) {
      this.minDiffSameSepM = value;
   }

   public final double getMinDiffSameSepY() {
      return minDiffSameSepY;
   }

   public void setMinDiffSameSepY(double value) {
      this.minDiffSameSepY = value;
   }

   public final double getMinDiffSameSepK() {
      return minDiffSameSepK;
   }

   public void setMinDiffSameSepK(double value) {
      this.minDiffSameSepK = value;
   }

   public final double getMinDiffSameSepS() {
      return minDiffSameSepS;
   }

   public void setMinDiffSameSepS(double value) {
      this.minDiffSameSepS = value;
   }

   public final double getMaxDarkness() {
      return maxDarkness;
   }

   public void setMaxDarkness(double value) {
      this.maxDarkness = value;
   }

   public final double getMinDiffSplitFrame() {
      return minDiffSplitFrame;
   }

   public void setMinDiffSplitFrame(double value) {
      this.minDiffSplitFrame = value;
   }

   public final double getFrameColorReductionC() {
      return frameColorReductionC;
   }

   public void setFrameColorReductionC(double value) {
      this.frameColorReductionC = value;
   }

   public final double getFrameColorReductionM() {
      return frameColorReductionM;
   }

   public void setFrameColorReductionM(double value) {
      this.frameColorReductionM = value;
   }

   public final double getFrameColorReductionY() {
      return frameColorReductionY;
   }

   public void setFrameColorReductionY(double value) {
      this.frameColorReductionY = value;
   }

   public final double getFrameColorReductionK() {
      return frameColorReductionK;
   }

   public void setFrameColorReductionK(double value) {
      this.frameColorReductionK = value;
   }

   public final double getFrameColorReductionS() {
      return frameColorReductionS;
   }

   public void setFrameColorReductionS(double value) {
      this.frameColorReductionS = value;
   }

   public final double getStartValueBlack() {
      return startValueBlack;
   }

   public void setStartValueBlack(double value) {
      this.startValueBlack = value;
   }

   public final double getStartValueYellow() {
      return startValueYellow;
   }

   public void setStartValueYellow(double value) {
      this.startValueYellow = value;
   }

   public final double getMinCMYKDarkness() {
      return minCMYKDarkness;
   }

   public void setMinCMYKDarkness(double value) {
      this.minCMYKDarkness = value;
   }

   public final boolean getSpecYellowTreatment() {
      return specYellowTreatment;
   }

   public void setSpecYellowTreatment(boolean value) {
      this.specYellowTreatment = value;
   }

   public final boolean getCTtoCT() {
      return CTtoCT;
   }

   public void setCTtoCT(boolean value) {
      this.CTtoCT = value;
   }

   public final boolean getCTtoLW() {
      return CTtoLW;
   }

   public void setCTtoLW(boolean value) {
      this.CTtoLW = value;
   }

   public final boolean getFrameTowardsCT() {
      return FrameTowardsCT;
   }

   public void setFrameTowardsCT(boolean value) {
      this.FrameTowardsCT = value;
   }

   public final boolean getCTData() {
      return CTData;
   }

   public void setCTData(boolean value) {
      this.CTData = value;
   }

   public final boolean getValuesTranspSep() {
      return valuesTranspSep;
   }

   public void setValuesTranspSep(boolean value) {
      this.valuesTranspSep = value;
   }

   public final double getValuesTranspSepC() {
      return valuesTranspSepC;
   }

   public void setValuesTranspSepC(double value) {
      this.valuesTranspSepC = value;
   }

   public final double getValuesTranspSepM() {
      return valuesTranspSepM;
   }

   public void setValuesTranspSepM(double value) {
      this.valuesTranspSepM = value;
   }

   public final double getValuesTranspSepY() {
      return valuesTranspSepY;
   }

   public void setValuesTranspSepY(double value) {
      this.valuesTranspSepY = value;
   }

   public final double getValuesTranspSepK() {
      return valuesTranspSepK;
   }

   public void setValuesTranspSepK(double value) {
      this.valuesTranspSepK = value;
   }

   public final double getValuesTranspSepS() {
      return valuesTranspSepS;
   }

   public void setValuesTranspSepS(double value) {
      this.valuesTranspSepS = value;
   }

   /**
    * Returns the field itself, so the caller shares the Vector that load built.
    */
   public final Vector getFileSeparations() {
      return fileSeparations;
   }

   /**
    * The new list is not written by save and is replaced on the next load.
    */
   public void setFileSeparations(Vector value) {
      this.fileSeparations = value;
   }

   /**
    * Reflects the last load; setIgnoredSeparations does not update it.
    */
   public Vector getIgnoredSeparations() {
      return ignSeparationsVector;
   }

   /**
    * Only the name array changes, and save writes it to UnusedSeparations.
    */
   public void setIgnoredSeparations(String[] value) {
      ignSeparations = value;
   }

   public final Vector getCMYKSeparationsTemplate() {
      return CMYKSeparationsTemplate;
   }

   public void setCMYKSeparationsTemplate(Vector value) {
      this.CMYKSeparationsTemplate = value;
   }

   /**
    * Set during load and kept unchanged by reload.
    */
   public final boolean isTemplateMode() {
      return isTemplateMode;
   }
}
