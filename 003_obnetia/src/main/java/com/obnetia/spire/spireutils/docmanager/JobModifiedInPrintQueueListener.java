package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about modified job from the Print queue
 */
public interface JobModifiedInPrintQueueListener extends EventListener
{
	/**
	 * 
     * @param jobInfoGroupEvent - modified  job event from the print queue 
	 */
	public void JobInfoGroup(JobModifiedInPrintQueueEvent jobInfoGroupEvent);

}//end of JobModifiedInPrintQueueListener interface
