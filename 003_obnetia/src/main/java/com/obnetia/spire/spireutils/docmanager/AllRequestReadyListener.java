/*
 * Implemented by code that must react to an AllRequestReadyEvent, through dataChanged.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface AllRequestReadyListener extends EventListener
{
    public void dataChanged(AllRequestReadyEvent e);
}
