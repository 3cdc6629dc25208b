/*
 * Holds the RIP step's dialog settings as plain fields and moves them between a job ticket and the
 * dialog. load() or reload() first reads the common dialog (overprint, knockout, PDF password and
 * fonts), then the FAF step if it exists, then the RIP step's own DLGpsrip set. save() writes the
 * fields back to DLGpsrip and repeats a few of them to the common dialog. Reads and writes act on
 * the ticket's current node, so each block first moves the cursor with setToStep and setToChild.
 * Between load and save, the dialog reads and edits the fields through the getters and setters,
 * and two Properties hooks take the file type and station preferences.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.FontHandler;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;
import com.obnetia.brisque.javaFE.resources.fontsResource.FontParamsDialogs;

import java.util.ArrayList;
import java.util.Properties;

/** This class is specific for RIP operation - it represents RIP's Params Parsed from Dialog **/
public class RIPOthersParams implements ParamsInterface, RIPDefinitions
{
  /**
   * Job ticket used by load(), save() and getHiResParams(), each of which moves its cursor;
   * reload() works on the ticket passed to it instead.
   */
  private BJobTicket bJobTicket;
  /**
   * Instance number of this RIP step; it locates the step in the ticket and, in
   * checkPreviousStepType, picks which "psrip" entry of the step list is this one.
   */
  private int appInstance;

  /**
   * These defaults stay until takeOutputSystemRIPPreference replaces them; currentUnit is exposed
   * only through getCurrentUnit, which collapses it to 1 or 0.
   */
  private int currentUnit=0;
  private int currentPrecision=3;
  /**
   * Color space the dialog shows CMYK values in, taken from the "colorspace" preference (default
   * 5); setVignToCT_CMYK_Values converts from it into vignToCT_CMYK_Unit.
   */
  private int currentColorSpace;

  private boolean AbortProccessWhenPasswFailed;
  /**
   * Set to true by loadDialogParams for state 1 with a non-empty input file name; loading never
   * clears it, only setCheckPassword can.
   */
  private boolean checkPassword = false;
  private String defaultPassword = "";
  private boolean useFlattener, flattenPDF14Only, formatIsASCII;
  private String qualityMenu;
  private String smoothScale;
  private boolean ctOffset0_0, ctBleed;
  private double ctBleedValue;

  private String screenGrabs, CTonCTBorder;
  private boolean convertCT2LW, fillCTGaps;
  private String fillCTGapsMenu;

  private boolean customColorSpace, customColorSpaceRGB, customColorSpaceCMYK, customColorSpaceGray, customColorSpaceSpot;
  private boolean customSize;
  private double customSizeHeight, customSizeWidth;
  private boolean extension;
  private String extensionValue;
  private boolean vignToCT, vignToCT_CMYK, vignTrap;
  private double[] vignToCT_CMYK_Values = {0.0, 0.0, 0.0, 0.0};  // always keep values in color space set in DLG
  /**
   * Unit the four vignette values are stored in; each load replaces it with the unit of "AVR_C",
   * and the same unit is used for all four channels when reading and saving.
   */
  private int vignToCT_CMYK_Unit = 6;

  //HiResParams
  private RIPHiResParams ripHiResParams = null;

  //Overprinting
  private boolean overPS;         // allow Overprinting of PS files
  private boolean overKnockout;   // substitute white key = Knockout
  //    Overprint black text
  private boolean overBlackText;     // do we allow overprinting all black text ?
  private int overBT_TextSizeTreshold;   // allow TextSize treshold to decide if text is small enough
  private int overBT_IncPerc;  //Increase percentage of blanking
  private boolean overBT_IncludeRichBlack;  // conversion transfers rich black to process black
  //    Overprint black line art
  private boolean overBlackLineArt;  // do we allow overprinting all black line art
  private int overBLA_IncPerc;   // increase percentage of blanking
  private boolean overBLA_IncludeRichBlack;  // conversion transfers rich black to process black

  //FAF
  private boolean fafTextRecognition;
  private boolean fafSmallTextProtectionBelow;
  private int fafSmallTextProtectionBelowValue;
  private boolean fafZonesProtection;
  private boolean fafTrap1BitImage;
  private boolean fafTrapOPBlackText;
  private boolean fafTrapOPBlackObjects;

  // Fonts
  private FontHandler fontHandler;
  private boolean substituteFont;
  private String defaultFont;
  /**
   * Gates whether save() writes font substitution and default font; it is set only through
   * ifFontWasChanged, so fonts that were loaded but not touched stay as they are in the ticket.
   */
  private boolean fontValuesWereChanged = false;

  private boolean inputFileTypePDF = false;
  private boolean previousStepOUT_PDF = false; //if PDF Norm or PDF Export was executed before psrip
  private boolean isPreseparated = false;
  private String inputFileName;

 /**
  * Step state passed in by the caller. Value 0 lets save() write PDF_Password and skips the
  * previous-step check, 1 enables checkPassword, and 2 enables the FlattenerWasUsed check in
  * load().
  */
 private int currentState;

 private boolean isCT2LWEnabled = false;
 private boolean isFAF_CT2CT = false;
 private boolean isFAF_ZoneProtection = false;
 /**
  * Set by load() or reload() when both the FAF step and its RIPro_FAF parameter set are found;
  * nothing resets it to false afterwards.
  */
 private boolean isFAFstepExists = false;
 private boolean isFAF_AutoWhiteFrame = false;

 private boolean isSmartEdgeLicense = false;
 private boolean isJapanStation = false;

 /**
  * True when the editor state reported by JTEUtils is 1; it is passed to FontParamsDialogs when
  * the common parameters are loaded.
  */
 boolean isOperationStep = false;

 /**
  * Builds the shared state first, then the hi-res parameters from the connector; on this path
  * isOperationStep stays false.
  */
 public RIPOthersParams(BJobTicket bjobTicket, BConnector connector, int app_Instance, int state, String inputFullFileName)
  {
    this(bjobTicket, app_Instance, state, inputFullFileName, connector);
   ripHiResParams = new RIPHiResParams(connector);
 }

  /**
   * Same as the connector form, but takes the connector from the editor utilities and builds the
   * hi-res parameters from them.
   */
  public RIPOthersParams(BJobTicket bjobTicket, JTEUtils utils, int app_Instance, int state, String inputFullFileName)
  {
    this(bjobTicket, app_Instance, state, inputFullFileName, utils.getConnector());
    ripHiResParams = new RIPHiResParams(utils);
    isOperationStep = (utils.getJTEState() == 1);
  }

  /**
   * Shared setup for both public constructors. No ticket values are read here, so load() must run
   * before the getters return ticket data.
   */
  private RIPOthersParams(BJobTicket bjobTicket, int app_Instance, int state, String inputFullFileName, BConnector connector) {
    bJobTicket = bjobTicket;
    appInstance = app_Instance;
    fontHandler = new FontHandler(connector);
    inputFileName = inputFullFileName;
    currentState = state;

    try {
      // A failed license query is only logged, which leaves isSmartEdgeLicense false.
      isSmartEdgeLicense = BServices.checkLicensedOption(connector, 34);
    }
    catch (Exception e) {
      System.err.println("Failed to load smart edge license value");
    }

    // The file type is checked only for a non-null, non-empty name; otherwise inputFileTypePDF
    // stays false until takeOutputParseParams sets it.
    if(inputFullFileName != null && inputFullFileName.length() != 0)
      inputFileTypePDF = RIPLogic.checkInputFileType(inputFullFileName, connector, "PDF");
  }

  /**
   * Reads the parameters kept in the common dialog. The caller must position the ticket on
   * JobTicketCommonDialog before taking the handler.
   */
  private void loadCommonParams(JTAttrHandler attrHandler) {
    overPS = attrHandler.getBoolean("PostScriptOP", false);
    overKnockout = attrHandler.getBoolean("TB_KNOCKOUT_WHITE", false);

    //check password
    defaultPassword = attrHandler.getText("PDF_Password", false);
    // A failed password read gives an empty default instead of whatever getText returned.
    if (attrHandler.status() != 0)
      defaultPassword = "";

    // Font settings are parsed by FontParamsDialogs from the same handler, reusing the
    // FontHandler's connector.
    FontParamsDialogs fontParams = new FontParamsDialogs(isOperationStep);
    fontParams.loadParams(attrHandler, fontHandler.bConnector);

    defaultFont = fontParams.getDefaultFont();
    substituteFont = fontParams.isFontSubstituted();
    System.out.println("Default font = " + defaultFont);
    System.out.println("Substitute font font = " + substituteFont);
  }

  //load all dialog's params
  //possibility of reload from JTE
  public void loadDialogParams(JTAttrHandler attrHandler) {
    // Reads every RIP dialog field from a handler positioned on DLGpsrip. Most reads ignore
    // status, but where status is checked a non-zero value restores a default: for example, a
    // missing TB_Vignette2CT gives true and a missing TVF_CT_Bleed gives 1.0. Any exception is
    // replaced by UnsupportedOperationException, which drops the original cause.
    try {
      //Abort when password failed
      AbortProccessWhenPasswFailed = attrHandler.getBoolean("TB_PDF_PswAbort", false);

      //check password
      if(currentState == 1 && inputFileName != null && !inputFileName.equals(""))
        checkPassword = true;

      useFlattener = attrHandler.getBoolean("TB_USE_FLATTNER", false);
      if (attrHandler.status() != 0)
        useFlattener = false;

      flattenPDF14Only = attrHandler.getBoolean("TB_PDF_1_4", false);

      //OutType formats part
      formatIsASCII = attrHandler.getBoolean("TB_FORMAT_ASCII", false);

      //Transparency quality part
      qualityMenu = attrHandler.getText("TransparensyQualityMenu", false);
      if (attrHandler.status() != 0)
        qualityMenu = PDF_QUALITY_DEFAULT;

      //OutType smooth scale part
      smoothScale = attrHandler.getText("OM_Smooth_Scale", false);
      if (attrHandler.status() != 0)
        smoothScale = "PB_Normal";

      //OutType CT Bleed Part
      ctOffset0_0 = attrHandler.getBoolean("TB_CT_Offset", false);
      ctBleed = attrHandler.getBoolean("TB_CT_Bleed", false);
      // Read here and written in save() with the same argument 0, so load and save stay symmetric.
      ctBleedValue = attrHandler.getValidFloat("TVF_CT_Bleed", 0, false);
      if (attrHandler.status() != 0)
        ctBleedValue = 1.0;

      //OutType  CT on CT part
      screenGrabs = attrHandler.getText("grabsOptionMenu", false);
      CTonCTBorder = attrHandler.getText("borderOptionMenu", false);

      convertCT2LW = attrHandler.getBoolean("TB_ct2lw", false);

      //OutType Fill CT gaps Part
      fillCTGaps = attrHandler.getBoolean("TB_FillCTGaps", false);
      if (attrHandler.status() != 0)
        fillCTGaps = false;

      fillCTGapsMenu = attrHandler.getText("OM_FillCTGaps", false);
      if (attrHandler.status() != 0)
        fillCTGapsMenu = "OM_FillCTGaps_Black";

      //OutType Custom Color Space Part
      customColorSpace = attrHandler.getBoolean("TB_Custom_Color", false);

      customColorSpaceRGB = attrHandler.getBoolean("TB_Color_RGB", false);
      customColorSpaceCMYK = attrHandler.getBoolean("TB_Color_CMYK", false);
      customColorSpaceGray = attrHandler.getBoolean("TB_Color_Gray", false);
      customColorSpaceSpot = attrHandler.getBoolean("TB_Color_Sep", false);

      //OutType Custom Size Part
      customSize = attrHandler.getBoolean("TB_Size", false);
      // Height and width are each read in the unit the ticket stores for that attribute; save()
      // writes them back in the unit found at save time.
      customSizeHeight = attrHandler.getValidFloat("TVF_CT_SizeH", attrHandler.getValidUnit("TVF_CT_SizeH", false), false);
      customSizeWidth = attrHandler.getValidFloat("TVF_CT_SizeW", attrHandler.getValidUnit("TVF_CT_SizeW", false), false);

      //OutType PostScript File OFP Part
      extension = attrHandler.getBoolean("TB_Extension", false);
      extensionValue = attrHandler.getText("TF_Extension", false);

      //OutType Vignette to CT Part
      vignToCT = attrHandler.getBoolean("TB_Vignette2CT", false);
      if (attrHandler.status() != 0)
        vignToCT = true;

      vignToCT_CMYK = attrHandler.getBoolean("AVR_OP", false);

      //CMYK Vignette to CT
      vignToCT_CMYK_Unit = attrHandler.getValidUnit("AVR_C", false);
      vignToCT_CMYK_Values[0] = attrHandler.getValidFloat("AVR_C", vignToCT_CMYK_Unit, false);
      vignToCT_CMYK_Values[1] = attrHandler.getValidFloat("AVR_M", vignToCT_CMYK_Unit, false);
      vignToCT_CMYK_Values[2] = attrHandler.getValidFloat("AVR_Y", vignToCT_CMYK_Unit, false);
      vignToCT_CMYK_Values[3] = attrHandler.getValidFloat("AVR_K", vignToCT_CMYK_Unit, false);

      vignTrap = attrHandler.getBoolean("TB_TrapVignette", false);

      overBlackText = attrHandler.getBoolean("TB_BlackTextOP", false);
      overBT_TextSizeTreshold = attrHandler.getValidInt("TFV_BlackTextOPSize", 0, false);
      overBT_IncPerc = attrHandler.getValidInt("TFV_BlackTextOPBlankInkPerc", 0, false);
      overBT_IncludeRichBlack = attrHandler.getBoolean("TB_BlackTextOPIncRichBlack", false);
      overBlackLineArt = attrHandler.getBoolean("TB_BlackOPLineArt", false);
      overBLA_IncPerc = attrHandler.getValidInt("TFV_BlackLineArtOPBlankInkPerc", 0, false);
      overBLA_IncludeRichBlack = attrHandler.getBoolean("TB_BlackLineArtOPIncRichBlack", false);

      //FAF
      fafTextRecognition = attrHandler.getBoolean("TB_TextRecognition", false);
      // Needs isFAFstepExists to be set already, which is why load() and reload() read the FAF
      // step before calling this method; if it is called earlier, the ticket's own value is kept.
      if (isFAFstepExists())  // if FAF step exists, value is taken from the FAF white frame setting
        fafTextRecognition = isFAF_AutoWhiteFrame;

      fafSmallTextProtectionBelow = attrHandler.getBoolean("TB_ProtectText", false);
      fafSmallTextProtectionBelowValue = attrHandler.getValidInt("TFV_SmallText", 0, false);
      fafZonesProtection = attrHandler.getBoolean("TB_TrapPI_Enable", false);
      fafTrap1BitImage = attrHandler.getBoolean("TB_TRAP_1BIT_IMAGE", false);
      fafTrapOPBlackText = attrHandler.getBoolean("TB_TRAP_OP_BLACKTEXT", false);
      fafTrapOPBlackObjects = attrHandler.getBoolean("TB_TRAP_OP_BLACKOBJECTS", false);
    }
    catch (Exception e) {
      throw new UnsupportedOperationException("Problems to execute load() from RIPOthersParams");
    }
  }

  // actualize values after bjt dialog was done
  public void reload(BJobTicket bjt, int appInst) {
    try {
      bjt.setToStep("JobTicketCommonAppl", 0);
      bjt.setToChild("PrmSet", "JobTicketCommonDialog",false);
      loadCommonParams(bjt.getAttrHandler());
      ripHiResParams.reload(bjt.getAttrHandler());

      bjt.setToRoot();
      // The FAF fields are filled only if both the step and its RIPro_FAF set exist; otherwise
      // they keep their earlier values.
      if (bjt.doesStepExist("faf", appInst)) {
        bjt.setToStep("faf", appInst);
        bjt.setToChild("PrmSet", "RIPro_FAF", false);
        if (bjt.status() == 0) {
          isFAFstepExists = true;
          isFAF_CT2CT = bjt.getAttrHandler().getBoolean("TB_CT2CT", false);
          isFAF_ZoneProtection = bjt.getAttrHandler().getBoolean("TB_ZonesProtection", false);
          isFAF_AutoWhiteFrame = bjt.getAttrHandler().getBoolean("TB_WhiteFrame", false);
        }
      }

      // The common and FAF reads must come first, since loadDialogParams depends on the FAF
      // values.
      bjt.setToStep(RIPLogic.OPERATION_NAME, appInst);
      bjt.setToChild("PrmSet", "DLGpsrip",false);

      loadDialogParams(bjt.getAttrHandler());
    } catch (Exception e) {
      e.printStackTrace();
      System.err.println("RIPOthersParams: Failed to reload OthersParams");
    }
  }

  //load all params (dialog and common)
  public void load() throws Exception
  {
    // Runs in this order: common dialog, optional FAF step, RIP dialog, then the previous-step
    // check. Any failure is rethrown as UnsupportedOperationException.
    try
    {
      bJobTicket.setToStep("JobTicketCommonAppl",0);
      bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog",false);
      loadCommonParams(bJobTicket.getAttrHandler());

      // Going back to the root lets doesStepExist and setToStep search from the top rather than
      // from the common step.
      bJobTicket.setToRoot();
      if (bJobTicket.doesStepExist("faf", appInstance)) {
        bJobTicket.setToStep("faf", appInstance);
        bJobTicket.setToChild("PrmSet", "RIPro_FAF", false);
        if (bJobTicket.status() == 0) {
          isFAFstepExists = true;
          isFAF_CT2CT = bJobTicket.getAttrHandler().getBoolean("TB_CT2CT", false);
          isFAF_ZoneProtection = bJobTicket.getAttrHandler().getBoolean("TB_ZonesProtection", false);
          isFAF_AutoWhiteFrame = bJobTicket.getAttrHandler().getBoolean("TB_WhiteFrame", false);
        }
      }

      bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
      bJobTicket.setToChild("PrmSet", "DLGpsrip",false);

      loadDialogParams(bJobTicket.getAttrHandler());

      // In state 2 with non-PDF input, FlattenerWasUsed is read from DLGpsrip, where the cursor
      // still is; only a successful read of true counts.
      previousStepOUT_PDF = false;
      if (currentState == 2 && inputFileTypePDF != true) {
        boolean tmpBool = bJobTicket.getAttrHandler().getBoolean("FlattenerWasUsed", false);
        if (bJobTicket.status() == 0 && tmpBool == true)
          previousStepOUT_PDF = true;
      }

      // Otherwise, for any non-zero state, the step list decides. For example, state 2 with
      // FlattenerWasUsed true skips the list walk entirely.
      if (previousStepOUT_PDF != true && currentState != 0)
        previousStepOUT_PDF = checkPreviousStepType(bJobTicket);
    }
    catch (Exception e) {
      throw new UnsupportedOperationException("Problems to execute load() from RIPOthersParams");
    }
  }

  /**
   * Finds this instance's "psrip" entry in the ticket's step list, then walks back toward the
   * previous "psrip" or the list start. It returns true if a Normalize, ExportPDF, Impo2Go or
   * PDFTrapper step lies in that range. Example: {A, Normalize, psrip} with appInstance 0 stops at
   * index 2 and finds Normalize at 1, giving true. {A, psrip, X, psrip} with appInstance 1 stops
   * at 3, sees X, then reaches the earlier psrip, giving false.
   */
  private boolean checkPreviousStepType(BJobTicket bjt) {
    boolean isPDF = false;

    bjt.setToRoot();
    bjt.setToStep("JobTicketDescriptionAppl",0); // must be a root-up to be sure is JobTicketDescriptionAppl on the top
    bjt.setToChild("PrmSet", "JobTicketDescriptionDialog",false);

    String[] steps;
    steps = bjt.getAttrHandler().getList("JobTicketStepsList", false);
    if (steps != null && steps.length > 1) { //1 step - that is ROOT step
      int i=0, itemsCount=steps.length, count=0;
      // count tallies the psrip entries already passed; the loop stops at the entry whose tally
      // equals appInstance.
      while(i<steps.length) {
        if(steps[i].equals("psrip")) {
          if(count == appInstance)
            break;
          else count++;
        }
        i++; //continue steps
      }

      // If this psrip is the first entry, nothing precedes it and the result stays false.
      if(i != 0) { //not the first step
        itemsCount = i-1;
        int j = itemsCount;
        while(j >= 0) {
          if(steps[j].equals("Normalize") || steps[j].equals("ExportPDF") || steps[j].equals("Impo2Go") || steps[j].equals("PDFTrapper")) {
            isPDF = true;
            break;
          }
          if(steps[j].equals("psrip")) {
            break;
          }
          j--; //continue checking
        } //end of while
      }
    }
    return isPDF;
  }

  /**
   * FileType is compared ignoring case; a missing property gives "" and so false.
   */
  public void takeOutputParseParams(Properties outParams) {
    String inputFileType = outParams.getProperty("FileType", "");
    if(inputFileType.equalsIgnoreCase("PDF"))
      inputFileTypePDF = true;
    else inputFileTypePDF = false;
  }

  /**
   * Missing properties fall back to units 0, precision 3 and color space 5. ct2lw and hasKanji
   * count as true only for the exact text "1", which is also their default. A non-numeric units,
   * precision or colorspace value makes Integer.parseInt throw NumberFormatException.
   */
  public void takeOutputSystemRIPPreference(Properties outParams) {
    currentUnit = Integer.parseInt(outParams.getProperty("units", Integer.toString(0)));
    currentPrecision = Integer.parseInt(outParams.getProperty("precision", "3"));
    currentColorSpace = Integer.parseInt(outParams.getProperty("colorspace", Integer.toString(5)));
    isCT2LWEnabled = outParams.getProperty("ct2lw", "1").equals("1") ? true : false;
    isJapanStation = outParams.getProperty("hasKanji", "1").equals("1") ? true : false;
  }



  /**
   * Properties.setProperty rejects a null value, so the password must be non-null here; loading
   * sets it to "" after a failed read.
   */
  public void fillInputParseParams(Properties inParams) {
    inParams.setProperty("PDF_Password", getDefaultPassword());
  }


  //save to BJT all parameters (dialog and bjt params) to JobTicket
  public void save() throws Exception
  {
    // Writes the RIP dialog first, then moves to the common dialog for the shared values and the
    // hi-res parameters. Every failure becomes UnsupportedOperationException.
    try
    {
      //set dialog params
      bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
      bJobTicket.setToChild("PrmSet", "DLGpsrip",false);

      JTAttrHandler attrHandler = bJobTicket.getAttrHandler();

      //error cases handle part
      attrHandler.setBoolean("TB_PDF_PswAbort", AbortProccessWhenPasswFailed, false);
      // Abort and prompt are written as opposite flags, so exactly one of them is true; ASCII and
      // binary below follow the same rule.
      attrHandler.setBoolean("TB_PDF_PswPrompt", !AbortProccessWhenPasswFailed, false);


      attrHandler.setBoolean("TB_USE_FLATTNER", useFlattener, false);
      attrHandler.setBoolean("TB_PDF_1_4", flattenPDF14Only, false);

      //OutType formats part
      attrHandler.setBoolean("TB_FORMAT_ASCII", formatIsASCII, false);
      attrHandler.setBoolean("TB_FORMAT_BINARY", !formatIsASCII, false);

      //Transparency quality part
      attrHandler.setText("TransparensyQualityMenu", qualityMenu, false);


      //OutType smooth scale, screen grabs and border part
      String outType = attrHandler.getText("CTTypeOptionMenu", false);
      // When the ticket's CT type is "CTTypeReg", fixed values replace smooth scale, grabs and
      // border in the ticket, while the fields keep the user's choices. Any other type, or a
      // failed read, writes the fields instead.
      if (attrHandler.status() == 0 && outType != null && outType.equals("CTTypeReg")) {
        attrHandler.setText("OM_Smooth_Scale", "PB_None",false);
        attrHandler.setText("grabsOptionMenu", "PB_CT",false);
        attrHandler.setText("borderOptionMenu", "Normal",false);
      }
      else {
        attrHandler.setText("OM_Smooth_Scale", smoothScale,false);
        attrHandler.setText("grabsOptionMenu", screenGrabs,false);
        attrHandler.setText("borderOptionMenu", CTonCTBorder,false);
      }

      //OutType CT Offset Part
      attrHandler.setBoolean("TB_CT_Offset", ctOffset0_0, false);

      //OutType CT Bleed Part
      attrHandler.setBoolean("TB_CT_Bleed", ctBleed, false);
      attrHandler.setValidFloat("TVF_CT_Bleed", ctBleedValue, 0, false);

      //OutType CT to LW Part
      attrHandler.setBoolean("TB_ct2lw", convertCT2LW, false);

      //OutType Fill CT gaps Part
      attrHandler.setBoolean("TB_FillCTGaps", fillCTGaps, false);
      attrHandler.setText("OM_FillCTGaps", fillCTGapsMenu, false);

      //OutType Custom Color Space Part
      attrHandler.setBoolean("TB_Custom_Color", customColorSpace, false);

      attrHandler.setBoolean("TB_Color_RGB", customColorSpaceRGB, false);
      attrHandler.setBoolean("TB_Color_CMYK", customColorSpaceCMYK, false);
      attrHandler.setBoolean("TB_Color_Gray", customColorSpaceGray, false);
      attrHandler.setBoolean("TB_Color_Sep", customColorSpaceSpot, false);

      //OutType Custom Size Part
      attrHandler.setBoolean("TB_Size", customSize, false);
      // The unit is read from the ticket at this point, matching how loadDialogParams read the
      // values.
      attrHandler.setValidFloat("TVF_CT_SizeH", customSizeHeight, attrHandler.getValidUnit("TVF_CT_SizeH", false), false);
      attrHandler.setValidFloat("TVF_CT_SizeW", customSizeWidth, attrHandler.getValidUnit("TVF_CT_SizeW", false), false);

      //OutType PostScript File OFP Part
      attrHandler.setBoolean("TB_Extension", extension, false);
      attrHandler.setText("TF_Extension", extensionValue, false);

      //OutType Vignette to CT Part
      attrHandler.setBoolean("TB_Vignette2CT", vignToCT, false);
      attrHandler.setBoolean("AVR_OP", vignToCT_CMYK, false);

      //CMYK
      attrHandler.setValidFloat("AVR_C",vignToCT_CMYK_Values[0],vignToCT_CMYK_Unit,false);
      attrHandler.setValidFloat("AVR_M",vignToCT_CMYK_Values[1],vignToCT_CMYK_Unit,false);
      attrHandler.setValidFloat("AVR_Y",vignToCT_CMYK_Values[2],vignToCT_CMYK_Unit,false);
      attrHandler.setValidFloat("AVR_K",vignToCT_CMYK_Values[3],vignToCT_CMYK_Unit,false);
      attrHandler.setBoolean("TB_TrapVignette", vignTrap, false);


      attrHandler.setBoolean("PostScriptOP", overPS, false);

      attrHandler.setBoolean("TB_KNOCKOUT_WHITE", overKnockout, false);

      //bt
      attrHandler.setBoolean("TB_BlackTextOP", overBlackText, false);
      attrHandler.setValidInt("TFV_BlackTextOPSize", overBT_TextSizeTreshold, 0, false);
      attrHandler.setValidInt("TFV_BlackTextOPBlankInkPerc", overBT_IncPerc, 0, false);
      attrHandler.setBoolean("TB_BlackTextOPIncRichBlack", overBT_IncludeRichBlack, false);
      //bla
      attrHandler.setBoolean("TB_BlackOPLineArt", overBlackLineArt, false);
      attrHandler.setValidInt("TFV_BlackLineArtOPBlankInkPerc", overBLA_IncPerc, 0, false);
      attrHandler.setBoolean("TB_BlackLineArtOPIncRichBlack", overBLA_IncludeRichBlack, false);

      //logic for keeping compatibility with old DRM
      boolean overAllBlackObjects_OLD_DRM = false;
      boolean blackOverprint_OLD_DRM = false;
      // Both flags give TB_AllBlacks true and TB_BlackOP true; exactly one flag gives false and
      // true; neither gives false and false.
      if (overBlackText || overBlackLineArt) {
        if (overBlackText && overBlackLineArt) {
          overAllBlackObjects_OLD_DRM = true;
          blackOverprint_OLD_DRM = true;
        }
        else {
          overAllBlackObjects_OLD_DRM = false;
          blackOverprint_OLD_DRM = true;
        }
      }
      else {
        overAllBlackObjects_OLD_DRM = false;
        blackOverprint_OLD_DRM = false;
      }
      // SET blacks DRM attrs
      attrHandler.setBoolean("TB_AllBlacks", overAllBlackObjects_OLD_DRM, false);
      attrHandler.setBoolean("TB_BlackOP", blackOverprint_OLD_DRM, false);


      //FAF
      attrHandler.setBoolean("TB_TextRecognition", fafTextRecognition, false);
      attrHandler.setBoolean("TB_ProtectText", fafSmallTextProtectionBelow, false);
      attrHandler.setBoolean("TB_TrapPI_Enable", fafZonesProtection, false);
      attrHandler.setBoolean("TB_TRAP_1BIT_IMAGE", fafTrap1BitImage, false);
      attrHandler.setBoolean("TB_TRAP_OP_BLACKTEXT", fafTrapOPBlackText, false);
      attrHandler.setBoolean("TB_TRAP_OP_BLACKOBJECTS", fafTrapOPBlackObjects, false);
      attrHandler.setValidInt("TFV_SmallText", fafSmallTextProtectionBelowValue, 0, false);
    // OLD DRM
    if (fafTrapOPBlackObjects || fafTrapOPBlackText)
      attrHandler.setBoolean("TB_AllowTrapping", true, false);
    else
      attrHandler.setBoolean("TB_AllowTrapping", false, false);


      // Fonts are written only if the dialog reported a change through ifFontWasChanged, and then
      // they go to both the RIP dialog and the common dialog.
      if (fontValuesWereChanged) {
        attrHandler.setBoolean("TB_FontSubstitution", substituteFont, false);
        attrHandler.setText("LB_Default_Font", defaultFont, false);
      }

      // PostScriptOP and TB_KNOCKOUT_WHITE are written to the common dialog as well, since
      // loadCommonParams reads them from there.
      bJobTicket.setToStep("JobTicketCommonAppl", 0);
      bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog",false);
      attrHandler.setBoolean("PostScriptOP", overPS, false);
      attrHandler.setBoolean("TB_KNOCKOUT_WHITE", overKnockout, false);

      if (fontValuesWereChanged) {
        attrHandler.setBoolean("TB_FontSubstitution", substituteFont, false);
        attrHandler.setText("LB_Default_Font", defaultFont, false);
      }

      // The password is written only in state 0.
      if (currentState == 0)
        attrHandler.setText("PDF_Password", defaultPassword, false);

      // The hi-res parameters are saved through the same handler, after the move to the common
      // dialog.
      ripHiResParams.save(attrHandler);
    }
    catch (Exception e) {
      throw new UnsupportedOperationException("Problems to execute save() from RIPOthersParams");
    }
  }

  //get methods of all params included in this class
  public boolean getAbortProccessWhenPasswFailed() { return AbortProccessWhenPasswFailed; }
  public void setAbortProccessWhenPasswFailed(boolean p) { AbortProccessWhenPasswFailed = p; }

  public boolean getCheckPassword() {return checkPassword; }
  public void setCheckPassword(boolean p) { checkPassword = p; }

  public boolean getIsPreseparated() { return isPreseparated; }
  public boolean isInputFilePDF() {return inputFileTypePDF; } //depend on input file is PDF or not

  public String getSmoothScale() { return smoothScale; }
  public void setSmoothScale(String p) { smoothScale = p; }
  public boolean getCTOffset0() { return ctOffset0_0; }
  public void setCTOffset0(boolean p) { ctOffset0_0 = p; }
  public boolean getCTBleed() { return ctBleed; }
  public void setCTBleed(boolean p) { ctBleed = p; }
  public double getCTBleedValue() { return ctBleedValue; }
  public void setCTBleedValue(double p) { ctBleedValue = p; }


  public void setConvertCT2LW(boolean p) { convertCT2LW = p; }
  public boolean getConvertCT2LW() { return convertCT2LW; }

  public String getScreenGrabs() { return screenGrabs; }
  public void setScreenGrabs(String p) { screenGrabs = p; }

  public String getBorder() { return CTonCTBorder; }
  public void setBorder(String p) { CTonCTBorder = p; }

  public String getFillGapsMenu() { return fillCTGapsMenu; }
  public void setFillGapsMenu(String p)  { fillCTGapsMenu = p; }
  public void setFillGaps(boolean p) { fillCTGaps = p; }
  public boolean getFillGaps() { return fillCTGaps; }

  public boolean getVignToCT() { return vignToCT; }
  public void setVignToCT(boolean p) { vignToCT = p; }

  public boolean getVignToCT_CMYK() { return vignToCT_CMYK; }
  public void setVignToCT_CMYK(boolean p) { vignToCT_CMYK = p; }

  public boolean getVignTrap() { return vignTrap; }
  public void setVignTrap(boolean p) { vignTrap = p; }

  public double[] getVignToCT_CMYK_Values() {
    // Units 5 and 9 are returned as stored. Any other unit is converted to unit 5 into a new
    // array, so the stored values keep the original vignToCT_CMYK_Unit. For units 5 and 9 the
    // caller receives the internal array itself, not a copy.
    double[] values = vignToCT_CMYK_Values;
    if (!(vignToCT_CMYK_Unit == 5 || vignToCT_CMYK_Unit == 9)) {
      values = new double[vignToCT_CMYK_Values.length];
      for (int i = 0; i < vignToCT_CMYK_Values.length; i++)  {
        values[i] = operationUtils.convertColorSystem(vignToCT_CMYK_Unit, 5, vignToCT_CMYK_Values[i]);
      }
    }
    return values;
  }

  /**
   * Takes values as shown in currentColorSpace and, when the two differ, stores them converted
   * into vignToCT_CMYK_Unit so save() writes them in the loaded unit.
   */
  public void setVignToCT_CMYK_Values(double pC, double pM, double pY, double pK) {
    vignToCT_CMYK_Values[0] = pC;
    vignToCT_CMYK_Values[1] = pM;
    vignToCT_CMYK_Values[2] = pY;
    vignToCT_CMYK_Values[3] = pK;

    if (vignToCT_CMYK_Unit != currentColorSpace) {
      for (int i = 0; i < vignToCT_CMYK_Values.length; i++)  {
        vignToCT_CMYK_Values[i] = operationUtils.convertColorSystem(currentColorSpace, vignToCT_CMYK_Unit, vignToCT_CMYK_Values[i]);
      }
    }
  }

  public boolean getOverPS() { return overPS; }
  public void setOverPS(boolean p) { overPS = p; }

  public boolean getOverKnockout() { return overKnockout; }
  public void setOverKnockout(boolean p) { overKnockout = p; }

  public boolean getOverBlackText() { return overBlackText; }
  public void setOverBlackText(boolean p) { overBlackText = p; }
  public int getBT_OverTextSizeTreshold() { return overBT_TextSizeTreshold; }
  public void setBT_OverTextSizeTreshold(int p) { overBT_TextSizeTreshold = p; }
  public int getOverBT_IncPerc() { return overBT_IncPerc; }
  public void setOverBT_IncPerc(int p) { overBT_IncPerc = p; }
  public boolean getOverBT_IncludeRichBlack() { return overBT_IncludeRichBlack; }
  public void setOverBT_IncludeRichBlack(boolean p) { overBT_IncludeRichBlack = p; }

  public boolean getOverBlackLineArt() { return overBlackLineArt; }
  public void setOverBlackLineArt(boolean p) { overBlackLineArt = p; }
  public int getOverBLA_IncPerc() { return overBLA_IncPerc; }
  public void setOverBLA_IncPerc(int p) { overBLA_IncPerc = p; }
  public boolean getOverBLA_IncludeRichBlack() { return overBLA_IncludeRichBlack; }
  public void setOverBLA_IncludeRichBlack(boolean p) { overBLA_IncludeRichBlack = p; }

  public int getFafSmallTextProtectionBelowValue() { return fafSmallTextProtectionBelowValue; }
  public void setFafSmallTextProtectionBelowValue(int p) { fafSmallTextProtectionBelowValue = p; }

  public boolean getFafTextRecognition() { return fafTextRecognition; }
  public void setFafTextRecognition(boolean p) { fafTextRecognition = p; }
  public boolean getFafSmallTextProtectionBelow() { return fafSmallTextProtectionBelow; }
  public void setFafSmallTextProtectionBelow(boolean p) { fafSmallTextProtectionBelow = p; }
  public boolean getFafZonesProtection() { return fafZonesProtection; }
  public void setFafZonesProtection(boolean p) { fafZonesProtection = p; }
  public boolean getFafTrap1BitImage() { return fafTrap1BitImage; }
  public void setFafTrap1BitImage(boolean p) { fafTrap1BitImage = p; }
  public boolean getFafTrapOPBlackText() { return fafTrapOPBlackText; }
  public void setFafTrapOPBlackText(boolean p) { fafTrapOPBlackText = p; }
  public boolean getFafTrapOPBlackObjects() { return fafTrapOPBlackObjects; }
  public void setFafTrapOPBlackObjects(boolean p) { fafTrapOPBlackObjects = p; }

  public String getInputFileName() { return inputFileName; }
  public String getDefaultPassword() {return defaultPassword; }
  public void setDefaultPassword(String p) { defaultPassword = p; }

  /**
   * Font names come from the FontHandler built on the connector in the constructor.
   */
  public ArrayList getFontsList(){ return fontHandler.getFontsNames(); }
  public boolean getFontSubstitution() { return substituteFont; }
  public void setFontSubstitution(boolean v) { substituteFont = v; }
  public String getDefaultFont() { return defaultFont; }
  public void setDefaultFont(String v) { defaultFont = v; }

  /**
   * Must be called with true after font edits, or save() leaves the ticket's font attributes as
   * they were.
   */
  public void ifFontWasChanged(boolean v) { fontValuesWereChanged = v; }

    public boolean getUseFlattener() { return useFlattener; }
  public void setUseFlattener(boolean p) { useFlattener = p; }

  public boolean getFlatten1_4Only() { return flattenPDF14Only; }
  public void setFlatten1_4Only(boolean p) { flattenPDF14Only= p; }

  public boolean isFormatASCII() { return formatIsASCII; }
  /**
   * This setter reuses the isFormatASCII name, with a boolean argument.
   */
  public void isFormatASCII(boolean p) { formatIsASCII = p; }

  public String getQualityMenu() { return qualityMenu; }
  public void setQualityMenu(String p) { qualityMenu = p; }

  /**
   * Returns 1 only when the "units" preference was 2, and 0 otherwise; for example, units 1 gives
   * 0.
   */
  public int getCurrentUnit() { return ( (currentUnit == 2) ? 1 : 0); }
  public int getCurrentPrecision() { return currentPrecision; }
  public int getCurrentColorSpace() { return currentColorSpace; }

  /**
   * Loads the hi-res parameters on first use from the common dialog and leaves the ticket cursor
   * there. A load failure is printed, and the object is returned as it stands.
   */
  public RIPHiResParams getHiResParams() {
    if (! ripHiResParams.ifWasLoadParams()) {
      bJobTicket.setToStep("JobTicketCommonAppl",0);
      bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog",false);

      try {
        ripHiResParams.load(bJobTicket.getAttrHandler());
      } catch (Exception e) {
        e.printStackTrace();
        System.err.println("Failed to Load HiRes Params");
      }
    }
    return ripHiResParams;
  }

  /**
   * These FAF values are filled only by load() or reload() when the FAF step exists; otherwise
   * they stay false.
   */
  public boolean isFAF_CT2CT() { return isFAF_CT2CT;}
  public boolean isFAF_ZonesProtection() { return isFAF_ZoneProtection;}
  public boolean isFAFstepExists() { return isFAFstepExists;}

  public boolean isFAF_AutoWhiteFrame() { return isFAF_AutoWhiteFrame;}


  public boolean isCT2LWEnabled() { return isCT2LWEnabled; }
  /**
   * Result of the license query made in the constructor, false if that query failed.
   */
  public boolean isSmartEdgeLicenseInstalled() { return isSmartEdgeLicense; }
  /**
   * Reflects the "hasKanji" preference, which counts as true when missing.
   */
  public final boolean isJapanStation() { return isJapanStation; }

  public boolean getCustomColorSpace() { return customColorSpace; }
  public void setCustomColorSpace(boolean p) { customColorSpace= p; }
  public boolean getCustomColorSpaceRGB() { return customColorSpaceRGB; }
  public void setCustomColorSpaceRGB(boolean p) { customColorSpaceRGB= p; }
  public boolean getCustomColorSpaceCMYK() { return customColorSpaceCMYK; }
  public void setCustomColorSpaceCMYK(boolean p) { customColorSpaceCMYK= p; }
  public boolean getCustomColorSpaceGray() { return customColorSpaceGray; }
  public void setCustomColorSpaceGray(boolean p) { customColorSpaceGray= p; }
  public boolean getCustomColorSpaceSpot() { return customColorSpaceSpot; }
  public void setCustomColorSpaceSpot(boolean p) { customColorSpaceSpot= p; }

  public boolean getCustomSize() { return customSize; }
  public void setCustomSize(boolean p) { customSize = p; }
  public double getCustomSizeHeight() { return customSizeHeight; }
  public void setCustomSizeHeight(double p) { customSizeHeight = p; }
  public double getCustomSizeWidth() { return customSizeWidth; }
  public void setCustomSizeWidth(double p) { customSizeWidth = p; }

  public boolean getExtension() { return extension; }
  public void setExtension(boolean p) { extension = p; }
  public String getExtensionValue() { return extensionValue; }
  public void setExtensionValue(String p) { extensionValue = p; }

  /**
   * Computed only by load(); reload() leaves it unchanged.
   */
  public boolean isPreviousStepPDF() { return previousStepOUT_PDF; } //if PDF Norm or PDF Export was executed before psrip
}
