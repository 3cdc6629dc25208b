/*
 * Event carrying a two-dimensional table of modified virtual printers, which also serves as the
 * event source.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.EventObject;

// The event supplies information of the modified Virtual Printers
public class VirtualPrinterModifiedEvent extends EventObject {

    private Object[][] m_VirtualPrinters = null ;
	
    public VirtualPrinterModifiedEvent(Object[][] virtualPrinters)
	{
        // A null table makes EventObject throw IllegalArgumentException.
        super(virtualPrinters);
		m_VirtualPrinters = virtualPrinters ;
    }

    public Object[][] getModifiedVirtualPrinters()
	{
        return m_VirtualPrinters ;
    }
	
}
