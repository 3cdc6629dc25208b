package com.obnetia.spire.jobprevieweditor.editor.event;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.util.EventObject;

/**
 * <code>JobEditorEvent</code> object 
 * would be propagated to listeners
 *  <br><br>
 *  
 *
 */
public class JobEditorEvent extends EventObject
{
    /**
     * Null until set through the three-argument constructor or setSourcePage; listeners must allow
     * for null.
     */
    private PageInfo sourcePage;
    /**
     * Null until set through the three-argument constructor or setLocationPage; for the move and
     * copy callbacks it is the page the source page is placed before or after.
     */
    private PageInfo locationPage;

    /**
     * Default constructor
     * @param source is source of the event
     */
    public JobEditorEvent(Object source)
    {
        // Leaves both pages null, so the sender must call the setters before passing the event to
        // a JobEditorListener.
        super(source);
    }
    
    /**
     * Constructor with source page and location page
     * @param source is source of the event
     * @param sourcePage the page info coming from the source
     * @param locationPage the page info  moving to
     */
    public JobEditorEvent(Object source, PageInfo sourcePage,PageInfo locationPage)
    {
        // EventObject rejects a null source, so a source is required even when both pages are
        // given.
        super(source);
        
        // The references are stored as given, not copied, so later changes to these PageInfo
        // objects show through the event.
        this.sourcePage = sourcePage;
        this.locationPage = locationPage;
    }
    
    /**
     * Get original pageinfo data
     * @return PageInfo object
     */
    public PageInfo getSourcePage ()
    {
        // May be null if neither the constructor nor the setter supplied a page.
        return this.sourcePage;
    }
    
    /**
     * Set source page info
     * @param page is the page info coming from the source
     */
    public void setSourcePage (PageInfo page)
    {
        // Replaces the page on this same event object, so every listener that runs afterwards sees
        // the new value.
        this.sourcePage = page;
    }
    
    /**
     * Set move to page info
     * @param page is the page info moving to
     */
    public void setLocationPage (PageInfo page)
    {
        // Replaces the target page on this same event object, so every listener that runs
        // afterwards sees the new value.
        this.locationPage = page;
    }
    
    /**
     * Get location page info
     * @return PageInfo object
     */
    public PageInfo getLocationPage ()
    {
        // May be null if neither the constructor nor the setter supplied a page.
        return this.locationPage;
    }
}
