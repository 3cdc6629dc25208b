package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about deleted job from the process queue 
 */
public interface JobDeletedFromProcessQueueListener extends EventListener
{
	/**
     * Event will be send when job(s) was deleted from process queue
     * @param jobInfoGroupEvent - job deleted form the process queue event 

     */

	public void JobInfoGroup(JobDeletedFromProcessQueueEvent jobInfoGroupEvent);

}
