package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.colortoolapp.ColorToolDialogCreator;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Select the gradation table, brightness and contrast of a job.
 * <p>title: colorAdjustments
 * <P>method: initGui() - Set the MenuFeature to look the way it should.
 *            setGradations() - Update the combobox after the optional values have arrived.
 *            setView() - Set the gradation and brightness select list to show jobs values from JobData.
 *            updateView() - Set the gradation and brightness select list to show updated value.
 *            getBrightness() - Get the user brightness choice.
 */
public class ColorAdjustments extends ColorGuiFeature
{

  //components
  SLabel gradationSLabel = new SLabel();
  SLabel brightnessSLabel = new SLabel();
  SLabel brLightSLabel = new SLabel();
  SLabel brNormalSLabel = new SLabel();
  SLabel brDarkSLabel = new SLabel();
  SLabel contrastSLabel = new SLabel();

  SComboBox gradationSComboBox = new SComboBox();

  //Brightness Components
  JSlider brightnessJSlider = new JSlider();

  //Contrast Components
  JSlider contrastJSlider = new JSlider();
  
  SButton selectButton = new SButton();
  
  Hashtable m_brightnessWidgets = null;
  Hashtable m_contrastWidgets = null;
  Hashtable m_gradationWidgets = null;
  String m_gradationNone = "";
  
  Integer m_JobID = null;
  ColorToolDialog m_ColorToolDialog = null;

  
  private static final int BRIGHTNESS_LABEL_WIDTH = 80;
  
  private static final int BRIGHTNESS_LIGHT15 = -15;
  private static final int BRIGHTNESS_LIGHT10 = -10;
  private static final int BRIGHTNESS_LIGHT5 = -5;
  private static final int BRIGHTNESS_NORMAL = 0;
  private static final int BRIGHTNESS_DARK5 = 5;
  private static final int BRIGHTNESS_DARK10 = 10;
  private static final int BRIGHTNESS_DARK15 = 15;
  private static final int CONTRAST_LESS = -1;
  private static final int CONTRAST_NORMAL = 0;
  private static final int CONTRAST_MORE = 1;

  /**
   * Constructor
   */
  public ColorAdjustments()
  {
    try
    {
      jbInit();
      // initGui runs after jbInit and replaces the bounds that jbInit set, so the final layout is
      // the one defined in initGui.
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Initialize Gui
   */
  private void initGui()
  {
    setTitleText(m_resourceBundle.getString("Color_adjustments")); //"Color adjustments"
    
    final int left = 16;
    final int width = getWidth() - 2 * left;

    //Gradation
    m_gradationNone = m_resourceBundle.getString("None");
    
    gradationSLabel.setBounds(new Rectangle(0, 28, 290, 12));
    // leave room for the select button
    gradationSComboBox.setBounds(new Rectangle(left + 11, 46, width-36, 20));
    
    //Select button
    selectButton.setText("...");
    // The combo ends at left + 11 + width - 36, which is width - 9. The button starts at width -
    // 4, so there is a 5 pixel gap between them, and the button's right edge is width + 16.
    selectButton.setBounds(width+left-20, 46, 20, 20);
    
    //Brightness
    Hashtable labelTable = new Hashtable();

    // Light and dark share the same magnitudes, so the labels show only the percentage. Keys -15
    // to 15 match the slider range that jbInit sets.
    labelTable.put(new Integer(BRIGHTNESS_LIGHT15), new JLabel("15%"));
    labelTable.put(new Integer(BRIGHTNESS_LIGHT10), new JLabel("10%"));
    labelTable.put(new Integer(BRIGHTNESS_LIGHT5), new JLabel("5%"));
    labelTable.put(new Integer(BRIGHTNESS_NORMAL), new JLabel("0%"));
    labelTable.put(new Integer(BRIGHTNESS_DARK5), new JLabel("5%"));
    labelTable.put(new Integer(BRIGHTNESS_DARK10), new JLabel("10%"));
    labelTable.put(new Integer(BRIGHTNESS_DARK15), new JLabel("15%"));
    brightnessJSlider.setLabelTable(labelTable);

    //Contrast
    Hashtable contrastLabelTable = new Hashtable();

    contrastLabelTable.put(new Integer(CONTRAST_LESS),
                           new JLabel(m_resourceBundle.getString("Less")));
    contrastLabelTable.put(new Integer(CONTRAST_NORMAL),
                           new JLabel(m_resourceBundle.getString("Normal")));
    contrastLabelTable.put(new Integer(CONTRAST_MORE),
                           new JLabel(m_resourceBundle.getString("More")));
    contrastJSlider.setLabelTable(contrastLabelTable);

    //Position components
    //Brightness
    brightnessSLabel.setBounds(new Rectangle(0, 100, 290, 12));

    brightnessJSlider.setBounds(new Rectangle(left, 118, width, 50));

    // light, normal and dark labels below the slider: left, centered and right
    final int normX = left + (width - BRIGHTNESS_LABEL_WIDTH) / 2;
    final int darkX = left + width - BRIGHTNESS_LABEL_WIDTH;

    brLightSLabel.setBounds(new Rectangle(left, 166, BRIGHTNESS_LABEL_WIDTH, 20));
    brLightSLabel.setHorizontalAlignment(SwingConstants.LEFT);

    brNormalSLabel.setBounds(new Rectangle(normX, 166, BRIGHTNESS_LABEL_WIDTH, 20));
    brNormalSLabel.setHorizontalAlignment(SwingConstants.CENTER);

    brDarkSLabel.setBounds(new Rectangle(darkX, 166, BRIGHTNESS_LABEL_WIDTH, 20));
    brDarkSLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    //Contrast
    contrastSLabel.setBounds(new Rectangle(0, 206, 290, 12));

    contrastJSlider.setBounds(new Rectangle(left, 224, width, 50));

  }

  /**
   * A feature keys as Vector of String
   * @return A vector of color keys.
   */
  public Vector getFeatureKeyNames()
  {
    // Brightness, Contrast, Custom1DLut and Gradations are the keys this feature reads and reacts
    // to.
    Vector resVector = new Vector();
    resVector.add("Brightness");
    resVector.add("Contrast");
    resVector.add("Custom1DLut");
    resVector.add("Gradations");
    return resVector;
  }

  /**
   * This method sets the material primary content into GUI, in order to show
   *  the job primary content summary.
   * @param model The data model which contains the window properties
   * @param data current data model of the job properties
   * @return Vector This method should return vector of ReportData of this method feature
   *
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      // The first entry is the section header, created with 3. Each entry after it uses 0.
      ReportData reportData = new ReportData(m_resourceBundle.getString("Color_adjustments1"), 3);
      resVector.addElement(reportData);

      Hashtable brightnessWidgets = model.getWidgetsValues("Brightness");
      Hashtable contrastWidgets = model.getWidgetsValues("Contrast");
      Hashtable gradationWidgets = model.getWidgetsValues("Custom1DLut");
      ValueList valueList = model.getOptionalValues("Gradations");

      String gradation = (String) data.getCurrentValue("Custom1DLut");      
      reportData =
          new ReportData(m_resourceBundle.getString("Gradation"),
                         getGradationValue(valueList, gradationWidgets,
                                           gradation), 0);
      resVector.addElement(reportData);
      
      //Brightness
      String brightness = (String) data.getCurrentValue("Brightness");
      reportData =
          new ReportData(m_resourceBundle.getString("Brightness"),
                         getBrightnessValue(brightnessWidgets, brightness),
                         0);
      resVector.addElement(reportData);

      //Contrast
      String contrast = (String) data.getCurrentValue("Contrast");
      reportData =
          new ReportData(m_resourceBundle.getString("Contrast"), getContrastValue(contrastWidgets, contrast),
                         0);
      resVector.addElement(reportData);
    }
    catch (Exception e)
    {
    
    }
    
    return resVector;
  }

  protected static String getGradationValue(ValueList valueList, Hashtable gradationWidgets, String gradation)
  {
    String res = "";
    try
    {
        if (valueList != null && gradationWidgets != null && gradation != null)
        {
            // The "none" value gets the translated text without searching the list. Values that
            // are not found give "".
            if (gradation.equals(gradationWidgets.get("Custom1DLutNone")))
            {
                //TODO: check translation
                res = m_resourceBundle.getString("None");
            }
            else
            {
                //Gradations
                if (valueList != null)
                {
                    // Look up the display name of the gradation
                    valueList.rewind();
                    Object value = valueList.nextValue();
                    while (value != null)
                    {
                        PropertyDisplay item;
                        item = (PropertyDisplay)value;
      
                        if (item.getValue() != null && item.getValue().equals(gradation))
                        {
                            res = item.toString();
                            break;
                        }
                        value = valueList.nextValue();
                    }

                }
            }
        }
    }
    catch (Exception e)
    {

    }
    return res;
  }

  protected static String getContrastValue(Hashtable contrastWidgets, String contrast)
  {
      String res = "";
      if (contrastWidgets != null && contrast != null) 
      {
          if (contrast.equals(contrastWidgets.get("ContrastLess")))
          {
              res = m_resourceBundle.getString("Less");
          }
          else if (contrast.equals(contrastWidgets.get("ContrastNormal")))
          {
              res = m_resourceBundle.getString("Normal");
          }
          else if (contrast.equals(contrastWidgets.get("ContrastMore")))
          {
              res = m_resourceBundle.getString("More");
          }
      }
      
      return res;
  }

  protected static String getBrightnessValue(Hashtable brightnessWidgets, String brightness)
  {
      String res = "";
      if (brightness != null && brightnessWidgets != null) //Brightness
      {
          if (brightness.equals(brightnessWidgets.get("BrightnessLight15")))
          {
              // Light entries are built as the translated prefix plus a literal percentage, for
              // example the "BRLight_" text followed by " 15%".
              res = m_resourceBundle.getString("BRLight_") + " " + "15%";
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessLight10")))
          {
              res = m_resourceBundle.getString("BRLight_") + " " + "10%";
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessLight5")))
          {
              res = m_resourceBundle.getString("BRLight_") + " " + "5%";
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessNormal")))
          {
              res = m_resourceBundle.getString("Normal");
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessDark5")))
          {
              // Dark entries are built as the translated prefix followed by the constant and "%",
              // for example " 5%".
              res = m_resourceBundle.getString("BRDark_") + " " + BRIGHTNESS_DARK5 + "%";
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessDark10")))
          {
              res = m_resourceBundle.getString("BRDark_") + " " + BRIGHTNESS_DARK10 + "%";
          }
          else if (brightness.equals(brightnessWidgets.get("BrightnessDark15")))
          {
              res = m_resourceBundle.getString("BRDark_") + " " + BRIGHTNESS_DARK15 + "%";
          }
      }
      return res;
  }

  /**
   * Get a user friendly name of the feature.
   * @return A string which contains the
   *         user friendly name of the feature
   */
  public String getTitle()
  {
    return m_resourceBundle.getString("Color_adjustments1"); //"Color adjustments"
  }

  // /////////testability methods///////////////////

  protected void setGuiTestablityNames()
  {
    gradationSComboBox.setName(JobProgrammingIDsDefs.gradationComboBox.getID());
    brightnessJSlider.setName(JobProgrammingIDsDefs.brightnessSlider.getID());
    contrastJSlider.setName(JobProgrammingIDsDefs.contrastSlider.getID());
    selectButton.setName(JobProgrammingIDsDefs.selectButtonColorAdjustments.getID());
  }  

  /**
   * inits the color feature with the model
   * @param model The data model which contains the window properties
   */
  public void init(JTModel model)
  {
      // The widget tables have to be loaded before setGradations, because later lookups and
      // display strings depend on them.
      super.init(model);
      m_brightnessWidgets = model.getWidgetsValues("Brightness");
      m_contrastWidgets = model.getWidgetsValues("Contrast");
      m_gradationWidgets = model.getWidgetsValues("Custom1DLut");
      
      ValueList valueList = model.getOptionalValues("Gradations");
      setGradations(valueList);  
  }

  /**
   * Set the gradations to the GUI
   * @param valueList the optional values
   */
  public void setGradations(ValueList valueList)
  {
      // Clearing m_loaded here mutes gradationItemSelected while the items are rebuilt. The flag
      // is set back after the catch, so it is restored even if the rebuild throws.
      m_loaded = false;
      
      // The current selection is captured before removeAllItems empties the combo, so it can be
      // reselected afterwards if it is still present.
      Object selectedItem = gradationSComboBox.getSelectedItem();
      try
      {
          // With a null list the combo keeps its old items. The first item is always
          // m_gradationNone, followed by the list entries in order.
          if (valueList != null)
          {
              gradationSComboBox.removeAllItems();
              gradationSComboBox.addItem(m_gradationNone);
              valueList.rewind();
              Object value = valueList.nextValue();
              while (value != null)
              {
                  gradationSComboBox.addItem(value);
                  value = valueList.nextValue();
              }
              
              // revert the original value if possible
              if (selectedItem != null)
              {
                  gradationSComboBox.setSelectedItem(selectedItem);
              }
          }
      }
      catch (Exception e)
      {
          
      }
      
      m_loaded = true;
  }

  /**
   * This method sets the properties feature GUI content, according to the given job.
   * @param data the current data model
   * @return String This method should return Display string of this method feature
   *
   */
  public String setView(JobData data)
  {
      
    String res = "";
    // While the job's values are pushed into the sliders and the combo, m_loaded stays false so
    // that no change events are fired back.
    m_loaded = false;
    try {
        if (data != null)
        {
            String brightness = (String)data.getCurrentValue("Brightness");
            setBrightness(brightness);
            String contrast = (String)data.getCurrentValue("Contrast");
            setContrast(contrast);
            String gradation = (String)data.getCurrentValue("Custom1DLut");
            if (gradation != null)
            {
                setSelectedGradation(gradation);
            }
            res = getDisplayStr(gradation, brightness, contrast); // Create display string 
            
            // The job id is kept so that the color tool dialog opens for this job.
            m_JobID = data.getJobID();

            // the color tool is enabled only for jobs of type 16
            int type = data.getType();
            // Only jobs of type 16 get the select button enabled. All other types disable it,
            // including when the view switches from one job to another.
            boolean enableColorTool = type == 16;
            selectButton.setEnabled(enableColorTool);
        }
    }
    catch (Exception e)
    {
    }

    m_loaded = true;
    return res;
  }

  /**
   * This method updates the properties feature GUI contents.
   * @param currentValues Updatable values
   * @return String This method should return Display string of this method feature
   *
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    // Keys missing from currentValues are read back from the GUI. This way the display string
    // always reflects all three sub features.
    m_loaded = false;
    try {
        if (currentValues != null)
        {
            String gradation = null;
            String brightness = null;
            String contrast = null;
            
            if (currentValues.containsKey("Custom1DLut"))
            {
                gradation = (String)currentValues.get("Custom1DLut");
                setSelectedGradation(gradation);
            }
            else
            {
                // Without a new gradation, the combo's current entry is used. A placeholder string
                // is passed on as-is, and getDisplayStr treats m_gradationNone as the default.
                Object selectedItem = gradationSComboBox.getSelectedItem();
                if (selectedItem instanceof PropertyDisplay)
                {
                    gradation = ((PropertyDisplay) selectedItem).getValue();
                }
                else if (selectedItem != null)
                {
                    gradation = (String)selectedItem;
                }
            }

            if (currentValues.containsKey("Brightness"))
            {
                brightness = (String)currentValues.get("Brightness");
                setBrightness(brightness);
            }
            else
            {
                brightness = getBrightness();
            }
            
            if (currentValues.containsKey("Contrast"))
            {
                contrast = (String)currentValues.get("Contrast");
                setContrast(contrast);
            }
            else
            {
                contrast = getContrast();
            }
            
            // Create display string from current GUI state.
            res = getDisplayStr(gradation, brightness, contrast); 
        }
    }
    catch (Exception e)
    {
    }
    m_loaded = true;
    return res;
  }

  /**
   * Get the colorAdjustments display string of the given job.
   * @param data the current data object
   * @return String 'Yes' if any adjustment differs from its default, otherwise 'No'.
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
        if (data != null)
        {
            String brightness = (String)data.getCurrentValue("Brightness");
            String contrast = (String)data.getCurrentValue("Contrast");
            String gradation = (String)data.getCurrentValue("Custom1DLut");
            res = getDisplayStr(gradation, brightness, contrast); // Create display string
        }
    }
    catch (Exception e)
    {
    }
    
    return res;
  }

  /**
   * Get the status of the feature according to the model
   * @param data                 Current data model
   * @param keyName              The key name
   * @param missingValues        A vector of all the non valid values in that feature
   * @return int 0 if valid, 1 if the job's gradation is missing
   */
  public int getStatus(JobData data, String keyName, Vector missingValues)
  {
    int status = 0;
    try
    {
        // Only the "Gradations" key is validated. Every other key always reports 0.
        if ("Gradations".equals(keyName) && !isGradationExist(data, missingValues))
        {
            status = 1;
        }
    }
    catch (Exception e)
    {
    }
    
    return status;
  }

  /**
   * Sets Focus on non valid item of feature
   *
   */
  public void setFocusNonValidItem()
  {
    // Focus moves to the combo only when it currently shows the select placeholder, meaning the
    // job's gradation was not found.
    if (m_selectSTR.equals(gradationSComboBox.getSelectedItem()))
    {
      gradationSComboBox.requestFocus();
    }
  }

  /**
   * Checks whether the job's gradation exists
   * @param data                 Current data model
   * @param missingValues        A vector of all the non valid values in that feature
   * @return boolean    true if the gradation exists
   */
  protected boolean isGradationExist(JobData data, Vector missingValues)
  {
      boolean exist = true;
      
      try
      {
          String value = (String)data.getCurrentValue("Custom1DLut");
          int index = findGradation(value);

          // If not found then add to unsupported values
          if (index < 0)
          {
              if (missingValues != null)
              {
                  missingValues.addElement(value);
              }
              
              exist = false;
          }
      }
      catch (Exception e)
      {
      }
      return exist;
  }
  /**
   * Get the display string.
   * @param gradation gradation value
   * @param brightness brightness value
   * @param contrast contrast value
   * @return 'Yes' if any sub feature differs from its default, otherwise 'No'
   */
  public String getDisplayStr(String gradation, String brightness, String contrast)
  {
      // If any sub feature is set to other than default then show 'Yes' else show 'No'
      if (gradation != null && !gradation.equals(m_gradationNone) && !gradation.equals(m_gradationWidgets.get("Custom1DLutNone")))
      {
          // The first non-default sub feature found is enough to answer "Yes". The checks go in
          // order: gradation, then brightness, then contrast.
          return m_resourceBundle.getString("Yes");
      }
      else if (brightness != null && m_brightnessWidgets != null &&
              !brightness.equals(m_brightnessWidgets.get("BrightnessNormal")))
      {
          return m_resourceBundle.getString("Yes");
      }
      else if (contrast != null && m_contrastWidgets != null &&
              !contrast.equals(m_contrastWidgets.get("ContrastNormal")))
      {
          return m_resourceBundle.getString("Yes");
      }
      return m_resourceBundle.getString("No");
  }

  /**
   * clear the GUI
   */
  public void clearView()
  {
  }

  /**
   * Update the optional values
   * @param optionalValues the optional values to add
   */
  public void updateOptionalValues(Hashtable optionalValues)
  {
      if (optionalValues != null)
      {
          if (optionalValues.containsKey("Gradations"))
          {
              // Only the "Gradations" key is handled here. Any other optional values are ignored.
              ValueList valueList = (ValueList)optionalValues.get("Gradations");
              setGradations(valueList);
          }
      }
  }

  /**
   * Set the selected gradation
   * @param gradation the gradation to set
   */
  public String setSelectedGradation(String gradation)
  {
      String value = "";

      // gradation must not be null, and m_gradationWidgets must already be set by init(), or this
      // throws.
      if (gradation.equals(m_gradationWidgets.get("Custom1DLutNone")))
      {
          gradationSComboBox.setSelectedItem(m_gradationNone);
          value = m_gradationNone;
      }
      else
      {
          // The returned text stays "" when the gradation is unknown. Only the combo shows the
          // select placeholder in that case.
          int index = findGradation(gradation);
          if (index > -1)
          {
              gradationSComboBox.setSelectedIndex(index);
              value = gradationSComboBox.getSelectedItem().toString();
          }
          else
          {
              // not found so we need to remove the current value if it exists
              // and add it again and select it.
              gradationSComboBox.removeItem(m_selectSTR);
              
              gradationSComboBox.addItem(m_selectSTR);
              gradationSComboBox.setSelectedItem(m_selectSTR);
          }
      }
      
      return value;
  }

  /**
   * find the index of the given value
   * @param value the value to find
   * @return int index of value, -1 if not found
   */
  private int findGradation(String value)
  {
      int index = -1;

      // The "none" widget value maps to the m_gradationNone entry, not to any PropertyDisplay, so
      // it needs its own search.
      if (value.equals(m_gradationWidgets.get("Custom1DLutNone")))
      {
          for (int i = 0; i < gradationSComboBox.getItemCount(); i++)
          {
              if (gradationSComboBox.getItemAt(i).equals(m_gradationNone))
              {
                  index = i;
                  break;
              }
          }
      }
      else
      {
          for (int i = 0; i < gradationSComboBox.getItemCount(); i++)
          {
              Object current = gradationSComboBox.getItemAt(i);
              // The two placeholder strings are skipped by reference before the cast. Every other
              // combo entry must be a PropertyDisplay, or the cast throws ClassCastException.
              if (current != m_selectSTR && current != m_gradationNone)
              {
                  PropertyDisplay item = (PropertyDisplay)current;
                  if (item.getValue() != null && item.getValue().equals(value))
                  {
                      index = i;
                      break;
                  }
              }
          }
      }
      
          return index;
  }
  
  void brightnessJSlider_stateChanged(ChangeEvent e)
  {
      if (m_loaded)
      {
          JSlider source = (JSlider)e.getSource();
          // Events are fired only once the user releases the slider, not for each intermediate
          // drag position.
          if (!source.getValueIsAdjusting())
          {
              Hashtable valuesChanged = new Hashtable();
              valuesChanged.put("Brightness", getBrightness());
              fireColorFeaturePropertyChanged(valuesChanged);
          }
      }
  }

  void contrastJSlider_stateChanged(ChangeEvent e)
  {
      if (m_loaded)
      {
          JSlider source = (JSlider)e.getSource();
          if (!source.getValueIsAdjusting())
          {
              Hashtable valuesChanged = new Hashtable();
              valuesChanged.put("Contrast", getContrast());
              fireColorFeaturePropertyChanged(valuesChanged);
          }
      }
  }

  /**
   * Negative slider values mean lighter and positive values mean darker. An unknown or null
   * brightness leaves the slider where it is.
   */
  private void setBrightness(String brightness)
  {
      if (brightness != null && m_brightnessWidgets != null)
      {
          if (brightness.equals(m_brightnessWidgets.get("BrightnessLight15")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_LIGHT15);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessLight10")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_LIGHT10);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessLight5")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_LIGHT5);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessNormal")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_NORMAL);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessDark5")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_DARK5);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessDark10")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_DARK10);
          }
          else if (brightness.equals(m_brightnessWidgets.get("BrightnessDark15")))
          {
              brightnessJSlider.setValue(BRIGHTNESS_DARK15);
          }
      }
  }

  private String getBrightness()
  {
      String brightness = "";
      
      if (m_brightnessWidgets != null)
      {
	      // If the slider value matches none of the constants, the result falls back to the normal
	      // widget value. It is "" only when the widget table is missing.
	      brightness = (String)m_brightnessWidgets.get("BrightnessNormal");
	      
          int value = brightnessJSlider.getValue();
          if (value == BRIGHTNESS_LIGHT15)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessLight15");
          }
          else if (value == BRIGHTNESS_LIGHT10)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessLight10");
          }
          else if (value == BRIGHTNESS_LIGHT5)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessLight5");
          }
          else if (value == BRIGHTNESS_NORMAL)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessNormal");
          }
          else if (value == BRIGHTNESS_DARK5)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessDark5");
          }
          else if (value == BRIGHTNESS_DARK10)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessDark10");
          }
          else if (value == BRIGHTNESS_DARK15)
          {
              brightness = (String)m_brightnessWidgets.get("BrightnessDark15");
          }
      }
	  
      return brightness;
  }

  private void setContrast(String contrast)
  {
      if (contrast != null && m_contrastWidgets != null)
      {
          if (contrast.equals(m_contrastWidgets.get("ContrastLess")))
          {
              contrastJSlider.setValue(CONTRAST_LESS);
          }
          else if (contrast.equals(m_contrastWidgets.get("ContrastNormal")))
          {
              contrastJSlider.setValue(CONTRAST_NORMAL);
          }
          else if (contrast.equals(m_contrastWidgets.get("ContrastMore")))
          {
              contrastJSlider.setValue(CONTRAST_MORE);
          }
      }
  }

  private String getContrast()
  {
      String contrast = "";
      
      if (m_contrastWidgets != null)
      {
	      // If the slider value is unknown, this falls back to the normal contrast value.
	      contrast = (String)m_contrastWidgets.get("ContrastNormal");
	      
          int value = contrastJSlider.getValue();
          if (value == CONTRAST_LESS)
          {
              contrast = (String)m_contrastWidgets.get("ContrastLess");
          }
          else if (value == CONTRAST_NORMAL)
          {
              contrast = (String)m_contrastWidgets.get("ContrastNormal");
          }
          else if (value == CONTRAST_MORE)
          {
              contrast = (String)m_contrastWidgets.get("ContrastMore");
          }
      }
	  
      return contrast;
  }

  /**
   * Initialize the components of GUI.
   */
  private void jbInit() throws Exception
  {
    gradationSLabel.setText(m_resourceBundle.getString("Gradation_"));
    gradationSLabel.setBounds(new Rectangle(0, 28, 60, 20));

    gradationSComboBox.setBounds(new Rectangle(0, 48, 200, 20));
    gradationSComboBox.addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
          {
              gradationItemSelected(e);
          }
        });    
    
    selectButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
    	  selectButton_actionPerformed(e);
      }
    });

    brightnessSLabel.setText(m_resourceBundle.getString("Brightness_"));
    brightnessSLabel.setBounds(new Rectangle(0, 56, 60, 20));

    brLightSLabel.setText(m_resourceBundle.getString("BRLight_"));

    brNormalSLabel.setText(m_resourceBundle.getString("BRNorm_"));

    brDarkSLabel.setText(m_resourceBundle.getString("BRDark_"));

    brightnessJSlider.setBackground(getBackground());
    // Snap to ticks with a spacing of 5 keeps the slider on -15, -10, -5, 0, 5, 10 or 15, which
    // are exactly the values getBrightness maps.
    brightnessJSlider.setMajorTickSpacing(5);
    brightnessJSlider.setMaximum(15);
    brightnessJSlider.setMinimum(-15);
    brightnessJSlider.setValue(0);    
    brightnessJSlider.setMinorTickSpacing(5);
    brightnessJSlider.setPaintLabels(true);
    brightnessJSlider.setPaintTicks(true);
    brightnessJSlider.setBounds(new Rectangle(36, 76, 200, 50));
    brightnessJSlider.setSnapToTicks(true);
    brightnessJSlider.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
        {
          brightnessJSlider_stateChanged(e);
        }
    });

    contrastSLabel.setText(m_resourceBundle.getString("Contrast_"));
    contrastSLabel.setBounds(new Rectangle(0, 136, 60, 20));

    contrastJSlider.setBackground(getBackground());
    // The contrast range is -1 to 1. Major ticks at a spacing of 2 fall on -1 and 1, and minor
    // ticks fall on every step.
    contrastJSlider.setMajorTickSpacing(2);
    contrastJSlider.setMaximum(1);
    contrastJSlider.setMinimum(-1);
    contrastJSlider.setValue(0);    
    contrastJSlider.setMinorTickSpacing(1);
    contrastJSlider.setPaintLabels(true);
    contrastJSlider.setPaintTicks(true);
    contrastJSlider.setBounds(new Rectangle(36, 156, 200, 50));
    contrastJSlider.setSnapToTicks(true);
    contrastJSlider.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
        {
          contrastJSlider_stateChanged(e);
        }
    });
    
    this.add(gradationSLabel, null);
    this.add(gradationSComboBox, null);
    this.add(selectButton, null);
    this.add(brightnessSLabel, null);
    this.add(brightnessJSlider, null);
    this.add(brLightSLabel, null);
    this.add(brNormalSLabel, null);
    this.add(brDarkSLabel, null);
    this.add(contrastSLabel, null);
    this.add(contrastJSlider, null);
  }

  void gradationItemSelected(ItemEvent e)
  {
      // m_loaded is false while the view fills the combo in code. This stops those programmatic
      // selections from being reported back as user changes.
      if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
      {
          // remove the user select option if selected from the list
          gradationSComboBox.removeItem(m_selectSTR);
          
          Hashtable valuesChanged = new Hashtable();
          if (gradationSComboBox.getSelectedItem().equals(m_gradationNone))
          {
              if (m_gradationWidgets != null)
              {
                  valuesChanged.put("Custom1DLut", m_gradationWidgets.get("Custom1DLutNone"));
              }
          }
          else
          {
              PropertyDisplay item = (PropertyDisplay)e.getItem();
              if (item.getValue() != null)
              {
                  valuesChanged.put("Custom1DLut", item.getValue());
              }
          }
          
          // Nothing is fired when the selected item has a null value, so listeners never receive a
          // null gradation.
          if (!valuesChanged.isEmpty())
          {
              fireColorFeaturePropertyChanged(valuesChanged);
          }
      }
  }
  
  void selectButton_actionPerformed(ActionEvent e)
  {
      // Create / Activate the color tool dialog
      if (m_ColorToolDialog == null)
      {
          // Create a new instance of the Color tool dialog
          m_ColorToolDialog = ColorToolDialogCreator.getColorTool(m_view);
      }
      
      // get the selected gradation name
      String selectedGradation = m_gradationNone;
      Object selectedValue = gradationSComboBox.getSelectedItem();
      if (selectedValue instanceof PropertyDisplay)
      {
          selectedGradation = ((PropertyDisplay) selectedValue).getValue();
      }
      
      // substitute none gradation to real name
      if (selectedGradation.equals(m_gradationNone))
      {
          selectedGradation = "PB_None";
      }

      // Display the dialog
      int res = m_ColorToolDialog.setVisible(m_JobID, selectedGradation);
      // Only OK takes the assigned table. Any other result leaves the job unchanged.
      if (res == ColorToolDialog.OK)
      {
          // get the assigned table and update the GUI
          String assignedTable = m_ColorToolDialog.getAssignedGRDTableName();

          // set gradation only if there was a change
          if (!assignedTable.equals(selectedGradation))
          {
              Hashtable valuesChanged = new Hashtable();
              valuesChanged.put("Custom1DLut", assignedTable);
              
              fireColorFeaturePropertyChanged(valuesChanged);
          }
      }
  }
  
}
