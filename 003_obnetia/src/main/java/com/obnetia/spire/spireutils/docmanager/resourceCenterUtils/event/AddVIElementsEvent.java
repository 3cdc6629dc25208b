package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.ArrayList;
import java.util.EventObject;

// The event supplies information of the added Virtual Tool Items to the Virtual Tools Folder
public class AddVIElementsEvent extends EventObject {

    private ArrayList m_VI_Elements = null;
	private String m_VI_Type = null;
	private String m_sharedJobName = null;
    
    /**
     * The list is both the event source and the element list; it is kept by reference, so later
     * changes to it are visible here.
     */
    public AddVIElementsEvent(ArrayList source, String VI_Type, String sharedJobName)
	{
        super(source);
		m_VI_Elements = source ;
		m_VI_Type = VI_Type;
		m_sharedJobName = sharedJobName;
    }

	// Function used to get the information of the added virtual tool items
    public ArrayList getVIElements()
	{
        return m_VI_Elements ;
    }
    
	// Function used to get the shared Job name of the added tool items.
	public String getSharedJobName()
	{
		return m_sharedJobName;
	}
	
	// Function used to get the Tool Items type.
    public String getVIType()
	{
        return m_VI_Type ;
    }
    
}
