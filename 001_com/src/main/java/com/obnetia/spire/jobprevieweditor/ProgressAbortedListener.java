/*
 * Listener interface with one callback that receives the progress-aborted event.
 */
package com.obnetia.spire.jobprevieweditor;

import java.util.EventListener;

public interface ProgressAbortedListener extends EventListener
{
  void progressAborted(ProgressAbortedEvent e);
}
