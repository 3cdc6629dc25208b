/*
 * Stand-in for Novell's list of directory entries (see NWDir).
 */
package com.novell.beans.NWDir;

import java.util.Vector;

public class NWEntries
{
    private final Vector m_entries;
    private int m_next = 0;

    public NWEntries(Vector entries)
    {
        m_entries = entries;
    }

    public boolean hasMoreElements()
    {
        return m_next < m_entries.size();
    }

    public NWEntry next()
    {
        return (NWEntry) m_entries.elementAt(m_next++);
    }
}
