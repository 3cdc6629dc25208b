/*
 * Reads the SpotName and InkName strings of a SpotInfo data group, which the object builds itself,
 * wraps from the caller, or takes over from another SpotInfo.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A spot color: its spot name and the ink it is printed with.
 */
public class SpotInfo extends ComplexObject
{
    public SpotInfo()
    {
        try
        {
            initData("SpotInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public SpotInfo(IDataGroup group)
    {
        // The caller's group is used by reference, so later reads see any change made to that
        // group.
        m_sourceGroup = group;
    }

    public SpotInfo(SpotInfo info)
    {
        super(info);
    }

    public String getSpotName()
    {
        return getStringParam("SpotName");
    }

    public String getInkName()
    {
        return getStringParam("InkName");
    }
}
