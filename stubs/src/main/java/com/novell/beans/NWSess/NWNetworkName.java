/*
 * Stand-in for Novell's network name (see NWSess).
 */
package com.novell.beans.NWSess;

public class NWNetworkName
{
    private final String m_shortName;

    public NWNetworkName(String shortName)
    {
        m_shortName = shortName;
    }

    public String getShortName()
    {
        return m_shortName;
    }
}
