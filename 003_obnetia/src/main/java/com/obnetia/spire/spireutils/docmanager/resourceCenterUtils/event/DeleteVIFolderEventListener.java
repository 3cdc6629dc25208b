package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the DeleteVIFolderEvent
public interface DeleteVIFolderEventListener
{
    /**
     * Receives the event after shared job folders are deleted.
     */
    public void sendUpdate( DeleteVIFolderEvent VU_Event );
}
