package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the AddVIFolderEvent
public interface AddVIFolderListener
{
    /**
     * Receives the event after tool folders are added.
     */
    public void sendUpdate( AddVIFolderEvent VU_TYPE );
}
