/*
 * Shows and edits a job's RGB color workflow settings: which RGB profile to use, the rendering
 * intent, and whether grays print with black only. Profile and rendering lists come from the
 * JTModel in init, and the profile list is refilled whenever setRGBProfiles runs, filtered by
 * whether the job uses the device-link or the CSA emulation method. setView and updateView push
 * job values into the widgets with the inherited m_loaded flag cleared, so the item listeners stay
 * silent during those updates. User changes go back out as key/value maps through
 * fireColorFeaturePropertyChanged. The static getReportData and getDisplayRGBWorkflowValue produce
 * the same display text from a model and JobData without a panel.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RGBProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class RGBWorkflow extends ColorGuiFeature
{

    /**
     * The profile combo holds RGBProfileInfo items plus, when the job's profile can't be matched,
     * the inherited m_selectSTR placeholder appended at the end.
     */
    SLabel rgbWorkflowLabel = new SLabel();
    SComboBox rgbWorkflowSComboBox = new SComboBox();
    SLabel renderingLabel = new SLabel();
    /**
     * Holds RenderingInfo items, so the text shown and the integer sent back are kept together.
     */
    SComboBox renderingSComboBox = new SComboBox();
    SCheckBox rgbGraysToBlackSCheckBox = new SCheckBox();
    SButton selectButton = new SButton();

    /**
     * Maps rendering widget keys such as "RenderingPerceptual" to their Integer values, taken from
     * the model in init.
     */
    Hashtable m_renderingWidgets = null;
    /**
     * Maps emulation widget names to Integer codes; only the "DeviceLink" entry is read, to decide
     * which profile family applies.
     */
    Hashtable m_emulationMethodsWidgets = null;
    /**
     * Every known RGB profile as a ValueList; each scan calls rewind first because the list keeps
     * its own read position between scans.
     */
    ValueList m_rgbProfiles = null;
    /**
     * True selects profiles by their device-link name and false by their CSA name. setView
     * recomputes it from the job, and updateView reuses whatever the last setView left.
     */
    boolean m_isDeviceLink = true;

    /**
     * Emulation codes carried by an RGBProfileInfo. A profile whose code is BOTH_METHODS (3)
     * matches in both modes, while one marked 1 or 2 matches only its own mode.
     */
    public static final int DEVICE_LINK_METHOD = 2;
    public static final int CSA_METHOD = 1;
    public static final int BOTH_METHODS = 3;


    /**
     * jbInit runs first to register listeners and add the components, then initGui sets the texts
     * and bounds. An exception in either is printed and leaves the panel partly built.
     */
    public RGBWorkflow()
    {
        try
        {
            jbInit();
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * The rows sit 26 px apart (y 28, 54, 80). Each combo ends at x 290, for example 128 + 162 on
     * the first row, which matches the checkbox width of 290. The select button covers the last 20
     * px of the first combo.
     */
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("RGB_workflow_options"));
        rgbWorkflowLabel.setText(m_resourceBundle.getString("RGB_Workflow_"));
        rgbWorkflowLabel.setBounds(new Rectangle(0, 28, 120, 20));
        rgbWorkflowSComboBox.setBounds(new Rectangle(128, 28, 162, 20));
        renderingLabel.setText(m_resourceBundle.getString("Rendering_intent_"));
        renderingLabel.setBounds(new Rectangle(0, 54, 140, 20));
        renderingSComboBox.setBounds(new Rectangle(148, 54, 142, 20));
        rgbGraysToBlackSCheckBox.setText(m_resourceBundle.getString("Print_grays_using"));
        rgbGraysToBlackSCheckBox.setBounds(new Rectangle(0, 80, 290, 20));
        selectButton.setText("...");
        selectButton.setBounds(270, 28, 20, 20);

    }

    /**
     * Fills the rendering map from resource-bundle strings instead of the model and then rebuilds
     * the rendering combo from it.
     */
    private void initGui_TEST()
    {
        m_renderingWidgets = new Hashtable();
        m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingSaturation")), new Integer(1));
        m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingPerceptual")), new Integer(2));
        m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingRelativeCol")), new Integer(3));
        m_renderingWidgets.put(new String(m_resourceBundle.getString("RenderingAbsoluteCol")), new Integer(4));
        initRenderingGUI();
    }


    /**
     * Builds a new Vector on each call with eight fixed key names, in the order added.
     */
    @Override
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("DefaultCMYKCSA");
        resVector.add("CMYKProfile");
        resVector.add("RenderingIntentRGB");
        resVector.add("OverrideRGBCSA");
        resVector.add("DefaultRGBCSA");
        resVector.add("RGBProfile");
        resVector.add("IsOffice");
        resVector.add("RGBProfiles");
        return resVector;
    }


    /**
     * Each step adds one row, so an exception, such as unboxing a null IsOffice, stops the
     * remaining rows and returns only the rows added so far, starting with the header built with
     * the title and 3.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try
        {
            ReportData reportData = new ReportData(m_resourceBundle.getString("RGB_workflow"), 3);
            resVector.addElement(reportData);

            // The report reads the lists straight from the model, so it works without a
            // constructed panel.
            ValueList rgbProfiles = model.getOptionalValues("RGBProfiles");
            Hashtable emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");

            String value = getDisplayRGBWorkflowValue(rgbProfiles, emulationMethodsWidgets, data);
            reportData = new ReportData(m_resourceBundle.getString("RGB_workflow"), value, 0);
            resVector.addElement(reportData);

            Hashtable renderingWidgets = model.getWidgetsValues("Rendering");
            Integer rendering = (Integer)data.getCurrentValue("RenderingIntentRGB");
            value = getRenderingvalue(renderingWidgets, rendering);
            reportData = new ReportData(m_resourceBundle.getString("Rendering_intent"), value, 0);
            resVector.addElement(reportData);

            Boolean isOffice = (Boolean)data.getCurrentValue("IsOffice");
            reportData = new ReportData(m_resourceBundle.getString("Print_grays_using"), 0);
            // Gives a Yes or No text in place of the raw Boolean.
            if(isOffice.booleanValue())
            {
                reportData.setValue(m_resourceBundle.getString("Yes"));
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No"));
            }
            resVector.addElement(reportData);

        }
        catch(Exception e)
        {
        }
        return resVector;
    }

    /**
     * Checks the four keys in a fixed order and returns the text for the first key whose mapped
     * value equals rendering. It returns an empty string when either argument is null or nothing
     * matches, for example rendering 5 when no key maps to 5.
     */
    protected static String getRenderingvalue(Hashtable renderingWidgets, Integer rendering)
    {
        String value = "";
        if(renderingWidgets != null && rendering != null)
        {
            try
            {
                if(rendering.equals(renderingWidgets.get("RenderingRelativeColorimetric")))
                {
                    value = m_resourceBundle.getString("Relative_Colorimetric");
                }
                else if(rendering.equals(renderingWidgets.get("RenderingAbsoluteColorimetric")))
                {
                    value = m_resourceBundle.getString("Absolute_Colorimetric");
                }
                else if(rendering.equals(renderingWidgets.get("RenderingPerceptual")))
                {
                    value = m_resourceBundle.getString("Rendering_Perceptual");
                }
                else if(rendering.equals(renderingWidgets.get("RenderingSaturation")))
                {
                    value = m_resourceBundle.getString("Saturation");
                }
            }
            catch(Exception ex)
            {
            }
        }
        return value;
    }


    @Override
    public String getTitle()
    {
        return m_resourceBundle.getString("RGB_workflow");
    }


    /**
     * Names each interactive component with an ID from JobProgrammingIDsDefs so tooling can find
     * the components by name.
     */
    @Override
    protected void setGuiTestablityNames()
    {
        rgbWorkflowSComboBox.setName(JobProgrammingIDsDefs.rgbWorkflowComboBox.getID());
        renderingSComboBox.setName(JobProgrammingIDsDefs.renderingComboBox.getID());
        rgbGraysToBlackSCheckBox.setName(JobProgrammingIDsDefs.rgbGraysToBlackCheckBox.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButtonRGBWorkflow.getID());
    }


    /**
     * super.init must run first. The rendering map has to be set before initRenderingGUI, which
     * reads it. The profile list is only stored here; the profile combo stays empty until setView
     * or updateOptionalValues calls setRGBProfiles.
     */
    @Override
    public void init(JTModel model)
    {
        super.init(model);
        m_emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
        m_renderingWidgets = model.getWidgetsValues("Rendering");
        initRenderingGUI();
        m_rgbProfiles = model.getOptionalValues("RGBProfiles");
    }


    /**
     * Saves m_loaded and restores it at the end because callers arrive in both states: setView
     * already has it false, while updateOptionalValues leaves it true.
     */
    protected void setRGBProfiles()
    {
        boolean m_loadedOrg = m_loaded;
        m_loaded = false;
        // Captured before the combo is cleared so the same object can be reselected after the
        // refill.
        Object selectedRGB = rgbWorkflowSComboBox.getSelectedItem();
        RGBProfileInfo useSource = null;
        ArrayList predefinedProfiles = new ArrayList();
        ArrayList customProfiles = new ArrayList();
        try
        {
            // With no profile list the combo is left untouched, previous items included.
            if(m_rgbProfiles != null)
            {
                rgbWorkflowSComboBox.removeAllItems();
                m_rgbProfiles.rewind();
                Object value = m_rgbProfiles.nextValue();
                while(value != null)
                {
                    // The two branches differ only in which code besides BOTH_METHODS passes. In
                    // device-link mode, profiles coded 2 or 3 are kept and 1 is dropped; in CSA
                    // mode, 1 or 3 are kept and 2 is dropped.
                    if(m_isDeviceLink)
                    {
                        if(((RGBProfileInfo)value).getEmulationMethod().intValue() == DEVICE_LINK_METHOD || ((RGBProfileInfo)value).getEmulationMethod().intValue() == BOTH_METHODS)
                        {
                            // A profile that does not override the CSA is the use-source entry.
                            // When several qualify, the last one scanned is kept and the others
                            // are dropped.
                            if(!((RGBProfileInfo)value).getOverrideRGBCSA())
                            {
                                useSource = (RGBProfileInfo)value;
                            }
                            else if(((RGBProfileInfo)value).getPredefined())
                            {
                                predefinedProfiles.add(value);
                            }
                            else
                            {
                                customProfiles.add(value);
                            }
                        }
                    }
                    else
                    {
                        if(((RGBProfileInfo)value).getEmulationMethod().intValue() == CSA_METHOD || ((RGBProfileInfo)value).getEmulationMethod().intValue() == BOTH_METHODS)
                        {
                            if(!((RGBProfileInfo)value).getOverrideRGBCSA())
                            {
                                useSource = (RGBProfileInfo)value;
                            }
                            else if(((RGBProfileInfo)value).getPredefined())
                            {
                                predefinedProfiles.add(value);
                            }
                            else
                            {
                                customProfiles.add(value);
                            }
                        }
                    }

                    value = m_rgbProfiles.nextValue();
                }


                // The final order is fixed: the use-source entry first, then predefined profiles,
                // then custom ones, each group sorted by display text.
                if(useSource != null)
                {
                    rgbWorkflowSComboBox.addItem(useSource);
                }

                if(predefinedProfiles.size() > 0)
                {
                    // Sorts case-insensitively by toString, so "beta" and "Alpha" become "Alpha",
                    // "beta".
                    Collections.sort(predefinedProfiles, new RGBComparator());
                    for (int i = 0; i < predefinedProfiles.size(); i++)
                    {
                        rgbWorkflowSComboBox.addItem(predefinedProfiles.get(i));
                    }
                }

                if(customProfiles.size() > 0)
                {
                    Collections.sort(customProfiles, new RGBComparator());
                    for (int i = 0; i < customProfiles.size(); i++)
                    {
                        rgbWorkflowSComboBox.addItem(customProfiles.get(i));
                    }
                }

                // Reselecting the previous object keeps the user's choice across a refill when the
                // new list still holds a matching item.
                if(selectedRGB != null)
                {
                    rgbWorkflowSComboBox.setSelectedItem(selectedRGB);
                }
            }
        }
        catch(Exception e)
        {
        }
        m_loaded = m_loadedOrg;

    }

    /**
     * Reacts only when the update carries "RGBProfiles"; other keys are ignored here.
     */
    @Override
    public void updateOptionalValues(Hashtable optionalValues)
    {
        if(optionalValues != null && optionalValues.containsKey("RGBProfiles"))
        {
            m_rgbProfiles = (ValueList)optionalValues.get("RGBProfiles");
            setRGBProfiles();
        }
    }

    /**
     * Adds entries in the order relative, absolute, perceptual, saturation, skipping any key the
     * model lacks. A map with only "RenderingPerceptual" gives a one-item combo.
     */
    public void initRenderingGUI()
    {
        if(m_renderingWidgets != null)
        {
            // Listeners are silenced while items are removed and added, because each change can
            // fire an item event.
            m_loaded = false;
            try
            {
                RenderingInfo rendering = null;
                renderingSComboBox.removeAllItems();
                if(m_renderingWidgets.containsKey("RenderingRelativeColorimetric"))
                {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Relative_Colorimetric"), (Integer)m_renderingWidgets.get("RenderingRelativeColorimetric"));
                    if(rendering != null)
                    {
                        renderingSComboBox.addItem(rendering);
                    }
                }
                if(m_renderingWidgets.containsKey("RenderingAbsoluteColorimetric"))
                {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Absolute_Colorimetric"), (Integer)m_renderingWidgets.get("RenderingAbsoluteColorimetric"));
                    if(rendering != null)
                    {
                        renderingSComboBox.addItem(rendering);
                    }
                }
                if(m_renderingWidgets.containsKey("RenderingPerceptual"))
                {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Rendering_Perceptual"), (Integer)m_renderingWidgets.get("RenderingPerceptual"));
                    if(rendering != null)
                    {
                        renderingSComboBox.addItem(rendering);
                    }
                }
                if(m_renderingWidgets.containsKey("RenderingSaturation"))
                {
                    rendering = new RenderingInfo(m_resourceBundle.getString("Saturation"), (Integer)m_renderingWidgets.get("RenderingSaturation"));
                    if(rendering != null)
                    {
                        renderingSComboBox.addItem(rendering);
                    }
                }
            }
            catch(Exception ex)
            {
            }

            // Sets m_loaded to true whatever its value was on entry.
            m_loaded = true;

        }
    }


    /**
     * Returns the display text of the matched profile, or an empty string when the placeholder had
     * to be selected.
     */
    @Override
    public String setView(JobData data)
    {
        String res = "";
        m_loaded = false;
        try
        {
            // The mode must be decided before setRGBProfiles, because that flag filters which
            // profiles enter the combo.
            if(data != null)
            {
                // A missing CONFIG_EmulationMethod, OverrideRGBCSA or IsOffice value throws on
                // unboxing. The catch then skips the remaining steps, and m_loaded is still set
                // back to true.
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
                if(emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue())
                {
                    m_isDeviceLink = true;
                }
                else
                {
                    m_isDeviceLink = false;
                }
                setRGBProfiles();

                Boolean overrideRGBCSA = (Boolean)data.getCurrentValue("OverrideRGBCSA");
                // Without an override, the use-source entry is selected. With an override, the
                // profile is matched by the name that fits the current mode.
                if(!overrideRGBCSA.booleanValue())
                {
                    res = setSelectedRGBProfile(overrideRGBCSA.booleanValue());
                }
                else
                {
                    if(m_isDeviceLink)
                    {
                        String rgbDLProfile = (String)data.getCurrentValue("RGBProfile");
                        res = setSelectedDLRGBProfile(rgbDLProfile);
                    }
                    else
                    {
                        String rgbCSAProfile = (String)data.getCurrentValue("DefaultRGBCSA");
                        res = setSelectedCSARGBProfile(rgbCSAProfile);
                    }
                }
                Integer rendering = (Integer)data.getCurrentValue("RenderingIntentRGB");
                setSelectedRendering(rendering);
                Boolean isOffice = (Boolean)data.getCurrentValue("IsOffice");
                rgbGraysToBlackSCheckBox.setSelected(isOffice.booleanValue());
            }
        }
        catch(Exception e)
        {
        }
        // Listeners are re-enabled only after every widget holds the job's values, so the updates
        // above fire no change events.
        m_loaded = true;
        return res;
    }


    /**
     * Applies only the keys present in currentValues and leaves the other widgets as they are. The
     * profile list is not refilled here, so a change of emulation mode needs setView.
     */
    @Override
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        m_loaded = false;
        try
        {
            if(currentValues != null)
            {
                if(currentValues.containsKey("OverrideRGBCSA"))
                {
                    Boolean overrideRGBCSA = (Boolean)currentValues.get("OverrideRGBCSA");
                    if(!overrideRGBCSA.booleanValue())
                    {
                        res = setSelectedRGBProfile(overrideRGBCSA.booleanValue());
                    }
                    else
                    {
                        if(m_isDeviceLink)
                        {
                            // With an override but no matching name key in the update, the profile
                            // selection is left unchanged and an empty string is returned.
                            if(currentValues.containsKey("RGBProfile"))
                            {
                                String rgbDLProfile = (String)currentValues.get("RGBProfile");
                                res = setSelectedDLRGBProfile(rgbDLProfile);
                            }
                        }
                        else
                        {
                            if(currentValues.containsKey("DefaultRGBCSA"))
                            {
                                String rgbCSAProfile = (String)currentValues.get("DefaultRGBCSA");
                                res = setSelectedCSARGBProfile(rgbCSAProfile);
                            }
                        }
                    }
                }

                if(currentValues.containsKey("RenderingIntentRGB"))
                {
                    Integer rendering = (Integer)currentValues.get("RenderingIntentRGB");
                    setSelectedRendering(rendering);
                }
                if(currentValues.containsKey("IsOffice"))
                {
                    Boolean isOffice = (Boolean)currentValues.get("IsOffice");
                    rgbGraysToBlackSCheckBox.setSelected(isOffice.booleanValue());
                }
            }
        }
        catch(Exception e)
        {
        }
        m_loaded = true;
        return res;
    }


    @Override
    public void clearView(){
    }


    /**
     * Uses the panel's stored profile list and emulation map, so init must have run first.
     */
    @Override
    public String getValue(JobData data)
    {
        return getDisplayRGBWorkflowValue(m_rgbProfiles, m_emulationMethodsWidgets, data);
    }


    /**
     * Returns 1 only for key "RGBProfiles" when the job's profile is not in the list; every other
     * key, and any exception, returns 0.
     */
    @Override
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        int res = 0;
        try
        {
            if("RGBProfiles".equals(keyName))
            {
                if(!isRGBProfileExist(data, missingValues))
                {
                    res = 1;
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }


    /**
     * Moves focus to the profile combo only while the placeholder is the selected item.
     */
    @Override
    public void setFocusNonValidItem()
    {
        if(m_selectSTR.equals(rgbWorkflowSComboBox.getSelectedItem()))
        {
            rgbWorkflowSComboBox.requestFocus();
        }
    }

    /**
     * Static so the report can share it. It returns the matching profile's toString, or an empty
     * string on no match, null data, or any exception such as a null rgbProfiles.
     */
    public static String getDisplayRGBWorkflowValue(ValueList rgbProfiles, Hashtable emulationMethodsWidgets, JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
                boolean isDeviceLink = true;
                // A worked case: if the map holds DeviceLink -> 2 and the job's
                // CONFIG_EmulationMethod is 2, device-link names are compared; any other code
                // compares CSA names.
                if(emulationMethod == ((Integer)emulationMethodsWidgets.get("DeviceLink")).intValue())
                {
                    isDeviceLink = true;
                }
                else
                {
                    isDeviceLink = false;
                }
                Boolean overrideRGBCSA = (Boolean)data.getCurrentValue("OverrideRGBCSA");

                // The use-source search takes the first profile without an override and does not
                // check its emulation code, unlike the combo filter in setRGBProfiles.
                if(!overrideRGBCSA.booleanValue())
                {
                    //this is 'use source' profile, we will search the rgbProfiles for this
                    Object value = null;
                    rgbProfiles.rewind();
                    value = rgbProfiles.nextValue();
                    while(value != null)
                    {
                        RGBProfileInfo rgbProfile = (RGBProfileInfo)value;
                        if(!rgbProfile.getOverrideRGBCSA())
                        {
                            res = rgbProfile.toString();
                            break;
                        }
                        value = rgbProfiles.nextValue();
                    }

                }
                else
                {
                    if(isDeviceLink)
                    {
                        String rgbDLProfile = (String)data.getCurrentValue("RGBProfile");
                        rgbProfiles.rewind();
                        Object value = rgbProfiles.nextValue();
                        RGBProfileInfo rgbProfile;
                        while(value != null)
                        {
                            rgbProfile = (RGBProfileInfo)value;
                            // A profile matches only if its code fits device-link mode (2 or 3)
                            // and its RGBProfile name equals the job's value; a null name never
                            // matches.
                            if((rgbProfile.getEmulationMethod().intValue() == DEVICE_LINK_METHOD || rgbProfile.getEmulationMethod().intValue() == BOTH_METHODS)
                                    && rgbProfile.getRGBProfile() != null && rgbProfile.getRGBProfile().equals(rgbDLProfile))
                            {
                                res = rgbProfile.toString();
                                break;
                            }
                            value = rgbProfiles.nextValue();
                        }
                    }
                    else
                    {
                        String rgbCSAProfile = (String)data.getCurrentValue("DefaultRGBCSA");
                        rgbProfiles.rewind();
                        Object value = rgbProfiles.nextValue();
                        RGBProfileInfo rgbProfile;
                        while(value != null)
                        {
                            rgbProfile = (RGBProfileInfo)value;
                            // The CSA counterpart: the code must be 1 or 3 and DefaultRGBCSA must
                            // equal the job's value.
                            if((rgbProfile.getEmulationMethod().intValue() == CSA_METHOD || rgbProfile.getEmulationMethod().intValue() == BOTH_METHODS)
                                    && rgbProfile.getDefaultRGBCSA() != null && rgbProfile.getDefaultRGBCSA().equals(rgbCSAProfile))
                            {
                                res = rgbProfile.toString();
                                break;
                            }
                            value = rgbProfiles.nextValue();
                        }


                    }

                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }


    /**
     * Returns true unless a lookup fails. An exception before any check leaves the result true, so
     * the status stays 0.
     */
    protected boolean isRGBProfileExist(JobData data, Vector missingValues)
    {
        boolean exist = true;
        try
        {
            String value = "";
            Boolean overrideRGBCSA = (Boolean)data.getCurrentValue("OverrideRGBCSA");
            if(!overrideRGBCSA.booleanValue())
            {
                exist = isUseSourceExist();
            }
            else
            {
                // Reads the mode from the job instead of m_isDeviceLink, so the check does not
                // depend on setView having run.
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
                if(emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue())
                {
                    value = (String)data.getCurrentValue("RGBProfile");
                    exist = isDLRGBProfileExist(value);
                }
                else
                {
                    value = (String)data.getCurrentValue("DefaultRGBCSA");
                    exist = isCSARGBProfileExist(value);
                }
            }
            // Only a missing profile adds to missingValues. In the use-source branch value is
            // never set, so its initial value is what gets added.
            if(!exist)
            {
                if(missingValues != null)
                {
                    missingValues.addElement(value);
                }
            }
        }
        catch(Exception e)
        {
        }
        return exist;
    }

    /**
     * Scans m_rgbProfiles from the start and reports whether any profile lacks the override flag.
     */
    private boolean isUseSourceExist()
    {
        boolean exist = false;
        try
        {
            Object value = null;
            m_rgbProfiles.rewind();
            value = m_rgbProfiles.nextValue();
            while(value != null)
            {
                RGBProfileInfo rgbProfile = (RGBProfileInfo)value;
                if(!rgbProfile.getOverrideRGBCSA())
                {
                    exist = true;
                    break;
                }
                value = m_rgbProfiles.nextValue();
            }
        }
        catch(Exception e)
        {
        }
        return exist;
    }

    /**
     * Uses the same match rule as the device-link branch of getDisplayRGBWorkflowValue, so status
     * and display text agree on what exists.
     */
    private boolean isDLRGBProfileExist(String rgbDLProfile)
    {
        boolean exist = false;
        try
        {
            Object value = null;
            m_rgbProfiles.rewind();
            value = m_rgbProfiles.nextValue();
            RGBProfileInfo rgbProfile;
            while(value != null)
            {
                rgbProfile = (RGBProfileInfo)value;
                if((rgbProfile.getEmulationMethod().intValue() == DEVICE_LINK_METHOD || rgbProfile.getEmulationMethod().intValue() == BOTH_METHODS)
                        && rgbProfile.getRGBProfile() != null && rgbProfile.getRGBProfile().equals(rgbDLProfile))
                {
                    exist = true;
                    break;
                }
                value = m_rgbProfiles.nextValue();
            }
        }
        catch(Exception e)
        {
        }
        return exist;
    }

    /**
     * Uses the same match rule as the CSA branch of getDisplayRGBWorkflowValue.
     */
    private boolean isCSARGBProfileExist(String rgbCSAProfile)
    {
        boolean exist = false;
        try
        {
            Object value = null;
            m_rgbProfiles.rewind();
            value = m_rgbProfiles.nextValue();
            RGBProfileInfo rgbProfile;
            while(value != null)
            {
                rgbProfile = (RGBProfileInfo)value;
                if((rgbProfile.getEmulationMethod().intValue() == CSA_METHOD || rgbProfile.getEmulationMethod().intValue() == BOTH_METHODS)
                        && rgbProfile.getDefaultRGBCSA() != null && rgbProfile.getDefaultRGBCSA().equals(rgbCSAProfile))
                {
                    exist = true;
                    break;
                }
                value = m_rgbProfiles.nextValue();
            }
        }
        catch(Exception e)
        {
        }
        return exist;
    }


    /**
     * Searches the combo's current items rather than the profile list, returning the first index
     * whose RGBProfile equals value, or -1.
     */
    private int findDL_RGBProfile(String value)
    {
        int index = -1;
        for(int i = 0; i < rgbWorkflowSComboBox.getItemCount(); i++)
        {
            Object current = rgbWorkflowSComboBox.getItemAt(i);
            // The placeholder is skipped by identity, because casting it to RGBProfileInfo would
            // throw.
            if(current != m_selectSTR)
            {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if(item.getRGBProfile() != null && item.getRGBProfile().equals(value))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    private int findCSA_RGBProfile(String value)
    {
        int index = -1;
        for(int i = 0; i < rgbWorkflowSComboBox.getItemCount(); i++)
        {
            Object current = rgbWorkflowSComboBox.getItemAt(i);
            if(current != m_selectSTR)
            {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if(item.getDefaultRGBCSA() != null && item.getDefaultRGBCSA().equals(value))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Finds the first combo item without the override flag; setRGBProfiles puts at most one such
     * item in the combo, at index 0.
     */
    private int findRGBProfile()
    {
        int index = -1;
        for(int i = 0; i < rgbWorkflowSComboBox.getItemCount(); i++)
        {
            Object current = rgbWorkflowSComboBox.getItemAt(i);
            if(current != m_selectSTR)
            {
                RGBProfileInfo item = (RGBProfileInfo)current;
                if(!item.getOverrideRGBCSA())
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * On a hit, selects the item and returns its text. On a miss, removes the placeholder and adds
     * it again, so exactly one copy sits at the end, then selects it and returns an empty string.
     */
    private String setSelectedDLRGBProfile(String rgbProfile)
    {
        String value = "";
        int index = findDL_RGBProfile(rgbProfile);
        if(index > -1)
        {
            rgbWorkflowSComboBox.setSelectedIndex(index);
            value = rgbWorkflowSComboBox.getSelectedItem().toString();
        }
        else
        {
            rgbWorkflowSComboBox.removeItem(m_selectSTR);
            rgbWorkflowSComboBox.addItem(m_selectSTR);
            rgbWorkflowSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Same hit and miss handling as setSelectedDLRGBProfile, but matched by the DefaultRGBCSA
     * name.
     */
    private String setSelectedCSARGBProfile(String rgbProfile)
    {
        String value = "";
        int index = findCSA_RGBProfile(rgbProfile);
        if(index > -1)
        {
            rgbWorkflowSComboBox.setSelectedIndex(index);
            value = rgbWorkflowSComboBox.getSelectedItem().toString();
        }
        else
        {
            rgbWorkflowSComboBox.removeItem(m_selectSTR);
            rgbWorkflowSComboBox.addItem(m_selectSTR);
            rgbWorkflowSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }


    /**
     * The overrideRGBCSA argument is not read; the lookup always takes the non-override entry.
     */
    protected String setSelectedRGBProfile(boolean overrideRGBCSA)
    {
        String value = "";
        int index = findRGBProfile();
        if(index > -1)
        {
            rgbWorkflowSComboBox.setSelectedIndex(index);
            value = rgbWorkflowSComboBox.getSelectedItem().toString();
        }
        else
        {
            rgbWorkflowSComboBox.removeItem(m_selectSTR);
            rgbWorkflowSComboBox.addItem(m_selectSTR);
            rgbWorkflowSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Matches by int value, not by object identity. When nothing matches, the selection stays as
     * it was; a null rendering throws on unboxing, which the callers' catch blocks absorb.
     */
    protected void setSelectedRendering(Integer rendering)
    {
        for(int i = 0; i < renderingSComboBox.getItemCount(); i++)
        {
            RenderingInfo item = (RenderingInfo)renderingSComboBox.getItemAt(i);
            if(item.m_jtValue.intValue() == rendering.intValue())
            {
                renderingSComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Each listener only forwards to a handler, and each handler checks m_loaded, so programmatic
     * changes made while it is false send nothing out.
     */
    private void jbInit() throws Exception
    {
        rgbWorkflowLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
        rgbWorkflowSComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                rgbWorkflowItemSelected(e);
            }
        });
        renderingSComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                renderingItemSelected(e);
            }
        });
        rgbGraysToBlackSCheckBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                rgbGraysToBlackChanged(e);
            }
        });
        selectButton.setMaximumSize(new Dimension(20, 20));
        selectButton.setMinimumSize(new Dimension(20, 20));
        selectButton.setPreferredSize(new Dimension(20, 20));
        selectButton.setText("jButton1");
        // The select button is added to the panel but starts hidden.
        selectButton.setVisible(false);
        this.add(rgbWorkflowLabel, null);
        this.add(rgbWorkflowSComboBox, null);
        this.add(renderingLabel, null);
        this.add(renderingSComboBox, null);
        this.add(rgbGraysToBlackSCheckBox, null);
        this.add(selectButton, null);
    }


    /**
     * Forwards only SELECTED events; the DESELECTED event for the old item, which also fires on
     * every change, is ignored.
     */
    void rgbWorkflowItemSelected(ItemEvent e)
    {
        if(m_loaded)
        {
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
                // Selecting the placeholder itself is not a profile choice
                if(e.getItem() == m_selectSTR)
                {
                    return;
                }
                // A real choice makes the placeholder obsolete, so it is dropped from the list.
                rgbWorkflowSComboBox.removeItem(m_selectSTR);
                // e.getItem() is the newly selected object, which is never the placeholder here.
                RGBProfileInfo item = (RGBProfileInfo)e.getItem();
                // Only non-null names are sent, so a profile with just a CSA name does not send an
                // RGBProfile entry. The override flag is always included.
                Hashtable valuesChanged = new Hashtable();
                if(item.getRGBProfile() != null)
                {
                    valuesChanged.put("RGBProfile", item.getRGBProfile());
                }
                if(item.getDefaultRGBCSA() != null)
                {
                    valuesChanged.put("DefaultRGBCSA", item.getDefaultRGBCSA());
                }
                valuesChanged.put("OverrideRGBCSA", item.getOverrideRGBCSA());
                fireColorFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Sends the integer value of the chosen rendering, not its display text.
     */
    void renderingItemSelected(ItemEvent e)
    {
        if(m_loaded)
        {
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
                RenderingInfo rendering = (RenderingInfo)e.getItem();
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("RenderingIntentRGB", rendering.m_jtValue);
                fireColorFeaturePropertyChanged(valuesChanged);
            }
        }
    }


    /**
     * Unlike the combos, this handler reacts to both states, sending IsOffice true when checked
     * and false when cleared.
     */
    void rgbGraysToBlackChanged(ItemEvent e)
    {
        if(m_loaded)
        {
            boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("IsOffice", new Boolean(selected));
            fireColorFeaturePropertyChanged(valuesChanged);
        }
    }


    /**
     * Pairs the localized display name with the model's integer value; toString supplies the combo
     * text.
     */
    private class RenderingInfo
    {
        public String m_name;
        public Integer m_jtValue;

        public RenderingInfo(String name, Integer jtValue)
        {
            m_name = name;
            m_jtValue = jtValue;
        }

        @Override
        public String toString()
        {
            return m_name;
        }

        public Integer getValue()
        {
            return m_jtValue;
        }
    }

    /**
     * Orders profiles by display text, ignoring case; it assumes both arguments are RGBProfileInfo
     * and throws otherwise.
     */
    private class RGBComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            String text_1 = ((RGBProfileInfo)o1).toString();
            String text_2 = ((RGBProfileInfo)o2).toString();
            return text_1.compareToIgnoreCase(text_2);
        }
    }

}
