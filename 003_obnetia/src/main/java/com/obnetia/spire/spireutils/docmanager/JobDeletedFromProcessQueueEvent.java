package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for job deleted
 * from the process queue
 * @see  EventObject
 */
public class JobDeletedFromProcessQueueEvent extends EventObject
{
	private Vector m_deleteIDVector = null;
	/**
	 * Creates an object of class JobDeletedFromProcessQueueEvent
	 * @param   source - source object of event
     * @see  EventObject
	 */
	public JobDeletedFromProcessQueueEvent(Object source)
	{
		super(source);
		// The source must be a Vector; anything else throws ClassCastException. The ID list and
		// the event source are one object, so changing one changes the other.
		m_deleteIDVector = (Vector)source;
	}
	/**    
	 * 
     * @see Vector
     * @return the  ID vector of job deleted from process queue
	 */
	public Vector GetDeletedIDs()
	{
		return m_deleteIDVector;
	}
}
