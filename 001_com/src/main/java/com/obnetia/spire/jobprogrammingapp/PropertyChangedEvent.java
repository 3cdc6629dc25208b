package com.obnetia.spire.jobprogrammingapp;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * Carries the values a feature changed, keyed by job ticket key name.
 */
public class PropertyChangedEvent extends EventObject
{
    private Hashtable m_changedData;

    public PropertyChangedEvent(Object source, Hashtable changedData)
    {
        super(source);
        // The caller's table is stored without copying, so later changes to it show through this
        // event.
        m_changedData = changedData;
    }

    public Hashtable getChangedData()
    {
        return m_changedData;
    }
}
