package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the DeleteVIElementsEvent
public interface DeleteVIElementsListener
{
    /**
     * Receives the event after tool items are removed.
     */
    public void sendUpdate( DeleteVIElementsEvent VU_Event );
}
