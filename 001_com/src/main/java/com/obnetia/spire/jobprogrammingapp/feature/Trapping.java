package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * The menu item Trapping
 */
public class Trapping extends SimpleGuiFeature
{
  SRadioButton yesSRadioButton = new SRadioButton();
  SRadioButton noSRadioButton = new SRadioButton();
  SLabel yesIconSLabel = new SLabel();
  SLabel noIconSLabel = new SLabel();
  ButtonGroup group = new ButtonGroup();
  SRadioButton dummySRadioButton = new SRadioButton();
  SLabel frameThicknessSLabel = new SLabel();
  STextField frameThicknessSTextField = new STextField();
  SLabel unitsSLabel = new SLabel();
  SCheckBox protectSmallTextSCheckBox = new SCheckBox();
  BTextFieldFilter filter = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE-1);

  public static final String IMAGE_YES = "Images/JTParamsImages/Trapping/Trapping.gif";
  public static final String IMAGE_NO = "Images/JTParamsImages/Trapping/Trapping no.GIF";

  private boolean m_unitsMM = true;
  private Hashtable m_widgetsValues = null;
  private Float m_thicknessValue = null;

  protected float m_defaultThickness = 0.080f;

  /**
   * Constructor
   */
  public Trapping()
  {
    try
    {
      jbInit();
      setTitleText(m_resourceBundle.getString("Trapping_options"));
      loadIcons();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void setGuiTestablityNames()
  {
    yesSRadioButton.setName(JobProgrammingIDsDefs.yesTrappingRadioButton.getID());
    noSRadioButton.setName(JobProgrammingIDsDefs.noTrappingRadioButton.getID());
    frameThicknessSTextField.setName(JobProgrammingIDsDefs.frameThicknessTextField.getID());
    protectSmallTextSCheckBox.setName(JobProgrammingIDsDefs.protectSmallTextCheckBox.getID());
  }

  protected void loadIcons()
  {
    loadIcon(IMAGE_NO, noIconSLabel);
    loadIcon(IMAGE_YES, yesIconSLabel);
  }

  /**
   * Get all the feature data fields which may be modified by this feature.
   * @return Vector      - String of all modified data fields
   */
  public Vector getFeatureKeyNames()
  {
    // These keys are the data fields this feature may change. CONFIG_IsMM is listed although the
    // feature only reads it here.
    Vector resVector = new Vector();

    resVector.add("FAFExist"); // Trap Marks
    resVector.addElement("ProtectedTextSize"); // Protect Small Text
    resVector.addElement("Thickness");
    resVector.addElement("CONFIG_IsMM");

    return resVector;
  }

  /**
   * Get the report data of this feature
   * @param model JTModel             - the model object
   * @param data JobData               - the current data object
   * @return Vector                   - report data
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    // Any exception, such as a missing FAFExist value, is swallowed. The caller then receives
    // whatever rows were added before the failure, possibly none.
    Vector resVector = new Vector();

    try
    {
      boolean value = ((Boolean)data.getCurrentValue("FAFExist")).booleanValue();

      ReportData reportData = new ReportData(m_resourceBundle.getString("Trapping"), 3);
      if (value)
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);


        // If CONFIG_IsMM is missing, the report assumes millimetres, which matches setView.
        boolean unitsMM = true; // default value for mm
        if (data.getCurrentValue("CONFIG_IsMM") != null)
        {
          Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
          if (mmValue != null)
          {
            unitsMM = mmValue.booleanValue();
          }
        }
        reportData = new ReportData(m_resourceBundle.getString("Frame_thickness"), 0);

        Float thicknessValue = (Float)data.getCurrentValue("Thickness");

        // Thickness is stored in millimetres. For inch units it is shown converted to 4 decimal
        // places, so a default of 0.080 mm appears as about 0.0031.
        if (unitsMM == false)
        {
          double thicknessVal = Utils.mmToInches(thicknessValue.floatValue(), 4);
          reportData.setValue(String.valueOf(thicknessVal));
        }
        else
        {
          reportData.setValue(thicknessValue.toString());
        }
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Protect_small_text"), 0);
        Hashtable widgetsValues = model.getWidgetsValues("ProtectSmallText");
        Object protectValue = data.getCurrentValue("ProtectedTextSize");
        // If either the value or the widget table is missing, the row is still added, but with no
        // value set.
        if (protectValue != null && widgetsValues != null)
        {
          if (protectValue.equals(widgetsValues.get("ProtectSmallTextYes")))
            reportData.setValue(m_resourceBundle.getString("Yes"));
          else
            reportData.setValue(m_resourceBundle.getString("No"));
        }
        resVector.addElement(reportData);
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
    }
    catch (Exception e)
    {
    }

    return resVector;
  }

  /**
   * Get the feature title as it should be displayed in the JobTracker menu and other
   * various places.
   * @return String                   - feature title
   */
  public String getTitle()
  {
    return m_resourceBundle.getString("Trapping");
  }


  /**
   * Initialise the feature
   * @param model JTModel              - the model object
   */
  public void init(JTModel model)
  {
    // The thickness is reset to the default rather than kept from a previous job; the next
    // setView loads it from the data.
    m_widgetsValues = model.getWidgetsValues("ProtectSmallText");
    m_thicknessValue = new Float(m_defaultThickness);
  }


  /**
   * Overrides the CommonFeature getStatus method.
   * @return                          - 1 if the frame thickness is invalid, else 0
   */
  public int getStatus(JobData data)
  {
    // Called before adding the feature to the dataObject
    if (data == null)
    {
      // Need to check that all data fields are valid, else not valid
      if (!isFrameThicknessSTextFieldValid())
      {
        return 1;
      }
    }
    return 0;
  }

  /**
   * This check only applies when Yes is selected. With No selected, the field's content is ignored
   * and it always counts as valid. Text that cannot be parsed as a float throws
   * NumberFormatException to the caller.
   */
  protected boolean isFrameThicknessSTextFieldValid()
  {
    boolean valid = true;
    if (yesSRadioButton.isSelected())
    {
      if (frameThicknessSTextField.getText().length() == 0)
      {
        valid = false;
      }
      else
      {
        float value = new Float(frameThicknessSTextField.getText()).floatValue();
        // Check thickness, not negative.
        if (value < 0.0f)
        {
          valid = false;
        }
      }
    }
    return valid;
  }

  /**
   * Set the fields (UI) according to the given data
   * @param data JobData               - the data object
   * @return String                   - if feature is selected, return string representation
   *                                  of old data. Else return empty string.
   */
  public String setView(JobData data)
  {
    // The units flag and default thickness read here persist in the fields. Later updateView calls
    // rely on them.
    String res = "";

    try
    {
      if (data != null)
      {
        Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
        if (mmValue != null)
          m_unitsMM = mmValue.booleanValue();
        else
          m_unitsMM = true; // In case this value was not read for some reason - always set to true

        // take default thickness if exists
        if (data.getCurrentValue("CONFIG_FrameThickness") != null)
          m_defaultThickness = ((Float)data.getCurrentValue("CONFIG_FrameThickness")).floatValue();

        // A missing FAFExist value throws here. The rest of the view is then left untouched, but
        // sub-items are still enabled or disabled below.
        boolean value = ((Boolean)data.getCurrentValue("FAFExist")).booleanValue();
        if (value)
        {
          group.setSelected(yesSRadioButton.getModel(), true);
          res = yesSRadioButton.getText();
        }
        else
        {
          group.setSelected(noSRadioButton.getModel(), true);
          res = noSRadioButton.getText();
        }

        Object protectValue = data.getCurrentValue("ProtectedTextSize");
        if (protectValue != null && m_widgetsValues != null)
        {
          if (protectValue.equals(m_widgetsValues.get("ProtectSmallTextYes")))
            protectSmallTextSCheckBox.setSelected(true);
          else
            protectSmallTextSCheckBox.setSelected(false);
        }
        m_thicknessValue = (Float)data.getCurrentValue("Thickness");

        // A job without a stored thickness shows the default. That default is also what the Yes
        // handler sends, until the field is edited.
        if (m_thicknessValue == null)
          m_thicknessValue = new Float(m_defaultThickness);

        if (m_unitsMM)
        {
          unitsSLabel.setText(m_resourceBundle.getString("mm"));
          if (m_thicknessValue != null)
            frameThicknessSTextField.setText(m_thicknessValue.toString());
        }
        else
        {
          unitsSLabel.setText(m_resourceBundle.getString("in"));
          if (m_thicknessValue != null)
          {
            double inVal = Utils.mmToInches(m_thicknessValue.floatValue(), 4);
            Float thicknessValue = new Float(inVal);
            frameThicknessSTextField.setText(thicknessValue.toString());
          }
        }
      }
    }
    catch (Exception e1)
    {
    }
    // This runs even after a failed load, so enabled states always follow the current radio
    // selection.
    enableSubItems();

    return res;
  }

  /**
   * Choosing No also clears the protect box. setSelected fires no ActionEvent, so no
   * ProtectedTextSize change is sent from here; the No handler sends it instead.
   */
  protected void enableSubItems()
  {
    if (yesSRadioButton.isSelected())
    {
      protectSmallTextSCheckBox.setEnabled(true);
      frameThicknessSTextField.setEnabled(true);
    }
    else
    {
      protectSmallTextSCheckBox.setSelected(false);
      protectSmallTextSCheckBox.setEnabled(false);
      frameThicknessSTextField.setEnabled(false);
    }
  }

  /**
   * Update the feature UI according to the given values - may overide the jobData values
   * @param currentValues Hashtable               - the values to set
   * @return String                   - if feature is selected, return string representation
   *                                  of old data. Else return empty string.
   */
  public String updateView(Hashtable currentValues)
  {
    // Only keys present in currentValues are applied. Absent keys leave the current widget state
    // as it is. The return value reflects the radio selection either way.
    String res = "";

    try
    {
      if (currentValues != null)
      {
        if (currentValues.containsKey("FAFExist"))
        {
          boolean value = ((Boolean)currentValues.get("FAFExist")).booleanValue();
          if (value)
          {
            group.setSelected(yesSRadioButton.getModel(), true);
            res = yesSRadioButton.getText();
          }
          else
          {
            group.setSelected(noSRadioButton.getModel(), true);
            res = noSRadioButton.getText();
          }
        }
        else
        {
          // When FAFExist is not supplied, the text returned follows the current selection. If the
          // dummy button is selected, the No text is returned.
          if (group.isSelected(yesSRadioButton.getModel()))
            res = yesSRadioButton.getText();
          else
            res = noSRadioButton.getText();
        }
        if (currentValues.containsKey("ProtectedTextSize"))
        {
          Object protectValue = currentValues.get("ProtectedTextSize");
          if (protectValue != null && m_widgetsValues != null)
          {
            if (protectValue.equals(m_widgetsValues.get("ProtectSmallTextYes")))
              protectSmallTextSCheckBox.setSelected(true);
            else
              protectSmallTextSCheckBox.setSelected(false);
          }
        }
        if (currentValues.containsKey("Thickness"))
        {
          m_thicknessValue = (Float)currentValues.get("Thickness");
          // This uses the units read by the last setView call. The value is taken as millimetres
          // and converted for display, as in setView.
          if (m_unitsMM)
          {
            if (m_thicknessValue != null)
              frameThicknessSTextField.setText(m_thicknessValue.toString());
          }
          else
          {
            if (m_thicknessValue != null)
            {
              double inVal = Utils.mmToInches(m_thicknessValue.floatValue(), 4);
              Float thicknessValue = new Float(inVal);
              frameThicknessSTextField.setText(thicknessValue.toString());
            }
          }
        }
      }
    }
    catch (Exception e1)
    {
    }
    enableSubItems();

    return res;
  }

  /**
   * Get the string representation of this feature's value
   * @param data JobData               - the data object
   * @return String                   - the selected option text, or empty string
   */
  public String getValue(JobData data)
  {
    String res = "";

    try
    {
      if (data != null)
      {
        boolean value = ((Boolean)data.getCurrentValue("FAFExist")).booleanValue();
        if (value)
        {
          res = yesSRadioButton.getText();
        }
        else
        {
          res = noSRadioButton.getText();
        }
      }
    }
    catch (Exception e1)
    {
    }

    return res;
  }

  /**
   * Clear all data in the view.
   */
  public void clearView()
  {
    // Selecting the hidden dummy button is the only way here to leave both Yes and No unselected,
    // since a ButtonGroup keeps one member selected once any has been chosen.
    group.setSelected(dummySRadioButton.getModel(), true);
  }


  void yesSRadioButton_actionPerformed(ActionEvent e)
  {
    // The handler runs only for an actual selection. It sends the last loaded thickness together
    // with the flag, so the data holds a thickness whenever trapping is on. Before any setView,
    // that thickness is the default.
    if (yesSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FAFExist", new Boolean(true)); // Trap mark
      valuesChanged.put("Thickness", m_thicknessValue);
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void noSRadioButton_actionPerformed(ActionEvent e)
  {
    if (noSRadioButton.isSelected())
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FAFExist", new Boolean(false));
      // Turning trapping off also resets small-text protection in the data, matching the cleared
      // checkbox.
      if (m_widgetsValues != null)
        valuesChanged.put("ProtectedTextSize", m_widgetsValues.get("ProtectSmallTextNo"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void protectSmallTextSCheckBox_actionPerformed(ActionEvent e)
  {
    // Without the widget table from init, there is no value to store, so no change is fired.
    if (m_widgetsValues != null)
    {
      Hashtable valuesChanged = new Hashtable();
      if (protectSmallTextSCheckBox.isSelected())
        valuesChanged.put("ProtectedTextSize", m_widgetsValues.get("ProtectSmallTextYes"));
      else
        valuesChanged.put("ProtectedTextSize", m_widgetsValues.get("ProtectSmallTextNo"));

      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * The thickness is always reported to the model in millimetres. When the view shows inches, the
   * typed value is converted back, to 4 decimal places, before it is compared and sent; a value
   * that still shows the stored thickness keeps the stored millimetres.
   */
  protected void updateFrameThickness()
  {
    // Nothing is sent while the field is empty, negative, or the No option is selected.
    if (isFrameThicknessSTextFieldValid())
    {
      Float value = new Float(frameThicknessSTextField.getText());
      if (!m_unitsMM)
      {
        // convert from inch to mm
        double inVal = Utils.inchesToMm(value.floatValue(), 4);
        if (m_thicknessValue != null && value.equals(new Float(Utils.mmToInches(m_thicknessValue.floatValue(), 4))))
          value = m_thicknessValue;
        else
          value = new Float(inVal);
      }
      // No event is fired when the value equals the last one loaded from the data. This keeps
      // Enter followed by focus loss from sending the same change twice.
      if (!value.equals(m_thicknessValue))
      {
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("Thickness", value);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  void frameThicknessSTextField_actionPerformed(ActionEvent e)
  {
    updateFrameThickness();
  }

  void frameThicknessSTextField_leave(FocusEvent e)
  {
    updateFrameThickness();
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    this.setLayout(null);

    yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
    yesSRadioButton.setBounds(new Rectangle(32, 31, 250, 20));
    yesSRadioButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        yesSRadioButton_actionPerformed(e);
      }
    });

    noSRadioButton.setText(m_resourceBundle.getString("No"));
    noSRadioButton.setBounds(new Rectangle(32, 112, 250, 20));
    noSRadioButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        noSRadioButton_actionPerformed(e);
      }
    });
    yesIconSLabel.setText("");
    yesIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));
    noIconSLabel.setText("");
    noIconSLabel.setBounds(new Rectangle(0, 109, 26, 26));
    dummySRadioButton.setText("bRadioButton1");
    dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
    // This button is hidden and is used only by clearView to show an empty selection.
    dummySRadioButton.setVisible(false);

    frameThicknessSLabel.setText(m_resourceBundle.getString("Frame_thickness_"));
    frameThicknessSLabel.setBounds(new Rectangle(48, 57, 140, 20));

    // The document filter limits what can be typed into the thickness field. Only the non-negative
    // check is repeated in the validity check.
    frameThicknessSTextField.setDocument(filter);
    frameThicknessSTextField.setBounds(new Rectangle(194, 57, 50, 20));
    frameThicknessSTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        frameThicknessSTextField_actionPerformed(e);
      }
    });
    // Focus loss commits the value as Enter does, so edits are not lost when the user moves to
    // another control.
    frameThicknessSTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        frameThicknessSTextField_leave(e);
      }
    });
    unitsSLabel.setText(m_resourceBundle.getString("mm"));
    unitsSLabel.setBounds(new Rectangle(249, 57, 38, 16));
    protectSmallTextSCheckBox.setText(m_resourceBundle.getString("Protect_small_text"));
    protectSmallTextSCheckBox.setBounds(new Rectangle(48, 83, 240, 20));
    protectSmallTextSCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        protectSmallTextSCheckBox_actionPerformed(e);
      }
    });

    // The dummy must share the group with Yes and No, otherwise selecting it would not deselect
    // them.
    group.add(dummySRadioButton);
    group.add(yesSRadioButton);
    group.add(noSRadioButton);

    this.add(yesSRadioButton, null);
    this.add(noSRadioButton, null);
    this.add(yesIconSLabel, null);
    this.add(noIconSLabel, null);
    this.add(dummySRadioButton, null);
    this.add(frameThicknessSLabel, null);
    this.add(frameThicknessSTextField, null);
    this.add(unitsSLabel, null);
    this.add(protectSmallTextSCheckBox, null);
  }

}
