/*
 * Stand-in for Novell's list of network names (see NWSess).
 */
package com.novell.beans.NWSess;

import java.util.Vector;

public class NWNetworkNames
{
    private final Vector m_names;
    private int m_next = 0;

    public NWNetworkNames(Vector names)
    {
        m_names = names;
    }

    public boolean hasMoreElements()
    {
        return m_next < m_names.size();
    }

    public NWNetworkName next()
    {
        return (NWNetworkName) m_names.elementAt(m_next++);
    }
}
