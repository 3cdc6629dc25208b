package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the KanjiFontStatusChangedEvent
public interface KanjiFontStatusChangedListener
{
    /**
     * Receives the event after kanji font status changes.
     */
    public void sendUpdate( KanjiFontStatusChangedEvent VU_Event );
}
