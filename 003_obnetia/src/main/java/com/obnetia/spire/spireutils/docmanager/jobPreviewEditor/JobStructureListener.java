/*
 * Receives the answers that JobPreviewEditorDocBean.parseData dispatches by event name: the
 * structure and the imposed structure, the imposition info, each merge candidate, and the end of
 * the candidate list.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import java.util.EventListener;
import java.util.EventObject;

/**
 * The job structure answers of JobPreviewEditorDocBean.
 */
public interface JobStructureListener extends EventListener
{
    public void jobStructureReady(JobStructureEvent e);

    public void impJobStructureReady(JobStructureEvent e);

    public void impositionInfoReady(JobImpositionInfoEvent e);

    public void jobMergeCandidatesAddJob(JobMergeCandidatesEvent e);

    public void jobMergeCandidatesAllReady(EventObject e);
}
