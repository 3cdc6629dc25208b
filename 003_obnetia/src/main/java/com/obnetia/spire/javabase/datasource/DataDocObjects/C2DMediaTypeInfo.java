package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A media type as resourcesparserutils.c2d.MessageTranslationUtil reads it: its value, the image quality mapped to it, and whether it
 * can be printed on either side.
 */
public class C2DMediaTypeInfo extends ComplexObject
{
    public C2DMediaTypeInfo()
    {
        try
        {
            // If initData fails, the trace is printed and construction still completes.
            initData("C2DMediaTypeInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public C2DMediaTypeInfo(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public C2DMediaTypeInfo(C2DMediaTypeInfo info)
    {
        super(info);
    }

    public String getValue()
    {
        return getStringParam("Value");
    }

    /**
     * The image qualities that this media type allows (its MappedImageQuality group), or null
     */
    public MappedImageQuality getMappedImageQuality()
    {
        // Null when there is no source group or no MappedImageQuality subgroup. Also null when
        // reading that subgroup fails.
        if (m_sourceGroup == null || m_sourceGroup.getIDataGroupByName("MappedImageQuality") == null)
            return null;
        MappedImageQuality qualities = new MappedImageQuality();
        try
        {
            qualities.initData(m_sourceGroup.getIDataGroupByName("MappedImageQuality"));
        }
        catch (ComplexObjException ex)
        {
            ex.printStackTrace();
            return null;
        }
        return qualities;
    }

    public boolean isSupportSideToPrint()
    {
        Boolean value = getBooleanParam("SupportSideToPrint");
        // A missing SupportSideToPrint param counts as false.
        return value != null && value.booleanValue();
    }
}
