/*
 * Shows and edits a job's source CMYK emulation settings: an emulation profile, a rendering intent
 * and four option check boxes. init loads value tables and the emulation list from the JTModel.
 * setView and updateView then copy job values into the widgets while m_loaded is false, so the
 * item listeners return without firing, and guiDependencies sets which check boxes are enabled.
 * User edits reach the listeners wired in jbInit, which put the changed keys in a Hashtable and
 * pass it to fireFeaturePropertyChanged. m_isDeviceLink, derived from CONFIG_EmulationMethod,
 * decides whether emulations are matched by CMYKProfile or by DefaultCMYKCSA; the static helpers
 * build display text without touching the widgets.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * The CMYKWorkflow feature handles iGen Source CMYK Workflow elements.
 */
public class CMYKWorkflow extends SimpleGuiFeature {

    SLabel emulationLabel = new SLabel();
    /**
     * Holds SourceCMYKEmulationInfo items, plus the m_selectSTR placeholder string when the job's
     * emulation has no match, so code reading items must skip or test for that string.
     */
    SComboBox emulationSComboBox = new SComboBox();
    /**
     * Only gets text, bounds and a component name; jbInit hides it and no listener is attached to
     * it.
     */
    SButton selectButton = new SButton();
    SLabel renderingLabel = new SLabel();
    /**
     * Holds RenderingInfo items built by initRenderingGUI, so each entry pairs display text with
     * the model's integer value.
     */
    SComboBox renderingSComboBox = new SComboBox();
    SHorizontalSeparator imagePosHorizontalSeparator = new SHorizontalSeparator();
    SCheckBox preservePureColorsSCheckBox = new SCheckBox();
    /**
     * Maps to the K_SEP_MASK bit of the integer key PreservePureCMYK100 rather than to a Boolean
     * key.
     */
    SCheckBox Preserve100BlackSCheckBox = new SCheckBox();
    SCheckBox sourcePaperTintSCheckBox = new SCheckBox();
    SCheckBox maximumBlackSCheckBox = new SCheckBox();

    /** rendering widgets */
    Hashtable m_renderingWidgets = null;
    /** emulation Methods widgets */
    Hashtable m_emulationMethodsWidgets = null;
    /** original emulation widgets */
    Hashtable m_originalEmulationWidgets = null;
    /** original emulation values widgets */
    Hashtable m_orgEmulationValuesWidgets = null;
    
    /** true if the emulation method is DeviceLink
     *  false if the emulation method is CSA
     */
    boolean m_isDeviceLink = true;
    
    /** the CMYK emulations value list */
    ValueList m_cmykEmulations = null;

    /**
     * Bit masks for PreservePureCMYK100; only K_SEP_MASK is read or written in this class. A
     * stored value of 0x0009 shows the box checked, because 0x0009 & 0x0001 is 1.
     */
    public final static int NO_SEP_MASK = 0x0000;
    public final static int K_SEP_MASK = 0x0001;
    public final static int Y_SEP_MASK = 0x0002;
    public final static int M_SEP_MASK = 0x0004;
    public final static int C_SEP_MASK = 0x0008;

    /**
     * jbInit first attaches listeners and adds the widgets, then initGui sets texts and bounds; an
     * exception is printed and the panel stays partly set up.
     */
    public CMYKWorkflow()
    {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void initGui() {
        
        // The layout is absolute (jbInit sets a null layout), so every widget needs explicit
        // bounds: labels at x 0 and width 100, combos from x 108 with width 182.
        setTitleText(m_resourceBundle.getString("CMYK_workflow_options"));
        emulationLabel.setText(m_resourceBundle.getString("CMYK_Profile_"));
        emulationLabel.setBounds(new Rectangle(0, 28, 100, 20));
        emulationSComboBox.setBounds(new Rectangle(108, 28, 182, 20));
        selectButton.setText("...");
        // This sits over the right end of the emulation combo (270 to 290 against 108 to 290),
        // which is harmless only while the button stays hidden.
        selectButton.setBounds(270, 28, 20, 20);
        renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_"));
        renderingLabel.setBounds(new Rectangle(0, 54, 100, 20));
        renderingSComboBox.setBounds(new Rectangle(108, 54, 182, 20));
        imagePosHorizontalSeparator.setBounds(new Rectangle(5, 90, 280, 2));
        preservePureColorsSCheckBox.setText(m_resourceBundle.getString("Preserve_pure_colors"));
        // The check boxes stack in 20-pixel rows from y 118, below the separator at y 90.
        preservePureColorsSCheckBox.setBounds(new Rectangle(0, 118, 280, 20));
        Preserve100BlackSCheckBox.setText(m_resourceBundle.getString("Preserve_100_black"));
        Preserve100BlackSCheckBox.setBounds(new Rectangle(0, 138, 280, 20));
        maximumBlackSCheckBox.setText(m_resourceBundle.getString("MaximumBlack"));
        maximumBlackSCheckBox.setBounds(new Rectangle(0, 158, 280, 20));
        sourcePaperTintSCheckBox.setText(m_resourceBundle.getString("Emulate_paper_tint"));
        sourcePaperTintSCheckBox.setBounds(new Rectangle(0, 178, 280, 20));

    }
    
    /**
     * Derives the enabled state of the check boxes from the emulation now selected in the combo.
     * emulationOn stays true unless the item's IsOriginal equals the model's IsOriginalYes value.
     * For an original item the profile is then compared with the two original-emulation values.
     * Example: an original item whose CMYKProfile equals EmulationValueIgenOptimized gives
     * emulationOn false and isOptimized true, so paper tint and pure colors stay enabled. Reads
     * IsOriginalYes unguarded, so init must have run.
     */
    private void guiDependencies() {
        boolean emulationOn = true;
        int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
        boolean isDirectOrUseCSA = false;
        boolean isOptimized = false;
        boolean isDirect = false;

        Object item = emulationSComboBox.getSelectedItem();
        // With no selection or with the placeholder selected, all flags keep their defaults: every
        // check box is enabled.
        if (item != null && !item.toString().equals(m_selectSTR)) {
            if (((SourceCMYKEmulationInfo)item).getIsOriginal() != null && 
                ((SourceCMYKEmulationInfo)item).getIsOriginal().intValue() == original)
                emulationOn = false;

            // isDirect also needs the override flag set, while isDirectOrUseCSA only compares the
            // profile, so isDirect true implies isDirectOrUseCSA true.
            if (!emulationOn && m_orgEmulationValuesWidgets != null) {
                isOptimized = ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(
                                        m_orgEmulationValuesWidgets.get("EmulationValueIgenOptimized")); 
                isDirect = ((SourceCMYKEmulationInfo)item).getOverrideCMYKCSA() &&
                            ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(
                                    m_orgEmulationValuesWidgets.get("EmulationValueOriginal")); 
                isDirectOrUseCSA = ((SourceCMYKEmulationInfo)item).getCMYKProfile().equals(
                                    m_orgEmulationValuesWidgets.get("EmulationValueOriginal"));                   
            }
        }

        // Paper tint and pure colors are disabled only for an original emulation that is not the
        // optimized one.
        sourcePaperTintSCheckBox.setEnabled(emulationOn || isOptimized);
        preservePureColorsSCheckBox.setEnabled(emulationOn || isOptimized);
        // isDirect is only computed when emulationOn is false, so this reduces to !isDirect: 100%
        // black is disabled only for an original, direct emulation.
        Preserve100BlackSCheckBox.setEnabled(emulationOn || !isDirect);
        // Because isDirectOrUseCSA is only computed for original emulations, max black is disabled
        // only when an original item's profile equals EmulationValueOriginal.
        maximumBlackSCheckBox.setEnabled(!isDirectOrUseCSA);     
    }
    
//-----------------------------------------------/
//  TEST DATA
//-----------------------------------------------/

    private void initGui_TEST() {
        
  		//rendering
  		m_renderingWidgets = new Hashtable();
        // Fills the tables with fixed values 1 to 4 keyed by resource-bundle text instead of model
        // data, then rebuilds the rendering combo from them.
        m_renderingWidgets.put (new String (m_resourceBundle.getString ("RenderingSaturation")), 
                                new Integer (1));
        m_renderingWidgets.put (new String (m_resourceBundle.getString ("RenderingPerceptual")), 
                                new Integer (2));
        m_renderingWidgets.put (new String (m_resourceBundle.getString ("RenderingRelativeCol")), 
                                new Integer (3));
        m_renderingWidgets.put (new String (m_resourceBundle.getString ("RenderingAbsoluteCol")), 
                                new Integer (4));
        
  		//emulation
        m_emulationMethodsWidgets = new Hashtable();
        // DeviceLink maps to 0 and CSA to 1 in this fixed table.
        m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("DeviceLink")), new Integer(0));
        m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("CSA")), new Integer(1));
        
        initRenderingGUI();
    }
    
//------------------------------------------------------------------------------

    /** Return the key names of this feature */
    public  Vector getFeatureKeyNames(){
        // The emulation keys come first, then RenderingIntent, the two black keys and finally the
        // optional key SourceCMYKEmulations, which is the only key getStatus reports on.
        Vector resVector = new Vector();
        
        //emulation widgets
        resVector.add ("CONFIG_EmulationMethod");        
        resVector.add ("OverrideCMYKCSA");
        resVector.add("DefaultCMYKCSA");
        resVector.add("CMYKProfile");
        resVector.add ("SourcePaperTint");
        resVector.add ("PreservePureColors");
        
        // rendering 
        resVector.add("RenderingIntent");

        resVector.add ("PreservePureCMYK100");
        resVector.add("MaxBlackAppearanceForTextAndGraphics");

        // optional keys
        resVector.add("SourceCMYKEmulations");

        return resVector;
    }  
      
    /** Returns the vector of report data element for the specified JobData */
    public static Vector getReportData(JTModel model, JobData data){

        // Builds report rows from the model and the JobData alone, never from the widgets, so it
        // can report on a job that is not on screen. Any exception, such as a missing key or a
        // null Boolean, ends the method and returns the rows added so far.
        Vector resVector = new Vector();
        try {
            // Header row, built with the two-argument constructor and level 3; every later row
            // uses level 0.
            ReportData reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), 3);
            resVector.addElement(reportData);
    
            Hashtable emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
            model.getWidgetsValues("OriginalEmulation");
            Hashtable renderingWidgets = model.getWidgetsValues("Rendering");
            // The emulation list comes fresh from the model here, not from m_cmykEmulations,
            // because this method is static.
            ValueList cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");
            Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
            String value = "";
            
            int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();    
            // Same method test as setView: equal to the model's DeviceLink value means DeviceLink,
            // anything else means CSA.
            if (emulationMethod == ((Integer)emulationMethodsWidgets.get("DeviceLink")).intValue()) {
                String emulationDL = (String)data.getCurrentValue("CMYKProfile");
                // If no listed emulation matches both the profile and the override flag, value is
                // "" and the row shows an empty profile.
                value = CMYKWorkflow.getDLEmulationDisplayStr(cmykEmulations, emulationDL, overrideCMYKCSA);
            }
            else { 
                String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
                value = CMYKWorkflow.getCSAEmulationDisplayStr(cmykEmulations, emulationCSA, overrideCMYKCSA);
            }
            
            reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), value, 0);
            resVector.addElement(reportData);
            
            Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
            
            // An unknown or null intent gives "" rather than an error.
            value = getRenderingvalue(renderingWidgets, rendering);      
            reportData = new ReportData(m_resourceBundle.getString("Rendering_intent"), value, 0);
            resVector.addElement(reportData);
            
    		Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");   
            reportData = new ReportData(m_resourceBundle.getString("Preserve_pure_colors"), 0);   
            // The Boolean is unboxed, so a null value throws here and the report stops after the
            // rows already added.
            if (preservePureColors.booleanValue())
                reportData.setValue(m_resourceBundle.getString("Yes"));
            else
                reportData.setValue(m_resourceBundle.getString("No"));
            resVector.addElement(reportData);
            
    		Integer preserve100Black = (Integer)data.getCurrentValue("PreservePureCMYK100");   
            reportData = new ReportData(m_resourceBundle.getString("Preserve_100_black"), 0);   
    		// Only the K bit decides Yes or No; other bits in the stored value are ignored.
    		if ((preserve100Black.intValue() & K_SEP_MASK) != 0)
                reportData.setValue(m_resourceBundle.getString("Yes"));
            else
                reportData.setValue(m_resourceBundle.getString("No"));
            resVector.addElement(reportData);
                        
    		Boolean maxBlack = (Boolean)data.getCurrentValue("MaxBlackAppearanceForTextAndGraphics");   
            reportData = new ReportData(m_resourceBundle.getString("MaximumBlack"), 0);   
    		if (maxBlack.booleanValue())
                reportData.setValue(m_resourceBundle.getString("Yes"));
            else
                reportData.setValue(m_resourceBundle.getString("No"));
            resVector.addElement(reportData);
            
    		Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");   
            reportData = new ReportData(m_resourceBundle.getString("Emulate_source_paper"), 0);   
    		if (paperTint.booleanValue())
                reportData.setValue(m_resourceBundle.getString("Yes"));
            else
                reportData.setValue(m_resourceBundle.getString("No"));
            resVector.addElement(reportData);
 
        }
		catch (Exception e) {}
		
        return resVector;
    }
    
    /** retunrs a readable display string for the rendering value.   
     *  @param renderingWidgets     hashtable that holds all the rendering values.
     *  @param rendering            the rendering value.
     */
    protected static String getRenderingvalue(Hashtable renderingWidgets, Integer rendering) {

        // Compares rendering with the four model values in a fixed order, and the first equal one
        // wins. Example: if the table maps RenderingPerceptual to 2 and rendering is 2, the
        // Rendering_Perceptual text is returned. A key absent from the table gives a null get,
        // which equals never matches.
        String value = "";
        
        if (renderingWidgets == null || rendering == null)
            return value;
        
        try {
            if (rendering.equals(renderingWidgets.get("RenderingRelativeColorimetric"))) {
                value = m_resourceBundle.getString("Relative_Colorimetric");
            }
            else if (rendering.equals(renderingWidgets.get("RenderingAbsoluteColorimetric"))) {
                value = m_resourceBundle.getString("Absolute_Colorimetric");
            }
            else if (rendering.equals(renderingWidgets.get("RenderingPerceptual"))) {
                value = m_resourceBundle.getString("Rendering_Perceptual");
            }
            else if (rendering.equals(renderingWidgets.get("RenderingSaturation"))) {
                value = m_resourceBundle.getString("Saturation");
            }   
        }
		catch (Exception e) {}
		    
		return value;
    }  
    
    public String getTitle() {
       return  m_resourceBundle.getString("CMYK_workflow");
    }

    /**
     * Gives each input widget a fixed component name from JobProgrammingIDsDefs; the rendering
     * combo uses an ID specific to this feature.
     */
    protected void setGuiTestablityNames() { 
        maximumBlackSCheckBox.setName(JobProgrammingIDsDefs.maximumBlackCheckBox.getID());
        Preserve100BlackSCheckBox.setName(JobProgrammingIDsDefs.Preserve100BlackCheckBox.getID());
        emulationSComboBox.setName(JobProgrammingIDsDefs.emulationComboBox.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton.getID());
        sourcePaperTintSCheckBox.setName(JobProgrammingIDsDefs.sourcePaperTintCheckBox.getID());
        preservePureColorsSCheckBox.setName(JobProgrammingIDsDefs.preservePureColorsCheckBox.getID());
        renderingSComboBox.setName(JobProgrammingIDsDefs.renderingComboBoxCMYKWorkflow.getID());
    }

    /**
     * Must run before setView, setCMYKProfiles or any listener handler, because those read the
     * tables unguarded.
     */
    public void init(JTModel model) {
        
   		//rendering and emulation widgets
		m_emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
        m_originalEmulationWidgets = model.getWidgetsValues("OriginalEmulation");
        m_orgEmulationValuesWidgets = model.getWidgetsValues("OriginalEmulationValues");
  		m_renderingWidgets = model.getWidgetsValues("Rendering");
        
        // m_loaded is false while the rendering combo is filled, so the item events from addItem
        // do not fire RenderingIntent changes.
        m_loaded = false;         
        initRenderingGUI();
        m_loaded = true;
        
  		// The emulation list is stored but not shown yet; the combo is filled later by setView or
  		// updateOptionalValues.
  		m_cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");
    }
    
    /** set the list of CMYK Emulation profiles */
    public void setCMYKProfiles()  {
        // Read outside the try, so a missing table throws to the caller instead of being
        // swallowed.
        int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
        ArrayList originalEmulations =  new ArrayList();
        ArrayList predefinedEmulations =  new ArrayList();
        ArrayList customEmulations =  new ArrayList();
  		   
        try {
            // Keeps only items of the active method (DL or CSA flag) and groups them: original
            // ones in list order, then predefined and custom, each sorted by display name ignoring
            // case. Example: custom items "b" and "A" end up as "A", "b" after all predefined
            // ones.
            if (m_cmykEmulations != null) {      
                // clean all
                emulationSComboBox.removeAllItems();
                // The list is a shared cursor, so it must be rewound before each full scan.
                m_cmykEmulations.rewind();
                Object value = m_cmykEmulations.nextValue();
                if (m_isDeviceLink) {
                    while (value != null) {
                        if (((SourceCMYKEmulationInfo)value).getDLEmulationMethod()) {
                            // An item with a null IsOriginal counts as not original and falls
                            // through to predefined or custom.
                            if (((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                                ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original)
                                originalEmulations.add(value);  
                            else if (((SourceCMYKEmulationInfo)value).getPredefined()) 
                                predefinedEmulations.add(value);
                            else
                                customEmulations.add(value);
                        }
                        value = m_cmykEmulations.nextValue();
                    }
                }
                else {
                    while (value != null) {
                        if (((SourceCMYKEmulationInfo)value).getCSAEmulationMethod()) {
                             if (((SourceCMYKEmulationInfo)value).getIsOriginal() != null && 
                                ((SourceCMYKEmulationInfo)value).getIsOriginal().intValue() == original)
                                originalEmulations.add(value);
                            else if (((SourceCMYKEmulationInfo)value).getPredefined()) 
                                predefinedEmulations.add(value);
                            else
                                customEmulations.add(value);
                        }
                        value = m_cmykEmulations.nextValue();
                    }
                }
                // first original emulations
                for (int i=0; i < originalEmulations.size(); i++) {
                    emulationSComboBox.addItem(originalEmulations.get(i));
                }
                // predefined emulations
                if (predefinedEmulations.size() > 0) {           
                    Collections.sort(predefinedEmulations, new EmulationComparator());
                    for (int i = 0; i < predefinedEmulations.size(); i++) {
                        emulationSComboBox.addItem(predefinedEmulations.get(i));
                    }
                }
                // custom emulations
                if (customEmulations.size() > 0) {           
                    Collections.sort(customEmulations, new EmulationComparator());
                    for (int i = 0; i < customEmulations.size(); i++) {
                        emulationSComboBox.addItem(customEmulations.get(i));
                    }
                }
    		}
        }
        catch (Exception e) {} 
   }
   
    /** update the GUI with the rendering intents according to the current rendering widgets */
    public void initRenderingGUI() {
		// A null table leaves the combo as it was.
		if (m_renderingWidgets != null) {
  			try { 
                 
                RenderingInfo rendering = null; 
     
                // Rebuilt from scratch so repeated calls do not add duplicate entries.
                renderingSComboBox.removeAllItems();
                
                // Entries are added in a fixed order (relative, absolute, perceptual, saturation),
                // and only for keys the model table contains.
                if (m_renderingWidgets.containsKey("RenderingRelativeColorimetric")) {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Relative_Colorimetric"), 
                                            (Integer)m_renderingWidgets.get("RenderingRelativeColorimetric")); 
                    if (rendering != null)
                        renderingSComboBox.addItem(rendering);
                }
                
                if (m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric")) {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Absolute_Colorimetric"), 
                                            (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric")); 
                    if (rendering != null)
                        renderingSComboBox.addItem(rendering);
                }

                if (m_renderingWidgets.containsKey("RenderingPerceptual")) {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Rendering_Perceptual"), 
                                            (Integer)m_renderingWidgets.get("RenderingPerceptual")); 
                    if (rendering != null)
                        renderingSComboBox.addItem(rendering);
                }

                if (m_renderingWidgets.containsKey("RenderingSaturation")) {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Saturation"), 
                                            (Integer)m_renderingWidgets.get("RenderingSaturation")); 
                    if (rendering != null)
                        renderingSComboBox.addItem(rendering);
                }
 			}
  			catch (Exception e) {} 
		}  
    }
    
    /** update the GUI according to the given job data */
    public String setView(JobData data) {
        // The method flag is set before setCMYKProfiles because that call filters the combo by it,
        // and the profile is then matched in the rebuilt combo. Returns the selected emulation's
        // display text, or "" when the placeholder was selected. An exception skips the remaining
        // widgets, but m_loaded is still reset and guiDependencies still runs.
        String res = "";
        m_loaded = false;
        
		try {
			if (data != null) {
                
                Boolean overrideCMYKCSA = null;
                
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
      		    if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue()) {
      		        m_isDeviceLink = true;
      		    }
                // CSA
                else {
                    m_isDeviceLink = false;
                }
                
                // Rebuilds the combo for the active method; the job's profile is selected only
                // afterwards.
                setCMYKProfiles();
                overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
                
                if (m_isDeviceLink) {
                    String emulationDL = (String)data.getCurrentValue("CMYKProfile");
                    // A DL job is matched on CMYKProfile, a CSA job on DefaultCMYKCSA, each
                    // together with the override flag.
                    res = setDLEmulation(emulationDL, overrideCMYKCSA);
                }
                else { 
                    String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
                    res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
                }
                   
                Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
                // A null intent throws inside setSelectedRendering, and the catch below skips the
                // check boxes.
                setSelectedRendering(rendering);
                
        		Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");   
                sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
                
        		Boolean preservePureColorValue = (Boolean)data.getCurrentValue("PreservePureColors");   
                preservePureColorsSCheckBox.setSelected(preservePureColorValue.booleanValue());
                
        		Integer preserve100Black = (Integer)data.getCurrentValue("PreservePureCMYK100");   
                // The box is checked when the K bit is set, whatever other bits are stored.
                Preserve100BlackSCheckBox.setSelected((preserve100Black.intValue() & K_SEP_MASK) != 0);
                
        		Boolean maxBlack = (Boolean)data.getCurrentValue("MaxBlackAppearanceForTextAndGraphics");   
                maximumBlackSCheckBox.setSelected(maxBlack.booleanValue());
 			}
		}
		catch (Exception e) {}
        
        m_loaded = true;
        guiDependencies();
        return res;
    }

    /** update the GUI according to the given current values */
    public String updateView(Hashtable currentValues) {
        // Applies only the keys present in the table and keeps m_isDeviceLink as the last setView
        // or getValue left it, so the combo is not rebuilt here.
        String res = "";
        m_loaded = false;
        
		try {
        	if (currentValues != null) {
                
                // With no OverrideCMYKCSA key the override defaults to true. Example: a table
                // holding only CMYKProfile p selects the item with profile p and override true, or
                // the placeholder if none exists.
                Boolean overrideCMYKCSA = new Boolean(true);
                if (currentValues.containsKey("OverrideCMYKCSA")) {
                    overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");
                }
                
                if (m_isDeviceLink) {
                
                    if (currentValues.containsKey("CMYKProfile")) {
                        String emulationDL = (String)currentValues.get("CMYKProfile");
                        res = setDLEmulation(emulationDL, overrideCMYKCSA); 
                    }
                }
                else { 
                    if (currentValues.containsKey("DefaultCMYKCSA")) {
                        String emulationCSA = (String)currentValues.get("DefaultCMYKCSA");
                        res = setCSAEmulation(emulationCSA, overrideCMYKCSA);    
                    }
                }
          		// This reads "RenderingIntent", the same key that setView and renderingItemSelected
          		// use.
          		if (currentValues.containsKey("RenderingIntent")) {
           		    Integer rendering = (Integer)currentValues.get("RenderingIntent");
                    setSelectedRendering(rendering);
                }
                
          		if (currentValues.containsKey("SourcePaperTint")) {
           		    Boolean paperTint = (Boolean)currentValues.get("SourcePaperTint");  
                    sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
                }
                
                if (currentValues.containsKey("PreservePureColors")) {
           		    Boolean preservePureColorValue = (Boolean)currentValues.get("PreservePureColors");  
                    preservePureColorsSCheckBox.setSelected(preservePureColorValue.booleanValue());
                }
                
    		    if (currentValues.containsKey("PreservePureCMYK100")) {
           		    Integer preserve100Black = (Integer)currentValues.get("PreservePureCMYK100");  
                    Preserve100BlackSCheckBox.setSelected((preserve100Black.intValue() & K_SEP_MASK) != 0);
                }
 
                if (currentValues.containsKey("MaxBlackAppearanceForTextAndGraphics")) {
           		    Boolean maxBlack = (Boolean)currentValues.get("MaxBlackAppearanceForTextAndGraphics");  
                    maximumBlackSCheckBox.setSelected(maxBlack.booleanValue());
                }
                
			}
		}
		catch (Exception e) {}
        
        m_loaded = true;
        guiDependencies();
        return res;
    }
    
    /** get the display str for the given JobData */
    public String getValue(JobData data)
    {
        // Also sets m_isDeviceLink as a side effect, which changes how a later updateView or
        // emulation selection behaves without rebuilding the combo. Returns the matching
        // emulation's display name from m_cmykEmulations, or "" when none matches.
        String res = "";
        
		try {
			if (data != null) {
       
                Boolean overrideCMYKCSA = null;
                overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
                                
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
      		    if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue()) {
      		        m_isDeviceLink = true;
                    String emulationDL = (String)data.getCurrentValue("CMYKProfile");
                    res = getDLEmulationDisplayStr(m_cmykEmulations, emulationDL, overrideCMYKCSA);
      		    }
                // CSA
                else {
                    m_isDeviceLink = false;
                    String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
                   
                    res = getCSAEmulationDisplayStr(m_cmykEmulations, emulationCSA, overrideCMYKCSA);      		     
                }  
  			}
		}
		catch (Exception e) {}
		
        return res;
    }

    /** clear current job data */
    public void clearView() {
          // none
    }

    /** returns the FeatureProperty status for the specified JobData */
    public int getStatus(JobData data,String keyName,Vector missingValues)
    {
        // Returns 1 only for the key SourceCMYKEmulations when the job's emulation is missing from
        // the list; it returns 0 for other keys, when the emulation exists, and on any exception.
        int res = 0;

		try {
            if ("SourceCMYKEmulations".equals(keyName) && !isEmulationExist(data, missingValues)) {
                res = 1;
            }
 		}
        catch (Exception e) 
        {
            // Leave default status parameters
        }

        return res;
    }
    
    /** Request focus for not valid parameters in the current JobData */
    public void setFocusNonValidItem()
    {
        // The placeholder is selected only when the job's emulation was not found, so focus goes
        // to the combo the user must change.
        if (m_selectSTR.equals(emulationSComboBox.getSelectedItem()))
			emulationSComboBox.requestFocus();
    }
    
    
    
    protected boolean isEmulationExist(JobData data, Vector missingValues) {
    	// Starts as true, so an exception before the search, such as a missing
    	// CONFIG_EmulationMethod, reports the emulation as present and adds nothing to
    	// missingValues.
    	boolean exist = true;
        try {
			String value = "";
        	Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
            int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
            if (emulationMethod ==  ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue()) {
                value = (String)data.getCurrentValue("CMYKProfile");
                exist = findEmulation(value, overrideCMYKCSA, true);
            }
            else {
                value = (String)data.getCurrentValue("DefaultCMYKCSA");
                exist = findEmulation(value, overrideCMYKCSA, false);
            }
            // The missing profile or CSA name is appended so the caller can list it; missingValues
            // may be null.
            if (!exist && missingValues != null)
            	missingValues.addElement(value);
        }
		catch (Exception e) {}
		
        return exist;           
    }
    
    /** update the GUI according to the given changes in the optional data */
    public void updateOptionalValues(Hashtable optionalValues) {        
		// Other optional keys are ignored; only a new emulation list triggers a combo rebuild.
		if (optionalValues != null && optionalValues.containsKey("SourceCMYKEmulations")) {
  			m_cmykEmulations = (ValueList)optionalValues.get("SourceCMYKEmulations");
            // init emulation combo box to avoid duplicate add
            m_loaded = false;
            // Rebuilds the combo for the current method, but does not reselect the job's
            // emulation.
            setCMYKProfiles();
            m_loaded = true;
		}
    } 
    
    /** select the given jtvalue from the rendering combobox */
    private void setSelectedRendering(Integer rendering) {  
   		// Searches linearly by int value; no match leaves the current selection unchanged.
   		// rendering must not be null, because unboxing it throws; setView and updateView catch
   		// that.
   		for(int i = 0; i < renderingSComboBox.getItemCount(); i++) {
   			RenderingInfo item = (RenderingInfo)renderingSComboBox.getItemAt(i);
			if (item.m_jtValue.intValue() == rendering.intValue()) {
				renderingSComboBox.setSelectedIndex(i);
				break;
			}
		}
    } 
    
    /** select the Device link emulation
     *  @param emulationDL  the DL emulation to select
     *  @return the selected item if it was found, return "" otherwise
     */
    public String setDLEmulation(String emulationDL, Boolean overrideCMYKCSA) {
        // Scans the combo, skipping the placeholder, for an item whose profile and override flag
        // both equal the arguments. If none matches, the loop ends with i equal to the item count.
        // Example: three items and no match give i of 3, so the placeholder is used.
        String value = "";
        int i = 0;

    	for (i = 0; i < emulationSComboBox.getItemCount(); i++) {
   			if(emulationSComboBox.getItemAt(i).equals(m_selectSTR))
   				continue;
   			
   			SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)emulationSComboBox.getItemAt(i);
			if (item.getCMYKProfile() != null && item.getCMYKProfile().equals(emulationDL) && 
    			item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
                break;
            }
        }
		if (i < emulationSComboBox.getItemCount()) {
            emulationSComboBox.setSelectedIndex(i);
            value = emulationSComboBox.getSelectedItem().toString();
        }
        else {
            // Removing before adding keeps exactly one placeholder, always at the end of the list.
            emulationSComboBox.removeItem(m_selectSTR);
            emulationSComboBox.addItem(m_selectSTR);
            emulationSComboBox.setSelectedItem(m_selectSTR);
        }   
        return value;
    }
    
    /** select the CSA emulation
     *  @param emulationCSA  the CSA emulation to select
     *  @return the selected item if it was found, return "" otherwise
     */
    public String setCSAEmulation(String emulationCSA, Boolean overrideCMYKCSA) {
        // Same search as setDLEmulation, but it matches on DefaultCMYKCSA instead of CMYKProfile.
        String value = "";
        int i = 0;
        
    	for (i = 0; i < emulationSComboBox.getItemCount(); i++) {
   			if(emulationSComboBox.getItemAt(i).equals(m_selectSTR))
   				continue;
   				
   			SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)emulationSComboBox.getItemAt(i);
			if (item.getDefaultCMYKCSA() != null && item.getDefaultCMYKCSA().equals(emulationCSA) &&
                item.getOverrideCMYKCSA().equals(overrideCMYKCSA))
                break;
		}
		if (i < emulationSComboBox.getItemCount()) {
            emulationSComboBox.setSelectedIndex(i);
            value = emulationSComboBox.getSelectedItem().toString();
        }
        else {
            emulationSComboBox.removeItem(m_selectSTR);
            emulationSComboBox.addItem(m_selectSTR);
            emulationSComboBox.setSelectedItem(m_selectSTR);
        } 
        return value;
    }
    
    /** search for the given emulation
     *  @param emulation       the emulation method to search for
     *  @param isDeviceLink    true if the emulation method is DeviceLink
     *  @return true if the emulation method found
     *          false if the emulation method does not exist
     */
    private boolean findEmulation(String emulation, Boolean overrideCMYKCSA, boolean isDeviceLink) {
    	// Searches the model list, not the combo, so it also finds emulations hidden by the
    	// current method filter. An item must carry the method flag and match both the value and
    	// the override flag. An exception during the scan ends the search with the result found so
    	// far.
    	boolean exist = false;
        
        try {
			if (m_cmykEmulations != null) {
                m_cmykEmulations.rewind();
                Object value = m_cmykEmulations.nextValue();
                if (isDeviceLink) {
                    while (value != null) {
                        SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)value;
                         if (item.getDLEmulationMethod() && item.getCMYKProfile().equals(emulation) &&
                            item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
                            exist = true;
                            break;
                        }
                        value = m_cmykEmulations.nextValue();
                    }
                }
                else {
                    while (value != null) {
                        SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)value;
                        if (item.getCSAEmulationMethod() && item.getDefaultCMYKCSA().equals(emulation) && 
                            item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
                            exist = true;
                            break;
                        }
                        value = m_cmykEmulations.nextValue();
                    }
                }
            }
        }
		catch (Exception e) {}
		
        return exist;        
    }
    
    /** get the Device Link emulation name for the given emulation
     *  @param emulation    for this emulation get the emulation name
     *  @return the emulation name, return "" if the name is missing
     */
	public static String getDLEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA) {

        // A null emulation returns "" at once; otherwise the first DL item matching profile and
        // override gives its toString text.
        String name = "";
        
        if (emulation == null)
            return name;
        
		try
		{
			// Rewinds the list passed in, which may be the same shared list the instance methods
			// scan.
			if (cmykEmulations != null) {
                cmykEmulations.rewind();
                Object value = cmykEmulations.nextValue();
                while (value != null) {
					SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)value;
					if (item.getDLEmulationMethod() && item.getCMYKProfile().equals(emulation) && 
						item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
					    name = item.toString();
                        break;
					}
	    			value = cmykEmulations.nextValue();
                }
            }
		}
		catch (Exception e) {}
		
        return name;        
    }
    
    /** get the CSA emulation name for the given emulation
     *  @param emulation    for this emulation get the emulation name
     *  @return the emulation name, return "" if the name is missing
     */
	public static String getCSAEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA) {

        // Mirrors getDLEmulationDisplayStr for CSA items, matching on DefaultCMYKCSA.
        String name = "";
        
        if (emulation == null)
            return name;
            
        try {
          
            if (cmykEmulations != null) {
                cmykEmulations.rewind();
                Object value = cmykEmulations.nextValue();
         
                while (value != null) {
					SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)value;
					if (item.getCSAEmulationMethod() && item.getDefaultCMYKCSA().equals(emulation) &&
                            item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
					    name = item.toString();
                        break;
					}
		       		value = cmykEmulations.nextValue();
                }
            }
		}
		catch (Exception e) {}
	
        return name;        
    }
    
    /** returns the emulation value of the non-active emulation method
     *  for the emulation with the given display name
     *  @param emulation    the emulation display name
     *  @return the emulation value
     */
    private String getNonActiveMethodEmulationValue(String emulation) {
        // Looks up a list item by display name and returns the value it holds for the other
        // method: DefaultCMYKCSA in DL mode, CMYKProfile in CSA mode. The first item with that
        // name wins, and the result is null when none matches or when emulation is null.
        String emulationVal = null;
     
        if (emulation == null)
            return emulationVal;
             
        try {
            
            if (m_cmykEmulations != null) {
                m_cmykEmulations.rewind();
                Object value = m_cmykEmulations.nextValue();
         
                while (value != null) {
					if (((SourceCMYKEmulationInfo)value).toString().equals(emulation)) {
                        if (m_isDeviceLink) {
                            emulationVal = ((SourceCMYKEmulationInfo)value).getDefaultCMYKCSA();
                            break;
                        }
                        else {
                            emulationVal = ((SourceCMYKEmulationInfo)value).getCMYKProfile();
                            break;
                        }
               		}
               		value = m_cmykEmulations.nextValue();
                }
                
            }
        }
		catch (Exception e) {}	
        
        return emulationVal;        
    }
    
  
    
   	//-- Comparators ---------------------------------------------------------
	
	/*
	* Comparator ordering emulations by display name, ignoring case
	*/
	private class EmulationComparator implements Comparator
	{
		public int compare(Object o1,Object o2)
		{
			// Both objects must be SourceCMYKEmulationInfo; a placeholder string would throw
			// ClassCastException.
			String text_1 = ((SourceCMYKEmulationInfo)o1).toString(); 
			String text_2 = ((SourceCMYKEmulationInfo)o2).toString();  
			int res = 0;
			// The sign of compareToIgnoreCase sets the order, so "abc" and "ABC" compare equal and
			// keep their list order, since Collections.sort is stable.
			res = text_1.compareToIgnoreCase(text_2);

			return res;
		}
	}
    
//------------------------------------------------------------------------------

    private void jbInit() throws Exception{
        // The null layout is why initGui sets explicit bounds on every widget.
        setLayout(null);
        this.selectButton.setVisible(false);
        // Each listener only forwards to a handler; the handlers check m_loaded themselves, so
        // programmatic changes made with m_loaded false fire nothing.
        emulationSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                emulationItemSelected(e);
            }
        });
        maximumBlackSCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                maximumBlackSCheckBoxChanged(e);
            }
        });
        sourcePaperTintSCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                sourcePaperTintChanged(e);
            }
        });
        preservePureColorsSCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                preservePureColorsChanged(e);
            }
        });
        Preserve100BlackSCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                preserve100BlackChanged(e);
            }
        });
        renderingSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                renderingItemSelected(e);
            }
        });
        // The order of add only matters where widgets overlap, such as the hidden button over the
        // emulation combo.
        add(emulationLabel, null);
        add(emulationSComboBox, null);
        add(selectButton, null);
        add(sourcePaperTintSCheckBox, null);
        add(preservePureColorsSCheckBox, null);
        add(renderingLabel, null);
        add(renderingSComboBox, null);
        add(imagePosHorizontalSeparator, null);
        add(Preserve100BlackSCheckBox, null);
        add(maximumBlackSCheckBox, null);   
    }
    
    /**
     * Turns the chosen emulation into one change set. The active method's value and the override
     * flag are always put. The other method's value comes from the item or, if it is null, from
     * another list item with the same display name. Dependent options are then cleared. Example:
     * in DL mode, an original item whose profile equals EmulationValueOriginal also fires
     * SourcePaperTint false, EmulateRGBElements false and MaxBlackAppearanceForTextAndGraphics
     * false.
     */
    void cmykEmulationSelected(SourceCMYKEmulationInfo item) {

        Hashtable valuesChanged = new Hashtable();
        boolean emulationOn = true;
        int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();

        if (item != null && item.getIsOriginal() != null && 
            item.getIsOriginal().intValue() == original)
            emulationOn = false;

        boolean isOptimized = false;
        boolean isDirectOrUseCSA = false;            
        // Unlike guiDependencies, these flags are computed whether or not the emulation is
        // original.
        if (m_orgEmulationValuesWidgets != null) {
            isOptimized = item.getCMYKProfile().equals(
                                    m_orgEmulationValuesWidgets.get("EmulationValueIgenOptimized")); 
            isDirectOrUseCSA = item.getCMYKProfile().equals(
                                    m_orgEmulationValuesWidgets.get("EmulationValueOriginal")); 
        }

        if (m_isDeviceLink) {
            valuesChanged.put("CMYKProfile", item.getCMYKProfile()); 
            valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
            if (item.getDefaultCMYKCSA() != null) 
                valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA()); 
            else if (getNonActiveMethodEmulationValue(item.toString()) != null) 
                valuesChanged.put("DefaultCMYKCSA", getNonActiveMethodEmulationValue(item.toString())); 
        }
        else {
            valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
            valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
            if (item.getCMYKProfile() != null) 
                valuesChanged.put("CMYKProfile", item.getCMYKProfile()); 
            else if (getNonActiveMethodEmulationValue(item.toString()) != null) 
                valuesChanged.put("CMYKProfile", getNonActiveMethodEmulationValue(item.toString())); 
        }

        // Paper tint is forced off only for an original emulation that is not the optimized one,
        // matching the rule that disables its box.
        if (!isOptimized && !emulationOn)
            valuesChanged.put("SourcePaperTint", new Boolean(false)); 
        // EmulateRGBElements is not among this feature's key names, yet it is still sent for any
        // original emulation.
        if (!emulationOn)
            valuesChanged.put("EmulateRGBElements", new Boolean(false)); 
        if (isDirectOrUseCSA)
            valuesChanged.put("MaxBlackAppearanceForTextAndGraphics", new Boolean(false)); 

        if (!valuesChanged.isEmpty())
            fireFeaturePropertyChanged(valuesChanged);
        
        // Widget check states are not changed here; only the fired values and the enabled state
        // change.
        guiDependencies();
    }
   
    void emulationItemSelected(ItemEvent e) {
        // Skips DESELECTED events and programmatic changes, so each user choice produces exactly
        // one change set.
        if (!m_loaded || e.getStateChange() != ItemEvent.SELECTED)
            return; 
        // Once the user picks an entry, the placeholder is dropped from the list before the
        // selection is read.
        emulationSComboBox.removeItem(m_selectSTR);
        Object item = emulationSComboBox.getSelectedItem();
        if (item != null) 
            cmykEmulationSelected((SourceCMYKEmulationInfo)item); 
    }
    
    void sourcePaperTintChanged(ItemEvent e) {
        if (!m_loaded)
            return;

        // The new check state comes from the event, not from the widget.
        boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("SourcePaperTint", new Boolean(selected)); 
        fireFeaturePropertyChanged(valuesChanged);
        // The enabled states are refreshed after the change is fired.
        guiDependencies();
    }

    void maximumBlackSCheckBoxChanged(ItemEvent e) {
        if (!m_loaded)
            return;

        boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("MaxBlackAppearanceForTextAndGraphics", new Boolean(selected)); 
        fireFeaturePropertyChanged(valuesChanged);
        // Refreshes enabled states after firing, as the paper tint handler does.
        guiDependencies();
    }

    void preservePureColorsChanged(ItemEvent e) {
        if (!m_loaded)
            return;

        boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("PreservePureColors", new Boolean(selected)); 
        // No guiDependencies call follows here, unlike the paper tint and max black handlers.
        fireFeaturePropertyChanged(valuesChanged);
    }

    void preserve100BlackChanged(ItemEvent e) {
        if (!m_loaded)
            return;

        boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
        Hashtable valuesChanged = new Hashtable();
        int prsereve100cmyk = 0;
        // Checked stores 0x0001 and unchecked stores 0; other bits from the job's earlier value
        // are not kept.
        if (selected) prsereve100cmyk |= K_SEP_MASK;
        valuesChanged.put("PreservePureCMYK100", new Integer(prsereve100cmyk)); 
        fireFeaturePropertyChanged(valuesChanged);
    }
    
    void renderingItemSelected(ItemEvent e) {
        if (!m_loaded || e.getStateChange() != ItemEvent.SELECTED)
        	return;
  		// The event item is the RenderingInfo just selected, so its model integer can be sent
  		// directly.
  		RenderingInfo rendering = (RenderingInfo)e.getItem();

        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("RenderingIntent", rendering.m_jtValue); 
        fireFeaturePropertyChanged(valuesChanged);
    }  
    
    //------------------------------------------------------------------------------
    private class RenderingInfo
    {
        /**
         * Display text from the resource bundle; toString returns it so the combo shows it.
         */
        public String m_name;
        
        /**
         * The model's integer for this intent, compared with RenderingIntent values in
         * setSelectedRendering.
         */
        public Integer m_jtValue;
        
        public RenderingInfo(String name, Integer jtValue)
        {
            m_name = name;
            m_jtValue = jtValue;
        }
        
        public String toString()
        {
            return m_name;
        }
        
        public Integer getValue()
        {
            return m_jtValue;
        }
    }                 


}
