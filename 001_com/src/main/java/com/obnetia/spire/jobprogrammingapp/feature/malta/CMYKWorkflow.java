/*
 * Presents CMYK emulation settings as a panel with fixed-position profile and rendering combo
 * boxes plus paper-tint and pure-color check boxes, and keeps those widgets in step with job
 * values. setView loads a whole JobData and decides whether the job uses device-link emulation.
 * updateView later applies only the keys present in a change map and reuses that decision. Both
 * methods clear m_loaded while they write widgets, then set it again before guiDependencies
 * enables or locks widgets from the current selection. User changes go back as key-to-value maps
 * through fireFeaturePropertyChanged, and the static getReportData builds a summary straight from
 * the model and the job, with no panel.
 */
package com.obnetia.spire.jobprogrammingapp.feature.malta;

import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.CMYKWorkflowN;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class CMYKWorkflow extends CMYKWorkflowN {
  /**
   * Last EmulateRGBElements value read by setView or updateView; sourcePaperTintChanged checks it
   * to decide whether turning paper tint on must also send EmulateRGBElements=true.
   */
  private boolean emulate_rgb_elements = false; 
  /**
   * Starts from the parent's key list, drops PreservePureCMYK100 (no change if the parent lacks
   * it) and appends EmulateRGBElements. A 10-key parent list that holds the dropped key therefore
   * comes back with 10 keys, and one without it comes back with 11.
   */
  public Vector getFeatureKeyNames() {
    Vector resVector = super.getFeatureKeyNames();
    resVector.remove("PreservePureCMYK100");
    resVector.add("EmulateRGBElements");
    return resVector;
  }

  /**
   * Sets texts and fixed pixel bounds; jbInit sets a null layout, so these rectangles alone place
   * the widgets.
   */
  protected void initGui() {
    setTitleText(m_resourceBundle.getString("CMYK_workflow_options"));
    
    emulationLabel.setText(m_resourceBundle.getString("CMYK_Profile_"));
    emulationLabel.setBounds(new Rectangle(0, 28, 100, 20));
    emulationSComboBox.setBounds(new Rectangle(108, 28, 182, 20));
    selectButton.setText("...");
    // The button spans x 270 to 290, the same right edge as the combo box (108 + 182 = 290), so it
    // overlaps the combo's last 20 pixels; jbInit hides it.
    selectButton.setBounds(270, 28, 20, 20);
    renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_"));
    renderingLabel.setBounds(new Rectangle(0, 54, 100, 20));
    renderingSComboBox.setBounds(new Rectangle(108, 54, 182, 20));

    imagePosHorizontalSeparator.setBounds(new Rectangle(5, 90, 280, 2));

    sourcePaperTintSCheckBox.setText(m_resourceBundle.getString("Emulate_paper_tint"));
    sourcePaperTintSCheckBox.setBounds(new Rectangle(0, 138, 280, 20));

    // Pure colors sits at y 118 and paper tint at y 138, so pure colors is drawn above paper tint
    // even though it is set up second.
    preservePureColorsSCheckBox.setText(m_resourceBundle.getString("Preserve_pure_colors"));
    preservePureColorsSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));
  } 

  /**
   * Wires each widget to its item handler and adds it to the panel; sourcePaperTintChanged ignores
   * events raised while m_loaded is false, which is how setView and updateView set the boxes
   * without reporting changes.
   */
  protected void jbInit() throws Exception
  {
    setLayout(null);
    selectButton.setVisible(false );
    emulationSComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        emulationItemSelected(e);
      }
    });

    sourcePaperTintSCheckBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        sourcePaperTintChanged(e);
      }
    });

    preservePureColorsSCheckBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        preservePureColorsChanged(e);
      }
    });

    renderingSComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        renderingItemSelected(e);
      }
    });
    add(emulationLabel, null);
    add(emulationSComboBox, null);
    add(selectButton, null);
    add(sourcePaperTintSCheckBox, null);

    add(preservePureColorsSCheckBox, null);

    add(renderingLabel, null);
    add(renderingSComboBox, null);
      add(imagePosHorizontalSeparator, null);
  }

  /**
   * Reports a paper-tint toggle only once loading has finished. Turning it on while
   * emulate_rgb_elements is false sends one map {SourcePaperTint=true, EmulateRGBElements=true}.
   * Turning it off sends only SourcePaperTint=false and leaves RGB emulation as it was.
   * guiDependencies then reruns, so the rendering combo locks or unlocks to match.
   */
  protected void sourcePaperTintChanged(ItemEvent e)
  {
    if (m_loaded)
    {
      boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("SourcePaperTint", new Boolean(selected));
      // paper tint emulation also turns on RGB element emulation
      if (selected == true && emulate_rgb_elements == false){
        valuesChanged.put("EmulateRGBElements", new Boolean(true));        
      }
      fireFeaturePropertyChanged(valuesChanged);
      guiDependencies();
    }
  }
  /**
   * Sends the check state as EmulateRGBElements when loaded; unlike sourcePaperTintChanged it does
   * not rerun guiDependencies.
   */
  void rgbElementsChanged(ItemEvent e) {
    if (m_loaded){
      boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("EmulateRGBElements", new Boolean(selected));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  
  /**
   * Derives enabled states from the selected emulation entry and the loaded method. Emulation
   * counts as on unless the entry's isOriginal value equals the IsOriginalYes widget value.
   * Choosing the original entry therefore disables both check boxes, and so does loading a job
   * that is not device-link.
   */
  protected void guiDependencies()
  {
    boolean emulationOn = true;
    int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
    boolean isDirectOrUseCSA = false;
    boolean isDirect = false;
    Object item = emulationSComboBox.getSelectedItem();
    // A null selection or the placeholder text m_selectSTR leaves emulation on; the casts below
    // rely on this check to reach only real emulation entries.
    if (item != null && !item.toString().equals(m_selectSTR))
    {
      if (((SourceCMYKEmulationInfo)item).getIsOriginal() != null
          && ((SourceCMYKEmulationInfo)item).getIsOriginal().intValue() == original)
      {
        emulationOn = false;
      }
      if (!emulationOn && m_orgEmulationValuesWidgets != null)
      {
        isDirect = (((SourceCMYKEmulationInfo)item).getOverrideCMYKCSA() && 
            ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal")));
        isDirectOrUseCSA = ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal"));
      }
    }

    sourcePaperTintSCheckBox.setEnabled(emulationOn && m_isDeviceLink);

    preservePureColorsSCheckBox.setEnabled(emulationOn && m_isDeviceLink);

    // force absolute colorimetric rendering while paper tint emulation is on
    if (sourcePaperTintSCheckBox.isSelected())
    {
      if (m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric"))
      {
        Integer absoluteRendering = (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric");
        // Reselects only when nothing is chosen or the chosen RenderingInfo value differs from the
        // absolute one. If the model has no RenderingAbsoluteColorimetric entry, the current
        // choice stays but the combo is still locked.
        if (renderingSComboBox.getSelectedItem() == null || absoluteRendering.intValue() != ((RenderingInfo)renderingSComboBox.getSelectedItem()).getValue().intValue())
        {
          setSelectedRendering(absoluteRendering);
        }
      }
      renderingSComboBox.setEnabled(false);
    }
    else
    {
      renderingSComboBox.setEnabled(true);
    }
  }

  /**
   * Loads every CMYK key from the job. m_isDeviceLink is set from CONFIG_EmulationMethod before
   * setCMYKProfiles runs, and it decides whether the profile comes from CMYKProfile or
   * DefaultCMYKCSA; the returned string is whatever that emulation setter returns.
   */
  public String setView(JobData data) 
  {
    String res = "";
    // Cleared so that sourcePaperTintChanged ignores the events raised when the check boxes are
    // set below.
    m_loaded = false;

    try
    {
      if (data != null)
      {
        int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
        if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue())
        {
          m_isDeviceLink = true;
        }
        else
        {
          m_isDeviceLink = false;
        }

        setCMYKProfiles();

        Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
        if (m_isDeviceLink)
        {
          String emulationDL = (String)data.getCurrentValue("CMYKProfile");
          res = setDLEmulation(emulationDL, overrideCMYKCSA);
        }
        else
        {
          String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
          res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
        }

        // Reads RenderingIntent, the same key updateView reacts to.
        Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
        setSelectedRendering(rendering);

        Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
        sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());

        Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
        preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue());
        
        Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
        emulate_rgb_elements = rgbElements.booleanValue();
      }
    }
    catch (Exception e)
    {
      // A missing or mistyped value stops the reads at that point and keeps the widgets set before
      // it; loading still completes below.
      e.printStackTrace();
    }
    
    m_loaded = true;
    // Runs on the final widget states, so the enable and lock rules reflect the whole load.
    guiDependencies();
    return res;
  }  //setView

  /**
   * Applies a partial change map, touching only the keys it holds. m_isDeviceLink keeps the value
   * from the last setView, so a map carrying only DefaultCMYKCSA changes nothing for a device-link
   * job.
   */
  public String updateView(Hashtable currentValues) 
  {
    String res = "";
    m_loaded = false;

    try
    {
      if (currentValues != null)
      {
        // When the map lacks OverrideCMYKCSA, the emulation setter gets true rather than the job's
        // stored value.
        Boolean overrideCMYKCSA = new Boolean(true);
        if (currentValues.containsKey("OverrideCMYKCSA"))
        {
          overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");
        }

        if (m_isDeviceLink)
        {
          if (currentValues.containsKey("CMYKProfile"))
          {
            String emulationDL = (String)currentValues.get("CMYKProfile");
            res = setDLEmulation(emulationDL, overrideCMYKCSA);
          }
        }
        else
        {
          if (currentValues.containsKey("DefaultCMYKCSA"))
          {
            String emulationCSA = (String)currentValues.get("DefaultCMYKCSA");
            res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
          }
        }

        if (currentValues.containsKey("RenderingIntent"))
        {
          Integer rendering = (Integer)currentValues.get("RenderingIntent");
          setSelectedRendering(rendering);
        }

        if (currentValues.containsKey("SourcePaperTint"))
        {
          Boolean paperTint = (Boolean)currentValues.get("SourcePaperTint");
          sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
        }

        if (currentValues.containsKey("PreservePureColors"))
        {
          Boolean preservePureColors = (Boolean)currentValues.get("PreservePureColors");
          preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue());
        }
        
        if (currentValues.containsKey("EmulateRGBElements"))
        {
          Boolean rgbElements = (Boolean)currentValues.get("EmulateRGBElements");
          emulate_rgb_elements = rgbElements.booleanValue();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    m_loaded = true;
    guiDependencies();
    return res;
  }  //updateView



  /**
   * Builds report rows without a panel, so it rereads the widget tables from the model. The rows
   * are a heading entry, then emulation, rendering intent, paper tint and pure colors, the last
   * two as Yes or No. Any exception is swallowed and the rows added so far are returned; for
   * example, a null SourcePaperTint fails at booleanValue and leaves three rows.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      ReportData reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), 3);
      resVector.addElement(reportData);

      Hashtable emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
      model.getWidgetsValues("OriginalEmulation");
      Hashtable renderingWidgets = model.getWidgetsValues("Rendering");

      ValueList cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");

      Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");

      int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
      String value = "";
      // Same device-link test as setView, but against the model's table, since a static method has
      // no panel fields.
      if (emulationMethod == ((Integer)emulationMethodsWidgets.get("DeviceLink")).intValue())
      {
        String emulationDL = (String)data.getCurrentValue("CMYKProfile");
        value = getDLEmulationDisplayStr(cmykEmulations, emulationDL, overrideCMYKCSA);
      }
      else
      {
        String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
        value = getCSAEmulationDisplayStr(cmykEmulations, emulationCSA, overrideCMYKCSA);
      }
      reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), value, 0);
      resVector.addElement(reportData);

      Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
      value = getRenderingvalue(renderingWidgets, rendering);
      reportData = new ReportData(m_resourceBundle.getString("Rendering_intent"), value, 0);

      resVector.addElement(reportData);

      Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
      reportData = new ReportData(m_resourceBundle.getString("Emulate_source_paper"), 0);
      if (paperTint.booleanValue())
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
      }

      resVector.addElement(reportData);

      Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
      reportData = new ReportData(m_resourceBundle.getString("Preserve_pure_colors"), 0);
      if (preservePureColors.booleanValue())
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
      }
      resVector.addElement(reportData);
    }
    catch (Exception e)
    {
    }

    return resVector;
  }  //getReportData



}  //CMYKWorkflow
