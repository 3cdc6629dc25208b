/*
 * Declares the single callback through which a QueueStateChangedEvent, naming a queue and its new
 * state, reaches an interested object.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface QueueStateChangedListener extends EventListener
{
    public void queueInfo(QueueStateChangedEvent e);
}
