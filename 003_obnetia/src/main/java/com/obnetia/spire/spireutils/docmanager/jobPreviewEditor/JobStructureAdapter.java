package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import java.util.EventObject;

/**
 * A JobStructureListener that ignores every answer; subclasses take the ones they need.
 */
public class JobStructureAdapter implements JobStructureListener
{
    /**
     * Every method does nothing. A subclass overrides only the answers it wants, and the rest are
     * dropped silently.
     */
    public void jobStructureReady(JobStructureEvent e)
    {
    }

    public void impJobStructureReady(JobStructureEvent e)
    {
    }

    public void impositionInfoReady(JobImpositionInfoEvent e)
    {
    }

    public void jobMergeCandidatesAddJob(JobMergeCandidatesEvent e)
    {
    }

    public void jobMergeCandidatesAllReady(EventObject e)
    {
    }
}
