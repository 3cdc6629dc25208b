/*
 * Gives typed access to a TrayInfo data group describing a printer paper tray: each getter reads
 * one named parameter through ComplexObject, and getMedia wraps the group's Media subgroup as a
 * UPS. TrayAlignmentInfo matches trays by getJTValue, which toString also returns.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A paper tray of the printer: its job ticket value, state and the paper loaded in it.
 */
public class TrayInfo extends ComplexObject
{
    public TrayInfo()
    {
        try
        {
            // If building the empty group fails, the exception is only printed and the constructor
            // still returns normally.
            initData("TrayInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public TrayInfo(IDataGroup group)
    {
        // The caller's group is wrapped directly, and getMedia reads its Media subgroup from this
        // same group.
        m_sourceGroup = group;
    }

    public TrayInfo(TrayInfo info)
    {
        super(info);
    }

    public String getJTValue()
    {
        return getStringParam("JTValue");
    }

    public void setJTValue(String value)
    {
        setStringParam("JTValue", value);
    }

    public Boolean getExist()
    {
        return getBooleanParam("Exist");
    }

    public Boolean getInhibit()
    {
        return getBooleanParam("Inhibit");
    }

    public Integer getStatus()
    {
        return getIntParam("Status");
    }

    public String getUnitState()
    {
        return getStringParam("UnitState");
    }

    public Integer getRemainPaper()
    {
        return getIntParam("RemainPaper");
    }

    /**
     * "LEF" or "SEF", as the tray feeds its paper.
     */
    public String getLeadingEdge()
    {
        return getStringParam("LeadingEdge");
    }

    /**
     * The paper loaded, from the Media subgroup; null when there is none.
     */
    public UPS getMedia()
    {
        // A tray with no source group, or a group without a Media subgroup, yields null, which is
        // why TrayAlignmentInfo.getMedia checks for it.
        IDataGroup group = (m_sourceGroup == null) ? null : m_sourceGroup.getIDataGroupByName("Media");
        if (group == null)
        {
            return null;
        }
        // Each call returns a new UPS whose source group is the Media subgroup itself.
        UPS media = new UPS();
        media.m_sourceGroup = group;
        return media;
    }

    public String getMediaType()
    {
        return getStringParam("MediaType");
    }

    public String getPaperName()
    {
        return getStringParam("PaperName");
    }

    public Integer getPaperType()
    {
        return getIntParam("PaperType");
    }

    public Boolean getPaperCoating()
    {
        return getBooleanParam("PaperCoating");
    }

    public Float getPaperWidth()
    {
        return getFloatParam("PaperWidth");
    }

    public Float getPaperHeigth()
    {
        return getFloatParam("PaperHeigth");
    }

    public Integer getPaperWeigth()
    {
        return getIntParam("PaperWeigth");
    }

    public String toString()
    {
        return getJTValue();
    }
}
