package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about deleted job from the storage queue
 */
public interface JobDeletedFromStorageQueueListener extends EventListener
{
	/**
     * Event will be send when job(s) was deleted from storage queue
     * @param jobInfoGroupEvent - job deleted form the storage queue event 
     */

	public void JobInfoGroup(JobDeletedFromStorageQueueEvent jobInfoGroupEvent);

}
