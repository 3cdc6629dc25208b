/*
 * Adds to the RGB workflow feature a checkbox for "EmulateRGBElements" and decides whether that
 * checkbox is enabled. setView and updateView let the parent handle its part first. They then
 * record whether the job uses the device-link method, the override flag and the emulation name,
 * and they refresh the checkbox. guiDependencies looks up the matching entry in the
 * "SourceCMYKEmulations" list. It disables the checkbox when the method is not device link, or
 * when that entry is flagged as original. m_loaded is cleared while the views are being filled, so
 * only user toggles send a change event.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class RGBWorkflowN extends RGBWorkflow
{
    SCheckBox rgbElementsSCheckBox = new SCheckBox();
    Hashtable m_renderingWidgets = null;
    Hashtable m_emulationMethodsWidgets = null; //to tell the device link method apart
    Hashtable m_originalEmulationWidgets = null; //to disable the rgb emulate checkbox
    ValueList m_rgbProfiles = null;
    ValueList m_cmykEmulations = null;
    /**
     * Holds true until a setView reads "CONFIG_EmulationMethod". updateView never changes it; it
     * only uses it to pick which emulation key to read.
     */
    boolean m_isDeviceLink = true;
    String m_emulation = null;
    Boolean m_overrideCMYKCSA = null;

    /**
     * Returns null until setView has set both the emulation name and the override flag. It also
     * returns null when nothing matches or an exception is caught, because selectedItem is
     * assigned only right before a break.
     */
    protected SourceCMYKEmulationInfo getSelectedEmulation()
    {
        SourceCMYKEmulationInfo selectedItem = null;

        if((m_emulation == null) || (m_overrideCMYKCSA == null))
            return null;

        try
        {
            if(m_cmykEmulations != null)
            {
                // The list is walked through a cursor, so it is rewound before each search;
                // otherwise a later search would start where the last one stopped.
                m_cmykEmulations.rewind();
                Object value = m_cmykEmulations.nextValue();

                while(value != null)
                {
                    // Entries whose method does not match the current mode are skipped.
                    // Device-link entries are matched on CMYKProfile and the others on
                    // DefaultCMYKCSA, and both must also match the override flag. The first match
                    // wins.
                    SourceCMYKEmulationInfo item = (SourceCMYKEmulationInfo)value;
                    //check if this one is selected
                    if(m_isDeviceLink && item.getDLEmulationMethod())
                    {
                        if((item.getCMYKProfile().equals(m_emulation)) &&
                            (item.getOverrideCMYKCSA().equals(m_overrideCMYKCSA)))
                            {
                                selectedItem = item;
                                break;
                            }
                    }
                    else if(!m_isDeviceLink && !item.getDLEmulationMethod())
                        {
                            if((item.getDefaultCMYKCSA().equals(m_emulation)) &&
                            (item.getOverrideCMYKCSA().equals(m_overrideCMYKCSA)))
                            {
                                selectedItem = item;
                                break;
                            }
                        }

                    value = m_cmykEmulations.nextValue();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return selectedItem;
    }

    /**
     * Needs init to have run, since the widget table is read without a null check. Example: in
     * device-link mode, if the selected entry's getIsOriginal equals the "IsOriginalYes" value,
     * emulationOn becomes false and the checkbox is disabled. With no matching entry, the result
     * depends only on the mode.
     */
    private void guiDependencies()
    {
        boolean emulationOn = true;

        int original = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();

        SourceCMYKEmulationInfo item = getSelectedEmulation();

        if(item!= null)
        {
            if(item.getIsOriginal() != null)
                if(item.getIsOriginal().intValue() == original)
                    emulationOn = false;
        }

        rgbElementsSCheckBox.setEnabled(emulationOn && m_isDeviceLink);
    }

    public RGBWorkflowN()
    {
        try
        {
            jbInit();
            rgbElementsSCheckBox.setText(m_resourceBundle.getString("ApplyCMYKEmulation"));
            rgbElementsSCheckBox.setBounds(new Rectangle(0, 100, 280, 20));            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //emulation methods
    public static final int DEVICE_LINK_METHOD = 2;
    public static final int CSA_METHOD = 1;
    public static final int BOTH_METHODS = 3;

    /**
     * Extends the parent's key list, so change events and data lookups also cover these three
     * keys.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = super.getFeatureKeyNames();
        resVector.add("OverrideCMYKCSA");
        resVector.add("EmulateRGBElements");
        resVector.add("SourceCMYKEmulations");
        return resVector;
    }

    /**
     * Appends one row for the checkbox after the parent's rows. A null value fails on unboxing and
     * is caught, so only that row is left out.
     */
    public static Vector getReportData(JTModel model,JobData data)
    {
        Vector resVector=RGBWorkflow.getReportData(model,data);

        try
        {          
        Boolean rgbElements = (Boolean) data.getCurrentValue("EmulateRGBElements");
        ReportData reportData = new ReportData(m_resourceBundle.getString("ApplyCMYKEmulation"),0);

        if (rgbElements)
          reportData.setValue(m_resourceBundle.getString("Yes"));
        else
          reportData.setValue(m_resourceBundle.getString("No"));

        resVector.addElement(reportData);   
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }         

        return resVector;
    }
 
   protected void setGuiTestablityNames()
   {
     rgbElementsSCheckBox.setName(JobProgrammingIDsDefs.rgbElementsSCheckBox.getID());
   }

    /**
     * Caches the widget tables and the emulation list from the model. These must be in place
     * before setView, which compares against the "DeviceLink" widget value.
     */
    public void init(JTModel model)
    {
        super.init(model);

        m_emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
        m_originalEmulationWidgets = model.getWidgetsValues("OriginalEmulation");
        m_cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");
    }

    /**
     * Replaces the cached emulation list only when the key is present; otherwise the list from
     * init stays.
     */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        super.updateOptionalValues(optionalValues);

        if(optionalValues != null)
        {
            if(optionalValues.containsKey("SourceCMYKEmulations"))
                m_cmykEmulations = (ValueList) optionalValues.get("SourceCMYKEmulations");
        }
    }

    public String setView(JobData data)
    {
        String res = "";
        res = super.setView(data);

        // Setting the checkbox below raises an ItemEvent; with m_loaded false, rgbElementsChanged
        // ignores it and does not echo the loaded value back.
        m_loaded = false;

        try
        {
            if(data != null)
            {
                // If a read throws partway, the fields set before it keep their new values and the
                // later ones keep their old ones. guiDependencies still runs afterwards.
                int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
                //set the device link method field
                if(emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue())
                    m_isDeviceLink = true;
                else
                    m_isDeviceLink = false;

                m_overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");

                //set the emulation type (both cases)
                if(m_isDeviceLink)
                    m_emulation = (String) data.getCurrentValue("CMYKProfile");
                else
                    m_emulation = (String)data.getCurrentValue("DefaultCMYKCSA");

                Boolean rgbElements = (Boolean) data.getCurrentValue("EmulateRGBElements");
                rgbElementsSCheckBox.setSelected(rgbElements.booleanValue());

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        guiDependencies();//Enable Disable the rgb elements check box

        m_loaded = true;

        return res;
    }

    /**
     * Changes only the state whose keys are present. The emulation name is read from "CMYKProfile"
     * or "DefaultCMYKCSA" depending on the mode that the last setView stored.
     */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        res = super.updateView(currentValues);
        m_loaded = false;
        try
        {
            if(currentValues != null)
            {
                if(currentValues.containsKey("OverrideCMYKCSA"))
                    m_overrideCMYKCSA = (Boolean) currentValues.get("OverrideCMYKCSA");

                //set the emulation type (both cases)
                if(m_isDeviceLink)
                {
                    if(currentValues.containsKey("CMYKProfile"))
                        m_emulation = (String) currentValues.get("CMYKProfile");
                }
                else
                    if(currentValues.containsKey("DefaultCMYKCSA"))
                        m_emulation = (String) currentValues.get("DefaultCMYKCSA");

                if(currentValues.containsKey("EmulateRGBElements"))
                {
                    Boolean rgbElements = (Boolean) currentValues.get("EmulateRGBElements");
                    rgbElementsSCheckBox.setSelected(rgbElements.booleanValue());
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        guiDependencies();//Enable Disable the rgb elements check box

        m_loaded = true;

        return res;
    }

    private void jbInit() throws Exception
    {
        // An ItemListener fires on programmatic setSelected as well as on clicks, which is why the
        // handler checks m_loaded.
        rgbElementsSCheckBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                rgbElementsChanged(e);
            }
        });
        this.add(rgbElementsSCheckBox, null);
    }

    /**
     * Sends the new checkbox state as "EmulateRGBElements", but only after a view update has
     * finished.
     */
    void rgbElementsChanged(ItemEvent e)
    {
        if(m_loaded)
        {

            boolean selected = (e.getStateChange() == ItemEvent.SELECTED);

            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("EmulateRGBElements", new Boolean(selected));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }
}
