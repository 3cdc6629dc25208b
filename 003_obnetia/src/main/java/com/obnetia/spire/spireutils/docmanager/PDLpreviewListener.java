/*
 * Callback interface through which PDLpreviewDocBean delivers each preview answer.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Listener for PDLpreviewEvent.
 */
public interface PDLpreviewListener extends EventListener
{
    public void pdlPreview(PDLpreviewEvent e);
}
