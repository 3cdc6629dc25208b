package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Interface for waiting and receiving information 
 * about  position of job in BG queue or 
 * in the Print queue 
 */
public interface JobPositionChangedListener extends EventListener
{
	/**
     * Event will be send when position of job in BG queue or 
     * in the Print queue was changed
     * @param e event for position changed
     */
	
	public void positionChanged(JobPositionChangedEvent e);

}
