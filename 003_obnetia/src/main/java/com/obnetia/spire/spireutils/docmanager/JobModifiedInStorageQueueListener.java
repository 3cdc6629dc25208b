package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about modified job from the Storage queue
 */
public interface JobModifiedInStorageQueueListener extends EventListener
{

	/**
     * Event will be send when job(s) was modified in the Storage queue 
     * @param jobInfoGroupEvent event in the Storage queue 
     */
	public void JobInfoGroup(JobModifiedInStorageQueueEvent jobInfoGroupEvent);

}//end of JobModifiedInStorageQueueListener interface
