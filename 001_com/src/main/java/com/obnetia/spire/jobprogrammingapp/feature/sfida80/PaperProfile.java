/*
 * Shows a labeled combo box of custom paper profiles and keeps it in step with job values stored
 * under the CustomPaperProfile key. init fills the combo from the widget info list for that key.
 * setView and updateView then select the item whose m_jtValue equals the job's value and return
 * its text. While these programmatic updates run, m_loaded is false, so profileItemSelected
 * ignores the item events they raise; only a choice made while m_loaded is true fires a change.
 * The static getReportData reads the same widget list to build a report line without touching the
 * combo.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida80;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class PaperProfile extends SimpleGuiFeature 
{
    SComboBox  profileSComboBox = new SComboBox();
    SLabel profileSLabel = new SLabel();
    
    /**
     * Setup errors are printed and swallowed, so the constructor returns even if setup stops
     * partway.
     */
    public PaperProfile()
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
    
    private void initGui()
    {
        this.setTitleText(m_resourceBundle.getString("Custom_profile_options"));
        profileSLabel.setText(m_resourceBundle.getString("Custom_profile_"));
        // Absolute layout: the label spans x 0 to 100 and the combo starts at x 108, on the same
        // row at y 28.
        profileSLabel.setBounds(new Rectangle(0, 28, 100, 20));
        profileSComboBox.setBounds(new Rectangle(108, 28, 156, 20));
    }
    
    /**
     * Clears the combo first, so repeated calls replace the items instead of appending to them; a
     * null collection leaves the combo empty. Each WidgetInfo is added as the item itself, so
     * later lookups can cast items back and compare m_jtValue.
     */
    protected void setComboboxValues(Vector widgetInfoCollection,SComboBox comboBox)
    {
        comboBox.removeAllItems();
        if (null != widgetInfoCollection)
        {            
            for (int i = 0; i < widgetInfoCollection.size(); i++)
            {
                WidgetInfo wInfo = (WidgetInfo)widgetInfoCollection.elementAt(i);
                comboBox.addItem(wInfo);                
            }
        }    
    }
    
    public  Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("PaperSetName");
        resVector.add("CustomPaperProfile");
        return resVector;
    }
    
    public static Vector getReportData(JTModel jtModel , JobData jobData)
    {
        Vector resVector = null;
        
        try
        {
            // A null flag value makes this cast or unboxing throw; the catch then returns null,
            // which is the same result as a false flag.
            boolean display = ((Boolean)jobData.getCurrentValue("CONFIG_CustomPaperFunction")).booleanValue();
            if (display == true)
            {
                resVector = new Vector();
                ReportData reportData = new ReportData(m_resourceBundle.getString("Custom_profile"), 3);
                Object value = jobData.getCurrentValue("CustomPaperProfile");
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                Vector widgets = widgetsUtils.getWidgetsInfo("CustomPaperProfile");
               
                for (int i = 0; i < widgets.size(); i++)
                {                    
                    // The first widget whose m_jtValue equals the job value supplies the report
                    // text; if none matches, the line is still added with no value set here.
                    if (((WidgetInfo)widgets.elementAt(i)).m_jtValue.equals(value))
                    {
                        reportData.setValue(widgets.elementAt(i).toString());
                        break;
                    }
                }
                resVector.addElement(reportData);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return resVector;
    }
    
    public String getTitle()
    {
        return m_resourceBundle.getString("Custom_profile");
    }
    
    protected void setGuiTestablityNames()
    {
         profileSComboBox.setName(JobProgrammingIDsDefs.profileComboBox.getID());
    }
    
    public void init(JTModel jtModel)
    {
        // m_loaded stays false through setSelectedIndex(0) below, so selecting the first item does
        // not fire a feature change.
        m_loaded = false;
        try
        {
    		Vector values;
    		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            values = widgetsUtils.getWidgetsInfo("CustomPaperProfile");
            setComboboxValues(values,profileSComboBox);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileSComboBox.setSelectedIndex(0);
        
        m_loaded = true;    
    }
	public String setView(JobData jobData)
	{
	    m_loaded = false;
	    
	    String res = "";
	    try
	    {
	        if (jobData != null)
	        {
	            Object value = jobData.getCurrentValue("CustomPaperProfile");
                // Returns the matched item's text, or an empty string when no item matches.
                res = setSelectedValue(value);
	        }
	    }
	    catch (Exception e) 
	    {
	        e.printStackTrace();
	    }
	    
	    m_loaded = true;
	    return res;
	}
    
    /**
     * Sets the selected value of the ComboBox.
     * @param value - The JobParam value.
     * @return A string that represents the selected value.
     */
    public String setSelectedValue(Object value)
    {
        String res = "";
        // Linear search by m_jtValue; when nothing matches, the selection stays as it was and the
        // method returns an empty string.
        for (int i = 0; i < profileSComboBox.getItemCount(); i++)
        {
            WidgetInfo item = (WidgetInfo)profileSComboBox.getItemAt(i);
            if (item.m_jtValue.equals(value))
            {
                profileSComboBox.setSelectedIndex(i);
                res = item.toString();
                break;
            }
        }
        return res;
    }
    
	public String updateView(Hashtable currentValues)
	{
	    m_loaded = false;
	    
	    String res = "";
	    try
	    {
	        if (currentValues != null)
	        {
				if (currentValues.containsKey("CustomPaperProfile"))
				{
					Object value = currentValues.get("CustomPaperProfile");
		            setSelectedValue(value);
				}
	        }
	        // Returns the current selection's text even when the key is absent or unmatched; if
	        // nothing is selected, the null item throws, and the catch leaves the result empty.
	        res = profileSComboBox.getSelectedItem().toString();
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	    m_loaded = true;
	    return res;    
	}
	
	/**
	 * Finds the display text for the job's value without changing the combo's selection.
	 */
	public String getValue(JobData jobData)
	{
	    String res = "";
		try
		{
			if (jobData != null)
			{
	            Object value = jobData.getCurrentValue("CustomPaperProfile");
	            for (int i = 0; i < profileSComboBox.getItemCount(); i++)
	            {
	                WidgetInfo item = (WidgetInfo)profileSComboBox.getItemAt(i);
	                if (item.m_jtValue.equals(value))
	                {
	                    res = item.toString();
	                    return res;
	                }
	            }
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return res;
	}
	
	void profileItemSelected(ItemEvent e)
    {
	    // Skips events raised while init, setView or updateView change the selection, and skips
	    // deselection events, so only a user's choice is reported.
	    if (m_loaded == true)
	    {
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
    	        WidgetInfo info = (WidgetInfo)e.getItem();
    	        Hashtable valuesChanged = new Hashtable();
    	        valuesChanged.put("CustomPaperProfile", info.getValue());
    	        // Choosing a profile also reports PaperSetName as empty; these are the two keys
    	        // listed by getFeatureKeyNames.
    	        valuesChanged.put("PaperSetName", "");
    	        this.fireFeaturePropertyChanged(valuesChanged);
            }
	    }
    }
  
	private void jbInit() throws Exception 
	{
        // The listener forwards to profileItemSelected, where the m_loaded check applies.
        profileSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                profileItemSelected(e);
            }
        });
	    this.add(profileSComboBox, null);
	    this.add(profileSLabel, null);
	}

    
}
