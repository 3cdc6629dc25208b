package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for job deleted
 * from the storage queue
 * @see  EventObject
 */
public class JobDeletedFromStorageQueueEvent extends EventObject
{
	private Vector m_deleteIDVector = null;
	/**
	 * Creates an object of class JobDeletedFromStorageQueueEvent
	 * @param   source - source object of event
     * @see  EventObject
	 */
	public JobDeletedFromStorageQueueEvent(Object source)
	{
		super(source);
		// The source must be a Vector or the cast fails. The stored ID list is the same object as
		// the event source.
		m_deleteIDVector = (Vector)source;
	}
	/**    
	 * 
     * @see Vector
     * @return the  ID vector of job deleted from storage queue
	 */
	public Vector GetDeletedIDs()
	{
		return m_deleteIDVector;
	}
}
