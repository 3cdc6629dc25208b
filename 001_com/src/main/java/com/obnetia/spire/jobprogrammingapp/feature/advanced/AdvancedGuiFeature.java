/*
 * Base for panels hosted by AdvancedDialog. init keeps the JobData and the shared advanced-values
 * table and resets its AdvancedValuesChanged flag to false, and storeValues sets that flag to
 * true. MediaTypeOptionsAD writes its own keys first and then calls super.storeValues.
 */
package com.obnetia.spire.jobprogrammingapp.feature.advanced;

import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.util.Hashtable;

/**
 * Base class for features shown in the Advanced Dialog.
 */
public class AdvancedGuiFeature extends SimpleGuiFeature {
    
	protected JobData		m_jobData = null;
	protected Hashtable     m_advancedValues = null;
	
	protected ResourcesParser m_resourcesParser = ResourcesParser.getInstance();
	

	public AdvancedGuiFeature() {
	}
  
    public void init(JobData jobData, Hashtable advancedValues) {
    	m_jobData = jobData;
    	m_advancedValues = advancedValues;
    	// A null table is accepted; then no flag is recorded.
    	if (m_advancedValues!=null) 
    		m_advancedValues.put("AdvancedValuesChanged", new Boolean(false));
    }
    
    public Hashtable getWidgetValues(String widgetType){
    	return m_resourcesParser.getWidgetsValues(widgetType);
    }
    
    public void storeValues(){
    	if (m_advancedValues!=null) 
        	m_advancedValues.put("AdvancedValuesChanged", new Boolean(true));
    }
    
}
