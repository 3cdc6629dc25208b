/*
 * Implemented by code that must react when a backup ends, through backupCompleted.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Listener for BackupCompletedEvent.
 */
public interface BackupCompletedListener extends EventListener
{
    public void backupCompleted(BackupCompletedEvent e);
}
