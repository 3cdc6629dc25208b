/*
 * Listener with one callback per added merge candidate job and one once all are ready.
 */
package com.obnetia.spire.jobprevieweditor;

import java.util.EventListener;

public interface MergeCandidatesListener extends EventListener
{
  abstract void mergeCandidateAdded(Job mergedJob);

  abstract void mergeCandidatesAllReady();
}
