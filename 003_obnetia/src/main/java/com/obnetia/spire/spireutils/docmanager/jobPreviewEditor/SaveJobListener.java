package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import java.util.EventListener;

/**
 * The progress of a job that JobPreviewEditorDocBean saves.
 */
public interface SaveJobListener extends EventListener
{
    public void addPage(SaveJobAddPageEvent e);

    /**
     * Whether aborted or finished, each ends the save that the addPage calls reported.
     */
    public void jobAborted(SaveJobAbortedEvent e);

    public void jobFinished(SaveJobFinishedEvent e);
}
