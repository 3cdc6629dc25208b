package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.EventObject;

// The event supplies information of the deleted Virtual Tools Folders
public class DeleteVIFolderEvent extends EventObject {

    private String[] m_SharedJobNames = null;
	private String m_VIType = null ;
    
    /**
     * The names array is the event source; EventObject throws IllegalArgumentException if it is
     * null.
     */
    public DeleteVIFolderEvent(String[] sharedJobNames, String VIType)
	{
        super(sharedJobNames);
		m_VIType = VIType;
		m_SharedJobNames = sharedJobNames;
    }
    
	// Function used to get the names of the removed shared job folders
    public String[] getSharedJobNames()
	{
        return m_SharedJobNames;
    }
    
	// Function used to get the tool items folders type
    public String getVIType()
	{
        return m_VIType;
    }
    
}
