package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * An image quality of the printer, as the job ticket value it stands for.
 */
public class ImageQuality extends ComplexObject
{
    public ImageQuality()
    {
        try
        {
            // If initData fails, the trace is printed and construction still completes.
            initData("ImageQuality");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public ImageQuality(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public ImageQuality(ImageQuality info)
    {
        super(info);
    }

    public String getJTValue()
    {
        return getStringParam("JTValue");
    }
}
