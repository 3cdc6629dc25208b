/*
 * Listener interface: JobInfoGroup receives the event carrying the added jobs' groups.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface JobAddedToBGQueueListener extends EventListener
{
    public void JobInfoGroup(JobAddedToBGQueueEvent jobInfoGroupEvent);
}
