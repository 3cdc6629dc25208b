/*
 * Adapts the CMYKWorkflowN panel for this workflow. It hides the "..." profile button, drops
 * PreservePureCMYK100 from the reported keys and adds EmulateRGBElements, and places the profile,
 * rendering intent, paper tint and pure colors controls at fixed coordinates. The static flags
 * useEmulatePaperTint and usePreservePureColors start false, are overwritten in init from the
 * DefeatureDocBean, and decide which checkboxes initGui places and which rows the static
 * getReportData emits; because they are static, the last init affects every instance. setView and
 * updateView load values with m_loaded cleared so the item listeners stay silent, then call
 * guiDependencies to recompute enabled states. While paper tint is selected, guiDependencies
 * forces the absolute colorimetric rendering intent and locks the rendering combo.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.CMYKWorkflowN;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class CMYKWorkflow extends CMYKWorkflowN
{
  /**
   * Holds the EmulateRGBElements value from the last setView or updateView. sourcePaperTintChanged
   * reads it to decide whether to request RGB emulation as well.
   */
  private boolean emulate_rgb_elements = false;

  /**
   * Runs once when the class loads, so getReportData emits no optional rows until some instance's
   * init has read the real flags.
   */
  static
  {
    useEmulatePaperTint 	= false;
    usePreservePureColors		= false;
  }

  /**
   * Exceptions from jbInit are printed, so construction always completes.
   */
  public CMYKWorkflow()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Removing a key that the superclass list lacks is a no-op; EmulateRGBElements is appended
   * either way.
   */
  public Vector getFeatureKeyNames()
  {
    Vector resVector = super.getFeatureKeyNames();
    resVector.remove("PreservePureCMYK100");
    resVector.add("EmulateRGBElements");
    return resVector;
  }

  /**
   * super.init runs first, then the two flags are read from the DefeatureDocBean. If reading them
   * throws, initGui is skipped and the layout from jbInit alone remains.
   */
  public void init(JTModel model)
  {
    super.init(model);
    try
    {
      DefeatureDocBean defeatureDocBean = model.getDefeatureDocBean();
      useEmulatePaperTint	= defeatureDocBean.getParameter("Emulate_Paper_tint");
      usePreservePureColors	= defeatureDocBean.getParameter("Preserve_pure_colors");

      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Rows sit at y=28 (profile) and y=54 (rendering), with the combos at x=108 and 182 wide, ending
   * at x=290. The 20-wide select button at x=270 would cover the combo's right end, but jbInit
   * hides it.
   */
  protected void initGui()
  {
    setTitleText(m_resourceBundle.getString("CMYK_workflow_options"));

    emulationLabel.setText(m_resourceBundle.getString("CMYK_Profile_"));
    emulationLabel.setBounds(new Rectangle(0, 28, 100, 20));
    emulationSComboBox.setBounds(new Rectangle(108, 28, 182, 20));
    selectButton.setText("...");
    selectButton.setBounds(270, 28, 20, 20);

    renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_"));
    renderingLabel.setBounds(new Rectangle(0, 54, 100, 20));
    renderingSComboBox.setBounds(new Rectangle(108, 54, 182, 20));

    imagePosHorizontalSeparator.setBounds(new Rectangle(5, 90, 280, 2));

    sourcePaperTintSCheckBox.setText(m_resourceBundle.getString("Emulate_paper_tint"));
    preservePureColorsSCheckBox.setText(m_resourceBundle.getString("Preserve_pure_colors"));

    // Only the paper tint checkbox has its visibility tied to a flag here.
    sourcePaperTintSCheckBox.	setVisible(useEmulatePaperTint);
    if(!usePreservePureColors)
    {
    }

    // A checkbox that is offered takes y=118 alone. When both are offered, pure colors takes 118
    // and paper tint 138. When neither is offered, no bounds are set.
    if(!useEmulatePaperTint && usePreservePureColors)
    {
        preservePureColorsSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));
    }
    else if(useEmulatePaperTint && !usePreservePureColors)
    {
    	sourcePaperTintSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));
    }
    else if(useEmulatePaperTint && usePreservePureColors)
    {
        preservePureColorsSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));
    	sourcePaperTintSCheckBox.setBounds(new Rectangle(0, 138, 280, 20));
    }
  }


  protected void jbInit() throws Exception
  {
    // The null layout is what makes the fixed setBounds positions in initGui take effect.
    setLayout(null);

    selectButton.setVisible(false);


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
   * Selecting paper tint while emulate_rgb_elements is false sends {SourcePaperTint=true,
   * EmulateRGBElements=true} in one change. Deselecting sends only {SourcePaperTint=false}.
   * guiDependencies then runs to apply the rendering lock.
   */
  protected void sourcePaperTintChanged(ItemEvent e)
  {
    if (m_loaded)
    {
      boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("SourcePaperTint", new Boolean(selected));
      if ( (selected) && (!emulate_rgb_elements))
      {
        valuesChanged.put("EmulateRGBElements", new Boolean(true));
        m_loaded = true;
      }
      fireFeaturePropertyChanged(valuesChanged);
      guiDependencies();
    }
  }

  /**
   * Like the other handlers, it fires only while m_loaded is true, so values loaded
   * programmatically are not reported back.
   */
  void rgbElementsChanged(ItemEvent e)
  {
    if (m_loaded)
    {
      boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("EmulateRGBElements", new Boolean(selected));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * emulationOn stays true unless the selected item, other than the m_selectSTR placeholder, has
   * an IsOriginal equal to the "IsOriginalYes" widget value. Any item other than the placeholder
   * is cast to SourceCMYKEmulationInfo.
   */
  protected void guiDependencies()
  {
    boolean emulationOn = true;
    int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
    boolean isDirectOrUseCSA = false;
    boolean isDirect = false;

    Object item = emulationSComboBox.getSelectedItem();
    if ( (item != null) && ( !item.toString().equals(m_selectSTR)))
    {
      if ( (((SourceCMYKEmulationInfo)item).getIsOriginal() != null) && (((SourceCMYKEmulationInfo)item).getIsOriginal().intValue() == original))
        emulationOn = false;
      if ( (!emulationOn) && (m_orgEmulationValuesWidgets != null))
      {
        isDirect = ( ( (SourceCMYKEmulationInfo)item).getOverrideCMYKCSA() && (((SourceCMYKEmulationInfo)item).getCMYKProfile().
            equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal"))));
        isDirectOrUseCSA = ( (((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(m_orgEmulationValuesWidgets.get("EmulationValueOriginal"))));
      }
    }
    // Both checkboxes are enabled only for a non-original profile under the device link method.
    // Under the CSA method they are always disabled.
    sourcePaperTintSCheckBox.setEnabled(emulationOn && super.m_isDeviceLink );
    preservePureColorsSCheckBox.setEnabled(emulationOn && super.m_isDeviceLink );

    // Paper tint emulation forces the absolute colorimetric rendering intent
    if (sourcePaperTintSCheckBox.isSelected())
    {
      // The absolute intent is selected only if the rendering widgets define it, and only when no
      // intent or a different one is selected. The combo is disabled even if the key is missing.
      if(m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric"))
      {
        Integer absoluteRendering = (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric");
        if ( (renderingSComboBox.getSelectedItem() == null) ||
             (absoluteRendering.intValue() != ( (RenderingInfo) (renderingSComboBox.getSelectedItem())).getValue().intValue()))
          setSelectedRendering(absoluteRendering);
      }
      renderingSComboBox.setEnabled(false);
    }
    else
      renderingSComboBox.setEnabled(true);
  }

  /**
   * The device link mode comes from comparing CONFIG_EmulationMethod with the "DeviceLink" widget
   * value, and it picks which key supplies the profile: CMYKProfile or DefaultCMYKCSA.
   * setCMYKProfiles runs before the profile is chosen. Any failed cast or null stops the remaining
   * fields, but m_loaded is still restored and guiDependencies still runs.
   */
  public String setView(JobData data)
  {
    String res = "";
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

        Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
        setSelectedRendering(rendering);
        Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
        // setSelected takes a boolean, so the Boolean is auto-unboxed and a null value throws,
        // skipping the fields after it.
        sourcePaperTintSCheckBox.setSelected(paperTint);
        Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
        preservePureColorsSCheckBox.setSelected(preservePureColors);
        Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
        emulate_rgb_elements = rgbElements.booleanValue();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    m_loaded = true;
    guiDependencies();
    return res;
  }


  /**
   * Applies only the keys present in the map. OverrideCMYKCSA defaults to true when it is absent.
   * The device link mode is not re-read here; the one set by the last setView decides which
   * profile key counts.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    m_loaded = false;
    try
    {
      if (currentValues != null)
      {
        Boolean overrideCMYKCSA = new Boolean(true);
        if (currentValues.containsKey("OverrideCMYKCSA"))
          overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");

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

        // Reads RenderingIntent, as setView and getReportData do.
        if (currentValues.containsKey("RenderingIntent"))
        {
          Integer rendering = (Integer)currentValues.get("RenderingIntent");
          setSelectedRendering(rendering);
        }
        if (currentValues.containsKey("SourcePaperTint"))
        {
          Boolean paperTint = (Boolean)currentValues.get("SourcePaperTint");
          sourcePaperTintSCheckBox.setSelected(paperTint);
        }
        if (currentValues.containsKey("PreservePureColors"))
        {
          Boolean preservePureColors = (Boolean)currentValues.get("PreservePureColors");
          preservePureColorsSCheckBox.setSelected(preservePureColors);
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
  }


  /**
   * Emits a header row, then rows for the workflow profile and the rendering intent, plus Yes/No
   * rows for paper tint and pure colors when their static flags are set. An exception part way
   * through returns the rows built so far.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      ReportData reportData;
      reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), 3);
      resVector.addElement(reportData);

      Hashtable emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
      model.getWidgetsValues("OriginalEmulation");
      Hashtable renderingWidgets = model.getWidgetsValues("Rendering");
      ValueList cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");

      Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");

      int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
      String value = "";
      // Mirrors setView's method test, but uses the model's widget table because this method is
      // static and has no instance fields.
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

      if(useEmulatePaperTint)
      {
        Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
        reportData = new ReportData(m_resourceBundle.getString("Emulate_source_paper"), 0);
        if (paperTint.booleanValue())
          reportData.setValue(m_resourceBundle.getString("Yes"));
        else
          reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
      if(usePreservePureColors)
      {
        Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
        reportData = new ReportData(m_resourceBundle.getString("Preserve_pure_colors"), 0);
        if (preservePureColors.booleanValue())
          reportData.setValue(m_resourceBundle.getString("Yes"));
        else
          reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
    }
    catch (Exception e)
    {

    }
    return resVector;
  }


}
