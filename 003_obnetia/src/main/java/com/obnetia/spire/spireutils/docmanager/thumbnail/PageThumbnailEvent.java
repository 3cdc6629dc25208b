package com.obnetia.spire.spireutils.docmanager.thumbnail;

import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;

import java.util.EventObject;
import java.util.Vector;

/**
 * Event carrying the page thumbnail infos parsed from a response group.
 */
public class PageThumbnailEvent extends EventObject
{
    /**
     * One PageThumbnailInfo per page group, in the order the groups were read.
     */
    protected Vector m_pagesVector = new Vector();
    
    public PageThumbnailEvent(Object source)
    {
        super(source);
        
    } // end public PageThumbnailEvent(Object source)

    /**
     * Builds one PageThumbnailInfo per child group of the event group.
     */
    public PageThumbnailEvent(Object source, IDataGroup eventGroup)
    {
        super(source);
        
        try
        {
            // Rewinds so iteration starts from the first child even if the group was read before.
            eventGroup.rewindGroups();
            
            // Get first page group
            IDataGroup group = eventGroup.nextIDataGroup();
            
            // Stops at the first null child; an exception mid-way keeps the infos built so far.
            while(group != null)
            {
                PageThumbnailInfo pageThumbnailInfo = new PageThumbnailInfo(group);
                m_pagesVector.addElement(pageThumbnailInfo);
                
                // Get next page group
                group = eventGroup.nextIDataGroup();
            }
            
        }
        catch(Exception e)
        {
        }        
                    
    } // end public PageThumbnailEvent(Object source, IDataGroup eventGroup)

    /**
     * Builds one PageThumbnailInfo per child group of the event group,
     * using the given attachment.
     */
    public PageThumbnailEvent(Object source, IDataGroup eventGroup,
                              IAttachment attachment)
    {
        super(source);
        
        // Unlike the two-argument constructor, a failure here is printed, though the pages built
        // before it are still kept.
        try
        {
            eventGroup.rewindGroups();
            
            // Get first page group
            IDataGroup group = eventGroup.nextIDataGroup();
            
            while(group != null)
            {
                // The same attachment is shared by every page info.
                PageThumbnailInfo pageThumbnailInfo = 
                    new PageThumbnailInfo(group, attachment);
                m_pagesVector.addElement(pageThumbnailInfo);
                
                // Get next page group
                group = eventGroup.nextIDataGroup();
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }        
                    
    } // end public PageThumbnailEvent(Object source, IDataGroup eventGroup, IAttachment attachment)

    /**
     * @return Returns the m_pagesVector.
     */
    public Vector getPagesVector()
    {
        return m_pagesVector;
    }
    /**
     * @param vector The m_pagesVector to set.
     */
    public void setPagesVector(Vector vector)
    {
        // Replaces the list by reference; later reads see the caller's Vector.
        m_pagesVector = vector;
    }
}
