package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event object for jobs added to the process queue; the source is the Vector of the jobs' groups.
 */
public class JobAddedToProcessQueueEvent extends EventObject
{
    private Vector m_groupsVector = null;

    /**
     * The source must be a Vector, or the cast throws. EventObject rejects null.
     */
    public JobAddedToProcessQueueEvent(Object source)
    {
        super(source);
        m_groupsVector = (Vector)source;
    }

    public Vector GetAddedGroups()
    {
        return m_groupsVector;
    }
}
