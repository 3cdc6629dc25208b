package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about deleted job from the print queue
 */
public interface JobDeletedFromPrintQueueListener extends EventListener
{
	/**
     * Event will be send when job(s) was deleted from print queue
     * @param jobInfoGroupEvent - job deleted form the print queue event 
     */
	public void JobInfoGroup(JobDeletedFromPrintQueueEvent jobInfoGroupEvent);

}
