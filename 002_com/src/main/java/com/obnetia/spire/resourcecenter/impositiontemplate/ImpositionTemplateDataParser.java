/*
 * Reads the "ImpositionTemplates" optional value list from the shared ResourcesParser and forwards
 * later changes to it to one ImpositionTemplateBean. The constructor registers this object as a
 * listener, getImpositionsTempates reads the current list, and optionalValuesChanged passes a
 * changed list on only while a bean is attached through addUpdateListener.
 */
package com.obnetia.spire.resourcecenter.impositiontemplate;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

/**
 * Class to monitor data changes in the resource document.
 */
 
public class ImpositionTemplateDataParser
implements OptionalValuesChangedListener
{
	/**
	 * Stays null when getInstance returns null, in which case no listener is registered and the
	 * getter yields null.
	 */
	private ResourcesParser	m_resourcesParser = null;
    /**
     * Holds one bean only, so a second addUpdateListener replaces the first.
     */
    private ImpositionTemplateBean m_ImpositionTemplateBean = null;

	public ImpositionTemplateDataParser()
	{
		super();
		m_resourcesParser = ResourcesParser.getInstance();
		if ( m_resourcesParser != null ) {
			// listen for imposition template data changes
			m_resourcesParser.addOptionalValuesChangedListener(this);
		}
	}

	/**
	 * Get imposition templates.
	 * @return ValueList
	 */
	public ValueList getImpositionsTempates()
	{
        ValueList valueList = null;
        if (m_resourcesParser != null) {
            //get optional values
            valueList = m_resourcesParser.getOptionalValues("ImpositionTemplates");
    	}        
		return valueList;
	}

	public void optionalValuesChanged (OptionalValuesChangedEvent e)
	{
		// Events arriving while no bean is attached are dropped, not kept for later.
		if ( m_ImpositionTemplateBean != null ) {
			// get the changed data from the event
            Hashtable table = e.getChangedData();
			// get the value list of data
            ValueList impositonTemplates = 
                (ValueList)table.get("ImpositionTemplates");
            // The table has no "ImpositionTemplates" entry when other values changed, so the bean
            // is updated only for template changes.
            if ( impositonTemplates != null) {
                m_ImpositionTemplateBean.sendUpdate(impositonTemplates);
            }
		}
	}

    public void addUpdateListener(ImpositionTemplateBean impositionTemplateBean)
    {
        m_ImpositionTemplateBean = impositionTemplateBean;
    }

    public void removeUpdateListener()
    {
        m_ImpositionTemplateBean = null;
    }
}
