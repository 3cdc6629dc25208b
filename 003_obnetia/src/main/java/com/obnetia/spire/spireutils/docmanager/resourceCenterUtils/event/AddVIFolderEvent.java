/*
 * Carries three folder lists, for VPS, VIPP and PPML, to AddVIFolderListener. Each stays null
 * until its setter runs, and each getter returns the same list object its setter received.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.ArrayList;

// The event supplies information of the added Virtual Tools Folders
public class AddVIFolderEvent
{

    private ArrayList m_vpsList = null;
	private ArrayList m_vippList = null;
	private ArrayList m_ppmlList = null;
	
	
    public ArrayList getVPSList()
	{
        return m_vpsList ;
    }
	
	/**
	 * Returns the VIPP list stored by setVIIPList.
	 */
	public ArrayList getVIIPList()
	{
        return m_vippList;
    }
	
	public ArrayList getPPMLList()
	{
        return m_ppmlList ;
    }
	
	public void setVPSList(ArrayList vpsList)
	{
        m_vpsList = vpsList;
    }
	
	
	public void setVIIPList(ArrayList vippList)
	{
        m_vippList = vippList;
    }
	
	public void setPPMLList(ArrayList ppmlList)
	{
        m_ppmlList = ppmlList;
    }
	
    
}
