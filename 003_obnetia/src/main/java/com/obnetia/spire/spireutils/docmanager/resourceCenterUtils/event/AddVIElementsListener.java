package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the AddVIElementsEvent
public interface AddVIElementsListener
{
    /**
     * Receives the event after tool items are added to a folder.
     */
    public void sendUpdate( AddVIElementsEvent VU_Event );
}
