package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Listener Interface used to capture the GetAllFontsEvent
public interface GetAllFontsListener
{
    /**
     * Receives the font list, possibly in several events.
     */
    public void sendUpdate( GetAllFontsEvent VU_Event );
}
