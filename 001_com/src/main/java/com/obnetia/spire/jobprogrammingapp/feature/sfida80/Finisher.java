/*
 * Builds a Swing panel for choosing a finisher module (OCT, EHCS, the module labelled by hcssKey,
 * or DFA) and its sub-options, and keeps it in step with job data in both directions. Job values
 * come in through init, setView and updateView, which set the controls while m_loaded is false so
 * the item listeners stay quiet. User actions build a Hashtable of changed keys and pass it to the
 * inherited fireFeaturePropertyChanged. guiDependencies then shows the panel that matches the
 * module combo and enables the controls that depend on tray or profile. Static fill*ReportData
 * methods turn the same job values into report rows, and the inner FinisherHCSSStapler owns the
 * HCSS staple-position controls.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida80;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DFAProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class Finisher extends SimpleGuiFeature {
  /**
   * Static so that the static report methods can read it. Every constructor call overwrites it, so
   * all instances and getReportData use the key from the most recent construction. It is the
   * resource-bundle key for the HCSS module label.
   */
  private static String hcssKey;

  /**
   * jbInit must run before initGui. It creates hcssStapler and the staple panel that initGui then
   * sizes, and it registers the listeners before initGui fills the combos with m_loaded false. Any
   * exception is printed and construction still completes.
   */
  public Finisher(String hcssK) {
    hcssKey = hcssK;
    try {
      jbInit();
      initGui();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Finisher() {
    // Uses "HCSS" as the resource key for the HCSS module label.
    this("HCSS");
  }

  /**
   * Module selector. Its items are the four localized labels added in initGui, and every mapping
   * between job values and the UI compares against those same strings.
   */
  SComboBox valueSComboBox = new SComboBox();
  SLabel finisherSLabel = new SLabel();

  JPanel octPanel = new JPanel();
  SCheckBox offsetOCTSCheckBox = new SCheckBox();

  JPanel hcsPanel = new JPanel();
  ButtonGroup groupHCS = new ButtonGroup();
  SComboBox hcsTopSComboBox = new SComboBox();
  SComboBox hcsStackSComboBox = new SComboBox();
  SRadioButton topTrayHCSSRadioButton = new SRadioButton();
  SRadioButton stackTrayHCSSRadioButton = new SRadioButton();
  SCheckBox offsetHCSStackSCheckBox = new SCheckBox();

  JPanel hcssPanel = new JPanel();
  ButtonGroup groupHCSS = new ButtonGroup();
  SRadioButton topTrayHCSSSRadioButton = new SRadioButton();
  SRadioButton stackTrayHCSSSRadioButton = new SRadioButton();
  SCheckBox offsetHCSSSCheckBox = new SCheckBox();
  SCheckBox staplerHCSSSCheckBox = new SCheckBox();

  /**
   * Parallel with STAPLE_POSITION_KEYS: index j pairs a key in the StaplePos widget table with the
   * resource key of its display text. staplePosValues, the position combo order and the
   * StackerIcon overlays all follow this index.
   */
  private static final String[] STAPLE_POSITION_WIDGET_KEYS = new String[]{
      "FrontStaple",
      "BackStaple",
      "DualStaple"
  };
  private static final String[] STAPLE_POSITION_KEYS = new String[]{
      "StaplePositionFront",
      "StaplePositionRear",
      "StaplePositionDual"
  };

  /**
   * Created in jbInit around staplerHCSSSCheckBox. The outer class forwards init, view updates and
   * stapler clicks to it.
   */
  private FinisherHCSSStapler hcssStapler;
  /**
   * The same panel object the stapler builds. It is assigned in jbInit, sized in initGui, and
   * shown or hidden by hcssDependencies.
   */
  JPanel staplePanel;

  /**
   * All ten toggle buttons are in groupStaples, so at most one is selected. setStaples and the
   * action handlers map each button to a StapleOption key such as PortraitTL_INDEX.
   */
  JToggleButton staplePortraitTLButton = new JToggleButton();
  JToggleButton staplePortraitTRButton = new JToggleButton();
  JToggleButton staplePortraitDRButton = new JToggleButton();
  JToggleButton staplePortraitDLButton = new JToggleButton();
  JToggleButton staplePortraitUDButton = new JToggleButton();

  JToggleButton stapleLandscapeTLButton = new JToggleButton();
  JToggleButton stapleLandscapeTRButton = new JToggleButton();
  JToggleButton stapleLandscapeDRButton = new JToggleButton();
  JToggleButton stapleLandscapeDLButton = new JToggleButton();
  JToggleButton stapleLandscapeUDButton = new JToggleButton();

  ButtonGroup groupStaples = new ButtonGroup();

  JPanel dfaPanel = new JPanel();
  SComboBox dfaProfileSComboBox = new SComboBox();
  SLabel dfaProfileSLabel = new SLabel();
  SCheckBox dfaFunc1SCheckBox = new SCheckBox();
  SCheckBox dfaFunc2SCheckBox = new SCheckBox();

  /**
   * Widget-value tables fetched from the model in init and then cached. They map widget key names
   * (FinisherHCSS, FinisherStackTray, LandscapeTL_INDEX and so on) to the values stored in job
   * data. They stay null until init, and most methods skip their work while they are null.
   */
  Hashtable m_finisherWidgets = null;
  Hashtable m_finisherTrayWidgets = null;
  Hashtable m_staplesWidgets = null;

  /**
   * Localized labels filled by initGui and used both as combo items and as the strings that job
   * values are mapped to. They are empty until initGui runs.
   */
  public String m_octSTR = "";
  public String m_hcsSTR = "";
  public String m_hcssSTR = "";
  public String m_dfaSTR = "";
  public String m_HCS_Top1 = "";
  public String m_HCS_Top2 = "";
  public String m_HCS_Stack1 = "";
  public String m_HCS_Stack2 = "";
  public String m_HCS_StackAuto = "";

  /**
   * Job value of the current finisher, set by setView and updateView. setFinisherTray and
   * setOffset branch on it, so it must be set before they run. Its starting empty string matches
   * no widget value.
   */
  protected String m_finisher = "";
  /**
   * Portrait unless OriginalOrientation equals the OrientLandscape widget value.
   * showStapleButtonByGroup shows the portrait row of buttons only while this is true.
   */
  protected boolean m_orientPortrait = true;
  Hashtable m_orientWidgets = null;

  public static final String IMAGE_HCSS_TOP = "Images/JTParamsImages/Finisher/HCSS_Top.gif";
  public static final String IMAGE_HCSS_STACK = "Images/JTParamsImages/Finisher/HCSS_Stack.gif";
  public static final String IMAGE_HCS_TOP = "Images/JTParamsImages/Finisher/HCS_TopTray.gif";
  public static final String IMAGE_HCS_STACK = "Images/JTParamsImages/Finisher/HCS_StackTray.gif";
  public static final String IMAGE_HCS_AUTO = "Images/JTParamsImages/Finisher/HCS_AStackTray.gif";

  public final static String IMAGE_PortraitTL_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_Por_selected.gif";
  public final static String IMAGE_PortraitTR_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_Por_selected.gif";
  public final static String IMAGE_PortraitLD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_Por_selected.gif";
  public final static String IMAGE_PortraitRD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_Por_selected.gif";
  public final static String IMAGE_PortraitUD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_Por_selected.gif";

  public final static String IMAGE_LandscapeTL_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_LS_selected.gif";
  public final static String IMAGE_LandscapeTR_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_LS_selected.gif";
  public final static String IMAGE_LandscapeLD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_LS_selected.gif";
  public final static String IMAGE_LandscapeRD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_LS_selected.gif";
  public final static String IMAGE_LandscapeUD_SELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_LS_selected.gif";

  public final static String IMAGE_PortraitTL_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_Por.gif";
  public final static String IMAGE_PortraitTR_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_Por.gif";
  public final static String IMAGE_PortraitLD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_Por.gif";
  public final static String IMAGE_PortraitRD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_Por.gif";
  public final static String IMAGE_PortraitUD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_Por.gif";

  public final static String IMAGE_LandscapeTL_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TL_LS.gif";
  public final static String IMAGE_LandscapeTR_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/TR_LS.gif";
  public final static String IMAGE_LandscapeLD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/LD_LS.gif";
  public final static String IMAGE_LandscapeRD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/RD_LS.gif";
  public final static String IMAGE_LandscapeUD_NOSELECTED = "Images/JTParamsImages/Finisher/stapleImages/UpD_LS.gif";

  /**
   * Read by the staple-button methods; init resets it to 0, which selects no group.
   */
  protected int m_stapleGroup = 0;
  /**
   * Paper size and leading edge copied from job data by setView and updateView, for getStapleGroup
   * to classify. The sizes default to 0 when the job has no value.
   */
  protected float m_height;
  protected float m_width;
  protected int m_leadingEdge;

  /**
   * Bounds used by getStapleGroup, in the same unit as PaperHeight and PaperWidth. Ranges are
   * tested in order, so where group 1a (226–276.9) and group 3 (227–297) overlap, group 1 wins.
   */
  public static final float minStapleCustomIF = 182.0f;
  public static final float maxStapleCustomIF = 431.8f;
  public static final float minStapleCustomCFGroup1 = 182.0f;
  public static final float maxStapleCustomCFGroup1 = 203.1f;
  public static final float minStapleCustomCFGroup1a = 226.0f;
  public static final float maxStapleCustomCFGroup1a = 276.9f;
  public static final float minStapleCustomCFGroup2 = 203.2f;
  public static final float maxStapleCustomCFGroup2 = 225.9f;
  public static final float minStapleCustomCFGroup3 = 227.0f;
  public static final float maxStapleCustomCFGroup3 = 297.0f;

  public static final float minStapleCustomCFGroup4 = 182.0f;
  public static final float maxStapleCustomCFGroup4 = 276.9f;
  public static final float minStapleCustomCFGroup5 = 277.0f;
  public static final float maxStapleCustomCFGroup5 = 297.0f;
  /**
   * Tolerance added outside each bound so values a hair past it still match. For example, CF
   * 203.1013 still falls in group 1, because the maximum is 203.1 + 0.0014.
   */
  public static final float EPSILON = 0.0014f;

  /**
   * Gets the vector of needed JT's keys.
   * @return vector of keys.
   */
  public Vector getFeatureKeyNames() {
    // Lists the job keys this feature reads. PaperHeight, PaperWidth, LeadingEdge and
    // OriginalOrientation are read by setView for staple grouping and orientation; no control here
    // edits them.
    Vector resVector = new Vector();

    resVector.add("Finisher");
    resVector.add("FinisherTray");
    resVector.add("FinisherOffset");
    resVector.add("FinisherDFAFunc1");
    resVector.add("FinisherDFAFunc2");
    resVector.add("Staple");
    resVector.add("StaplePosition");
    resVector.add("StapleOption");
    resVector.add("PaperHeight");
    resVector.add("PaperWidth");
    resVector.add("LeadingEdge");
    resVector.addElement("OriginalOrientation");
    return resVector;
  }

  /**
   * Get the formatted output properties for Report.
   * @param model algorithm model.
   * @param data job data contains properties values.
   * @return formatted Vector for Report.
   */
  public static Vector getReportData(JTModel model, JobData data) {
    // Adds the Finisher row first, then finds the module by comparing the job's Finisher value
    // with the widget table in this order: DFA, HCSS, the three HCS variants, and otherwise OCT.
    // It then appends that module's detail rows. With no widget table or no Finisher value, only
    // the bare title row is added. Any exception is swallowed and the rows added so far are
    // returned. Example: Finisher equal to FinisherAutoStack gives an EHCS row followed by the HCS
    // tray rows.
    Vector resVector = new Vector();

    try {
      ReportData reportData = new ReportData(m_resourceBundle.getString("Finisher2"), 3);

      Hashtable finisherWidgets = model.getWidgetsValues("Finisher");
      String finisher = (String) data.getCurrentValue("Finisher");
      if (finisherWidgets == null || finisher== null) {
        resVector.addElement(reportData);
      }
      else if (finisher.equals(finisherWidgets.get("FinisherDFA"))) {
        reportData.setValue(m_resourceBundle.getString("DFA"));
        resVector.addElement(reportData);
        fillProfileReportData(resVector, model, data);
        fillDFAFunctionReportData(resVector, model, data);
      }
      else if (finisher.equals(finisherWidgets.get("FinisherHCSS"))) {
        reportData.setValue(m_resourceBundle.getString(hcssKey));
        resVector.addElement(reportData);
        fillHCSSTrayReportData(resVector, model, data);
      }
      else if (finisher.equals(finisherWidgets.get("FinisherHCS2")) ||
               finisher.equals(finisherWidgets.get("FinisherHCS")) ||
               finisher.equals(finisherWidgets.get("FinisherAutoStack"))
               ) {
        reportData.setValue(m_resourceBundle.getString("EHCS"));
        resVector.addElement(reportData);
        fillHCSTrayReportData(resVector, model, data);
      }
      else {
        reportData.setValue(m_resourceBundle.getString("OCT"));
        resVector.addElement(reportData);
        fillOffsetReportData(resVector, model, data);
      }
    }
    catch(Exception e) {}

    return resVector;
  }

  protected static void fillDFAFunctionReportData(Vector resVector, JTModel model, JobData data) {
    try {
      // Both flags are unboxed without a null check. A missing FinisherDFAFunc1 throws before any
      // row is added. A missing FinisherDFAFunc2 leaves only the Function_1 row, because the
      // exception is swallowed.
      ReportData reportData = new ReportData(m_resourceBundle.getString("Function_1"), 3);
      Boolean con = (Boolean) data.getCurrentValue("FinisherDFAFunc1");
      boolean func1 = con.booleanValue();
      if( func1 == true ){
         reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else{
         reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);

      reportData = new ReportData(m_resourceBundle.getString("Function_2"), 3);
      con = (Boolean) data.getCurrentValue("FinisherDFAFunc2");
      boolean func2 = con.booleanValue();
      if( func2 == true ){
         reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else{
         reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);

    }
    catch(Exception e) {}
  }

  protected static void fillProfileReportData(Vector resVector, JTModel model, JobData data) {
    try {
      ReportData reportData = new ReportData(m_resourceBundle.getString("Profile"), 3);

      // Walks the DFA value list from the start until nextValue returns null. It shows the
      // toString of the first DFAProfileInfo whose number equals the job's FinisherProfile. With
      // no list, no profile or no match, the Profile row is still added, without a value. Every
      // entry must be a DFAProfileInfo, or the cast throws and the row is lost.
      ValueList valueList = model.getOptionalValues("DFA");
      Integer profile = (Integer) data.getCurrentValue("FinisherProfile");
      if (valueList != null && profile != null) {
        valueList.rewind();
        Object value = valueList.nextValue();
        while (value != null) {
          DFAProfileInfo item = (DFAProfileInfo) value;
          Integer num = item.getNum();
          if (num != null && num.equals(profile)){
            reportData.setValue(item.toString());
            break;
          }
        value = valueList.nextValue();
        }
      }
      resVector.addElement(reportData);
    }
    catch(Exception e) {}
  }

  protected static void fillHCSTrayReportData(Vector resVector, JTModel model, JobData data) {
    try {
      ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);

      String finisher = (String) data.getCurrentValue("Finisher");
      Hashtable finisherWidgets = model.getWidgetsValues("Finisher");
      String tray = (String) data.getCurrentValue("FinisherTray");
      Hashtable finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
      // Returns without adding any row when the model lacks either widget table or the job lacks
      // Finisher or FinisherTray.
      if (finisherWidgets == null || finisher== null || tray== null || finisherTrayWidgets == null) return;
      // Stack tray: the label depends on the variant, so FinisherHCS2 gives Stack_tray_2,
      // FinisherAutoStack gives Auto_Stack_tray_1 and any other gives Stack_tray_1, followed by an
      // Offset row. Top tray: Top_tray_2 only for FinisherHCS2, otherwise Top_tray_1, and no
      // Offset row.
      if (tray.equals(finisherTrayWidgets.get("FinisherStackTray"))) {
        if (finisher.equals(finisherWidgets.get("FinisherHCS2"))) reportData.setValue(m_resourceBundle.getString("Stack_tray_2"));
        else if (finisher.equals(finisherWidgets.get("FinisherAutoStack"))) reportData.setValue(m_resourceBundle.getString("Auto_Stack_tray_1"));
        else reportData.setValue(m_resourceBundle.getString("Stack_tray_1"));
          resVector.addElement(reportData);
        fillOffsetReportData(resVector, model, data);
      }
      else {
        if (finisher.equals(finisherWidgets.get("FinisherHCS2"))) reportData.setValue(m_resourceBundle.getString("Top_tray_2"));
        else reportData.setValue(m_resourceBundle.getString("Top_tray_1"));
        resVector.addElement(reportData);
      }
    }
    catch(Exception e) {}
  }

  protected static void fillHCSSTrayReportData(Vector resVector, JTModel model, JobData data) {
    try {
      ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);
      String tray = (String) data.getCurrentValue("FinisherTray");
      Hashtable finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
      // Nothing is added when the tray value or the tray widget table is missing.
      if (tray == null || finisherTrayWidgets == null) return;
      // Only the stack tray gets Offset and Staple rows; the top tray adds a single Top_Tray row.
      if (tray.equals(finisherTrayWidgets.get("FinisherStackTray"))) {
        reportData.setValue(m_resourceBundle.getString("Stack_Tray"));
          resVector.addElement(reportData);
        fillOffsetReportData(resVector, model, data);
        String s = null;
        // A Staple value not equal to the SetStaple widget value gives "No". Otherwise the
        // StaplePosition value is matched index by index against STAPLE_POSITION_WIDGET_KEYS, and
        // its paired resource key is shown. A missing StaplePos table or position also gives "No".
        // Failures here are printed and do not remove the rows already added.
        try {
          reportData = new ReportData(getDisplayString("Staple"), 0);
          Hashtable w = model.getWidgetsValues("Staple");
          Object value = data.getCurrentValue("Staple");
          boolean isStaple = value != null && w != null && value.equals(w.get("SetStaple"));
          if (!isStaple)
            s = "No";
          else {
            w = model.getWidgetsValues("StaplePos");
            value = data.getCurrentValue("StaplePosition");
            if (w != null && value != null) {
              for (int j = 0; j < STAPLE_POSITION_WIDGET_KEYS.length; j++) {
                if (value.equals(w.get(STAPLE_POSITION_WIDGET_KEYS[j]))) {
                  s = STAPLE_POSITION_KEYS[j];
                  break;
                }
              }
            }
            else
              s = "No";
          }
          reportData.setValue(getDisplayString(s)) ;
          resVector.addElement(reportData);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
      else {
        reportData.setValue(m_resourceBundle.getString("Top_Tray"));
        resVector.addElement(reportData);
      }
    }
    catch(Exception e) {}
  }

  protected static void fillStaplerReportData(Vector resVector, JTModel model, JobData data) {
    // A Staple value of 1 adds a Yes row followed by the staple-option row. Any other number adds
    // No, and a missing Staple adds nothing. This method has no try block, so a Staple value that
    // is not an Integer throws to the caller.
    Integer staple = (Integer) data.getCurrentValue("Staple");
    boolean staplerOn = false;
    ReportData reportData = new ReportData(m_resourceBundle.getString("Staple_Option"), 0);
    if (staple != null) {
      staplerOn = staple.intValue() == 1;
      if (staplerOn) {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        fillStaplesReportData(resVector, model, data);
      }
      else {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }

    }

  }

  protected static void fillStaplesReportData(Vector resVector, JTModel model, JobData data) {
    // Compares the job's StapleOption with each *_INDEX widget value in a fixed order and takes
    // the first matching label. Without widgets, an option or a match, the row is added with an
    // empty value.
    Hashtable staplesWidgets = model.getWidgetsValues("StapleOption");
    Integer stapleOption = (Integer) data.getCurrentValue("StapleOption");
    String res = "";
    if (staplesWidgets != null && stapleOption != null) {
      if (stapleOption.equals(staplesWidgets.get("PortraitTL_INDEX"))) res = m_resourceBundle.getString("PortraitTL");
      else if (stapleOption.equals(staplesWidgets.get("PortraitTR_INDEX"))) res = m_resourceBundle.getString("PortraitTR");
      else if (stapleOption.equals(staplesWidgets.get("PortraitRD_INDEX"))) res = m_resourceBundle.getString("PortraitRD");
      else if (stapleOption.equals(staplesWidgets.get("PortraitLD_INDEX"))) res = m_resourceBundle.getString("PortraitLD");
      else if (stapleOption.equals(staplesWidgets.get("PortraitUD_INDEX"))) res = m_resourceBundle.getString("PortraitUD");
      else if (stapleOption.equals(staplesWidgets.get("LandscapeTL_INDEX"))) res = m_resourceBundle.getString("LandscapeTL");
      else if (stapleOption.equals(staplesWidgets.get("LandscapeTR_INDEX"))) res = m_resourceBundle.getString("LandscapeTR");
      else if (stapleOption.equals(staplesWidgets.get("LandscapeRD_INDEX"))) res = m_resourceBundle.getString("LandscapeRD");
      else if (stapleOption.equals(staplesWidgets.get("LandscapeLD_INDEX"))) res = m_resourceBundle.getString("LandscapeLD");
      else if (stapleOption.equals(staplesWidgets.get("LandscapeUD_INDEX"))) res = m_resourceBundle.getString("LandscapeUD");
    }
    ReportData reportData = new ReportData(m_resourceBundle.getString("Staple_Option"), res, 0);
    resVector.addElement(reportData);
  }

  protected static void fillOffsetReportData(Vector resVector, JTModel model, JobData data) {
    // The row is always added. With no FinisherOffset it carries no value; 1 gives Yes and any
    // other number gives No.
    ReportData reportData = new ReportData(m_resourceBundle.getString("Offset"), 0);
    Integer offset = (Integer) data.getCurrentValue("FinisherOffset");
    if (offset != null) {
      boolean selected = offset.intValue() == 1;
      if( selected == true )
        reportData.setValue( m_resourceBundle.getString("Yes") );
      else
        reportData.setValue( m_resourceBundle.getString("No" ));
    }
    resVector.addElement(reportData);
  }

  public String getTitle(){
    return m_resourceBundle.getString("Finisher2");
  }

  protected void setGuiTestablityNames(){

    // Gives each control a fixed component name from JobProgrammingIDsDefs, so it can be found
    // through Component.getName.
    valueSComboBox.setName(JobProgrammingIDsDefs.finisherComboBox.getID());
    offsetOCTSCheckBox.setName(JobProgrammingIDsDefs.offsetOCTCheckBox.getID());

    hcsTopSComboBox.setName(JobProgrammingIDsDefs.hcsTopComboBox.getID());
    hcsStackSComboBox.setName(JobProgrammingIDsDefs.hcsStackComboBox.getID());
    topTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.topTrayHCSRadioButton.getID());
    stackTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.stackTrayHCSRadioButton.getID());
    offsetHCSStackSCheckBox.setName(JobProgrammingIDsDefs.offsetHCStackSCheckBox.getID());

    topTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.topTrayHCSRadioButton.getID());
    stackTrayHCSSRadioButton.setName(JobProgrammingIDsDefs.stackTrayHCSRadioButton.getID());
    offsetHCSSSCheckBox.setName(JobProgrammingIDsDefs.offsetHCSSCheckBox.getID());
    staplerHCSSSCheckBox.setName(JobProgrammingIDsDefs.staplerHCSSCheckBox.getID());

    dfaProfileSComboBox.setName(JobProgrammingIDsDefs.dfaProfileComboBox.getID());
    dfaFunc1SCheckBox.setName(JobProgrammingIDsDefs.dfaFunc1CheckBox.getID());
    dfaFunc2SCheckBox.setName(JobProgrammingIDsDefs.dfaFunc2CheckBox.getID());

    staplePortraitTLButton.setName(JobProgrammingIDsDefs.staplePortraitTLButton.getID());
    staplePortraitTRButton.setName(JobProgrammingIDsDefs.staplePortraitTRButton.getID());
    staplePortraitDRButton.setName(JobProgrammingIDsDefs.staplePortraitDRButton.getID());
    staplePortraitDLButton.setName(JobProgrammingIDsDefs.staplePortraitDLButton.getID());
    staplePortraitUDButton.setName(JobProgrammingIDsDefs.staplePortraitUDButton.getID());

    stapleLandscapeTLButton.setName(JobProgrammingIDsDefs.stapleLandscapeTLButton.getID());
    stapleLandscapeTRButton.setName(JobProgrammingIDsDefs.stapleLandscapeTRButton.getID());
    stapleLandscapeDRButton.setName(JobProgrammingIDsDefs.stapleLandscapeDRButton.getID());
    stapleLandscapeDLButton.setName(JobProgrammingIDsDefs.stapleLandscapeDLButton.getID());
    stapleLandscapeUDButton.setName(JobProgrammingIDsDefs.stapleLandscapeUDButton.getID());
  }

  public void init(JTModel model){
    // m_loaded is false while the controls are reset, so the item listeners do not report the
    // defaults as user changes.
    m_loaded = false;

    // Each table is fetched only while it is still null, so a later init with another model keeps
    // the first tables.
    if (m_finisherWidgets == null){
      m_finisherWidgets = model.getWidgetsValues("Finisher");
    }
    if (m_finisherTrayWidgets == null){
      m_finisherTrayWidgets = model.getWidgetsValues("FinisherTray");
    }
    if (m_staplesWidgets == null){
      m_staplesWidgets = model.getWidgetsValues("StapleOption");
    }
    if (m_orientWidgets == null){
      m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
    }

    ValueList valueList = model.getOptionalValues("DFA");
    // Refills the profile list; the previous selection is kept if an equal item is still present.
    setComboboxValues(valueList, dfaProfileSComboBox);
    m_stapleGroup = 0;

    // Resets to defaults: OCT module, every offset off, tray-1 entries, both stack-tray radios on,
    // stapler off, first DFA profile, both functions off.
    valueSComboBox.setSelectedItem(m_octSTR);
    offsetOCTSCheckBox.setSelected(false);

    if (hcsTopSComboBox.getItemCount() > 0) hcsTopSComboBox.setSelectedIndex(0);
    if (hcsStackSComboBox.getItemCount() > 0) hcsStackSComboBox.setSelectedIndex(0);
    topTrayHCSSRadioButton.setSelected(false);
    stackTrayHCSSRadioButton.setSelected(true);
    offsetHCSStackSCheckBox.setSelected(false);

    topTrayHCSSSRadioButton.setSelected(false);
    stackTrayHCSSSRadioButton.setSelected(true);
    offsetHCSSSCheckBox.setSelected(false);
    staplerHCSSSCheckBox.setSelected(false);

    // On its first call this loads the StaplePos and Staple tables; changeFinisher relies on it
    // for the default StaplePosition.
    hcssStapler.init(model);

    if (dfaProfileSComboBox.getItemCount() > 0) dfaProfileSComboBox.setSelectedIndex(0);
    dfaFunc1SCheckBox.setSelected(false);
    dfaFunc2SCheckBox.setSelected(false);

    m_loaded = true;
  }

  public void updateOptionalValues(Hashtable optionalValues){
    // Only a DFA entry is acted on; other optional value lists are ignored.
    if (optionalValues != null) {
      if( optionalValues.containsKey("DFA") ) {
        ValueList valueList = (ValueList)optionalValues.get("DFA");
        setComboboxValues(valueList, dfaProfileSComboBox);
      }
    }
  }

  protected void setComboboxValues(ValueList valueList, SComboBox comboBox){
    // Remembers the selection before clearing. setSelectedItem restores it only if an equal item
    // exists in the new list. A null list leaves the combo untouched, and exceptions are ignored.
    Object selectedItem = comboBox.getSelectedItem();
    try {
      if (valueList != null) {
        comboBox.removeAllItems();
        valueList.rewind();
        Object value = valueList.nextValue();
        while (value != null) {
          comboBox.addItem(value);
          value = valueList.nextValue();
        }
        if (selectedItem != null) comboBox.setSelectedItem(selectedItem);
      }
    }
    catch (Exception e) {/* Ignore error */}
  }

  /**
   * Loads a full job. Finisher is applied first because setFinisherTray and setOffset branch on
   * m_finisher. A job without Finisher keeps the previous module and returns "". Everything runs
   * with m_loaded false, so combo and radio changes send no events. Any exception, such as a
   * missing FinisherDFAFunc1 failing to unbox, is printed and skips the remaining fields, which
   * keep their earlier values. The returned string is the module label from setDisplay.
   */
  public String setView(JobData data){
    String res = "";

    m_loaded = false;
    try {
      if (data != null) {
        String finisher = (String) data.getCurrentValue("Finisher");
        if (finisher != null) {
          m_finisher = finisher;
          setFinisher(m_finisher);
          res = setDisplay(m_finisher);
        }
        String tray = (String) data.getCurrentValue("FinisherTray");
        // A null tray is accepted; setFinisherTray ignores it.
        setFinisherTray(tray);
        Integer offset = (Integer) data.getCurrentValue("FinisherOffset");
        if (offset != null) {
          boolean selected = offset.intValue() == 1;
          setOffset(selected);
        }

        Integer staple = (Integer) data.getCurrentValue("Staple");
        if (staple != null) {
          boolean selected = staple.intValue() == 1;
          // setSelected fires no action event, so loading Staple here sends no Staple change back.
          staplerHCSSSCheckBox.setSelected(selected);
        }
        Integer staples = (Integer) data.getCurrentValue("StapleOption");
        if (staple != null) {
          hcssStapler.setView(data);
        }
        Integer profile = (Integer) data.getCurrentValue("FinisherProfile");
        // A null or unmatched profile keeps the current selection.
        setSelectedProfile(profile);

        dfaFunc1SCheckBox.setSelected( ((Boolean) data.getCurrentValue("FinisherDFAFunc1")).booleanValue() );
        dfaFunc2SCheckBox.setSelected( ((Boolean) data.getCurrentValue("FinisherDFAFunc2")).booleanValue() );
        // Missing sizes become 0, which getStapleGroup puts in group 0 because 0 is below
        // minStapleCustomIF.
        Float sizeH = (Float)data.getCurrentValue("PaperHeight");
        if (sizeH != null) m_height = sizeH.floatValue();
        else m_height = 0;
        Float sizeW = (Float)data.getCurrentValue("PaperWidth");
        if (sizeW != null) m_width = sizeW.floatValue();
        else m_width = 0;
        Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
        if (leading != null) m_leadingEdge = leading.intValue();
        else m_leadingEdge = 0;

        // Reset to portrait on each load; only an OriginalOrientation equal to the OrientLandscape
        // widget value switches it.
        m_orientPortrait = true;
        if (m_orientWidgets != null) {
          String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
          if (orgOrient != null && orgOrient.length() > 0) {
            if (orgOrient.equals(m_orientWidgets.get("OrientLandscape"))) m_orientPortrait = false;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    m_loaded = true;
    // guiDependencies only changes visibility and enabled state, so running it after m_loaded is
    // back to true sends no events.
    guiDependencies();

    return res;
  }

  /**
   * Selects the module label for a job Finisher value. FinisherHCS, FinisherHCS2 and
   * FinisherAutoStack share the EHCS label, and any other value falls through to OCT. Requires a
   * non-null finisher. Callers run it with m_loaded false because changing the combo selection
   * fires finisherItemSelected.
   */
  protected void setFinisher(String finisher){
    String res = "";

    if (m_finisherWidgets != null) {
      if (finisher.equals(m_finisherWidgets.get("FinisherDFA"))) valueSComboBox.setSelectedItem(m_dfaSTR);
      else if (finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) valueSComboBox.setSelectedItem(m_hcssSTR);
      else if (finisher.equals(m_finisherWidgets.get("FinisherHCS2")) ||
               finisher.equals(m_finisherWidgets.get("FinisherHCS")) ||
               finisher.equals(m_finisherWidgets.get("FinisherAutoStack")))
               valueSComboBox.setSelectedItem(m_hcsSTR);
      else valueSComboBox.setSelectedItem(m_octSTR);
    }
  }

  /**
   * Sets the tray controls for m_finisher. HCSS only switches its radio buttons. The HCS variants
   * first reset both combos to tray 1 and then set the chosen tray. For example, FinisherHCS2 with
   * the stack tray gives Top_tray_1 and Stack_tray_2, and with the top tray gives Top_tray_2 and
   * Stack_tray_1. FinisherAutoStack ignores the tray value and always selects the stack radio with
   * the auto entry. OCT and DFA have no tray controls. The returned string is always empty.
   */
  protected String setFinisherTray(String tray){
    String res = "";

    if (tray != null && m_finisherWidgets != null && m_finisherTrayWidgets != null) {
      if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
        if( tray.equals(m_finisherTrayWidgets.get("FinisherStackTray")) ) {
          stackTrayHCSSSRadioButton.setSelected(true);
        }
        else {
          topTrayHCSSSRadioButton.setSelected(true);
        }
      }
      else if (m_finisher.equals(m_finisherWidgets.get("FinisherHCS"))) {
        hcsTopSComboBox.setSelectedItem(m_HCS_Top1);
        hcsStackSComboBox.setSelectedItem(m_HCS_Stack1);
        if( tray.equals(m_finisherTrayWidgets.get("FinisherStackTray")) ) {
          hcsStackSComboBox.setSelectedItem(m_HCS_Stack1);
          stackTrayHCSSRadioButton.setSelected(true);
        }
        else {
          hcsTopSComboBox.setSelectedItem(m_HCS_Top1);
          topTrayHCSSRadioButton.setSelected(true);
        }
      }
      else if (m_finisher.equals(m_finisherWidgets.get("FinisherHCS2"))) {
        hcsTopSComboBox.setSelectedItem(m_HCS_Top1);
        hcsStackSComboBox.setSelectedItem(m_HCS_Stack1);
        if( tray.equals(m_finisherTrayWidgets.get("FinisherStackTray")) ) {
          hcsStackSComboBox.setSelectedItem(m_HCS_Stack2);
          stackTrayHCSSRadioButton.setSelected(true);
        }
        else {
          hcsTopSComboBox.setSelectedItem(m_HCS_Top2);
          topTrayHCSSRadioButton.setSelected(true);
        }
      }
      else if (m_finisher.equals(m_finisherWidgets.get("FinisherAutoStack"))) {
        hcsTopSComboBox.setSelectedItem(m_HCS_Top1);
        hcsStackSComboBox.setSelectedItem(m_HCS_StackAuto);
        stackTrayHCSSRadioButton.setSelected(true);
      }
    }
    return res;
  }

  /**
   * Sends the offset flag to the checkbox of the current module. DFA and unknown values fall
   * through to the OCT checkbox. Nothing happens before init has loaded the widget table.
   */
  protected void setOffset(boolean selected){
    if (m_finisherWidgets != null) {
      if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
        offsetHCSSSCheckBox.setSelected(selected);
      }
      else if (m_finisher.equals(m_finisherWidgets.get("FinisherHCS")) ||
               m_finisher.equals(m_finisherWidgets.get("FinisherHCS2")) ||
               m_finisher.equals(m_finisherWidgets.get("FinisherAutoStack"))) {
        offsetHCSStackSCheckBox.setSelected(selected);
      }
      else {
        offsetOCTSCheckBox.setSelected(selected);
      }
    }
  }

  /**
   * Same mapping as setFinisher, returned as a label instead of being selected. Returns "" before
   * init.
   */
  protected String setDisplay(String finisher){
    String res = "";

    if (m_finisherWidgets != null) {
      if (finisher.equals(m_finisherWidgets.get("FinisherDFA"))) {
        res = m_dfaSTR;
      }
      else if (finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
        res = m_hcssSTR;
      }
      else if (finisher.equals(m_finisherWidgets.get("FinisherHCS2")) ||
               finisher.equals(m_finisherWidgets.get("FinisherHCS")) ||
               finisher.equals(m_finisherWidgets.get("FinisherAutoStack"))) {
        res = m_hcsSTR;
      }
      else {
        res = m_octSTR;
      }
    }
    return res;
  }

  /**
   * Applies only the keys present in currentValues; absent keys leave their controls alone. A
   * Hashtable cannot hold null values, so every present key has a value. m_finisherWidgets must
   * already be loaded by init, because the module checks call get on it directly; otherwise the
   * exception is printed and the rest is skipped. The stapler is updated only for HCSS, and the
   * profile and function boxes only for DFA.
   */
  public String updateView(Hashtable currentValues){
    String res = "";

    m_loaded = false;
    try {
      if (currentValues != null) {
        if (currentValues.containsKey("Finisher")) {
          String finisher = (String) currentValues.get("Finisher");
          m_finisher = finisher;
          setFinisher(m_finisher);
        }
        if (currentValues.containsKey("FinisherTray")) {
          String tray = (String) currentValues.get("FinisherTray");
          setFinisherTray(tray);
        }
        if (currentValues.containsKey("FinisherOffset")) {
          Integer offset = (Integer) currentValues.get("FinisherOffset");
          if (offset != null) {
            boolean selected = offset.intValue() == 1;
            setOffset(selected);
          }
        }
        if (m_finisher.equals(m_finisherWidgets.get("FinisherHCSS"))) {
          hcssStapler.updateView(currentValues);
        }
        if (m_finisher.equals(m_finisherWidgets.get("FinisherDFA"))) {
          if (currentValues.containsKey("FinisherProfile")) {
            Integer profile = (Integer) currentValues.get("FinisherProfile");
            setSelectedProfile(profile);
          }
          if (currentValues.containsKey("FinisherDFAFunc1")) {
            dfaFunc1SCheckBox.setSelected( ((Boolean) currentValues.get("FinisherDFAFunc1")).booleanValue() );
          }
          if (currentValues.containsKey("FinisherDFAFunc2")) {
            dfaFunc2SCheckBox.setSelected( ((Boolean) currentValues.get("FinisherDFAFunc2")).booleanValue() );
          }
        }
        boolean updateStapleGroup = false;
        // Paper size and leading edge are stored for getStapleGroup; no control shows them
        // directly.
        if (currentValues.containsKey("PaperHeight")) {
          Float sizeH = (Float)currentValues.get("PaperHeight");
          m_height = sizeH.floatValue();
          updateStapleGroup = true;
        }
        if (currentValues.containsKey("PaperWidth")) {
          Float sizeW = (Float)currentValues.get("PaperWidth");
          m_width = sizeW.floatValue();
          updateStapleGroup = true;
        }
        if (currentValues.containsKey("LeadingEdge")) {
          Integer leading = (Integer)currentValues.get("LeadingEdge");
          m_leadingEdge = leading.intValue();
          updateStapleGroup = true;
        }
      }
      // The label comes from m_finisher, so it is returned even when currentValues is null.
      res = setDisplay(m_finisher);
    }
    catch (Exception e) {e.printStackTrace();}
    guiDependencies();
    m_loaded = true;

    return res;
  }

  /**
   * Puts the paper in staple group 0–5 from its size and leading edge. For leading edge 3, IF is
   * the larger side and CF the smaller, tested against groups 1, 1a, 2 and 3. For any other edge,
   * IF is the smaller side and CF the larger, tested against groups 4 and 5. IF outside 182..431.8
   * (± EPSILON) gives 0. Example: edge 3 and 297 × 210 gives IF 297, and CF 210 lands in group 2
   * (203.2–225.9). Edge 1 with the same paper gives CF 297, which is group 5. CF 225.95 with edge
   * 3 falls between ranges and gives 0.
   */
  public int getStapleGroup(){
    int group = 0;

    if (m_leadingEdge == 3) {
      float IF = Math.max(m_height, m_width);
      float CF = Math.min(m_height, m_width);
      if (IF < minStapleCustomIF - EPSILON || IF > maxStapleCustomIF + EPSILON) group = 0;
      else if (CF >= minStapleCustomCFGroup1 - EPSILON &&
               CF <= maxStapleCustomCFGroup1 + EPSILON)  group = 1;
      else if (CF >= minStapleCustomCFGroup1a - EPSILON &&
               CF <= maxStapleCustomCFGroup1a + EPSILON)  group = 1;
      else if (CF >= minStapleCustomCFGroup2 - EPSILON &&
               CF <= maxStapleCustomCFGroup2 + EPSILON)  group = 2;
      else if (CF >= minStapleCustomCFGroup3 - EPSILON &&
               CF <= maxStapleCustomCFGroup3 + EPSILON)  group = 3;
      else group = 0;
     }
    else {
      float IF = Math.min(m_height, m_width);
      float CF = Math.max(m_height, m_width);
      if (IF < minStapleCustomIF - EPSILON || IF > maxStapleCustomIF + EPSILON) group = 0;
      else if (CF >= minStapleCustomCFGroup4 - EPSILON &&
               CF <= maxStapleCustomCFGroup4 + EPSILON) group = 4;
      else if (CF >= minStapleCustomCFGroup5 - EPSILON &&
               CF <= maxStapleCustomCFGroup5 + EPSILON) group = 5;
      else group = 0;
    }
    return group;
  }


  /**
   * Selects the default landscape button for m_stapleGroup and returns its StapleOption value.
   * Groups 1 and 3 use LandscapeTL; groups 2, 4 and 5 use LandscapeTR. Group 0 selects nothing and
   * returns null. Without a widget table the button is still selected but null is returned.
   */
  private Integer selectFirstStapleButtonByGroup(){
    Integer stapleOption = null;

    switch (m_stapleGroup) {
      case 1:
        stapleLandscapeTLButton.setSelected(true);
        if (m_staplesWidgets != null) {
          stapleOption = (Integer) m_staplesWidgets.get("LandscapeTL_INDEX");
        }
        break;
      case 2:
        stapleLandscapeTRButton.setSelected(true);
        if (m_staplesWidgets != null) {
          stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
        }
        break;
      case 3:
        stapleLandscapeTLButton.setSelected(true);
        if (m_staplesWidgets != null) {
          stapleOption = (Integer) m_staplesWidgets.get("LandscapeTL_INDEX");
        }
        break;
      case 4:
        stapleLandscapeTRButton.setSelected(true);
        if (m_staplesWidgets != null) {
          stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
        }
        break;
      case 5:
        stapleLandscapeTRButton.setSelected(true);
        if (m_staplesWidgets != null) {
          stapleOption = (Integer) m_staplesWidgets.get("LandscapeTR_INDEX");
        }
        break;
    }

    return stapleOption;
  }

  /**
   * Hides every staple button, then shows the group's set in rows of 34-pixel buttons spaced 40
   * pixels apart. Landscape buttons sit at y 0; portrait buttons sit at y 40, only while
   * m_orientPortrait is true. Example: group 3 shows landscape TL, DR and DL at x 0, 40 and 80,
   * plus portrait TR and UD at x 0 and 40. Group 0 leaves all of them hidden.
   */
  private void showStapleButtonByGroup(){
    hideStapleButtons();

    switch (m_stapleGroup) {
      case 1:
        if(m_orientPortrait){
           staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
           staplePortraitTRButton.setVisible(true);
        }
        stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
        stapleLandscapeTLButton.setVisible(true);
        break;
      case 2:
        if(m_orientPortrait){
           staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
           staplePortraitTRButton.setVisible(true);
           staplePortraitTLButton.setBounds(new Rectangle(40, 40, 34, 34));
           staplePortraitTLButton.setVisible(true);
        }
        stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
        stapleLandscapeTRButton.setVisible(true);
        stapleLandscapeTLButton.setBounds(new Rectangle(40, 0, 34, 34));
        stapleLandscapeTLButton.setVisible(true);
        break;
      case 3:
        if(m_orientPortrait){
           staplePortraitTRButton.setBounds(new Rectangle(0, 40, 34, 34));
           staplePortraitTRButton.setVisible(true);
           staplePortraitUDButton.setBounds(new Rectangle(40, 40, 34, 34));
           staplePortraitUDButton.setVisible(true);
        }
        stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
        stapleLandscapeTLButton.setVisible(true);
        stapleLandscapeDRButton.setBounds(new Rectangle(40, 0, 34, 34));
        stapleLandscapeDRButton.setVisible(true);
        stapleLandscapeDLButton.setBounds(new Rectangle(80, 0, 34, 34));
        stapleLandscapeDLButton.setVisible(true);
        break;
      case 4:
        if(m_orientPortrait){
           staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
           staplePortraitTLButton.setVisible(true);
        }
        stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
        stapleLandscapeTRButton.setVisible(true);
        break;
      case 5:
        if(m_orientPortrait){
           staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
           staplePortraitTLButton.setVisible(true);
           staplePortraitDRButton.setBounds(new Rectangle(40, 40, 34, 34));
           staplePortraitDRButton.setVisible(true);
           staplePortraitDLButton.setBounds(new Rectangle(80, 40, 34, 34));
           staplePortraitDLButton.setVisible(true);
        }
        stapleLandscapeTRButton.setBounds(new Rectangle(0, 0, 34, 34));
        stapleLandscapeTRButton.setVisible(true);
        stapleLandscapeUDButton.setBounds(new Rectangle(40, 0, 34, 34));
        stapleLandscapeUDButton.setVisible(true);
        break;
    }
  }

  private void hideStapleButtons(){
    staplePortraitTLButton.setVisible(false);
    staplePortraitTRButton.setVisible(false);
    staplePortraitDRButton.setVisible(false);
    staplePortraitDLButton.setVisible(false);
    staplePortraitUDButton.setVisible(false);

    stapleLandscapeTLButton.setVisible(false);
    stapleLandscapeTRButton.setVisible(false);
    stapleLandscapeDRButton.setVisible(false);
    stapleLandscapeDLButton.setVisible(false);
    stapleLandscapeUDButton.setVisible(false);
  }

  /**
   * Returns the module label for a job without touching the controls or m_finisher. It returns ""
   * when data, Finisher or the widget table is missing, and exceptions are ignored.
   */
  public String getValue(JobData data){
    String res = "";
    try {
      if (data != null) {
        String finisher = (String) data.getCurrentValue("Finisher");
        if (finisher != null) {
          res = setDisplay(finisher);
        }
      }
    }
    catch (Exception e) { /* ignore it */}
    return res;
  }

  /**
   * Searches the combo in order and selects the first DFAProfileInfo whose number equals
   * profileNum. Null or no match keeps the current selection. Every combo item must be a
   * DFAProfileInfo for the cast.
   */
  protected void setSelectedProfile(Integer profileNum){
    if (profileNum != null) {
      for (int i =0; i < dfaProfileSComboBox.getItemCount(); i++) {
        DFAProfileInfo item = (DFAProfileInfo)dfaProfileSComboBox.getItemAt(i);
        Integer num = item.getNum();
        if (num != null && num.equals(profileNum)) {
          dfaProfileSComboBox.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  /**
   * Shows one of the four option panels by comparing the selected module label with the stored
   * labels, then refreshes that panel's enabled states. For HCSS it also updates the stapler's
   * position combo. A null or unknown selection leaves visibility as it was.
   */
  private void guiDependencies(){
    Object value = valueSComboBox.getSelectedItem();
    if (value != null) {
      if (value.equals(m_octSTR)) {
        octPanel.setVisible(true);
        hcsPanel.setVisible(false);
        hcssPanel.setVisible(false);
        dfaPanel.setVisible(false);
      }
      else if (value.equals(m_hcsSTR)) {
        octPanel.setVisible(false);
        hcsPanel.setVisible(true);
        hcssPanel.setVisible(false);
        dfaPanel.setVisible(false);
        hcsDependencies();
      }
      else if (value.equals(m_hcssSTR)) {
        octPanel.setVisible(false);
        hcsPanel.setVisible(false);
        hcssPanel.setVisible(true);
        dfaPanel.setVisible(false);
        hcssDependencies();
        hcssStapler.guiDependencies();
      }
      else if (value.equals(m_dfaSTR)) {
        octPanel.setVisible(false);
        hcsPanel.setVisible(false);
        hcssPanel.setVisible(false);
        dfaPanel.setVisible(true);
        dfaDependencies();
      }
    }
  }

  private void hcssDependencies(){
    // Offset and stapler apply only to the stack tray, so both are disabled unless the stack radio
    // is selected. The staple panel follows the stapler checkbox alone, so a checked but disabled
    // box keeps it visible.
    boolean stackTray = stackTrayHCSSSRadioButton.isSelected();
    offsetHCSSSCheckBox.setEnabled(stackTray);
    staplerHCSSSCheckBox.setEnabled(stackTray);
    staplePanel.setVisible(staplerHCSSSCheckBox.isSelected());
  }

  private void hcssStaplerDependencies(){
    // Like hcssDependencies, but it also lays out the staple buttons for m_stapleGroup. The
    // stapler is enabled only when the paper has a non-zero group and the stack tray is chosen.
    boolean stackTray = stackTrayHCSSSRadioButton.isSelected();
    showStapleButtonByGroup();
    staplePanel.setVisible(staplerHCSSSCheckBox.isSelected());
    staplerHCSSSCheckBox.setEnabled(m_stapleGroup != 0 && stackTray);
  }

  private void hcsDependencies(){
    // Each tray combo is enabled only with its own radio button; the offset box follows the stack
    // tray.
    boolean stackTray = stackTrayHCSSRadioButton.isSelected();
    offsetHCSStackSCheckBox.setEnabled(stackTray);
    hcsStackSComboBox.setEnabled(stackTray);
    boolean topTray = topTrayHCSSRadioButton.isSelected();
    hcsTopSComboBox.setEnabled(topTray);
  }

  private void dfaDependencies(){
    // A function checkbox is enabled only when the selected profile reports DFA_FUNC_SYS for that
    // function. No selection disables both, and a null or other value disables that one.
    boolean enableFunction1 = false;
    boolean enableFunction2 = false;
    DFAProfileInfo item = (DFAProfileInfo)dfaProfileSComboBox.getSelectedItem();
    if (item != null) {
      Integer func1 = item.getFunction1();
      Integer func2 = item.getFunction2();
      if (func1 != null && func1.equals(DFAProfileInfo.DFA_FUNC_SYS)) enableFunction1 = true;
      if (func2 != null && func2.equals(DFAProfileInfo.DFA_FUNC_SYS)) enableFunction2 = true;
    }
    dfaFunc1SCheckBox.setEnabled(enableFunction1);
    dfaFunc2SCheckBox.setEnabled(enableFunction2);
  }

  // Resets the finisher sub-options to their defaults, then applies the current choices of the selected module.
  void changeFinisher(Object value) {
    // Requires init to have loaded both tables; otherwise nothing is sent. All keys go out in one
    // event, so listeners see the module switch and its sub-options together. Example: choosing
    // the EHCS label with the stack radio on, Stack_tray_2 in the combo and offset checked sends
    // Finisher FinisherHCS2, FinisherTray FinisherStackTray and FinisherOffset 1.
    if (m_finisherWidgets != null && m_finisherTrayWidgets != null) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherTopTray"));
      valuesChanged.put("FinisherOffset", new Integer(0));
      valuesChanged.put("FinisherProfile", new Integer(1));
      valuesChanged.put("FinisherDFAFunc1", new Boolean(false));
      valuesChanged.put("FinisherDFAFunc2", new Boolean(false));
      valuesChanged.put("Staple", new Integer(0));
      valuesChanged.put("StapleOption", new Integer(0));
      // This is null until hcssStapler.init has loaded the StaplePos widget values. No
      // StaplePosition entry is sent then.
      Object staplePositionDefault = hcssStapler.getStaplePositionDefaultValue();
      if (staplePositionDefault != null) {
        valuesChanged.put("StaplePosition", staplePositionDefault);
      }
      // value is the selected combo label; anything other than the DFA, HCSS or EHCS label maps to
      // FinisherOCT.
      if (value.equals(m_dfaSTR)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherDFA"));
        setDFASubItems(valuesChanged);
      }
      else if (value.equals(m_hcssSTR)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCSS"));
        setHCSS_SubItems(valuesChanged);
      }
      else if (value.equals(m_hcsSTR)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCS"));
        setHCS_SubItems(valuesChanged);
      }
      else {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherOCT"));
        setOCT_SubItems(valuesChanged);
      }
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void setOCT_SubItems(Hashtable valuesChanged) {
    // Overrides the offset only when checked; otherwise the default 0 set by changeFinisher stays.
    if (offsetOCTSCheckBox.isSelected()) {
      valuesChanged.put("FinisherOffset", new Integer(1));
    }
  }

  void setDFASubItems(Hashtable valuesChanged) {
    // Expects the profile combo to have a selection, because getNum is called on it directly. A
    // profile without a number keeps the default 1.
    DFAProfileInfo item = (DFAProfileInfo)dfaProfileSComboBox.getSelectedItem();
    Integer num = item.getNum();
    if (num != null) {
      valuesChanged.put("FinisherProfile", num);
    }
    valuesChanged.put("FinisherDFAFunc1", new Boolean(dfaFunc1SCheckBox.isSelected()));
    valuesChanged.put("FinisherDFAFunc2", new Boolean(dfaFunc2SCheckBox.isSelected()));
  }

  void setHCSS_SubItems(Hashtable valuesChanged) {
    // The top tray keeps the defaults from changeFinisher (top tray, offset 0). Only the stack
    // tray sends the stack tray value and a checked offset.
    if (stackTrayHCSSSRadioButton.isSelected()) {
      valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));
      if (offsetHCSSSCheckBox.isSelected()) {
        valuesChanged.put("FinisherOffset", new Integer(1));
      }
    }
  }

  void setHCS_SubItems(Hashtable valuesChanged) {
    // Refines the Finisher value from the tray combos. Top_tray_2 or Stack_tray_2 gives
    // FinisherHCS2, Auto_Stack_tray_1 gives FinisherAutoStack, and Top_tray_1 or Stack_tray_1
    // leaves FinisherHCS. Only the stack branch overrides the tray and the offset.
    if (topTrayHCSSRadioButton.isSelected()) {
      Object item = hcsTopSComboBox.getSelectedItem();
      if (item != null && item.equals(m_HCS_Top2)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCS2"));
      }
    }
    else {
      Object item = hcsStackSComboBox.getSelectedItem();
      if (item != null && item.equals(m_HCS_Stack2)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherHCS2"));
      }
      else if (item != null && item.equals(m_HCS_StackAuto)) {
        valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherAutoStack"));
      }
      valuesChanged.put("FinisherTray", m_finisherTrayWidgets.get("FinisherStackTray"));
      if (offsetHCSStackSCheckBox.isSelected()) {
        valuesChanged.put("FinisherOffset", new Integer(1));
      }
    }
  }

  /**
   * Loads the labels and places every control with absolute bounds on null-layout panels, relative
   * to the feature's size at this moment. m_loaded is false throughout, so item events from
   * filling the combos send no changes. Must run after jbInit, which created staplePanel.
   */
  private void initGui(){
    m_loaded = false;

    setTitleText( m_resourceBundle.getString("Finisher_options") );
    loadIcons();

    valueSComboBox.setBounds(new Rectangle(60, 28, 200, 20));
    finisherSLabel.setText( m_resourceBundle.getString("Module_") );
    finisherSLabel.setBounds(new Rectangle(0, 28, 60, 20));

    // Labels must be loaded before the combos are filled, because the same strings are both the
    // combo items and the keys compared elsewhere.
    m_octSTR = m_resourceBundle.getString("OCT");
    m_hcsSTR = m_resourceBundle.getString("EHCS");
    m_hcssSTR = m_resourceBundle.getString(hcssKey);
    m_dfaSTR = m_resourceBundle.getString("DFA");
    m_HCS_Top1 = m_resourceBundle.getString("Top_tray_1");
    m_HCS_Top2 = m_resourceBundle.getString("Top_tray_2");
    m_HCS_Stack1 = m_resourceBundle.getString("Stack_tray_1");
    m_HCS_Stack2 = m_resourceBundle.getString("Stack_tray_2");
    m_HCS_StackAuto = m_resourceBundle.getString("Auto_Stack_tray_1");

    // This order fixes the combo indexes: 0 OCT, 1 EHCS, 2 HCSS, 3 DFA.
    valueSComboBox.addItem(m_octSTR);
    valueSComboBox.addItem(m_hcsSTR);
    valueSComboBox.addItem(m_hcssSTR);
    valueSComboBox.addItem(m_dfaSTR);

    // The four option panels share one area 36 pixels below the top; guiDependencies keeps just
    // one visible.
    octPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
    octPanel.setVisible(false);
    octPanel.setLayout(null);
    octPanel.setBackground(getBackground());

    offsetOCTSCheckBox.setText( m_resourceBundle.getString("Offset") );
    offsetOCTSCheckBox.setBounds(new Rectangle(60, 20, 200, 20));

    hcsPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
    hcsPanel.setVisible(false);
    hcsPanel.setLayout(null);
    hcsPanel.setBackground(getBackground());

    topTrayHCSSRadioButton.setText( m_resourceBundle.getString("Top_Tray") );
    topTrayHCSSRadioButton.setBounds(new Rectangle(28, 28, 100, 20));

    stackTrayHCSSRadioButton.setText( m_resourceBundle.getString("Stack_Tray"));
    stackTrayHCSSRadioButton.setBounds(new Rectangle(28, 54, 100, 20));

    hcsTopSComboBox.setBounds(new Rectangle(140, 28, 120, 20));
    hcsTopSComboBox.addItem(m_HCS_Top1);
    hcsTopSComboBox.addItem(m_HCS_Top2);
    hcsStackSComboBox.setBounds(new Rectangle(140, 54, 120, 20));
    hcsStackSComboBox.addItem(m_HCS_Stack1);
    hcsStackSComboBox.addItem(m_HCS_Stack2);
    hcsStackSComboBox.addItem(m_HCS_StackAuto);
    offsetHCSStackSCheckBox.setText( m_resourceBundle.getString("Offset") );
    offsetHCSStackSCheckBox.setBounds(new Rectangle(140, 80, 200, 20));

    hcssPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
    hcssPanel.setVisible(false);
    hcssPanel.setLayout(null);
    hcssPanel.setBackground(getBackground());

    topTrayHCSSSRadioButton.setText( m_resourceBundle.getString("Top_Tray") );
    topTrayHCSSSRadioButton.setBounds(new Rectangle(28, 28, 200, 20));
    stackTrayHCSSSRadioButton.setText( m_resourceBundle.getString("Stack_Tray") );
    stackTrayHCSSSRadioButton.setBounds(new Rectangle(28, 48, 200, 20));
    offsetHCSSSCheckBox.setText( m_resourceBundle.getString("Offset") );
    offsetHCSSSCheckBox.setBounds(new Rectangle(46, 68, 200, 20));
    staplerHCSSSCheckBox.setText( m_resourceBundle.getString("Stapler") );
    staplerHCSSSCheckBox.setBounds(new Rectangle(46, 88, 200, 20));
    // Indents the staple panel 64 pixels and shortens it to fit below the stapler checkbox.
    staplePanel.setBounds(new Rectangle(64, 108, getWidth() - 66, getHeight() - 130));

    dfaPanel.setBounds(new Rectangle(0, 36, getWidth(), getHeight()));
    dfaPanel.setVisible(false);
    dfaPanel.setLayout(null);
    dfaPanel.setBackground(getBackground());

    dfaProfileSComboBox.setBounds(new Rectangle(60, 28, 200, 20));
    dfaProfileSLabel.setText(m_resourceBundle.getString("Profile_"));
    dfaProfileSLabel.setBounds(new Rectangle(0, 28, 60, 20));
    dfaFunc1SCheckBox.setText(m_resourceBundle.getString("Function_1"));
    dfaFunc1SCheckBox.setBounds(new Rectangle(60, 54, 200, 20));
    dfaFunc2SCheckBox.setText(m_resourceBundle.getString("Function_2"));
    dfaFunc2SCheckBox.setBounds(new Rectangle(60, 74, 200, 20));

    m_loaded = true;

  }
  
  /**
   * Non-static inner class, so it uses the outer m_loaded and fireFeaturePropertyChanged. It owns
   * the staple-position combo and the stacker image, and shares the stapler checkbox passed in.
   * Inside it, its own guiDependencies hides the outer one.
   */
  public class FinisherHCSSStapler{
    protected SCheckBox staplerCheckBox;
    protected SComboBox staplePositionComboBox = new SComboBox();
    protected SLabel staplePositionLabel = new SLabel();
    protected SLabel stackerLabel = new SLabel();
    protected SLabel foldLabel = new SLabel();

    protected JPanel staplePosPanel = new JPanel();

    protected JPanel stackerPanel;
    protected JPanel staplePanel;
    
    protected CardLayout cardLayout;
    
    /**
     * Widget values in STAPLE_POSITION_WIDGET_KEYS order, filled once by init. An entry is null
     * when the StaplePos table lacks that key. The array is null before init.
     */
    protected Object[] staplePosValues;

    /**
     * Cached on the first init and null until then.
     */
    protected Hashtable m_staplePositionWidgets;
    protected Hashtable m_stapleWidgets;
    
    public FinisherHCSSStapler(SCheckBox cb){
      staplerCheckBox = cb;
      
      // Only the position combo is listened to here. The checkbox's listener is registered by the
      // outer jbInit, which forwards to staplerCheckBox_actionPerformed.
      staplePositionComboBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePositionComboBox_actionPerformed(e);
      }
    });

      createStaplePanel();
    }
    
    public JPanel getStaplePanel(){
      return staplePanel;
    }
    
    private void createStaplePanel(){
      // Puts the label, a 7-pixel strut and the combo in one row with 16- and 40-pixel side
      // insets. The stacker image goes below with a 20-pixel top and 63-pixel left inset. The
      // panels are non-opaque, so the HCSS panel background shows through.
      staplePositionLabel.setText(getDisplayString("Position_"));
      staplePositionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      JPanel p1 = new JPanel();
      p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
      p1.setOpaque(false);
      p1.setBorder(BorderFactory.createEmptyBorder(0, 16, 0, 40));
      p1.add(staplePositionLabel);
      p1.add(Box.createHorizontalStrut(7));
      p1.add(staplePositionComboBox);

      stackerLabel.setIcon(new StackerIcon());
      stackerLabel.setHorizontalAlignment(SwingConstants.LEFT);
      stackerLabel.setBorder(BorderFactory.createEmptyBorder(20, 63, 0, 0));
      
      JPanel p = new JPanel(new BorderLayout());
      p.setOpaque(false);
      p.add(p1, BorderLayout.NORTH);
      p.add(stackerLabel, BorderLayout.SOUTH);
      
      staplePanel = new JPanel();
      staplePanel.setLayout(new BorderLayout());
      staplePanel.setOpaque(false);
      staplePanel.add(p, BorderLayout.NORTH);
    }
    
    void fillBooleanReportData(Vector resVector, JTModel model, JobData data,
        String resKey, String jtKey, String wKey, String onKey)
    {
      // Shows Yes when the job value for jtKey equals the widget value under onKey. It shows No
      // otherwise, including when either value is missing.
      ReportData reportData = new ReportData(getDisplayString(resKey), 0);
      Object value = data.getCurrentValue(jtKey);
      Hashtable w = model.getWidgetsValues(wKey);
      reportData.setValue(getDisplayString(value != null && w != null && value.equals(w.get(onKey)) ? "Yes" : "No"));
      resVector.addElement(reportData);
    }

    public void fillReportData(Vector resVector, JTModel model, JobData data) {
      // Same staple rule as the static fillHCSSTrayReportData, as an instance method. A
      // StaplePosition that matches none of the three widget values leaves s null when it reaches
      // getDisplayString.
      String s = null;
      try {
        ReportData reportData = new ReportData(getDisplayString("Staple"), 0);
        Hashtable w = model.getWidgetsValues("Staple");
        Object value = data.getCurrentValue("Staple");
        boolean isStaple = value != null && w != null && value.equals(w.get("SetStaple"));
        if (!isStaple)
          s = "No";
        else {
          w = model.getWidgetsValues("StaplePos");
          value = data.getCurrentValue("StaplePosition");
          if (w != null && value != null) {
            for (int j = 0; j < STAPLE_POSITION_WIDGET_KEYS.length; j++) {
              if (value.equals(w.get(STAPLE_POSITION_WIDGET_KEYS[j]))) {
                s = STAPLE_POSITION_KEYS[j];
                break;
              }
            }
          }
          else
            s = "No";
        }

        reportData.setValue(getDisplayString(s));
        resVector.addElement(reportData);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    public void init(JTModel model) {
      // Builds the position list only on the first call. Entries whose key is missing are skipped,
      // so combo indexes match key indexes only when all three keys exist. Without a StaplePos
      // table the array stays all null and the combo stays empty.
      if (m_staplePositionWidgets == null) {
        m_staplePositionWidgets = model.getWidgetsValues("StaplePos");
        
        staplePosValues = new Object[STAPLE_POSITION_WIDGET_KEYS.length];
        for (int i = 0; m_staplePositionWidgets != null && i < STAPLE_POSITION_WIDGET_KEYS.length; i++) {
          staplePosValues[i] = m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[i]);
          if (staplePosValues[i] != null) {
            staplePositionComboBox.addItem(new WidgetInfo(getDisplayString(STAPLE_POSITION_KEYS[i]), staplePosValues[i]));
          }
        }
        
      }
      if (m_stapleWidgets == null) {
        m_stapleWidgets = model.getWidgetsValues("Staple");
      }
    }
    
    public Object getStaplePositionDefaultValue(){
      // The front position value, which changeFinisher sends as the reset value. It is null until
      // init has loaded a StaplePos table.
      return m_staplePositionWidgets == null ? null : m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[0]);
    }
    
    public void setSpaplePosition(Object value){
      // With the stapler unchecked, the combo goes back to its first entry whatever value is
      // given. When checked, the value's key index becomes the combo index, and an unknown value
      // keeps the selection. On an empty combo, setSelectedIndex(0) throws
      // IllegalArgumentException, which setView and updateView catch.
      if (!staplerCheckBox.isSelected()) {
        staplePositionComboBox.setSelectedIndex(0);
        return;
      }
      if (m_staplePositionWidgets != null && value != null) {
        for (int i = 0; i < STAPLE_POSITION_WIDGET_KEYS.length; i++) {
          if (value.equals(m_staplePositionWidgets.get(STAPLE_POSITION_WIDGET_KEYS[i]))) {
            staplePositionComboBox.setSelectedIndex(i);
            return;
          }
        }
      }
    }
    
    public void setStaplerCheckBox(Object value){
      // The box is checked exactly when the value equals the SetStaple widget value, and a missing
      // SetStaple key unchecks it. A null value or table changes nothing. setSelected sends no
      // action event, so nothing is fired back.
      if (m_stapleWidgets != null && value != null){
        Object w = m_stapleWidgets.get("SetStaple");
        if (w != null)
          staplerCheckBox.setSelected(value.equals(w));
        else
          staplerCheckBox.setSelected(false);
      }
    }
    
    public String setView(JobData data) {
      String res = "";
      try {
        if (data != null) {
          // Staple is applied before StaplePosition because setSpaplePosition reads the checkbox.
          // The unqualified guiDependencies call below is this class's own method. Always returns
          // "".
          setStaplerCheckBox(data.getCurrentValue("Staple"));
          Object  value = data.getCurrentValue("StaplePosition");
          if (value != null) {
            setSpaplePosition(value);
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      guiDependencies();
      
      return res;
    }
    
    public String updateView(Hashtable currentValues) {
      String res = "";
      try {
        if (currentValues != null) {
          // Unlike setView, the position is applied before Staple. When both keys arrive together,
          // setSpaplePosition tests the checkbox state from before this update.
          if (currentValues.containsKey("StaplePosition")) {
            Object value = currentValues.get("StaplePosition");
            if (value != null) {
              setSpaplePosition(value);
            }
          }
          if (currentValues.containsKey("Staple")) {
            setStaplerCheckBox(currentValues.get("Staple"));
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      guiDependencies();
      
      return res;
    }
    
    public void guiDependencies(){
      // The position can be edited only while stapling is on. The repaint redraws StackerIcon for
      // the new selection.
      staplePositionComboBox.setEnabled(staplerCheckBox.isSelected());
      stackerLabel.repaint();
    }
    
    void staplerCheckBox_actionPerformed(ActionEvent e) {
      // Sends the SetStaple or NoStaple widget value, then resets the position combo to its first
      // entry. While m_loaded is true, that reset can also reach
      // staplePositionComboBox_actionPerformed.
      checkBox_actionPerformed(staplerCheckBox, m_stapleWidgets, 
        "Staple", "SetStaple", "NoStaple");
      staplePositionComboBox.setSelectedIndex(0);
    }

    void staplePositionComboBox_actionPerformed(ActionEvent e) {
      // Ignored while m_loaded is false, so selection changes made by init, setView and updateView
      // send nothing. Each item is a WidgetInfo, and its value is what is sent as StaplePosition.
      if (m_loaded) {
        Object value = staplePositionComboBox.getSelectedItem();
        value = ((WidgetInfo)value).getValue();
        if (value != null) {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("StaplePosition", value);
          fireFeaturePropertyChanged(valuesChanged);
        }
      }
    }
    void checkBox_actionPerformed(JCheckBox cb, Hashtable ht, String keyName, String keyOn, String keyOff) {
      // Picks keyOn or keyOff from the checkbox state and sends the mapped value under keyName. A
      // missing table or mapping sends nothing.
      if (ht != null) {
        Object obj = ht.get(cb.isSelected() ? keyOn : keyOff);
        if (obj != null) {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put(keyName, obj);
          fireFeaturePropertyChanged(valuesChanged);
        }
      }
    }
    
    /**
     * Draws the paper image, then the overlay for the selected position while stapling is on.
     * Overlay i matches index i of staplePosValues and STAPLE_POSITION_WIDGET_KEYS, so the three
     * arrays must stay in the same order. The icon's size comes from the paper image.
     */
    private class StackerIcon implements Icon {
      final String IMG_PATH = "Images/JTParamsImages/Finisher/";
      final ImageIcon II_PAPER = BAAUtils.loadImageIcon(IMG_PATH + "paper.png");
      final ImageIcon[] II_SP = {
        BAAUtils.loadImageIcon(IMG_PATH + "staple_front.png"),
        BAAUtils.loadImageIcon(IMG_PATH + "staple_rear.png"),
        BAAUtils.loadImageIcon(IMG_PATH + "staple_dual.png")
      };
      
      public StackerIcon() {
      }
      
      public int getIconWidth() {
        return II_PAPER.getIconWidth();
      }
      
      public int getIconHeight() {
        return II_PAPER.getIconHeight();
      }
      
      public void paintIcon(Component c, Graphics g, int x, int y) {
        // Draws only the first matching overlay. No selection or no match leaves just the paper.
        g.drawImage(II_PAPER.getImage(), x, y, null);
        if (staplerCheckBox.isSelected()) {
          Object value = staplePositionComboBox.getSelectedItem();
          if (value != null) {
            value =((WidgetInfo)value).getValue();
            if (value != null) {
              for (int i = 0; i < staplePosValues.length; i++) {
                if (staplePosValues[i] != null &&
                    staplePosValues[i].equals(value) && II_SP[i] != null) {
                  g.drawImage(II_SP[i].getImage(), x, y, null);
                  return;
                }
              }
            }
          }
        }
      }
    }

  }
  
  
  //Component initialization
  private void jbInit() throws Exception  {
    // Registers a listener on every control, then builds the container tree. Item listeners
    // (module, tray combos, profile) also fire on programmatic selection, so their handlers check
    // m_loaded. Action listeners on buttons fire only on user clicks, because setSelected sends no
    // action event.
    valueSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        finisherItemSelected(e);
      }
    });
    offsetOCTSCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        offsetOCTSCheckBox_actionPerformed(e);
      }
    });
    topTrayHCSSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        topTrayHCSSRadioButton_actionPerformed(e);
      }
    });
    stackTrayHCSSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stackTrayHCSSRadioButton_actionPerformed(e);
      }
    });
    hcsTopSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        hcsTopSComboBoxItemSelected(e);
      }
    });
    hcsStackSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        hcsStackSComboBoxItemSelected(e);
      }
    });
    offsetHCSStackSCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        offsetHCSStackSCheckBox_actionPerformed(e);
      }
    });
    topTrayHCSSSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        topTrayHCSSSRadioButton_actionPerformed(e);
      }
    });
    stackTrayHCSSSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stackTrayHCSSSRadioButton_actionPerformed(e);
      }
    });
    offsetHCSSSCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        offsetHCSSSCheckBox_actionPerformed(e);
      }
    });
    staplerHCSSSCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplerHCSSSCheckBox_actionPerformed(e);
      }
    });
    dfaFunc1SCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dfaFunc1SCheckBox_actionPerformed(e);
      }
    });
    dfaFunc2SCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dfaFunc2SCheckBox_actionPerformed(e);
      }
    });
    dfaProfileSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        dfaProfileItemSelected(e);
      }
    });
    staplePortraitTLButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePortraitTLButton_actionPerformed(e);
      }
    });
    staplePortraitTRButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePortraitTRButton_actionPerformed(e);
      }
    });
    staplePortraitDRButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePortraitDRButton_actionPerformed(e);
      }
    });
    staplePortraitDLButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePortraitDLButton_actionPerformed(e);
      }
    });
    staplePortraitUDButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        staplePortraitUDButton_actionPerformed(e);
      }
    });
    stapleLandscapeTLButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stapleLandscapeTLButton_actionPerformed(e);
      }
    });
    stapleLandscapeTRButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stapleLandscapeTRButton_actionPerformed(e);
      }
    });
    stapleLandscapeDRButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stapleLandscapeDRButton_actionPerformed(e);
      }
    });
    stapleLandscapeDLButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stapleLandscapeDLButton_actionPerformed(e);
      }
    });
    stapleLandscapeUDButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stapleLandscapeUDButton_actionPerformed(e);
      }
    });

    add(valueSComboBox,null);
    add(finisherSLabel,null);
    add(octPanel,null);
    octPanel.add(offsetOCTSCheckBox,null);
    add(hcsPanel,null);
    hcsPanel.add(topTrayHCSSRadioButton,null);
    hcsPanel.add(stackTrayHCSSRadioButton,null);
    hcsPanel.add(offsetHCSStackSCheckBox,null);
    hcsPanel.add(hcsTopSComboBox,null);
    hcsPanel.add(hcsStackSComboBox,null);
    // Each ButtonGroup makes its pair of tray radios exclusive, so selecting one in
    // setFinisherTray clears the other.
    groupHCS.add(topTrayHCSSRadioButton);
    groupHCS.add(stackTrayHCSSRadioButton);
    add(hcssPanel,null);
    hcssPanel.add(topTrayHCSSSRadioButton,null);
    hcssPanel.add(stackTrayHCSSSRadioButton,null);
    hcssPanel.add(offsetHCSSSCheckBox,null);
    hcssPanel.add(staplerHCSSSCheckBox,null);
    groupHCSS.add(topTrayHCSSSRadioButton);
    groupHCSS.add(stackTrayHCSSSRadioButton);
    // The stapler is created here so its staple panel exists before initGui sizes it.
    hcssStapler = new FinisherHCSSStapler(staplerHCSSSCheckBox);
    staplePanel = hcssStapler.getStaplePanel();
    hcssPanel.add(staplePanel);

    // One group holds all ten portrait and landscape staple buttons, so only one staple option can
    // be selected.
    groupStaples.add(staplePortraitTLButton);
    groupStaples.add(staplePortraitTRButton);
    groupStaples.add(staplePortraitDRButton);
    groupStaples.add(staplePortraitDLButton);
    groupStaples.add(staplePortraitUDButton);
    groupStaples.add(stapleLandscapeTLButton);
    groupStaples.add(stapleLandscapeTRButton);
    groupStaples.add(stapleLandscapeDRButton);
    groupStaples.add(stapleLandscapeDLButton);
    groupStaples.add(stapleLandscapeUDButton);

    add(dfaPanel,null);
    dfaPanel.add(dfaProfileSComboBox,null);
    dfaPanel.add(dfaProfileSLabel,null);
    dfaPanel.add(dfaFunc1SCheckBox,null);
    dfaPanel.add(dfaFunc2SCheckBox,null);
  }

  void offsetOCTSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    // Sends 1 when checked and 0 when not.
    if (offsetOCTSCheckBox.isSelected()) {
      valuesChanged.put("FinisherOffset",new Integer(1) );
    }
    else {
      valuesChanged.put("FinisherOffset",new Integer(0) );
    }
    fireFeaturePropertyChanged(valuesChanged);
  }

  void topTrayHCSSRadioButton_actionPerformed(ActionEvent e) {
    // Sends FinisherHCS with the top tray and offset 0, whichever entry the top combo shows.
    if (m_finisherWidgets != null && m_finisherTrayWidgets != null && topTrayHCSSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS") );
      valuesChanged.put("FinisherTray",m_finisherTrayWidgets.get("FinisherTopTray"));
      valuesChanged.put("FinisherOffset", new Integer(0) );
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void stackTrayHCSSRadioButton_actionPerformed(ActionEvent e) {
    // Sends FinisherHCS with the stack tray and offset 1 without reading the offset checkbox.
    if (m_finisherWidgets != null && m_finisherTrayWidgets != null && stackTrayHCSSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS") );
      valuesChanged.put("FinisherTray",m_finisherTrayWidgets.get("FinisherStackTray"));
      valuesChanged.put("FinisherOffset", new Integer(1) );
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void offsetHCSStackSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    if (offsetHCSStackSCheckBox.isSelected()) {
      valuesChanged.put("FinisherOffset",new Integer(1) );
    }
    else {
      valuesChanged.put("FinisherOffset",new Integer(0) );
    }
    fireFeaturePropertyChanged(valuesChanged);
  }

  void hcsTopSComboBoxItemSelected(ItemEvent e) {
    if(m_loaded){
      // Only SELECTED events count, so the DESELECTED event for the old entry sends nothing.
      // Top_tray_2 maps to FinisherHCS2 and anything else to FinisherHCS; the tray is not sent.
      if(e.getStateChange() == ItemEvent.SELECTED){
        Object value = e.getItem();
        Hashtable valuesChanged = new Hashtable();
        if (value.equals(m_HCS_Top2)) {
          valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS2") );
        }
        else {
          valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS") );
        }
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  void hcsStackSComboBoxItemSelected(ItemEvent e) {
    if(m_loaded){
      if(e.getStateChange() == ItemEvent.SELECTED){
        Object value = e.getItem();
        Hashtable valuesChanged = new Hashtable();
        // Stack_tray_2 maps to FinisherHCS2, Auto_Stack_tray_1 to FinisherAutoStack, and anything
        // else to FinisherHCS.
        if (value.equals(m_HCS_Stack2)) {
          valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS2") );
        }
        else {
          if(value.equals(m_HCS_StackAuto)){
            valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherAutoStack") );
          }
          else{
            valuesChanged.put("Finisher",m_finisherWidgets.get("FinisherHCS") );
          }
        }
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  void topTrayHCSSSRadioButton_actionPerformed(ActionEvent e) {
    // Choosing the top tray also clears offset and stapling, since both apply only to the stack
    // tray.
    if (m_finisherTrayWidgets != null && topTrayHCSSSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FinisherTray",m_finisherTrayWidgets.get("FinisherTopTray"));
      valuesChanged.put("FinisherOffset",new Integer(0));
      valuesChanged.put("Staple",new Integer(0));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void stackTrayHCSSSRadioButton_actionPerformed(ActionEvent e) {
    // Choosing the stack tray turns offset on and leaves stapling unchanged.
    if (m_finisherTrayWidgets != null && stackTrayHCSSSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FinisherTray",m_finisherTrayWidgets.get("FinisherStackTray"));
      valuesChanged.put("FinisherOffset",new Integer(1));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void offsetHCSSSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    if (offsetHCSSSCheckBox.isSelected()) {
      valuesChanged.put("FinisherOffset",new Integer(1) );
    }
    else {
      valuesChanged.put("FinisherOffset",new Integer(0) );
    }
   fireFeaturePropertyChanged(valuesChanged);
  }
  
  void staplerHCSSSCheckBox_actionPerformed(ActionEvent e) {
    // The stapler checkbox is wired here, but the inner class handles it because it owns the
    // staple state.
    hcssStapler.staplerCheckBox_actionPerformed(e);
  }

  void dfaFunc1SCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("FinisherDFAFunc1", new Boolean(dfaFunc1SCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  void dfaFunc2SCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("FinisherDFAFunc2", new Boolean(dfaFunc2SCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  void dfaProfileItemSelected(ItemEvent e) {
    if(m_loaded){
      if(e.getStateChange() == ItemEvent.SELECTED){
        DFAProfileInfo item = (DFAProfileInfo)e.getItem();
        Hashtable valuesChanged = new Hashtable();
        Integer num = item.getNum();
        // A profile without a number still fires, with an empty table.
        if (num != null) {
          valuesChanged.put("FinisherProfile", num);
        }
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }
  void finisherItemSelected(ItemEvent e) {
    if(m_loaded){
      // guiDependencies runs for both DESELECTED and SELECTED events, so the panels switch at
      // once. changeFinisher runs only for the new selection, once per change.
      guiDependencies();
      if (e.getStateChange() == ItemEvent.SELECTED) {
        Object value = e.getItem();
        changeFinisher(value);
      }
    }
  }
  protected void updateStaples(String keyName) {
    // Maps a button key to its StapleOption value and sends it. An unknown key or a missing table
    // sends nothing.
    if (m_staplesWidgets != null) {
      Integer stapleOption = (Integer) m_staplesWidgets.get(keyName);
      if (stapleOption != null) {
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("StapleOption", stapleOption);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  protected void setStaples(Integer stapleOption) {
    // The reverse of updateStaples: selects the button whose key value equals stapleOption,
    // checking keys in a fixed order. No match leaves the group unchanged.
    if (m_staplesWidgets != null && stapleOption != null) {
      if (stapleOption.equals(m_staplesWidgets.get("PortraitTL_INDEX"))) staplePortraitTLButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("PortraitTR_INDEX"))) staplePortraitTRButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("PortraitRD_INDEX"))) staplePortraitDRButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("PortraitLD_INDEX"))) staplePortraitDLButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("PortraitUD_INDEX"))) staplePortraitUDButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTL_INDEX"))) stapleLandscapeTLButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTR_INDEX"))) stapleLandscapeTRButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("LandscapeRD_INDEX"))) stapleLandscapeDRButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("LandscapeLD_INDEX"))) stapleLandscapeDLButton.setSelected(true);
      else if (stapleOption.equals(m_staplesWidgets.get("LandscapeUD_INDEX"))) stapleLandscapeUDButton.setSelected(true);
    }
  }

  void staplePortraitTLButton_actionPerformed(ActionEvent e) {
    updateStaples("PortraitTL_INDEX");
  }

  void staplePortraitTRButton_actionPerformed(ActionEvent e) {
    updateStaples("PortraitTR_INDEX");
  }

  void staplePortraitDRButton_actionPerformed(ActionEvent e) {
    updateStaples("PortraitRD_INDEX");
  }

  void staplePortraitDLButton_actionPerformed(ActionEvent e) {
    updateStaples("PortraitLD_INDEX");
  }

  void staplePortraitUDButton_actionPerformed(ActionEvent e) {
    updateStaples("PortraitUD_INDEX");
  }

  void stapleLandscapeTLButton_actionPerformed(ActionEvent e) {
    updateStaples("LandscapeTL_INDEX");
  }

  void stapleLandscapeTRButton_actionPerformed(ActionEvent e) {
    updateStaples("LandscapeTR_INDEX");
  }

  void stapleLandscapeDRButton_actionPerformed(ActionEvent e) {
    updateStaples("LandscapeRD_INDEX");
  }

  void stapleLandscapeDLButton_actionPerformed(ActionEvent e) {
    updateStaples("LandscapeLD_INDEX");
  }

  void stapleLandscapeUDButton_actionPerformed(ActionEvent e) {
    updateStaples("LandscapeUD_INDEX");
  }

  protected void loadIcons() {
    // Gives each staple toggle button its selected and unselected images through the inherited
    // loadIcon. The RD and LD images go to the DR and DL buttons.
    loadIcon(IMAGE_PortraitTL_SELECTED, IMAGE_PortraitTL_NOSELECTED, staplePortraitTLButton);
    loadIcon(IMAGE_PortraitTR_SELECTED, IMAGE_PortraitTR_NOSELECTED, staplePortraitTRButton);
    loadIcon(IMAGE_PortraitRD_SELECTED, IMAGE_PortraitRD_NOSELECTED, staplePortraitDRButton);
    loadIcon(IMAGE_PortraitLD_SELECTED, IMAGE_PortraitLD_NOSELECTED, staplePortraitDLButton);
    loadIcon(IMAGE_PortraitUD_SELECTED, IMAGE_PortraitUD_NOSELECTED, staplePortraitUDButton);
    loadIcon(IMAGE_LandscapeTL_SELECTED, IMAGE_LandscapeTL_NOSELECTED, stapleLandscapeTLButton);
    loadIcon(IMAGE_LandscapeTR_SELECTED, IMAGE_LandscapeTR_NOSELECTED, stapleLandscapeTRButton);
    loadIcon(IMAGE_LandscapeRD_SELECTED, IMAGE_LandscapeRD_NOSELECTED, stapleLandscapeDRButton);
    loadIcon(IMAGE_LandscapeLD_SELECTED, IMAGE_LandscapeLD_NOSELECTED, stapleLandscapeDLButton);
    loadIcon(IMAGE_LandscapeUD_SELECTED, IMAGE_LandscapeUD_NOSELECTED, stapleLandscapeUDButton);
  }

}
