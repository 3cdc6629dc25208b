package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.EventObject;

// The event supplies information of the removed Virtual Tools Items
public class DeleteVIElementsEvent extends EventObject {

    private String[] m_elementsNames = null;
	private String m_VIType = null;
	private String m_sharedJobName = null;
    
    /**
     * The names array is the event source and is kept by reference, not copied.
     */
    public DeleteVIElementsEvent(String[] elementsNames, String VIType, String sharedJobName)
	{
        super(elementsNames);
		m_VIType = VIType;
		m_elementsNames = elementsNames;
		m_sharedJobName = sharedJobName;
    }

	// Funtion used to get the shared job name for the removed tool items
	public String getSharedJobName()
	{
		return m_sharedJobName;
	}
	
	// Function used to get the removed items type
    public String getVIType()
	{
        return m_VIType ;
    }
    
	// Function used the get the removed items names
    public String[] getElementsNames()
	{
        return m_elementsNames;
    }
    
}
