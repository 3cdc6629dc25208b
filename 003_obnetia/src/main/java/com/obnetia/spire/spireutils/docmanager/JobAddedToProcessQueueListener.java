/*
 * Listener interface: JobInfoGroup receives the event holding the Vector of added jobs' groups.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface JobAddedToProcessQueueListener extends EventListener
{
    public void JobInfoGroup(JobAddedToProcessQueueEvent jobInfoGroupEvent);
}
