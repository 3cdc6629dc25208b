package com.obnetia.spire.resourcecenter.virtualprinters;

import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedListener;

import java.util.ArrayList;

/**
 * The VirtualPrintersEngine is an engine for virtual printer canvas in Resource Center.
 * It handles the access to the resource center doc bean for the bean.
 *
 */
public class VirtualPrintersEngine
{
	/**
	 * Stays null only if the construction below fails; the methods still check for null before
	 * using it.
	 */
	private ResourceCenterDocBean m_resourceCenterDocBean = null;

    /**
     * VirtualPrintersEngine constructor
     * getting resourceCenterDocbean and
     * registering listener
     * @param listener
     */
	public VirtualPrintersEngine(VirtualPrinterModifiedListener listener)
	{
		m_resourceCenterDocBean = (ResourceCenterDocBean)DocManager.GetDocBean("RESOURCE_CENTER");
		m_resourceCenterDocBean.addVirtualPrintersModifiedListener(listener);
	}

    /**
     * getting virtual printers using resourceCenterDocbean object
     * if m_resourceCenterDocBean is not null
     *
     * @return Object [][]
     */
    public Object [][] getVirtualPrinters()
    {
		Object [][] vps = null ;
	    if(m_resourceCenterDocBean != null)
		{
		    try
			{
		        // Any failure is printed and swallowed, so callers receive null and must handle
		        // it.
		        vps = m_resourceCenterDocBean.getVirtualPrinters();
			}
			catch(Exception exc)
			{
			    exc.printStackTrace();
			}
		}
		return vps;
	}

    /**
     *  deletes an array of virtual printers
     *  if m_resourceCenterDocBean is not null
     *  
     * @param printers
     */
	public void deleteVirtualPrinters(ArrayList printers)
	{
		if(m_resourceCenterDocBean != null)
		{
			m_resourceCenterDocBean.deleteVirtualPrinters(printers);
		}
	}

}
