/*
 * Wraps a page's data group, reading and writing its page, booklet and original-job values by
 * parameter name through the inherited helpers. The constructors either build a fresh PageInfo
 * group, adopt an existing group, or pass another PageInfo to the base class. The thumbnail,
 * processed thumbnail and pixel size live only in fields of this object. That means
 * toSaveIDataGroup, which copies only the group's parameters, carries none of them.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;

/**
 * A page of a booklet: its numbers, the job it came from, and the images that the preview
 * keeps for it (the images and pixel size are not part of the group).
 */
public class PageInfo extends ComplexObject
{
    public PageInfo()
    {
        // A failure of initData is only printed. The constructor still returns normally, so
        // callers get no signal that the group may be missing.
        try
        {
            initData("PageInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public PageInfo(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public PageInfo(PageInfo info)
    {
        super(info);
    }

    public Integer getPageNum()
    {
        return getIntParam("PageNum");
    }

    public void setPageNum(Integer value)
    {
        setIntParam("PageNum", value);
    }

    public Integer getBookletNum()
    {
        return getIntParam("BookletNum");
    }

    public String getOriginalJTName()
    {
        return getStringParam("OriginalJTName");
    }

    public void setOriginalJTName(String value)
    {
        setStringParam("OriginalJTName", value);
    }

    public String getOriginalJobName()
    {
        return getStringParam("OriginalJobName");
    }

    public void setOriginalJobName(String value)
    {
        setStringParam("OriginalJobName", value);
    }

    public Integer getOriginalJobType()
    {
        return getIntParam("OriginalJobType");
    }

    public void setOriginalJobType(Integer value)
    {
        setIntParam("OriginalJobType", value);
    }

    public Integer getOriginalBookletNum()
    {
        return getIntParam("OriginalBookletNum");
    }

    public void setOriginalBookletNum(Integer value)
    {
        setIntParam("OriginalBookletNum", value);
    }

    public Integer getOriginalPageNum()
    {
        return getIntParam("OriginalPageNum");
    }

    public void setOriginalPageNum(Integer value)
    {
        setIntParam("OriginalPageNum", value);
    }

    /**
     * This preview state is held outside the group. Each field starts null until its setter runs,
     * and none of them is written by toSaveIDataGroup.
     */
    private ImageIcon m_thumbnailImage = null;
    private BufferedImage m_processedThumbnailImage = null;
    private Dimension m_imagePixelSize = null;

    /**
     * Writes the page's parameters into the given group.
     */
    public IDataGroup toSaveIDataGroup(IDataGroup group)
    {
        // If either group is null, nothing is copied and the given group, possibly null, is
        // returned unchanged.
        if (m_sourceGroup != null && group != null)
        {
            // The group's parameter cursor is shared, so it is reset first. Without this, the loop
            // would start wherever an earlier walk stopped.
            m_sourceGroup.rewindParams();
            for (com.obnetia.spire.javabase.datasource.DataDoc.IDataParam param = m_sourceGroup.nextIDataParam(); param != null;
                 param = m_sourceGroup.nextIDataParam())
            {
                // Only parameters are copied, one addByCopy each; the source's subgroups are not
                // walked.
                group.addByCopy(param);
            }
        }
        return group;
    }

    public ImageIcon getThumbnailImage()
    {
        return m_thumbnailImage;
    }

    public void setThumbnailImage(ImageIcon image)
    {
        m_thumbnailImage = image;
    }

    public BufferedImage getProcessedThumbnailImage()
    {
        return m_processedThumbnailImage;
    }

    public void setProcessedThumbnailImage(BufferedImage image)
    {
        m_processedThumbnailImage = image;
    }

    public Dimension getImagePixelSize()
    {
        return m_imagePixelSize;
    }

    public void setImagePixelSize(Dimension size)
    {
        m_imagePixelSize = size;
    }
}
