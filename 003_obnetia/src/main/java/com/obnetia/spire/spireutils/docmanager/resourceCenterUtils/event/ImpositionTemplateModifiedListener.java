package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the ImpositionTemplateModifiedEvent
public interface ImpositionTemplateModifiedListener
{
    /**
     * Receives the event after imposition templates change.
     */
    public void sendUpdate(ImpositionTemplateModifiedEvent VU_Event);
}
