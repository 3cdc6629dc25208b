package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for modified job
 * in the background queue
 */
public class JobModifiedInBGQueueEvent extends EventObject 
{
    private Vector m_IDsVector = null;

	/**
	 * 
	 * @param source - modified vector of IDs
	 */
    public JobModifiedInBGQueueEvent(Object source)
    {
        super(source);
        // The source must be a Vector; other types fail the cast. Returned groups are that same
        // object, not a copy.
        m_IDsVector = (Vector)source;
    }
	/**
	 * 
	 * @return modified groups vector
	 */
    public Vector GetModifiedGroups()
    {
        return m_IDsVector;
    }

}//end of JobModifiedInBGQueueEvent class
