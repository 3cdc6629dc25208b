package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about deleted job from the background queue
 */
public interface JobDeletedFromBGQueueListener extends EventListener
{
	/**
     * Event will be send when job(s) was deleted from background queue
     * @param jobInfoGroupEvent - job deleted form the background queue event 
     */
	public void JobInfoGroup(JobDeletedFromBGQueueEvent jobInfoGroupEvent);

}
