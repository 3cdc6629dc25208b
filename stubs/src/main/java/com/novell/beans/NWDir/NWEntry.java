/*
 * Stand-in for Novell's directory entry (see NWDir).
 */
package com.novell.beans.NWDir;

import java.util.Vector;

public class NWEntry
{
    private final String m_fullName;

    public NWEntry(String fullName)
    {
        m_fullName = fullName;
    }

    public String getFullName()
    {
        return m_fullName;
    }

    public String getShortName()
    {
        int i = m_fullName.lastIndexOf('\\');
        return (i < 0) ? m_fullName : m_fullName.substring(i + 1);
    }

    /** The class of the entry, as NDS names it ("Organization", "Organizational Unit"...). */
    public String getLayoutName()
    {
        return "Tree Root";
    }

    public NWEntries getEntries()
    {
        return new NWEntries(new Vector());
    }
}
