package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about modified job from the BG queue
 */
public interface JobModifiedInBGQueueListener extends EventListener
{

	/**
	 * 
	 * @param jobInfoGroupEvent - modified Event in the background queue
	 */
	public void JobInfoGroup(JobModifiedInBGQueueEvent jobInfoGroupEvent);

}//end of JobModifiedInBGQueueListener interface
