package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about modified job from the Process queue
 */
public interface JobModifiedInProcessQueueListener extends EventListener
{

	/**
     * Event will be send when job(s) was modified in the process queue 
     * @param jobInfoGroupEvent - JobInfoGroup Event from the process queue 
     */
	public void JobInfoGroup(JobModifiedInProcessQueueEvent jobInfoGroupEvent);

}
