/*
 * Drives a Swing panel that edits how source CMYK is emulated in a job: choosing an original or an
 * emulation entry, setting three emulation options and picking a rendering intent. init loads
 * widget tables and the emulation list from the JTModel, setView and updateView push job values
 * into the controls, and the listeners wired in jbInit turn user edits into hashtables sent
 * through fireColorFeaturePropertyChanged. The m_loaded flag is cleared while the code itself
 * fills or selects controls, so those listeners stay silent, and guiDependencies runs afterwards
 * to recompute enabled states. The m_isDeviceLink flag, set from CONFIG_EmulationMethod, decides
 * whether DeviceLink or CSA entries and keys are used. Static helpers build report rows and
 * display strings without a panel instance.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/** 
 * CMYKWorkflow.java
 *
 * This ColorFeature class drives the CMYKWorkflow panel where user could 
 * choose from a list of choices for CMYKWorkflow workflow.
 *
 * @see ColorGuiFeature.java
 *
 */
public class CMYKWorkflow extends ColorGuiFeature {

	/**
	 * Class-wide switches. When useEmulatePaperTint is false, initGui lays out the lower rows 20
	 * pixels higher and getReportData drops the paper tint row. usePreservePureColors controls
	 * only the preserve pure colors report row.
	 */
	protected static boolean useEmulatePaperTint = true;
	protected static boolean usePreservePureColors = true;
	SRadioButton originalSRadioButton = new SRadioButton();
	SRadioButton emulationSRadioButton = new SRadioButton();
	/**
	 * The group holds the two visible radio buttons and the hidden dummySRadioButton, so selecting
	 * the dummy clears both visible choices (see clearView).
	 */
	ButtonGroup group = new ButtonGroup();
	SRadioButton dummySRadioButton = new SRadioButton();

	SComboBox originalSComboBox = new SComboBox();
	SComboBox emulationSComboBox = new SComboBox();
	SButton selectButton = new SButton();
	protected SCheckBox sourcePaperTintSCheckBox = new SCheckBox();
	protected SCheckBox rgbElementsSCheckBox = new SCheckBox();
	protected SCheckBox preservePureColorsSCheckBox = new SCheckBox();

	SLabel renderingLabel = new SLabel();
	SComboBox renderingSComboBox = new SComboBox();
   
	/**
	 * Widget tables from the model map keys such as "DeviceLink", "IsOriginalYes" or
	 * "RenderingAbsoluteColorimetric" to the Integer values stored in the job data. They stay null
	 * until init runs.
	 */
	Hashtable m_renderingWidgets = null;
	Hashtable m_emulationMethodsWidgets = null;
	Hashtable m_originalEmulationWidgets = null;
	/**
	 * True when the job's CONFIG_EmulationMethod equals the "DeviceLink" widget value. setView and
	 * getValue update it, and setCMYKProfiles, updateView, cmykEmulationSelected and
	 * getNonActiveMethodEmulationValue read it.
	 */
	boolean m_isDeviceLink = true;
    /**
     * Source emulation entries, each a SourceCMYKEmulationInfo. The list has a single cursor, so
     * every scan calls rewind first and then reads with nextValue until it returns null.
     */
    ValueList m_cmykEmulations = null;


	/**
	 * Constructor
	 */
	public CMYKWorkflow() {
		// If jbInit throws, initGui is skipped and only the stack trace is printed, leaving a
		// partly built panel.
		try {
			jbInit();
			initGui();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Init the visual appearance of the object.
	 */
	private void initGui() {

		// When useEmulatePaperTint is false, yOffset is 20 and moves the later rows up: the RGB
		// checkbox goes from y 100 to 80 and the rendering row from 146 to 126.
		int yOffset = useEmulatePaperTint ? 0 : 20;
		int yOffsetExtra = 0;

		setTitleText(m_resourceBundle.getString("CMYK_workflow_options"));
		originalSRadioButton.setText(m_resourceBundle.getString("Original_"));
		originalSRadioButton.setBounds(new Rectangle(0, 28, 100, 20));

		originalSComboBox.setBounds(new Rectangle(108, 28, 182, 20));

		emulationSRadioButton.setText(m_resourceBundle.getString("Emulation_"));
		emulationSRadioButton.setBounds(new Rectangle(0 , 54 , 100, 20));

		emulationSComboBox.setBounds(new Rectangle(108 , 54, 182, 20));
		selectButton.setText("...");
		selectButton.setBounds(270, 54, 20, 20);

		sourcePaperTintSCheckBox.setText(m_resourceBundle.getString("Emulate_source_paper"));
		sourcePaperTintSCheckBox.setBounds(new Rectangle(18 , 80, 280, 20));
		rgbElementsSCheckBox.setText(m_resourceBundle.getString("Emulate_RGB_elements"));
		rgbElementsSCheckBox.setBounds(new Rectangle(18, (100-yOffset), 280, 20));
		preservePureColorsSCheckBox.setText(m_resourceBundle.getString("Preserve_pure_colors"));
		preservePureColorsSCheckBox.setBounds(new Rectangle(18, (120-yOffset), 280 , 20));

		renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_"));
		renderingLabel.setBounds(new Rectangle(0, (146-yOffset-yOffsetExtra), 100, 20));
		renderingSComboBox.setBounds(new Rectangle(108, (146-yOffset-yOffsetExtra), 182, 20));
	}

	protected void guiDependencies() {

		// Only the combo of the selected radio is enabled, and the three option boxes also need
		// the DeviceLink method.
		boolean emulationOn = emulationSRadioButton.isSelected();
		originalSComboBox.setEnabled(!emulationOn);
		emulationSComboBox.setEnabled(emulationOn);
		sourcePaperTintSCheckBox.setEnabled(emulationOn && m_isDeviceLink);
		rgbElementsSCheckBox.setEnabled(emulationOn && m_isDeviceLink);
		preservePureColorsSCheckBox.setEnabled(emulationOn && m_isDeviceLink);

		//If 'Source paper tint' is set, rendering intent must be at 'absolute colorimetric'
		if (sourcePaperTintSCheckBox.isSelected())
		{
			// The rule is enforced only when the rendering table has the absolute key. With no
			// current selection, or a different value, setSelectedRendering switches to absolute
			// colorimetric, and the combo is then locked so the user cannot leave it while the box
			// is checked.
			if (m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric"))
			{
				Integer absoluteRendering = (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric");				
				if ((renderingSComboBox.getSelectedItem() == null) ||
					(absoluteRendering.intValue() != ((RenderingInfo)renderingSComboBox.getSelectedItem()).getValue().intValue()) )
				{
					setSelectedRendering(absoluteRendering);
				}
			}
			renderingSComboBox.setEnabled(false);
		}
		else
			renderingSComboBox.setEnabled(true);
	}

	private void initGui_TEST() {

		m_renderingWidgets = new Hashtable();
		m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingSaturation")), 			new Integer(1));
		m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingPerceptual")), 			new Integer(2));
		m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingRelativeCol")), 	new Integer(3));
		m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingAbsoluteCol")), 	new Integer(4));

		m_emulationMethodsWidgets = new Hashtable();
		m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("DeviceLink")), 			new Integer(0));
		m_emulationMethodsWidgets.put(new String(m_resourceBundle.getString("CSA")), 									new Integer(1));

		initRenderingGUI();
	}

	@Override
	public Vector getFeatureKeyNames()
	{
		// The job data keys this feature reads and reports on.
		Vector resVector = new Vector();
		resVector.add("CONFIG_EmulationMethod");
		resVector.add("OverrideCMYKCSA");
		resVector.add("DefaultCMYKCSA");
		resVector.add("CMYKProfile");
		resVector.add("SourcePaperTint");
		resVector.add("EmulateRGBElements");
		resVector.add("PreservePureColors");
		resVector.add("RenderingIntent");
		resVector.add("SourceCMYKEmulations");

		return resVector;
	}

	/**
	 * Builds report rows straight from the model and job data, so it needs no panel instance. It
	 * adds a header row, then the emulation's display name (the DeviceLink or CSA lookup, chosen
	 * as in getValue), Yes/No rows for the options, and the rendering intent label. Any exception,
	 * such as a missing value, ends the method silently and keeps the rows added so far.
	 */
	public static Vector getReportData(JTModel model, JobData data) {
		Vector resVector = new Vector();
		ReportData reportData;
		try {
			reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"),3);
			resVector.addElement(reportData);

			Hashtable emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
			model.getWidgetsValues("OriginalEmulation");
			Hashtable renderingWidgets = model.getWidgetsValues("Rendering");

			ValueList cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");

			Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
			int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
			String value = "";
			// Compares the stored method with the "DeviceLink" widget value. Any other value is
			// treated as CSA.
			if (emulationMethod == ((Integer)emulationMethodsWidgets.get("DeviceLink")).intValue()) {
				String emulationDL = (String)data.getCurrentValue("CMYKProfile");
				value = getDLEmulationDisplayStr(cmykEmulations, emulationDL, overrideCMYKCSA);
			}
			else {
				String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
				value = getCSAEmulationDisplayStr(cmykEmulations, emulationCSA, overrideCMYKCSA);
			}
			reportData = new ReportData(m_resourceBundle.getString("CMYK_workflow"), value,0);
			resVector.addElement(reportData);

			if (useEmulatePaperTint) {
				Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
				reportData = new ReportData(m_resourceBundle.getString("Emulate_source_paper"),0);
				if (paperTint.booleanValue())
					reportData.setValue(m_resourceBundle.getString("Yes"));
				else
					reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}

			Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
			reportData = new ReportData(m_resourceBundle.getString("Emulate_RGB_elements"),0);
			if (rgbElements.booleanValue())
				reportData.setValue(m_resourceBundle.getString("Yes"));
			else
				reportData.setValue(m_resourceBundle.getString("No"));
			resVector.addElement(reportData);

			if (usePreservePureColors) {
				Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
				reportData = new ReportData(m_resourceBundle.getString("Preserve_pure_colors"),0);
				if (preservePureColors.booleanValue())
					reportData.setValue(m_resourceBundle.getString("Yes"));
				else
					reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);
			}

			Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
			value = getRenderingvalue(renderingWidgets, rendering);
			reportData = new ReportData(m_resourceBundle.getString("Rendering_intent"),value,0);
			resVector.addElement(reportData);
		} catch (Exception e) {}

		return resVector;
	}

	/**
	 * Maps a stored rendering intent number back to its localized label by comparing it with each
	 * widget value in turn. A null table, a null intent, or a value that matches none of the four
	 * keys gives "".
	 */
	protected static String getRenderingvalue(Hashtable renderingWidgets, Integer rendering) {

		String value = "";
		if (renderingWidgets != null && rendering != null) {
			try {
				if (rendering.equals(renderingWidgets.get("RenderingRelativeColorimetric")))
					value = m_resourceBundle.getString("Relative_Colorimetric");
				else if (rendering.equals(renderingWidgets.get("RenderingAbsoluteColorimetric")))
					value = m_resourceBundle.getString("Absolute_Colorimetric");
				else if (rendering.equals(renderingWidgets.get("RenderingPerceptual")))
					value = m_resourceBundle.getString("Rendering_Perceptual");
				else if (rendering.equals(renderingWidgets.get("RenderingSaturation")))
					value = m_resourceBundle.getString("Saturation");
			}
			catch(Exception ex) {
			}
		}
		return value;
	}

	/** 
	 * Return panel title 
	 * 
	 * @returns panel title 
	 */ 
	@Override
	public String getTitle() {
		return m_resourceBundle.getString("CMYK_workflow");
	}

	/**
	 * Set the gui elements names for testability tools
	 */
	@Override
	protected void setGuiTestablityNames() {
		originalSRadioButton.setName(JobProgrammingIDsDefs.originalRadioButton.getID());
		emulationSRadioButton.setName(JobProgrammingIDsDefs.emulationRadioButton.getID());
		originalSComboBox.setName(JobProgrammingIDsDefs.originalComboBox.getID());
		emulationSComboBox.setName(JobProgrammingIDsDefs.emulationComboBox.getID());
		selectButton.setName(JobProgrammingIDsDefs.selectButton.getID());
		sourcePaperTintSCheckBox.setName(JobProgrammingIDsDefs.sourcePaperTintCheckBox.getID());
		rgbElementsSCheckBox.setName(JobProgrammingIDsDefs.rgbElementsCheckBox.getID());
		preservePureColorsSCheckBox.setName(JobProgrammingIDsDefs.preservePureColorsCheckBox.getID());
		renderingSComboBox.setName(JobProgrammingIDsDefs.renderingComboBoxCMYKWorkflow.getID());
	}

	/** 
	 * Data is passed in init post control construction  
	 * 
	 * @param theModel - Model of data providers information.
	 */ 
	@Override
	public void init(JTModel theModel) {
		super.init(theModel);
		// These tables must be loaded before initRenderingGUI runs, and before setView, getValue
		// or setCMYKProfiles, which read them.
		m_emulationMethodsWidgets = theModel.getWidgetsValues("EmulationMethod");
		m_originalEmulationWidgets = theModel.getWidgetsValues("OriginalEmulation");
		m_renderingWidgets = theModel.getWidgetsValues("Rendering");
		// m_loaded is false while the rendering combo is refilled, so the rendering listener
		// ignores the selection changes caused by adding items.
		m_loaded = false;
		initRenderingGUI();
		m_loaded = true;

		// The emulation list is only stored here. The combos are filled later by setCMYKProfiles,
		// called from setView or updateOptionalValues.
		m_cmykEmulations = theModel.getOptionalValues("SourceCMYKEmulations");

	}
	

	/**
	 * Fill profiles comboboxs.
	 */
	public void setCMYKProfiles() {

		// Entries whose getIsOriginal equals this value go to the original combo. This line is
		// outside the try, so it throws if init has not loaded m_originalEmulationWidgets.
		int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
		ArrayList predefinedEmulations = new java.util.ArrayList(), customEmulations = new java.util.ArrayList();
		try {
			if (m_cmykEmulations != null) {
				// Both combos are cleared only when a list exists. With a null list their old
				// items stay.
				emulationSComboBox.removeAllItems();
				originalSComboBox.removeAllItems();
				m_cmykEmulations.rewind();
				Object value = m_cmykEmulations.nextValue();
				// Only entries flagged for the active method are used. Each one goes to the
				// original combo in list order, or else to the predefined or the custom group.
				if (m_isDeviceLink) {
					while(value != null) {
					    if (((SourceCMYKEmulationInfo) value).getDLEmulationMethod()) {
						if (((SourceCMYKEmulationInfo) value).getIsOriginal() != null &&
						    ((SourceCMYKEmulationInfo) value).getIsOriginal().intValue() == original) {
							originalSComboBox.addItem(value);
						} else if (((SourceCMYKEmulationInfo) value).getPredefined()) {
							predefinedEmulations.add(value);
						} else {
							customEmulations.add(value);
						}
					    }
					    value = m_cmykEmulations.nextValue();
					}
				}
				else {
					while(value != null) {
					    if (((SourceCMYKEmulationInfo) value).getCSAEmulationMethod()) {
						if (((SourceCMYKEmulationInfo) value).getIsOriginal() != null &&
						    ((SourceCMYKEmulationInfo) value).getIsOriginal().intValue() == original) {
							originalSComboBox.addItem(value);
						} else if (((SourceCMYKEmulationInfo) value).getPredefined()) {
							predefinedEmulations.add(value);
						} else {
							customEmulations.add(value);
						}
					    }
					    value = m_cmykEmulations.nextValue();
					}
				}	
				// Predefined entries come first, then custom ones, each group sorted by
				// EmulationComparator. For example, custom "beta" and predefined "Zeta" end up in
				// the order Zeta, beta.
				if (predefinedEmulations.size() > 0) {
					//sort predefined emulations
					Collections.sort(predefinedEmulations, new EmulationComparator());
					//add them to list
					for (int i =0; i < predefinedEmulations.size(); i++) {
							emulationSComboBox.addItem(predefinedEmulations.get(i));
					}
			    	}
				if (customEmulations.size() > 0) {
					//sort custom emulations
					Collections.sort(customEmulations, new EmulationComparator());
					//add them to list
					for (int i =0; i < customEmulations.size(); i++) {
							emulationSComboBox.addItem(customEmulations.get(i));
					}
			    	}
			}
		}
		catch(Exception e) {
		}
	}

	/**
	 * Fill profiles widgets with rendering intents.
	 */
	public void initRenderingGUI() {
	
		// Adds one RenderingInfo for each intent the table contains, always in the order relative,
		// absolute, perceptual, saturation, whatever the table's own order. A null table leaves
		// the combo as it was.
		if (m_renderingWidgets != null) {
			try {
				RenderingInfo rendering = null;
				renderingSComboBox.removeAllItems();
				if (m_renderingWidgets.containsKey("RenderingRelativeColorimetric")) {
					rendering = new RenderingInfo(m_resourceBundle.getString("Relative_Colorimetric"), (Integer)m_renderingWidgets.get("RenderingRelativeColorimetric"));
					if (rendering != null)
						renderingSComboBox.addItem(rendering);
				}
				if (m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric")) {
					rendering = new RenderingInfo(m_resourceBundle.getString("Absolute_Colorimetric"), (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric"));
					if (rendering != null)
						renderingSComboBox.addItem(rendering);
				}
				if (m_renderingWidgets.containsKey("RenderingPerceptual")) {
					rendering = new RenderingInfo(m_resourceBundle.getString("Rendering_Perceptual"), (Integer)m_renderingWidgets.get("RenderingPerceptual"));
					if (rendering != null)
						renderingSComboBox.addItem(rendering);
				}
				if (m_renderingWidgets.containsKey("RenderingSaturation")) {
					rendering = new RenderingInfo(m_resourceBundle.getString("Saturation"), (Integer)m_renderingWidgets.get("RenderingSaturation"));
					if (rendering != null)
						renderingSComboBox.addItem(rendering);
				}
			}
			catch(Exception ex) {
			}
		}	
	}


	/**
	 * Set panels display values.
	 *
	 * @param data - The data interface that provides access to job pre programing data   
	 */
	@Override
	public String setView(JobData data) {
		// The steps must run in this order. The method flag comes first, because setCMYKProfiles
		// fills the combos for that method. Then the emulation is selected by searching those
		// combos, and after that the rendering intent and checkboxes are set.
		String res = "";
		m_loaded = false;
		// A missing value or a wrong type aborts the remaining steps, but m_loaded is still
		// restored and guiDependencies still runs.
		try {
			if (data != null) {
				int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
				if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue())
					m_isDeviceLink = true;
				else
					m_isDeviceLink = false;
				setCMYKProfiles();
				Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
				if (m_isDeviceLink) {
					String emulationDL = (String)data.getCurrentValue("CMYKProfile");
					res = setDLEmulation(emulationDL, overrideCMYKCSA);
				}
				else {
					String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
					res = setCSAEmulation(emulationCSA, overrideCMYKCSA);
				}

				Integer rendering = (Integer)data.getCurrentValue("RenderingIntent");
				setSelectedRendering(rendering);

				Boolean paperTint = (Boolean)data.getCurrentValue("SourcePaperTint");
				sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
				
				Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
				rgbElementsSCheckBox.setSelected(rgbElements.booleanValue());
			
				Boolean preservePureColors = (Boolean)data.getCurrentValue("PreservePureColors");
				preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue());
			}
		}
		catch(Exception e) {}
		// m_loaded is restored before guiDependencies, so a rendering change that guiDependencies
		// forces for paper tint can pass through the rendering listener and be reported like a
		// user choice.
		m_loaded = true;
		guiDependencies();

		return res;
	}

	/**
	 * Set panels display values from the given changed values.
	 *
	 * @param currentValues - Hashtable whith the values to be updated 
	 */
	@Override
	public String updateView(Hashtable currentValues) {
		// Applies only the keys present in currentValues. The emulation method is not re-read, so
		// m_isDeviceLink keeps the value from the last setView or getValue.
		String res = "";
		m_loaded = false;
		try {
			if (currentValues != null) {
				// When OverrideCMYKCSA is absent the lookup assumes true. For example,
				// {CMYKProfile:"P"} matches an original entry only if that entry's override flag
				// is true.
				Boolean overrideCMYKCSA = new Boolean(true);
				if (currentValues.containsKey("OverrideCMYKCSA"))
					overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");
				if (m_isDeviceLink) {
					// The emulation is re-selected only if the active method's key is present. A
					// change that touches only OverrideCMYKCSA leaves the selection alone.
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
				
				// Reads the key "RenderingIntent", as setView and renderingItemSelected do.
				if(currentValues.containsKey("RenderingIntent")){
					Integer rendering = (Integer)currentValues.get("RenderingIntent");
					this.setSelectedRendering(rendering);
				}
				
				if (currentValues.containsKey("SourcePaperTint")) {
					
					Boolean paperTint = (Boolean)currentValues.get("SourcePaperTint");
					sourcePaperTintSCheckBox.setSelected(paperTint.booleanValue());
				}
				
				if (currentValues.containsKey("EmulateRGBElements")) {
					
					Boolean rgbElements = (Boolean)currentValues.get("EmulateRGBElements");
					rgbElementsSCheckBox.setSelected(rgbElements.booleanValue());
				}
				
				if (currentValues.containsKey("PreservePureColors")) {
					
					Boolean preservePureColors = (Boolean)currentValues.get("PreservePureColors");
					preservePureColorsSCheckBox.setSelected(preservePureColors.booleanValue());
				}
			}
		}
		catch(Exception e) {}
		m_loaded = true;
		guiDependencies();

		return res;
	}


	/**
	 * Return String to be displayed in Right Report.
	 *
	 * @param data - The data interface that provides access to job pre programing data
	 * @return value - to be displayed in Right Report
	 */
	@Override
	public String getValue(JobData data) {
		
    	// Returns the display name of the job's current emulation, looked up in the full list
    	// rather than in the combos. As a side effect it updates m_isDeviceLink.
    	String res = "";
		try {
			if (data != null) {

				Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
				int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
				if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue()) {
					m_isDeviceLink = true;
					String emulationDL = (String)data.getCurrentValue("CMYKProfile");
					res = getDLEmulationDisplayStr(m_cmykEmulations, emulationDL, overrideCMYKCSA);
				}
				else {
					m_isDeviceLink = false;
					String emulationCSA = (String)data.getCurrentValue("DefaultCMYKCSA");
					res = getCSAEmulationDisplayStr(m_cmykEmulations, emulationCSA, overrideCMYKCSA);
				}
			}
		}
		catch(Exception e) {
		}
		
		return res;
	}

	/**
	 * Clear the selection in this view by selecting the hidden radio button.
	 */
	@Override
	public void clearView() {
	
		// The dummy is hidden but shares the ButtonGroup, so selecting it leaves neither visible
		// choice selected.
		dummySRadioButton.setSelected(true);
	}
	
	@Override
	public int getStatus(JobData data, String keyName, java.util.Vector missingValues) {
	
		// Returns 1 only for the "SourceCMYKEmulations" key when the job's emulation is not in the
		// list, and 0 otherwise, including on exception. For example, CMYKProfile "P" with
		// override true, while the list holds only "P" with override false, gives 1 and adds "P"
		// to missingValues.
		int res = 0;
		try {
			if ("SourceCMYKEmulations".equals(keyName)) {
				if (!isEmulationExist(data, missingValues))
					res = 1;
			}
		}
		catch(Exception e) {}
		return res;
	}

	@Override
	public void setFocusNonValidItem() {
		
		// m_selectSTR is the entry placed in the emulation combo when the job's emulation was not
		// found, so focus moves there only in that case.
		if (m_selectSTR.equals(emulationSComboBox.getSelectedItem()))
			emulationSComboBox.requestFocus();
	}

	protected boolean isEmulationExist(JobData data, java.util.Vector missingValues) {
		
		// Starts as true, so an exception while reading the job data reports the emulation as
		// present and adds nothing to missingValues.
		boolean exist = true;
		try {
			String value = "";
			Boolean overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
			int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
			if (emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue()) {
				value = (String)data.getCurrentValue("CMYKProfile");
				exist = findEmulation(value, overrideCMYKCSA, true);
			}
			else {
				value = (String)data.getCurrentValue("DefaultCMYKCSA");
				exist = findEmulation(value, overrideCMYKCSA, false);
			}
			if (!exist && missingValues != null)
				missingValues.addElement(value);
		}
		catch(Exception e) {}
		return exist;
	}

	@Override
	public void updateOptionalValues(java.util.Hashtable optionalValues) {
	
		// The combos are refilled with m_loaded false, so the listeners do not report the
		// selections that refilling causes. The current emulation is not re-selected here.
		if (optionalValues != null && optionalValues.containsKey("SourceCMYKEmulations")) {
			m_cmykEmulations = (ValueList)optionalValues.get("SourceCMYKEmulations");
			m_loaded = false;
			setCMYKProfiles();
			m_loaded = true;
		}
	}
	
	private void setSelectedRendering(Integer rendering){
		
		// Linear search by intent number. With no match the selection stays as it was, and a null
		// argument throws.
		for (int i = 0; i < renderingSComboBox.getItemCount(); i++) {
			RenderingInfo item = (RenderingInfo)renderingSComboBox.getItemAt(i);
			if (item.m_jtValue.intValue() == rendering.intValue()){
				renderingSComboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * Selects the job's DeviceLink emulation and returns its display text, or "" when it is not
	 * found. The first pass searches the original combo, matching both the profile and the
	 * override flag, and on a match also selects the original radio.
	 */
	public String setDLEmulation(String emulationDL, Boolean overrideCMYKCSA){
	
			String value = ""; 
			int i, emulationIndex = 0;
			for (i = 0; i < originalSComboBox.getItemCount(); i++) {
				SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)originalSComboBox.getItemAt(i);
				if (item.getCMYKProfile().equals(emulationDL) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
					if (!originalSRadioButton.isSelected())
						originalSRadioButton.setSelected(true);
					originalSComboBox.setSelectedIndex(i);
					value = item.toString();
					break;
				}
			}
			// The second pass runs only when no original entry matched. It compares the profile
			// alone and skips the m_selectSTR entry.
			if (value.length() == 0) {
				for (emulationIndex = 0; emulationIndex < emulationSComboBox.getItemCount(); emulationIndex++) {
					if (!emulationSComboBox.getItemAt(emulationIndex).equals(m_selectSTR)) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)emulationSComboBox.getItemAt(emulationIndex);
						if (item.getCMYKProfile() != null && item.getCMYKProfile().equals(emulationDL))
							break;
					}
				}
				if (emulationIndex < emulationSComboBox.getItemCount()) {
					emulationSComboBox.setSelectedIndex(emulationIndex);
					value = emulationSComboBox.getSelectedItem().toString();
				}
				else {
					// No match: m_selectSTR is removed and added again so it appears exactly once,
					// at the end, and is then selected. The method returns "" in this case.
					emulationSComboBox.removeItem(m_selectSTR);
					emulationSComboBox.addItem(m_selectSTR);
					emulationSComboBox.setSelectedItem(m_selectSTR);
				}
				if (!emulationSRadioButton.isSelected())
					emulationSRadioButton.setSelected(true);
			}
			return value;
	}

	/**
	 * Same two-pass search as setDLEmulation, keyed on the DefaultCMYKCSA value instead of the
	 * profile.
	 */
	public String setCSAEmulation(String emulationCSA, Boolean overrideCMYKCSA){
	
			String value = "";
			int i, emulationIndex = 0;
			for (i = 0; i < originalSComboBox.getItemCount(); i++) {
				SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)originalSComboBox.getItemAt(i);
				if (item.getDefaultCMYKCSA().equals(emulationCSA) && item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
					if (!originalSRadioButton.isSelected())
						originalSRadioButton.setSelected(true);
					originalSComboBox.setSelectedIndex(i);
					value = item.toString();
					break;
				}
			}
			if (value.length() == 0) {
				for (emulationIndex = 0; emulationIndex < emulationSComboBox.getItemCount(); emulationIndex++) {
					if (!emulationSComboBox.getItemAt(emulationIndex).equals(m_selectSTR)) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)emulationSComboBox.getItemAt(emulationIndex);
						if (item.getDefaultCMYKCSA() != null && item.getDefaultCMYKCSA().equals(emulationCSA))
							break;
					}
				}
				if (emulationIndex < emulationSComboBox.getItemCount()) {
					emulationSComboBox.setSelectedIndex(emulationIndex);
					value = emulationSComboBox.getSelectedItem().toString();
				}
				else {
					emulationSComboBox.removeItem(m_selectSTR);
					emulationSComboBox.addItem(m_selectSTR);
					emulationSComboBox.setSelectedItem(m_selectSTR);
				}
				if (!emulationSRadioButton.isSelected())
					emulationSRadioButton.setSelected(true);	
			}
			return value;
	}

	/**
	 * Checks the full list, not the combos, for an entry of the given method whose value and
	 * override flag both equal the arguments. A null list or an exception gives false.
	 */
	private boolean findEmulation(String emulation, Boolean overrideCMYKCSA, boolean isDeviceLink) {
			
		boolean exist = false;
		try {
			if (m_cmykEmulations != null) {
				m_cmykEmulations.rewind();
				Object value = m_cmykEmulations.nextValue();
				if (isDeviceLink) {
					while(value != null) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
						if (item.getDLEmulationMethod()) {
							if (item.getCMYKProfile().equals(emulation) &&
							    item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
								exist = true;
								break;
							}
						}
						value = m_cmykEmulations.nextValue();
					}
				}
				else {
					while(value != null) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
						if (item.getCSAEmulationMethod()) {

							if (item.getDefaultCMYKCSA().equals(emulation) &&
							    item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
								exist = true;
								break;
							}
						}
						value = m_cmykEmulations.nextValue();
					}
				}	
			}	
		}
		catch(Exception e) {}

		return exist;
	}

	/**
	 * Static lookup of the display text for a DeviceLink value and override flag. The first match
	 * wins, and a null emulation, a null list or no match give "".
	 */
	public static String getDLEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA){
	
		String name = "";
		if (emulation != null) {
			try {
				if (cmykEmulations != null) {
					cmykEmulations.rewind();
					Object value = cmykEmulations.nextValue();
					while(value != null) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
						if (item.getDLEmulationMethod()) {
							if (item.getCMYKProfile().equals(emulation) &&
							    item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
								name = item.toString();
								break;
							}
						}
						value = cmykEmulations.nextValue();
					}
				}
			}
			catch(Exception e) {}
		}
		return name;
	}

	/**
	 * CSA counterpart of getDLEmulationDisplayStr, matching on DefaultCMYKCSA and the override
	 * flag.
	 */
	public static String getCSAEmulationDisplayStr(ValueList cmykEmulations, String emulation, Boolean overrideCMYKCSA){
	
		String name = "";
		if (emulation != null) {
			try {
				if (cmykEmulations != null) {
					cmykEmulations.rewind();
					Object value = cmykEmulations.nextValue();

					while(value != null) {
						SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo) value;
						if (item.getCSAEmulationMethod()) {
							if (item.getDefaultCMYKCSA().equals(emulation) &&
							    item.getOverrideCMYKCSA().equals(overrideCMYKCSA)) {
								name = item.toString();
								break;
							}
						}
						value = cmykEmulations.nextValue();
					}
				}
			}
			catch(Exception e) {}
		}
		return name;
	}

	/**
	 * Finds the first entry whose display text equals the given name and returns its value for the
	 * method that is not active: the CSA value when m_isDeviceLink is true, the profile otherwise.
	 * Returns null when nothing matches.
	 */
	private String getNonActiveMethodEmulationValue(String emulation){
		
		String emulationVal = null;
		if (emulation != null) {
			try {
				if (m_cmykEmulations != null) {
					m_cmykEmulations.rewind();
					Object value = m_cmykEmulations.nextValue();

					while(value != null) {
						if (((SourceCMYKEmulationInfo)value).toString().equals(emulation)) {
							if (m_isDeviceLink){
								emulationVal = ((SourceCMYKEmulationInfo)value).getDefaultCMYKCSA();
								break;
							}
							else{
								emulationVal = ((SourceCMYKEmulationInfo)value).getCMYKProfile();
								break;
							}
						}
						value = m_cmykEmulations.nextValue();
					}
				}
			}
			catch(Exception e) {}
		}
		return emulationVal;
	}
	/**
	 * Panel initialization
	 */
	protected void jbInit() throws Exception {

		// With a null layout, every control is placed only by the absolute bounds set in initGui.
		this.setLayout(null);
		selectButton.setVisible(false);
		originalSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        			originalSRadioButton_actionPerformed(e);
			}
        	});
		originalSComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				originalItemSelected(e);
			}
		});
		emulationSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        			emulationSRadioButton_actionPerformed(e);
			}
        	});
		emulationSComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				emulationItemSelected(e);
			}
		});
		// The dummy radio is never shown. It exists only so clearView can deselect the visible
		// pair.
		dummySRadioButton.setText("bRadioButton1");
		dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
		dummySRadioButton.setVisible(false);
	
		group.add(dummySRadioButton);
		group.add(originalSRadioButton);
		group.add(emulationSRadioButton);

		sourcePaperTintSCheckBox.addItemListener(new ItemListener() {
			
			public void itemStateChanged(ItemEvent e) {
				
				sourcePaperTintChanged(e);
			}
		});
		
		rgbElementsSCheckBox.addItemListener(new ItemListener() {
			
			public void itemStateChanged(ItemEvent e) {
				
				rgbElementsChanged(e);
			}
		});
		
		preservePureColorsSCheckBox.addItemListener(new ItemListener() {
			
			public void itemStateChanged(ItemEvent e) {
				
				preservePureColorsChanged(e);
			}
		});

		renderingSComboBox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
	
				renderingItemSelected(e);
			}
		});
	
		this.add(originalSRadioButton, null);
		this.add(emulationSRadioButton, null);
		this.add(dummySRadioButton, null);
		this.add(originalSComboBox, null);
		this.add(emulationSComboBox, null);
		this.add(selectButton, null);
		this.add(sourcePaperTintSCheckBox, null);
		this.add(rgbElementsSCheckBox, null);
		this.add(preservePureColorsSCheckBox, null);
		this.add(renderingLabel, null);
		this.add(renderingSComboBox, null);
	}

	/**
	 * Builds one change set for a chosen entry. It holds the active method's value, the entry's
	 * override flag, and the other method's value, taken from the entry or, if that is null, from
	 * another entry with the same display name. guiDependencies then refreshes the enabled states.
	 */
	void cmykEmulationSelected(SourceCMYKEmulationInfo item) {
		
		Hashtable valuesChanged = new Hashtable();
		if (m_isDeviceLink) {
			valuesChanged.put("CMYKProfile", item.getCMYKProfile());
			valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
			//update the setting of the other emulation method as well
			if (item.getDefaultCMYKCSA()!= null)
				valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
			else if (getNonActiveMethodEmulationValue(item.toString())!= null){
				valuesChanged.put("DefaultCMYKCSA", getNonActiveMethodEmulationValue(item.toString()));
			}
		}
		else {
			valuesChanged.put("DefaultCMYKCSA", item.getDefaultCMYKCSA());
			valuesChanged.put("OverrideCMYKCSA", item.getOverrideCMYKCSA());
			//update the setting of the other emulation method as well
			if (item.getCMYKProfile() != null)
				valuesChanged.put("CMYKProfile", item.getCMYKProfile());
			else if (getNonActiveMethodEmulationValue(item.toString())!= null){
				valuesChanged.put("CMYKProfile", getNonActiveMethodEmulationValue(item.toString()));
			}
		}
		if (!valuesChanged.isEmpty())
			fireColorFeaturePropertyChanged(valuesChanged);

		guiDependencies();
	}

	/**
	 * Radio clicks and combo selections both end in cmykEmulationSelected, and all of them are
	 * ignored while m_loaded is false.
	 */
	void originalSRadioButton_actionPerformed(ActionEvent e) {
		
		if (m_loaded && originalSRadioButton.isSelected()) {
			Object item = originalSComboBox.getSelectedItem();
			if (item != null)
				cmykEmulationSelected((SourceCMYKEmulationInfo)item);
		}

	}

	void originalItemSelected(ItemEvent e) {

		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
			Object item = originalSComboBox.getSelectedItem();
			if (item != null)
				cmykEmulationSelected((SourceCMYKEmulationInfo)item);
		}
	}

	void emulationSRadioButton_actionPerformed(ActionEvent e) {
			
		if (m_loaded && emulationSRadioButton.isSelected()) {
			Object item = emulationSComboBox.getSelectedItem();
			// The m_selectSTR placeholder is not an emulation entry, so it is never reported.
			if (item != null && !item.equals(m_selectSTR))
				cmykEmulationSelected((SourceCMYKEmulationInfo)item);
		}

	}

	void emulationItemSelected(ItemEvent e) {

		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {

			// Once a real entry is chosen, the m_selectSTR placeholder is dropped from the combo.
			emulationSComboBox.removeItem(m_selectSTR);
			Object item = emulationSComboBox.getSelectedItem();
			if (item != null)
				cmykEmulationSelected((SourceCMYKEmulationInfo)item);
		}
	}

	/**
	 * Unlike the other two option boxes, this one re-runs guiDependencies, because checking it
	 * forces and locks absolute colorimetric.
	 */
	protected void sourcePaperTintChanged(ItemEvent e) {
		
		if (m_loaded) {
			boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("SourcePaperTint", new Boolean(selected));
			fireColorFeaturePropertyChanged(valuesChanged);
			guiDependencies();	
		}


	}


	void rgbElementsChanged(ItemEvent e) {
		
		if (m_loaded) {
			boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("EmulateRGBElements", new Boolean(selected));
			fireColorFeaturePropertyChanged(valuesChanged);
		}
	}

	void preservePureColorsChanged(ItemEvent e) {
		
		if (m_loaded) {
			boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("PreservePureColors", new Boolean(selected));
			fireColorFeaturePropertyChanged(valuesChanged);
		}
	}
	
	/**
	 * Reports the intent number of the newly selected entry, not its label.
	 */
	void renderingItemSelected(ItemEvent e)	{

		if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
			RenderingInfo rendering = (RenderingInfo)e.getItem();
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("RenderingIntent", rendering.m_jtValue);
			fireColorFeaturePropertyChanged(valuesChanged);
		}
	}

	/**
	 * Combo item that pairs a localized intent label with its stored number. toString gives the
	 * label shown in the combo.
	 */
	private class RenderingInfo {

		public String m_name;
		public Integer m_jtValue;

		public RenderingInfo(String name, Integer jtValue) {
			m_name = name;
			m_jtValue = jtValue;
		}

		@Override
		public String toString() {
			return m_name;
		}

		public Integer getValue() {
			return m_jtValue;
		}
	}

	/**
	 * Orders emulation entries by display text, ignoring case. For example, "apex" sorts before
	 * "Basic", because comparing "apex" with "basic" finds a before b.
	 */
	private class EmulationComparator implements Comparator {
 		
		public int compare(Object o1, Object o2) {
    			String text_1 = ((SourceCMYKEmulationInfo) o1).toString();
    			String text_2 = ((SourceCMYKEmulationInfo) o2).toString();
			int res = 0;
			res = text_1.compareToIgnoreCase(text_2);

			return res;
		}
	}

}
