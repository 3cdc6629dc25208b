/*
 * Reads a thumbnail's job, booklet, page and rotation values from its group and holds the page
 * image in a field. One constructor finds the image among attachment entries by the name that the
 * group's Thumbnail parameter gives. Another builds a new group from the given values and takes
 * the image directly.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import javax.swing.ImageIcon;

/**
 * The thumbnail of a job page: job, booklet and page numbers, rotation, and the image,
 * which travels as the attachment named by the Thumbnail parameter of the group.
 */
public class PageThumbnailInfo extends ComplexObject
{
    public PageThumbnailInfo(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public String getJobName()
    {
        return getStringParam("JobName");
    }

    public Integer getJobType()
    {
        return getIntParam("JobType");
    }

    public Integer getBookletNum()
    {
        return getIntParam("BookletNum");
    }

    public Integer getPageNum()
    {
        return getIntParam("PageNum");
    }

    public Integer getRotationDegree()
    {
        return getIntParam("RotationDegree");
    }

    private ImageIcon m_image = null;

    public PageThumbnailInfo(IDataGroup group, IAttachment attachment)
    {
        // The group is set first because getStringParam on the next line reads from it.
        m_sourceGroup = group;
        String name = getStringParam("Thumbnail");
        if (attachment != null && name != null)
        {
            StringBuffer current = new StringBuffer();
            attachment.Rewind();
            // Entries are read from the start. Next returns each entry's bytes with its name in
            // current, and the first entry whose name matches is decoded. With no match, the image
            // stays null.
            for (byte[] data = attachment.Next(current); data != null; data = attachment.Next(current))
            {
                if (name.equals(current.toString()))
                {
                    m_image = new ImageIcon(data);
                    break;
                }
            }
        }
    }

    public PageThumbnailInfo(String jobName, Integer jobType, Integer bookletNum, Integer pageNum, ImageIcon image)
    {
        try
        {
            initData("PageThumbnailInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
        // RotationDegree is not set here, and the image stays only in the field, not in the group.
        setStringParam("JobName", jobName);
        setIntParam("JobType", jobType);
        setIntParam("BookletNum", bookletNum);
        setIntParam("PageNum", pageNum);
        m_image = image;
    }

    public ImageIcon getImage()
    {
        return m_image;
    }
}
