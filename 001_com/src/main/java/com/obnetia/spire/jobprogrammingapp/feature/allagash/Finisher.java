/*
 * Builds and drives a panel for choosing the output destination of a job. A combo box switches
 * between a center-tray panel holding one offset check box and a finisher-tray panel holding
 * stacker and stapler radio buttons, their offset boxes, and ten staple-position toggle buttons.
 * init loads value tables from the model and resets the controls. setView and updateView copy job
 * values into the controls while m_loaded is false, so the listeners wired in jbInit do not report
 * them back. Paper size and leading edge select a staple group from 0 to 3, which decides whether
 * the stapler can be chosen and which staple buttons appear.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/** 
 * Finisher feature
*/

public class Finisher extends SimpleGuiFeature
{
    /**
     * Its only items are m_centerTraySTR and m_finisherTraySTR, so every selection test compares
     * against those two strings.
     */
    SComboBox valueSComboBox = new SComboBox();
    SLabel finisherSLabel = new SLabel();
    JPanel centerTrayPanel = new JPanel();
    SCheckBox offsetCenterTrayCheckBox = new SCheckBox();
    JPanel finisherTrayPanel = new JPanel();
    ButtonGroup groupFinisherTray = new ButtonGroup();
    SRadioButton stackerRadioButton = new SRadioButton();
    SCheckBox offsetStackerCheckBox = new SCheckBox();
    SRadioButton staplerRadioButton = new SRadioButton();
    SCheckBox offsetStaplerCheckBox = new SCheckBox();
    JPanel staplePanel = new JPanel();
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
    /**
     * Loaded once in init from the model's "Finisher" values; the "FinisherIMARI" and
     * "FinisherOCT" entries are the job values behind the two combo items.
     */
    Hashtable m_finisherWidgets = null;
    /**
     * Loaded once in init from the model's "StapleOption" values; maps each *_INDEX key name to
     * the Integer staple option code stored in the job.
     */
    Hashtable m_staplesWidgets = null;
    /**
     * These localized texts are added as the combo items, so the same strings also identify which
     * item is selected.
     */
    public String m_centerTraySTR = "";
    public String m_finisherTraySTR = "";
    /**
     * Last finisher value taken from the job; updateView turns it into display text even when the
     * update carries no "Finisher" key.
     */
    protected String m_finisher = "";
    /**
     * When false, showStapleButtonByGroup leaves every portrait staple button hidden and shows
     * only the landscape row.
     */
    protected boolean m_orientPortrait = true;
    /**
     * The model's "ImpositionOrientation" values, loaded once in init; only the "OrientLandscape"
     * entry is compared against the job's OriginalOrientation.
     */
    Hashtable m_orientWidgets = null;

    // staples images

    public static final String IMAGE_PortraitTL_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TL_Por_selected.gif";
  /**
   * Each staple position has a selected and an unselected image, and loadIcons pairs each path
   * pair with its toggle button.
   */
  public static final String IMAGE_PortraitTR_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TR_Por_selected.gif";
  public static final String IMAGE_PortraitLD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/LD_Por_selected.gif";
  public static final String IMAGE_PortraitRD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/RD_Por_selected.gif";
  public static final String IMAGE_PortraitUD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/UpD_Por_selected.gif";
  public static final String IMAGE_LandscapeTL_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TL_LS_selected.gif";
  public static final String IMAGE_LandscapeTR_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TR_LS_selected.gif";
  public static final String IMAGE_LandscapeLD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/LD_LS_selected.gif";
  public static final String IMAGE_LandscapeRD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/RD_LS_selected.gif";
  public static final String IMAGE_LandscapeUD_SELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/UpD_LS_selected.gif";
  public static final String IMAGE_PortraitTL_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TL_Por.gif";
  public static final String IMAGE_PortraitTR_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TR_Por.gif";
  public static final String IMAGE_PortraitLD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/LD_Por.gif";
  public static final String IMAGE_PortraitRD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/RD_Por.gif";
  public static final String IMAGE_PortraitUD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/UpD_Por.gif";
  public static final String IMAGE_LandscapeTL_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TL_LS.gif";
  public static final String IMAGE_LandscapeTR_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/TR_LS.gif";
  public static final String IMAGE_LandscapeLD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/LD_LS.gif";
  public static final String IMAGE_LandscapeRD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/RD_LS.gif";
  public static final String IMAGE_LandscapeUD_NOSELECTED =
                                  "Images/JTParamsImages/Finisher/stapleImages/UpD_LS.gif";
  
    /**
     * Set by getStapleGroup to 0, 1, 2 or 3. 0 disables the stapler radio button and hides every
     * staple button; 1 to 3 each select a fixed button layout.
     */
    protected int m_stapleGroup = 0; // 0 - stapler not available

  /**
   * Paper size key from the job. It must be non-null before getStapleGroup runs, because that
   * method calls equals on it; setView stores "" when the key is missing.
   */
  protected String m_size;
  /**
   * Leading edge value from the job. Only the value 3 takes the first branch of getStapleGroup; a
   * missing value is stored as 0.
   */
  protected int m_leadingEdge;

    /**
     * jbInit runs first so the listeners and component tree exist before initGui fills in texts,
     * bounds and combo items. Any exception, including a missing resource key, is printed and not
     * rethrown, so a failure can leave the panel partly set up.
     */
    public Finisher()
    {
        try
        {
            jbInit();
            initGui();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

   private void initGui()
   {
      // Listeners ignore events while m_loaded is false, so any selection event fired by adding
      // the combo items below does not report a finisher change.
      m_loaded = false;
      setTitleText(m_resourceBundle.getString("Finisher_options"));
      loadIcons();

      // The label occupies x 0 to 60 and the combo x 60 to 260 on the same 20-pixel row at y 28.
      valueSComboBox.setBounds(new Rectangle(60, 28, 200,20));

      finisherSLabel.setText(m_resourceBundle.getString("Module_"));
      finisherSLabel.setBounds(new Rectangle(0, 28, 60,20));

      m_centerTraySTR = m_resourceBundle.getString("Center_Tray");
      m_finisherTraySTR = m_resourceBundle.getString("Finisher_Tray");
      valueSComboBox.addItem(m_centerTraySTR);
      valueSComboBox.addItem(m_finisherTraySTR);

      // Both tray panels use the same bounds starting at y 26 and use absolute layout;
      // guiDependencies keeps at most one of them visible.
      centerTrayPanel.setBounds(new Rectangle(0, 26, getWidth(), getHeight()));
      centerTrayPanel.setVisible(false);
      centerTrayPanel.setLayout(null);
      centerTrayPanel.setBackground(getBackground());
      offsetCenterTrayCheckBox.setText(m_resourceBundle.getString("Offset"));
      offsetCenterTrayCheckBox.setBounds(new Rectangle(28, 28, 200, 20));

      // Inside this panel the stacker row sits at y 28 with its offset box indented to x 46 at y
      // 48, and the stapler row at y 70 with its offset box at y 90.
      finisherTrayPanel.setBounds(new Rectangle(0, 26, getWidth(), getHeight()));
      finisherTrayPanel.setVisible(false);
      finisherTrayPanel.setLayout(null);
      finisherTrayPanel.setBackground(getBackground());
      stackerRadioButton.setText(m_resourceBundle.getString("Stacker"));
      stackerRadioButton.setBounds(new Rectangle(28, 28, 200, 20));
      offsetStackerCheckBox.setText(m_resourceBundle.getString("Offset"));
      offsetStackerCheckBox.setBounds(new Rectangle(46, 48, 200, 20));
      staplerRadioButton.setText(m_resourceBundle.getString("Stapler"));
      staplerRadioButton.setBounds(new Rectangle(28, 70, 200, 20));
      offsetStaplerCheckBox.setText(m_resourceBundle.getString("Offset"));
      offsetStaplerCheckBox.setBounds(new Rectangle(46, 90, 200, 20));


      // The staple grid starts at x 46, aligned with the indented offset boxes, and at y 110, just
      // below the stapler offset box that ends at 90 + 20. It is 50 pixels narrower and 130 pixels
      // shorter than this feature.
      staplePanel.setBounds(new Rectangle(46, 110, getWidth()-50, getHeight()-130));
      staplePanel.setLayout(null);
      staplePanel.setBackground(getBackground());

      // Shows the tray panel that matches the combo's current selection before m_loaded is set and
      // user events start to count.
      guiDependencies();

      m_loaded = true;
   }

    /**
     * loadIcon receives the selected image, the unselected image and the button. The DR and DL
     * buttons receive the RD and LD image paths.
     */
    protected void loadIcons()
    {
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

   /**
    * Keys this feature reads from the job. Only Finisher, FinisherOffset, Staple and StapleOption
    * are ever written back; Paper_Size, LeadingEdge and OriginalOrientation are only read, to
    * choose the staple group and orientation.
    */
   public Vector getFeatureKeyNames()
   {
    Vector resVector = new Vector();
    resVector.add("Finisher");
    resVector.add("FinisherOffset");
    resVector.add("Staple");
    resVector.add("StapleOption");
    resVector.add("Paper_Size");
    resVector.add("LeadingEdge");
       resVector.addElement("OriginalOrientation");
    return resVector;
  }

   /**
    * Builds report rows without any panel instance. A finisher-tray job with Staple 1 gives three
    * rows: "Finisher_Tray Stapler", the staple position text, then Offset Yes or No. Any other
    * finisher gives a "Center_Tray" row and the Offset row. An exception is swallowed and the rows
    * gathered so far are returned.
    */
   public static Vector getReportData(JTModel model, JobData data)
   {
      Vector resVector = new Vector();
      try {
         ReportData reportData  = new ReportData(m_resourceBundle.getString("Finisher2"), 3);
         Hashtable finisherWidgets = model.getWidgetsValues("Finisher");
         String finisher = (String)data.getCurrentValue("Finisher");
         // Without the value table or a Finisher value, the report holds only the title row, with
         // no value set.
         if (finisherWidgets == null || finisher == null) {
            resVector.addElement(reportData);
         } else {
           if (finisher.equals(finisherWidgets.get("FinisherIMARI"))) {
               String valueStr = m_resourceBundle.getString("Finisher_Tray");
               // If Staple is absent, the row shows the tray text alone, with no Stapler or
               // Stacker suffix, and no staple row follows.
               Integer staple = (Integer)data.getCurrentValue("Staple");

               boolean staplerOn = false;
               if (staple != null) {
                   staplerOn = staple.intValue() == 1;
                  if (staplerOn)
                  {
                     valueStr = valueStr  + " " + m_resourceBundle.getString("Stapler");
                  }
                   else
                  {
                valueStr = valueStr  + " " + m_resourceBundle.getString("Stacker");
                  };
               }

               reportData.setValue(valueStr);
               resVector.addElement(reportData);

               // The staple position row is added only when Staple equals 1. Its text comes from
               // the model's StapleOption table, and an unknown code gives "".
               if (staplerOn) {
                  Hashtable staplesWidgets = model.getWidgetsValues("StapleOption");
                  Integer staples = (Integer)data.getCurrentValue("StapleOption");
                  String stpalesDisplay = getStaplesDisplay(staplesWidgets, staples);
                  reportData = new ReportData(m_resourceBundle.getString("Staple_Option"), stpalesDisplay, 0); 
                  resVector.addElement(reportData);
               }
            } else {
              reportData.setValue(m_resourceBundle.getString("Center_Tray"));
              resVector.addElement(reportData);
            }

            // The Offset row is always added in this branch; it keeps no value when FinisherOffset
            // is missing and shows No for any value other than 1.
            reportData = new ReportData(m_resourceBundle.getString("Offset"), 0);
            Integer offset = (Integer)data.getCurrentValue("FinisherOffset");
            if (offset != null) {
              boolean selected = offset.intValue() == 1;
              if (selected) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
              } else {
                reportData.setValue(m_resourceBundle.getString("No"));
              }
            }
            resVector.addElement(reportData);
         }
      } catch (Exception e) {}
      return resVector;
   }

   /**
    * Walks the ten *_INDEX entries in order and returns the localized text of the first entry
    * whose code equals stapleOption. It uses Integer.equals, so value matches work without
    * reference identity. It returns "" when either argument is null or nothing matches.
    */
   protected static String getStaplesDisplay(Hashtable staplesWidgets, Integer stapleOption) {
    String res = "";
    if (staplesWidgets != null && stapleOption != null) {
      if (stapleOption.equals(staplesWidgets.get("PortraitTL_INDEX"))) {
        res =  m_resourceBundle.getString("PortraitTL");
      } else if (stapleOption.equals(staplesWidgets.get("PortraitTR_INDEX"))) {
         res = m_resourceBundle.getString("PortraitTR");
      } else if (stapleOption.equals(staplesWidgets.get("PortraitRD_INDEX"))) {
        res = m_resourceBundle.getString("PortraitRD");
      } else if (stapleOption.equals(staplesWidgets.get("PortraitLD_INDEX"))) {
        res = m_resourceBundle.getString("PortraitLD");
      } else if (stapleOption.equals(staplesWidgets.get("PortraitUD_INDEX"))) {
        res = m_resourceBundle.getString("PortraitUD");
      } else if (stapleOption.equals(staplesWidgets.get("LandscapeTL_INDEX"))) {
        res = m_resourceBundle.getString("LandscapeTL");
      } else if (stapleOption.equals(staplesWidgets.get("LandscapeTR_INDEX"))) {
        res = m_resourceBundle.getString("LandscapeTR");
      } else if (stapleOption.equals(staplesWidgets.get("LandscapeRD_INDEX"))) {
        res = m_resourceBundle.getString("LandscapeRD");
      } else if (stapleOption.equals(staplesWidgets.get("LandscapeLD_INDEX"))) {
        res = m_resourceBundle.getString("LandscapeLD");
      } else if (stapleOption.equals(staplesWidgets.get("LandscapeUD_INDEX"))) {
        res = m_resourceBundle.getString("LandscapeUD");
      }
    }
    return res;
  }

   public String getTitle()
   {
      return m_resourceBundle.getString("Finisher2");
   }

   /**
    * Gives each interactive component a fixed name from JobProgrammingIDsDefs so it can be looked
    * up by name, for example by UI tests.
    */
   protected void setGuiTestablityNames()
   {
       valueSComboBox.setName(JobProgrammingIDsDefs.finisherComboBox.getID());
       offsetCenterTrayCheckBox.setName(JobProgrammingIDsDefs.offsetCenterTrayCheckBox.getID());
       stackerRadioButton.setName(JobProgrammingIDsDefs.stackerRadioButton.getID());
       offsetStackerCheckBox.setName(JobProgrammingIDsDefs.offsetStackerCheckBox.getID());
       staplerRadioButton.setName(JobProgrammingIDsDefs.staplerRadioButton.getID());
       offsetStaplerCheckBox.setName(JobProgrammingIDsDefs.offsetStaplerCheckBox.getID());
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

   /**
    * The three value tables are fetched only while still null, so later calls keep the first
    * tables they got. The controls are reset to center tray, stacker, all offsets off and staple
    * group 0. guiDependencies is not called here, and the combo listener does nothing while
    * m_loaded is false, so panel visibility changes only on the next setView or updateView.
    */
   public void init(JTModel model)
   {
      m_loaded = false;
      if (m_finisherWidgets == null) {
         m_finisherWidgets = model.getWidgetsValues("Finisher");
      }
      if (m_staplesWidgets == null) {
         m_staplesWidgets = model.getWidgetsValues("StapleOption");
      }
     if (m_orientWidgets == null) {
       m_orientWidgets = model.getWidgetsValues("ImpositionOrientation");
     }
     m_stapleGroup = 0;
      valueSComboBox.setSelectedItem(m_centerTraySTR);
      staplerRadioButton.setSelected(false);
      stackerRadioButton.setSelected(true);
      offsetStackerCheckBox.setSelected(false);
      offsetStaplerCheckBox.setSelected(false);
      offsetCenterTrayCheckBox.setSelected(false);
      m_loaded = true;
   }

   /**
    * Copies a full job into the controls and returns the display text of its finisher, or "" when
    * Finisher is absent. An exception stops the remaining steps silently, but m_loaded is still
    * restored and guiDependencies still runs.
    */
   public String setView(JobData data)
   {
      String res = "";
      m_loaded = false;
      try {
         if (data != null) {
            String finisher = (String)data.getCurrentValue("Finisher");
            if (finisher != null) {
               m_finisher = finisher;
               // setFinisher calls equals on the value, which is why the value is checked for null
               // first.
               setFinisher(m_finisher);
               res = getDisplay(m_finisher);
            }

            Integer staple = (Integer)data.getCurrentValue("Staple");
            if (staple != null) {
              boolean selected = staple.intValue() == 1;
              // Setting both buttons explicitly keeps the stacker and stapler pair consistent
              // whichever way the job value goes.
              staplerRadioButton.setSelected(selected);
              stackerRadioButton.setSelected(!selected);
            }

            Integer staples = (Integer)data.getCurrentValue("StapleOption");
            if (staple != null) {
              setStaples(staples);
            }

            Integer offset = (Integer)data.getCurrentValue("FinisherOffset");
            if (offset != null) {
              boolean selected = offset.intValue() == 1;
              // All three offset boxes share the one FinisherOffset key, so each gets the same
              // state whichever tray is showing.
              offsetStaplerCheckBox.setSelected(selected);
              offsetStackerCheckBox.setSelected(selected);
              offsetCenterTrayCheckBox.setSelected(selected);
           }

           // A missing size is stored as "" rather than null, so getStapleGroup can call equals on
           // it and yields group 0.
           String size = (String)data.getCurrentValue("Paper_Size");
           if (size != null) {
              m_size = size;
            } else {
                 m_size = "";
              }

           Integer leading = (Integer)data.getCurrentValue("LeadingEdge");
           if (leading != null) {
              m_leadingEdge = leading.intValue();
            } else {
                 m_leadingEdge = 0;
            }
            // Computed only after both m_size and m_leadingEdge are updated. For example,
            // Paper_Size "PB_A3_P" with LeadingEdge 3 gives group 3.
            m_stapleGroup = getStapleGroup();

         // Portrait is the default and switches to landscape only when the orientation table is
         // loaded and the job value equals its "OrientLandscape" entry.
         m_orientPortrait = true;
         if (m_orientWidgets != null) {
           String orgOrient = (String)data.getCurrentValue("OriginalOrientation");
           if (orgOrient != null && orgOrient.length() > 0) {
             if (orgOrient.equals(m_orientWidgets.get("OrientLandscape"))) {
                m_orientPortrait = false;
              }
           }
         }

       }
      } catch (Exception e) {}
      m_loaded = true;
      // Runs after loading so that panel visibility, offset enabling and the staple buttons
      // reflect the new finisher, staple group and orientation.
      guiDependencies();
      return res;
   }

  /**
   * Any finisher value other than the table's "FinisherIMARI" entry selects the center-tray item.
   * Nothing changes while the table is not loaded. finisher must be non-null.
   */
  public void setFinisher(String finisher) {
    String res = "";
    if (m_finisherWidgets != null) {
      if (finisher.equals(m_finisherWidgets.get("FinisherIMARI"))) {
        valueSComboBox.setSelectedItem(m_finisherTraySTR);
      } else {
        valueSComboBox.setSelectedItem(m_centerTraySTR);
      }
    }
  }

  /**
   * Uses the same mapping as setFinisher but returns the item text. For example, "" maps to the
   * center-tray text once the table is loaded, and the result is "" while the table is null.
   */
  public String getDisplay(String finisher) {
    String res = "";
    if (m_finisherWidgets != null) {
      if (finisher.equals(m_finisherWidgets.get("FinisherIMARI"))) {
        res = m_finisherTraySTR;
      } else {
        res = m_centerTraySTR;
      }
    }
    return res;
  }

   /**
    * Applies only the keys present in currentValues, with m_loaded false so that no change is
    * echoed back. Unlike setView, only a Paper_Size or LeadingEdge change recomputes the staple
    * group here; an OriginalOrientation change sets the orientation again.
    */
   public String updateView(Hashtable currentValues)
   {
      String res = "";
      m_loaded = false;
      try {
         if (currentValues != null) {
            // Hashtable stores no null values, so a key that is present always yields a non-null
            // value here.
            if (currentValues.containsKey("Finisher")) {
               String finisher = (String)currentValues.get("Finisher");
               m_finisher = finisher;
               setFinisher(m_finisher);
            }
            if (currentValues.containsKey("Staple")) {
               Integer staple = (Integer)currentValues.get("Staple");
               if (staple != null) {
                  boolean selected = staple.intValue() == 1;
                  staplerRadioButton.setSelected(selected);
                  stackerRadioButton.setSelected(!selected);
               }
            }
            if (currentValues.containsKey("FinisherOffset")) {
               Integer offset = (Integer)currentValues.get("FinisherOffset");
               if (offset != null) {
                  boolean selected = offset.intValue() == 1;
                  offsetStaplerCheckBox.setSelected(selected);
                  offsetStackerCheckBox.setSelected(selected);
                  offsetCenterTrayCheckBox.setSelected(selected);
              }
            }
            if (currentValues.containsKey("StapleOption")) {
               Integer staples = (Integer)currentValues.get("StapleOption");
               if (staples != null) {
                  setStaples(staples);
              }
            }
          // The flag makes getStapleGroup run once even when both Paper_Size and LeadingEdge
          // arrive together. Whichever key is absent keeps its previously stored value.
          boolean updateStapleGroup = false;
          if (currentValues.containsKey("Paper_Size")) {
            m_size = (String)currentValues.get("Paper_Size");
          updateStapleGroup = true;
          }
          if (currentValues.containsKey("LeadingEdge")) {
            Integer leading = (Integer)currentValues.get("LeadingEdge");
            m_leadingEdge = (leading != null) ? leading.intValue() : 0;
          updateStapleGroup = true;
          }
          if (updateStapleGroup) {
             m_stapleGroup = getStapleGroup();
          }
          if (currentValues.containsKey("OriginalOrientation")) {
             String orgOrient = (String)currentValues.get("OriginalOrientation");
             // Portrait unless the orientation table is loaded and the new value equals its
             // "OrientLandscape" entry.
             m_orientPortrait = m_orientWidgets == null || !orgOrient.equals(m_orientWidgets.get("OrientLandscape"));
          }
          
         }
         // Recomputed from the stored m_finisher on every call, so an update without a Finisher
         // key still returns the current tray text.
         res = getDisplay(m_finisher);
      } catch (Exception e) {}
      // Unlike setView, this refresh runs while m_loaded is still false.
      guiDependencies();
      m_loaded = true;
      return res;
   }

   /**
    * Returns the tray display text for a job's finisher without touching any control; "" for null
    * data, a missing Finisher value or an exception.
    */
   public String getValue(JobData data)
   {
      String res = "";
      try {
         if (data != null) {
            String finisher = (String)data.getCurrentValue("Finisher");
            if (finisher != null) {
               res = getDisplay(finisher);
            }
        }
      } catch (Exception e) {}
      return res;
   }

  /**
   * Toggles the two tray panels to match the combo selection. Only the finisher-tray branch
   * refreshes the stacker and stapler controls. If nothing is selected, or the item is neither
   * string, visibility stays as it was.
   */
  private void guiDependencies()
   {
      Object value = valueSComboBox.getSelectedItem();
      if (value != null) {
         if (value.equals(m_centerTraySTR)) {
            centerTrayPanel.setVisible(true);
            finisherTrayPanel.setVisible(false);
         } else if (value.equals(m_finisherTraySTR)) {
            finisherTrayPanel.setVisible(true);
            centerTrayPanel.setVisible(false);
            finisherTrayDependencies();
         }
      }
   }

   private void finisherTrayDependencies()
   {
      // Each offset box is usable only while its own radio button is selected; the center-tray box
      // is never disabled here.
      offsetStaplerCheckBox.setEnabled(staplerRadioButton.isSelected());
      offsetStackerCheckBox.setEnabled(stackerRadioButton.isSelected());
      staplerDependencies();
   }

   /**
    * Group 0 disables the stapler radio button. The staple grid shows only when the stapler is
    * both selected and enabled, so a stapler selection that survives a drop to group 0 hides the
    * grid.
    */
   private void staplerDependencies()
   {
     staplerRadioButton.setEnabled(m_stapleGroup != 0);
     showStapleButtonByGroup();
     staplePanel.setVisible(staplerRadioButton.isSelected() && staplerRadioButton.isEnabled());
   }

  /**
   * Maps paper size and leading edge to a staple group. With m_leadingEdge 3: "PB_A4_P" gives 2
   * and "PB_B4_P" gives 3. With any other edge: "PB_A4_P" gives 1 and "PB_A3_P" gives 0. Sizes not
   * listed give 0. m_size must not be null.
   */
  public int getStapleGroup() {
    int group = 0;
    if (m_leadingEdge == 3) {
      if (m_size.equals("PB_10_P") || m_size.equals("PB_A4_P") || 
          m_size.equals("PB_11_P") || m_size.equals("PB_13_P") || 
          m_size.equals("PB_14_P")) {
        group = 2;
      } else if (m_size.equals("PB_A3_P") || m_size.equals("PB_B4_P") ||
                 m_size.equals("PB_17_P")) {
        group = 3;
      }
    } else {
        if (m_size.equals("PB_B5_P") || m_size.equals("PB_A4_P") ||
            m_size.equals("PB_11_P")) {
         group = 1;
       }
     }
     return group;
  }

     /**
      * Landscape TL is visible in every nonzero group, which makes it a usable default.
      * setSelected does not fire the button's ActionListener, so the caller adds the returned
      * code, or nothing when the table is null, to its own change map.
      */
     private Integer selectFirstStapleButton() {
       Integer stapleOption = null;
       stapleLandscapeTLButton.setSelected(true);
       if (m_staplesWidgets != null) {
         stapleOption = (Integer)m_staplesWidgets.get("LandscapeTL_INDEX");
       }
       return stapleOption;
    }

     /**
      * Hides all ten buttons, then places the group's 34-by-34 buttons at 40-pixel steps: the
      * landscape row at y 0 and the portrait row at y 40, which appears only in portrait
      * orientation. For example, group 1 in portrait shows 3 landscape and 4 portrait buttons;
      * group 0 leaves all ten hidden.
      */
     private void showStapleButtonByGroup() {
    hideStapleButtons();
    switch (m_stapleGroup)
       {
       case 1:
          if (m_orientPortrait) {
             staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
             staplePortraitTLButton.setVisible(true);  
             staplePortraitTRButton.setBounds(new Rectangle(40, 40, 34, 34));
             staplePortraitTRButton.setVisible(true);  
             staplePortraitDLButton.setBounds(new Rectangle(80, 40, 34, 34));
             staplePortraitDLButton.setVisible(true);  
             staplePortraitDRButton.setBounds(new Rectangle(120, 40, 34, 34));
             staplePortraitDRButton.setVisible(true);  
          }
          stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
          stapleLandscapeTLButton.setVisible(true);
          stapleLandscapeUDButton.setBounds(new Rectangle(40, 0, 34, 34));
          stapleLandscapeUDButton.setVisible(true);
          stapleLandscapeTRButton.setBounds(new Rectangle(80, 0, 34, 34));
          stapleLandscapeTRButton.setVisible(true);
          break;
    case 2:
          if (m_orientPortrait) {
             staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
             staplePortraitTLButton.setVisible(true);  
             staplePortraitTRButton.setBounds(new Rectangle(40, 40, 34, 34));
             staplePortraitTRButton.setVisible(true);  
          }
          stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
          stapleLandscapeTLButton.setVisible(true);
          stapleLandscapeTRButton.setBounds(new Rectangle(40, 0, 34, 34));
          stapleLandscapeTRButton.setVisible(true);
          break;
       case 3:
          if (m_orientPortrait) {
             staplePortraitTLButton.setBounds(new Rectangle(0, 40, 34, 34));
             staplePortraitTLButton.setVisible(true);  
             staplePortraitUDButton.setBounds(new Rectangle(40, 40, 34, 34));
             staplePortraitUDButton.setVisible(true);  
             staplePortraitTRButton.setBounds(new Rectangle(80, 40, 34, 34));
             staplePortraitTRButton.setVisible(true);  
          }
          stapleLandscapeTLButton.setBounds(new Rectangle(0, 0, 34, 34));
          stapleLandscapeTLButton.setVisible(true);
          stapleLandscapeTRButton.setBounds(new Rectangle(40, 0, 34, 34));
          stapleLandscapeTRButton.setVisible(true);
          stapleLandscapeDLButton.setBounds(new Rectangle(80, 0, 34, 34));
          stapleLandscapeDLButton.setVisible(true);
          stapleLandscapeDRButton.setBounds(new Rectangle(120, 0, 34, 34));
          stapleLandscapeDRButton.setVisible(true);
          break;
        }
    }

   private void hideStapleButtons() {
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
   * Switching tray also sends Staple 0 and StapleOption 0 with the new finisher value. Any item
   * other than the finisher-tray text maps to the "FinisherOCT" entry, and nothing is sent while
   * the table is null.
   */
  void changeFinisher(Object value) {
     if (m_finisherWidgets != null) {
       Hashtable valuesChanged = new Hashtable();
       valuesChanged.put("Staple", new Integer(0));
       valuesChanged.put("StapleOption", new Integer(0));
       if (value.equals(m_finisherTraySTR)) {
         valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherIMARI"));
       } else {
         valuesChanged.put("Finisher", m_finisherWidgets.get("FinisherOCT"));
       }
       fireFeaturePropertyChanged(valuesChanged);
     }
  }

  /**
   * The radio buttons use ItemListeners, which also fire on programmatic setSelected; that is why
   * their handlers check m_loaded. The check boxes and staple buttons use ActionListeners, which
   * fire only on user clicks, so setView and updateView never trigger them.
   */
  private void jbInit() throws Exception
  {
    valueSComboBox.addItemListener(
        new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        finisherItemSelected(e);
      }
    });
    staplerRadioButton.addItemListener(new java.awt.event.
                                       ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        staplerRadioButton_itemStateChanged(e);
      }
    });
    stackerRadioButton.addItemListener(new java.awt.event.
                                       ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        stackerRadioButton_itemStateChanged(e);
      }
    });
    offsetCenterTrayCheckBox.addActionListener(new java.awt.event.
                                               ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateOffset(offsetCenterTrayCheckBox.isSelected());
      }
    });
    offsetStackerCheckBox.addActionListener(new java.awt.event.
                                            ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateOffset(offsetStackerCheckBox.isSelected());
      }
    });
    offsetStaplerCheckBox.addActionListener(new java.awt.event.
                                            ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateOffset(offsetStaplerCheckBox.isSelected());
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
    // The staple panel is nested inside the finisher-tray panel, so hiding that tray also hides
    // the staple grid. The two ButtonGroups keep stacker and stapler mutually exclusive and allow
    // only one staple position at a time.
    this.add(valueSComboBox, null);
    this.add(finisherSLabel, null);
    this.add(centerTrayPanel, null);
    centerTrayPanel.add(offsetCenterTrayCheckBox, null);
    this.add(finisherTrayPanel, null);
    finisherTrayPanel.add(stackerRadioButton, null);
    finisherTrayPanel.add(offsetStackerCheckBox, null);
    finisherTrayPanel.add(staplerRadioButton, null);
    finisherTrayPanel.add(offsetStaplerCheckBox, null);
    groupFinisherTray.add(stackerRadioButton);
    groupFinisherTray.add(staplerRadioButton);
    finisherTrayPanel.add(staplePanel);
    staplePanel.add(staplePortraitTLButton, null);
    staplePanel.add(staplePortraitTRButton, null);
    staplePanel.add(staplePortraitDRButton, null);
    staplePanel.add(staplePortraitDLButton, null);
    staplePanel.add(staplePortraitUDButton, null);
    staplePanel.add(stapleLandscapeTLButton, null);
    staplePanel.add(stapleLandscapeTRButton, null);
    staplePanel.add(stapleLandscapeDRButton, null);
    staplePanel.add(stapleLandscapeDLButton, null);
    staplePanel.add(stapleLandscapeUDButton, null);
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
  }

    /**
     * Sends one FinisherOffset value, 1 when checked and 0 otherwise, whichever of the three boxes
     * was clicked.
     */
    void updateOffset(boolean selected)
    {
      Hashtable valuesChanged = new Hashtable();
      if (selected) {
          valuesChanged.put("FinisherOffset", new Integer(1));
      } else {
        valuesChanged.put("FinisherOffset", new Integer(0));
      }
      fireFeaturePropertyChanged(valuesChanged);
    };

   /**
    * staplerDependencies runs even while m_loaded is false, keeping the staple grid in step during
    * setView. On a user selection it sends Staple 1 together with the landscape TL code, which
    * also becomes the selected staple button.
    */
   void staplerRadioButton_itemStateChanged(ItemEvent e)
   {
      staplerDependencies();
      if (m_loaded && staplerRadioButton.isSelected()) {
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("Staple", new Integer(1));
        Integer stapleOption = selectFirstStapleButton();
        if (stapleOption != null) {
           valuesChanged.put("StapleOption", stapleOption);
        }
        fireFeaturePropertyChanged(valuesChanged);
      }
   }

   /**
    * Sends Staple 0. The grid update comes from the stapler button's own listener, which fires
    * when the ButtonGroup deselects it.
    */
   void stackerRadioButton_itemStateChanged(ItemEvent e)
   {
      if (m_loaded && stackerRadioButton.isSelected()) {
          Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("Staple", new Integer(0));
         fireFeaturePropertyChanged(valuesChanged);
      }
   }

   /**
    * Selecting a new combo item fires both DESELECTED for the old item and SELECTED for the new
    * one. guiDependencies runs for both, but changeFinisher runs only on SELECTED, so one switch
    * sends one change.
    */
   void finisherItemSelected(ItemEvent e)
   {
      if (m_loaded) {
         guiDependencies();
         if (e.getStateChange() == ItemEvent.SELECTED)
         {
            Object value = e.getItem();
            changeFinisher(value);
         }
      }
   }

/**
 * Looks up the staple code for a *_INDEX key and sends it as StapleOption. Nothing is sent when
 * the table is not loaded or the key has no entry.
 */
protected void updateStaples(String keyName)
{
  if (m_staplesWidgets != null) {
    Integer stapleOption = (Integer)m_staplesWidgets.get(keyName);
    if (stapleOption != null) {
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("StapleOption", stapleOption);
        fireFeaturePropertyChanged(valuesChanged);
    }
  }
}

/**
 * Selects the button whose *_INDEX entry equals the code; the ButtonGroup then deselects the
 * others. A code that matches nothing leaves the previous selection in place.
 */
protected void setStaples(Integer stapleOption)
{
  if (m_staplesWidgets != null && stapleOption != null) {
    if (stapleOption.equals(m_staplesWidgets.get("PortraitTL_INDEX"))) {
      staplePortraitTLButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("PortraitTR_INDEX"))) {
       staplePortraitTRButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("PortraitRD_INDEX"))) {
      staplePortraitDRButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("PortraitLD_INDEX"))) {
      staplePortraitDLButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("PortraitUD_INDEX"))) {
      staplePortraitUDButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTL_INDEX"))) {
      stapleLandscapeTLButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("LandscapeTR_INDEX"))) {
      stapleLandscapeTRButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("LandscapeRD_INDEX"))) {
      stapleLandscapeDRButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("LandscapeLD_INDEX"))) {
      stapleLandscapeDLButton.setSelected(true);
    } else if (stapleOption.equals(m_staplesWidgets.get("LandscapeUD_INDEX"))) {
      stapleLandscapeUDButton.setSelected(true);
    }
  }
}


  void staplePortraitTLButton_actionPerformed(ActionEvent e) {
      updateStaples("PortraitTL_INDEX");
  }

   void staplePortraitTRButton_actionPerformed(ActionEvent e) {
      updateStaples("PortraitTR_INDEX");
   }

   /**
    * The DR button reports the "PortraitRD_INDEX" key, matching the RD key that setStaples uses to
    * select this button; the DL buttons likewise use the LD keys.
    */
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

}
