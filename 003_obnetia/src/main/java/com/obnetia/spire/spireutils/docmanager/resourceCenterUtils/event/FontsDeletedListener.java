package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the FontsDeletedEvent
public interface FontsDeletedListener
{
    /**
     * Receives the event after fonts are deleted.
     */
    public void sendUpdate( FontsDeletedEvent VU_Event );
}
