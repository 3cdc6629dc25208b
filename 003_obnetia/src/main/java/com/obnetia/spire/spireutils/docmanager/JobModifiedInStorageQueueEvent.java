package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event Object for job modified in the Storage queue
 * 
 * 
 * @see DataDoc.  
 */
public class JobModifiedInStorageQueueEvent extends EventObject 
{
    private Vector m_IDsVector = null;

    /**
     * Constructs a  JobModifiedInStorageQueueEvent
     *    @param source - Vector of modified job
     * @see Vector
     */
    public JobModifiedInStorageQueueEvent(Object source)
    {
        super(source);
        // The source must be a Vector or the cast throws. The getter returns the very object
        // passed as the source.
        m_IDsVector = (Vector)source;
    }
    /**
     * @see Vector
     * @return the modified Vector in the Storage queue
     */
    public Vector GetModifiedGroups()
    {
        return m_IDsVector;
    }
}//end of JobModifiedInStorageQueueEvent class
