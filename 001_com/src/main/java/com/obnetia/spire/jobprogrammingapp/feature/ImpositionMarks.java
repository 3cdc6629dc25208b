/*
 * Builds a Swing panel for imposition mark and bleed options: crop, both-sides crop and fold
 * checkboxes, a maximum or custom bleed radio pair, and a bleed spinner. setView loads every
 * widget from a JobData. updateView applies only the keys present in a table of changed values.
 * Each user action sends a table of just the changed keys through fireFeaturePropertyChanged.
 * Bleed is passed around in millimetres but shown in inches when CONFIG_IsMM is false, and
 * m_loaded stays false during loading so spinner updates are not echoed back. A constraint label
 * warns when imposition is off, or when marks are requested with margins under 5.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ImpositionMarks extends ImpositionBaseGuiFeature
{
  SLabel marksSLabel = new SLabel();
  SLabel bleedSLabel = new SLabel();
  SCheckBox cropMarksSCheckBox = new SCheckBox();
  SCheckBox cropMarksBothSidesSCheckBox = new SCheckBox();
  SCheckBox foldMarksSCheckBox = new SCheckBox();
  SRadioButton bleedMaxSRadioButton = new SRadioButton();
  SRadioButton bleedCustomSRadioButton = new SRadioButton();
  // to manage the 2 radio buttons selection
  ButtonGroup group = new ButtonGroup();
  SRadioButton dummySRadioButton = new SRadioButton();
  SSpinner bleedJSpinner = new SSpinner();
  /**
   * Holds the bleed in display units, so it holds inches rather than millimetres when m_unitsMM is
   * false. The step of 1 set here is changed to 0.1 by setView for inches.
   */
  SSpinnerNumberModel bleedModel = new SSpinnerNumberModel(new Float(0), new Float(0),
                                                            new Float(Float.MAX_VALUE), new Float(1));
  SLabel unitsSLabel = new SLabel();
  SLabel iconSLabel = new SLabel();
  /**
   * Set only by setView from CONFIG_IsMM, defaulting to true. updateView and the spinner handler
   * use whatever setView last left here.
   */
  protected boolean m_unitsMM = true;
  /**
   * Cached on the first init call and never refreshed afterwards. Its "ImpositionMethodNone" entry
   * is compared against the current method value.
   */
  protected Hashtable m_methodWidgetsValues = null;
  /**
   * Last known method and margin values. updateView keeps them when its table lacks those keys, so
   * the constraint label can still be evaluated.
   */
  protected Object m_impMethod = null;
  protected Object m_marginsValue = null;
  public static final String IMAGE =
          "Images/JTParamsImages/ImpositionMarks/marks_bleed.gif";

  public ImpositionMarks() {
    super();
    try {
      jbInit();
      setTitleText(m_resourceBundle.getString("Marks_bleed_options"));
      setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
      loadIcons();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


   protected void loadIcons() {
     loadIcon(IMAGE, iconSLabel);
   }


  /**
   * The job keys this feature reads, covering both the mark and bleed settings and the method,
   * margin and units keys that affect the display.
   */
  public Vector getFeatureKeyNames() {
    Vector resVector = new Vector();
    resVector.add("ImpositionCropMarks");
    resVector.add("ImpositionCropMarksBothSize");
    resVector.add("ImpositionFoldMarks");
    resVector.add("ImpositionToFold");
    resVector.add("ImpositionBleed");
    resVector.add("CONFIG_IsMM");
    resVector.add("ImpositionMethod");
    resVector.add("ImpositionMarginSize");

    return resVector;
  }


  /**
   * Builds report rows: a header created with 3, then a marks row and a bleed row. Returns null
   * when the job's method equals the "none" entry. Any exception is swallowed, so a missing or
   * mistyped value after the header leaves only the rows added so far in the returned vector.
   */
  public static Vector getReportData(JTModel model, JobData data) {
    Vector resVector = null;
    ReportData reportData;
    try {
      boolean impOn = true;
      Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
      Object methodValue = data.getCurrentValue("ImpositionMethod");
      // If either the method value or the widget table is missing, imposition is treated as on and
      // the report is built.
      if ( (methodValue != null) && (methodWidgetsValues != null) ) {
        impOn = !(methodValue.equals(methodWidgetsValues.get("ImpositionMethodNone")));
      }

      if (impOn) {
        resVector = new Vector();
        reportData = new ReportData(m_resourceBundle.getString("Marks_bleed"), 3);
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Marks"),
                                    0);
        boolean crop = ( (Boolean)
                         data.getCurrentValue("ImpositionCropMarks")).
            booleanValue();
        boolean fold = ( (Boolean)
                         data.getCurrentValue("ImpositionFoldMarks")).
            booleanValue();
        // getDisplayValue returns null when neither crop nor fold is set, so the marks row then
        // gets a null value.
        reportData.setValue(getDisplayValue(crop, fold));
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Bleed"),
                                    0);
        boolean toFold = ( (Boolean)
                          data.getCurrentValue("ImpositionToFold")).
            booleanValue();
        if (toFold) {
          reportData.setValue(m_resourceBundle.getString("Maximum_bleed"));
        }
        else {
          String value = m_resourceBundle.getString("Custom_Bleed_Size_");
          Float bleedValue = (Float) data.getCurrentValue(
              "ImpositionBleed");

          // Convert the bleed to inches when the units are not mm
          boolean unitsMM = true;
          // A missing CONFIG_IsMM means millimetres. For example, a stored bleed of 3.0 becomes
          // roughly 0.118 when inches are used.
          if(data.getCurrentValue("CONFIG_IsMM") != null ) {
            Boolean mmValue = (Boolean) data.getCurrentValue("CONFIG_IsMM");
            if (mmValue != null) {
              unitsMM = mmValue.booleanValue();
            }
          }
          if (!unitsMM) {
            double doubleValue = Utils.mmToInches(bleedValue.floatValue(),
                4);

            bleedValue = new Float(doubleValue);
          }

          // The bleed is appended with Float.toString, so the report shows the converted float as
          // is, with no unit text.
          value += " " + bleedValue.toString();
          reportData.setValue(value);
        }
        resVector.addElement(reportData);
      }
    }
    catch (Exception exc) {}

    return resVector;
  }


  // initialization
  public void init(JTModel model) {
    // Clearing the cached method and margin makes the constraint label depend only on values
    // delivered after init.
    super.init(model);
    if (m_methodWidgetsValues == null)
      m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

    m_impMethod = null;
    m_marginsValue = null;
  }


  public String getTitle() {
    return m_resourceBundle.getString("Marks_bleed");
  }


  /**
   * Loads all widgets from the job and returns the marks display text. m_loaded is false meanwhile
   * so the spinner's change events are ignored. When data is null, the return value describes the
   * checkboxes as they already are. An exception stops loading partway, but m_loaded is still set
   * back to true.
   */
  public String setView(JobData data) {
    super.setView(data);

    String res = "";
    m_loaded = false;
    try {
      if (data != null) {
        m_impMethod = data.getCurrentValue("ImpositionMethod");
        m_marginsValue = data.getCurrentValue("ImpositionMarginSize");

        // The checkboxes must be set before setConstraintLabel, which reads their state.
        // setSelected fires no ActionEvent, so the checkbox handlers do not run here.
        cropMarksSCheckBox.setSelected(((Boolean) data.getCurrentValue(
            "ImpositionCropMarks")).
                                       booleanValue());
        cropMarksBothSidesSCheckBox.setSelected(((Boolean) data.getCurrentValue(
            "ImpositionCropMarksBothSize")).
                                                booleanValue());
        foldMarksSCheckBox.setSelected(((Boolean) data.getCurrentValue(
            "ImpositionFoldMarks")).
                                       booleanValue());
        setConstraintLabel(m_impMethod, m_marginsValue);

        Boolean mmValue = (Boolean) data.getCurrentValue("CONFIG_IsMM");
        if (mmValue != null) {
          m_unitsMM = mmValue.booleanValue();
        }
        else {
          m_unitsMM = true;
        }

        boolean toFold = ( (Boolean)
                          data.getCurrentValue("ImpositionToFold")).
            booleanValue();
        if (toFold) {
          // Selecting through the group deselects the other button without firing ActionEvents, so
          // the radio handlers send no changes during loading.
          group.setSelected(bleedMaxSRadioButton.getModel(), true);
        } else {
          group.setSelected(bleedCustomSRadioButton.getModel(), true);
        }

        Float bleedValue = (Float) data.getCurrentValue(
            "ImpositionBleed");
        // Millimetres step by 1; inches step by 0.1 and the stored millimetre value is converted
        // before display.
        if (m_unitsMM) {
          unitsSLabel.setText(m_resourceBundle.getString("mm"));
          bleedModel.setStepSize(new Float(1.0));
          if (bleedValue != null) {
            bleedModel.setValue(bleedValue);
          }
        } else {
          unitsSLabel.setText(m_resourceBundle.getString("in"));
          bleedModel.setStepSize(new Float(0.1));
          if (bleedValue != null) {
            double inVal = Utils.mmToInches(bleedValue.floatValue(), 4);
            bleedModel.setValue(new Float(inVal));
          }
        }

      }
      res = getDisplayValue(cropMarksSCheckBox.isSelected(),
                            foldMarksSCheckBox.isSelected() );
    }
    catch (Exception e) {}
    m_loaded = true;
    return res;
  }


  /**
   * Shows the label with the inactive text when the method equals the "none" entry. Otherwise it
   * shows the margins warning only when crop or fold marks are checked and the margin is below 5.
   * For example, a margin of 4.0 shows it and 5.0 hides it. A null method, a missing widget table,
   * or a margin that is not a Float leaves the label hidden.
   */
  protected void setConstraintLabel(Object methodValue, Object marginValue) {
    boolean showLabel = false;
    if ( (methodValue != null) && (m_methodWidgetsValues != null)) {
      if (methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone"))) {
        showLabel = true;
        setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
      }
      else {
        // Checking for imposition margins ...
        showLabel = false;
        try {
          // Relies on the checkbox states, so it must run after the checkboxes have been updated,
          // as setView and updateView do.
          if ( ( (cropMarksSCheckBox.isSelected()) ||
                (foldMarksSCheckBox.isSelected())) &&
              (marginValue != null)) {
            float margins = ( (Float) marginValue).floatValue();
            if (margins < 5.0f) {
              showLabel = true;
              setConstraintLabelText(m_resourceBundle.getString(
                  "marksMarginsConstraints"));
            }
          }
        }
        catch (Exception exc) {}
      }
    }
    showConstraintLabelText(showLabel);
  }


  /**
   * Maps the two flags to one resource string. It returns null when both flags are false, which
   * setView, updateView and getValue then pass on to their callers.
   */
  public static String getDisplayValue(boolean crop, boolean fold) {
    String res = null;
    if (crop && fold) {
      res = m_resourceBundle.getString("Crop_Fold");
    }
    else if (crop && !fold) {
      res = m_resourceBundle.getString("Crop");
    }
    else if (!crop && fold) {
      res = m_resourceBundle.getString("Fold");
    }

    return res;
  }


  /**
   * Applies a partial update: each key that is absent leaves its widget untouched, and a null
   * bleed leaves the spinner as is. Units are not re-read here, so the bleed is converted using
   * the unit mode from the last setView. super.updateView runs only after m_loaded is restored.
   */
  public String updateView(Hashtable currentValues) {
    String res = "";
    m_loaded = false;
    try {
      if (currentValues != null) {
        // Crop marks
        if (currentValues.containsKey("ImpositionCropMarks")) {
          cropMarksSCheckBox.setSelected(((Boolean) currentValues.get(
              "ImpositionCropMarks")).
              booleanValue());
        }

        // Crop marks on both sides
        if (currentValues.containsKey("ImpositionCropMarksBothSize")) {
          cropMarksBothSidesSCheckBox.setSelected(((Boolean) currentValues.get(
              "ImpositionCropMarksBothSize")).
                                                  booleanValue());
        }

        // Fold marks
        if (currentValues.containsKey("ImpositionFoldMarks")) {
          foldMarksSCheckBox.setSelected(((Boolean) currentValues.get(
              "ImpositionFoldMarks")).
                                         booleanValue());
        }

        // As in setView, group selection here fires no radio action handlers.
        if (currentValues.containsKey("ImpositionToFold")) {
          boolean value = ( (Boolean) currentValues.get(
              "ImpositionToFold")).booleanValue();
          if (value) {
            group.setSelected(bleedMaxSRadioButton.getModel(), true);
          }
          else {
            group.setSelected(bleedCustomSRadioButton.getModel(), true);
          }
        }

        Float bleedValue = (Float) currentValues.get("ImpositionBleed");
        if (m_unitsMM) {
          if (bleedValue != null) {
            bleedModel.setValue(bleedValue);
          }
        } else if (bleedValue != null) {
          double inVal = Utils.mmToInches(bleedValue.floatValue(), 4);
          bleedModel.setValue(new Float(inVal));
        }

        // A null method or margin keeps the previously stored one. The label is then re-evaluated
        // after the checkboxes have been updated.
        Object methodValue = currentValues.get("ImpositionMethod");
        Object marginsValue = currentValues.get("ImpositionMarginSize");
        if (methodValue != null)
          m_impMethod = methodValue;
        if (marginsValue != null)
          m_marginsValue = marginsValue;
        setConstraintLabel(m_impMethod, m_marginsValue);

      }
      res = getDisplayValue(cropMarksSCheckBox.isSelected(),
                            foldMarksSCheckBox.isSelected() );
    }
    catch (Exception e) {}
    m_loaded = true;

    super.updateView(currentValues);

    return res;
  }

  /**
   * Returns the marks text straight from the job data, without touching the widgets. It returns ""
   * when data is null or a value is missing, and null when neither mark is set.
   */
  public String getValue( JobData data ) {

    String res = "";

    try {

      if (data != null) {

        boolean crop = ((Boolean) data.getCurrentValue(
            "ImpositionCropMarks")).
            booleanValue();
        boolean fold = ((Boolean) data.getCurrentValue(
            "ImpositionFoldMarks")).
            booleanValue();
        res = getDisplayValue(crop, fold);

      }

    } catch (Exception e) {}

    return res;

  }


  /**
   * Unchecking crop also clears both-sides crop, and both keys are reported in one table so
   * listeners never see both-sides on with crop off.
   */
  void cropMarksSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    if (!cropMarksSCheckBox.isSelected() && cropMarksBothSidesSCheckBox.isSelected()) {
      // no crop, means no both sides crop
      cropMarksBothSidesSCheckBox.setSelected(false);
      valuesChanged.put("ImpositionCropMarksBothSize",
                        new Boolean(false));
    }
    valuesChanged.put("ImpositionCropMarks",
                      new Boolean(cropMarksSCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * Checking both-sides while crop is off also turns crop on, reporting both keys together.
   */
  void cropMarksBothSidesSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    if (!cropMarksSCheckBox.isSelected() && cropMarksBothSidesSCheckBox.isSelected()) {
      // both sides crop means crop
      cropMarksSCheckBox.setSelected(true);
      valuesChanged.put("ImpositionCropMarks",
                        new Boolean(true));
    }
    valuesChanged.put("ImpositionCropMarksBothSize",
                      new Boolean(cropMarksBothSidesSCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  void foldMarksSCheckBox_actionPerformed(ActionEvent e) {
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("ImpositionFoldMarks",
                      new Boolean(foldMarksSCheckBox.isSelected()));
    fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * Choosing maximum bleed reports ToFold true and a bleed of 0.0. The spinner is not reset here;
   * its value changes only through a later setView or updateView.
   */
  void bleedMaxSRadioButton_actionPerformed(ActionEvent e) {
    if (bleedMaxSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionToFold",
                        new Boolean(true));
      valuesChanged.put("ImpositionBleed",
                        new Float(0.0));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Only the mode change is reported; the current spinner bleed is not resent.
   */
  void bleedCustomSRadioButton_actionPerformed(ActionEvent e) {
    if (bleedCustomSRadioButton.isSelected()) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionToFold",
                        new Boolean(false));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Runs on every spinner value change, but does nothing while m_loaded is false, which prevents
   * programmatic setValue calls from producing property changes. Editing the spinner while maximum
   * bleed is selected switches to custom and reports ToFold false in the same table.
   */
  void bleedJSpinner_stateChanged(ChangeEvent e) {
    if (m_loaded) {
      Hashtable valuesChanged = new Hashtable();
      // if custom not checked - check it
      if (!bleedCustomSRadioButton.isSelected()) {
        bleedCustomSRadioButton.setSelected(true);
        valuesChanged.put("ImpositionToFold",
                          new Boolean(false));
      }

      Float bleedValue = (Float) bleedJSpinner.getValue();
      if (!m_unitsMM) {
        // Converts the inch display value back to millimetres, so the reported bleed is always in
        // mm. For example, 0.1 in becomes about 2.54.
        double inVal = Utils.inchesToMm(bleedValue.floatValue(), 4);
        valuesChanged.put("ImpositionBleed", new Float(inVal));
      } else {
        valuesChanged.put("ImpositionBleed", bleedValue);
      }

      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  // testability
  protected void setGuiTestablityNames() {
    cropMarksSCheckBox.setName( JobProgrammingIDsDefs.cropMarksCheckBox.getID());
    cropMarksBothSidesSCheckBox.setName(JobProgrammingIDsDefs.
                                        cropMarksBothSidesCheckBox.getID());
    foldMarksSCheckBox.setName(JobProgrammingIDsDefs.foldMarksCheckBox.getID());
    bleedMaxSRadioButton.setName( JobProgrammingIDsDefs.bleedMaxRadioButton.getID());
    bleedCustomSRadioButton.setName(JobProgrammingIDsDefs.
                                    bleedCustomRadioButton.getID());
    bleedJSpinner.setName(JobProgrammingIDsDefs.bleedSpinner.getID());
  }

  //Component initialization
  private void jbInit() throws Exception  {
    // With a null layout, every component below is placed by its absolute setBounds rectangle.
    setLayout(null);
    marksSLabel.setText(m_resourceBundle.getString("Marks_"));
    marksSLabel.setBounds(new Rectangle(0, 31, 250, 20));
    cropMarksSCheckBox.setText(m_resourceBundle.getString("Crop_marks"));
    cropMarksSCheckBox.setBounds(new Rectangle(16, 51, 250, 20));
    cropMarksSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cropMarksSCheckBox_actionPerformed(e);
      }
    });
    cropMarksBothSidesSCheckBox.setText(m_resourceBundle.getString(
        "Both_sides_of_sheet"));
    cropMarksBothSidesSCheckBox.setBounds(new Rectangle(32, 71, 250, 20));
    cropMarksBothSidesSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cropMarksBothSidesSCheckBox_actionPerformed(e);
      }
    });
    foldMarksSCheckBox.setText(m_resourceBundle.getString("Fold_marks"));
    foldMarksSCheckBox.setBounds(new Rectangle(16, 91, 250, 20));
    foldMarksSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        foldMarksSCheckBox_actionPerformed(e);
      }
    });
    bleedSLabel.setText(m_resourceBundle.getString("Bleed_"));
    bleedSLabel.setBounds(new Rectangle(0, 120, 250, 20));
    bleedMaxSRadioButton.setText(m_resourceBundle.getString("Maximum_bleed"));
    bleedMaxSRadioButton.setBounds(new Rectangle(16, 140, 250, 20));
    bleedMaxSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bleedMaxSRadioButton_actionPerformed(e);
      }
    });
    bleedCustomSRadioButton.setText(m_resourceBundle.getString(
        "Custom_Bleed_Size_"));
    bleedCustomSRadioButton.setBounds(new Rectangle(16, 166, 165, 20));
    bleedCustomSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bleedCustomSRadioButton_actionPerformed(e);
      }
    });
    // This button is hidden but still part of the group; the shown code never selects it.
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    dummySRadioButton.setVisible(false);
    group.add(dummySRadioButton);
    group.add(bleedMaxSRadioButton);
    group.add(bleedCustomSRadioButton);
    unitsSLabel.setText(m_resourceBundle.getString("mm"));
    unitsSLabel.setBounds(new Rectangle(250, 166, 60, 20));
    bleedJSpinner.setBounds(new Rectangle(185, 166, 60, 20));
    bleedJSpinner.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        bleedJSpinner_stateChanged(e);
      }
    });
    bleedJSpinner.setModel(bleedModel);
    iconSLabel.setBounds(new Rectangle(50, 195, 176, 59));
    add(marksSLabel, null);
    add(cropMarksSCheckBox, null);
    add(cropMarksBothSidesSCheckBox, null);
    add(foldMarksSCheckBox, null);
    add(bleedSLabel, null);
    add(bleedMaxSRadioButton, null);
    add(bleedCustomSRadioButton, null);
    add(dummySRadioButton, null);
    add(unitsSLabel, null);
    add(bleedJSpinner, null);
    add(iconSLabel, null);
  }
}
