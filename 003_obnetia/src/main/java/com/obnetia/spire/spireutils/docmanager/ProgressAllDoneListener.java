/*
 * Callback interface ProgressDocBean uses to report all progress indicators finished.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Listener for ProgressAllDoneEvent.
 */
public interface ProgressAllDoneListener extends EventListener
{
    public void allDone(ProgressAllDoneEvent e);
}
