package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event Object for job modified in the Process queue
 * 
 * 
 * @see DataDoc.  
 */
public class JobModifiedInProcessQueueEvent extends EventObject 
{
    private Vector m_IDsVector = null;
    /**
     * Constructs a  JobModifiedInProcessQueueEvent
     * @param source - Vector of modified job
     * @see Vector
     */

    public JobModifiedInProcessQueueEvent(Object source)
    {
        super(source);
        // The cast requires a Vector source. The getter hands back the source object itself, so
        // listeners share one list.
        m_IDsVector = (Vector)source;
    }
    /**
     * @see Vector
     * @return the modified Vector in the Process queue
     */
    public Vector GetModifiedGroups()
    {
        return m_IDsVector;
    }
}
