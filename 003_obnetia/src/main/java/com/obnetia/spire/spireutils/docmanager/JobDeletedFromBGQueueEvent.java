package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for deleted job
 * from the background queue
 * @see  DataDoc
 */
public class JobDeletedFromBGQueueEvent extends EventObject
{
	private Vector m_deleteIDVector = null;
	/**
	 * Creates an object of class JobDeletedFromBGQueueEvent
	 * @param   source - source object of event
     * @see  EventObject
	 */
	public JobDeletedFromBGQueueEvent(Object source)
	{
		super(source);
		// The source must be a Vector of deleted job IDs; any other type throws ClassCastException
		// here. The same object is kept as both source and ID list.
		m_deleteIDVector = (Vector)source;
	}
	/**    
	 * 
     * @return the  IDs vector of deleted jobs
     * @see Vector
	 */
	public Vector GetDeletedIDs()
	{
		// Returns the Vector passed as the event source, not a copy, so a change made by one
		// listener is seen by the sender and by every later listener.
		return m_deleteIDVector;
	}
}
