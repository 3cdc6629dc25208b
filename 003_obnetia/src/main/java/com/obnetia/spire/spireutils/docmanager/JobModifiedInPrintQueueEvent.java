package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for modified job
 * in the print queue
 * @see EventObject
 */
public class JobModifiedInPrintQueueEvent extends EventObject 
{
    private Vector m_IDsVector = null;
  /**
   * Creates an object of class JobModifiedInPrintQueueEvent
   * @param source - source object of event
   * @see EventObject
   */
    public JobModifiedInPrintQueueEvent(Object source)
    {
        super(source);
        // The source must be a Vector or construction throws ClassCastException. The getter
        // returns that same Vector, not a copy.
        m_IDsVector = (Vector)source;
    }
    /**
     * 
     * @return a modified groups vector  
     * @see Vector
     */
    public Vector GetModifiedGroups()
    {
        return m_IDsVector;
    }

}//end of JobModifiedInPrintQueueEvent class
