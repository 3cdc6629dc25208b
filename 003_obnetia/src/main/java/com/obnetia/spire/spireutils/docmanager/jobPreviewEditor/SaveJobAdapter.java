package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

/**
 * A SaveJobListener that ignores every event; subclasses take the ones they need.
 */
public class SaveJobAdapter implements SaveJobListener
{
    public void addPage(SaveJobAddPageEvent e)
    {
    }

    /**
     * Ignoring an abort here means a subclass that needs to know must override jobAborted.
     */
    public void jobAborted(SaveJobAbortedEvent e)
    {
    }

    public void jobFinished(SaveJobFinishedEvent e)
    {
    }
}
