package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the VirtualPrinterModifiedEvent
public interface VirtualPrinterModifiedListener
{
    /**
     * Receives the event after virtual printers change.
     */
    public void sendUpdate( VirtualPrinterModifiedEvent VU_Event );
}
