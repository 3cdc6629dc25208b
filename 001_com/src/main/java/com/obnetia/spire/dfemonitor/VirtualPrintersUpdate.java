/*
 * Keeps a snapshot of the virtual printers table from the RESOURCE_CENTER bean and forwards
 * modification events to an IVirtualPrintersUpdate callback. The snapshot is taken once in the
 * constructor, and events do not refresh it.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedListener;

public class VirtualPrintersUpdate implements DocManagerDefs, VirtualPrinterModifiedListener {
	
	private ResourceCenterDocBean m_resourceCenterDocBean = (ResourceCenterDocBean)DocManager.GetDocBean("RESOURCE_CENTER");
	
	private IVirtualPrintersUpdate m_vpml = null;
	private Object[][] m_virtualPrinters = null;

	public VirtualPrintersUpdate(IVirtualPrintersUpdate vpml) {
		m_vpml = vpml;
		init();	
		
		// Registers itself as a listener only when both the bean and a callback exist, so a null
		// callback never gets events.
		if (m_resourceCenterDocBean != null && vpml != null) 
			m_resourceCenterDocBean.addVirtualPrintersModifiedListener(this);
	}
	
	private void init() {
		if (m_resourceCenterDocBean != null) {
			try {
				// An exception here leaves the snapshot null.
				m_virtualPrinters = m_resourceCenterDocBean.getVirtualPrinters();
			} catch (Exception exc) {}
		}
	}
	
	public Object[][] getVirtualPrinters() {
		return m_virtualPrinters;
	}
	
	public void sendUpdate(VirtualPrinterModifiedEvent event) {
		
		Object[][] vPrinters = null;
		
		if (event != null) {
			// Only the event's modified printers are forwarded, not the full table; a null event
			// forwards null.
			vPrinters = event.getModifiedVirtualPrinters();
		}
		
		if (m_vpml != null) {
			m_vpml.virtualPrintersStatusChanged(vPrinters);
		}
	}

}
