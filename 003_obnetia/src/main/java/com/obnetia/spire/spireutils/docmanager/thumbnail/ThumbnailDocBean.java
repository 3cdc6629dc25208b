/*
 * Builds thumbnail requests for pages, sends them through the DocBean machinery, and passes parsed
 * replies on to registered listeners. A getPagesThumbnailRequest overload puts one PAGE group per
 * page under a REQUEST group. It then sends the document, or in test mode writes it to a file and
 * loads a reply from a file. parseData wraps the first child group of a reply in a
 * PageThumbnailEvent and queues it on m_eventSender. sendEvent gives such an event to each
 * listener. There is one shared instance at a time, created lazily by getInstance and dropped by
 * Release.
 */
package com.obnetia.spire.spireutils.docmanager.thumbnail;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.util.EventObject;
import java.util.Vector;

public class ThumbnailDocBean extends DocBean implements DocManagerDefs
{

  
    /**
     * Copy-on-write list: add and remove replace it with a changed clone, so
     * firePagesThumbnailReady can walk its snapshot without holding the lock. Stays null until the
     * first listener is added.
     */
    private transient Vector  pageThumbnailListeners;
    
	protected boolean m_testMode = false;
    /**
     * Parameter name under which the JT name of each page is written in requests.
     */
    public static String JT_NAME = "JTFullPathName";

    protected ThumbnailDocBean ()
    {
        // Registers this bean with the DocBean base under the name THUMBNAIL.
        super("THUMBNAIL", null);
    } // end protected ThumbnailDocBean ()
    
    protected static ThumbnailDocBean thisBean = null;

    public static ThumbnailDocBean getInstance()
    {
        
        // Lazy creation with no locking, so two threads calling this at once for the first time
        // could each build a bean.
        if (thisBean == null)
            thisBean = new ThumbnailDocBean();

        return thisBean;
        
    } // end public static ThumbnailDocBean getInstance()

    public boolean isTestMode() { return m_testMode; }
    public void setTestMode(boolean testMode) { m_testMode = testMode; }

    public void Release()
    {
        super.Release();

        // Clearing the shared reference makes the next getInstance build a new bean rather than
        // return the released one.
        thisBean = null;

    } // end public void Release()
    
    public void parseData(IDataGroup data)
    {
        try
        {
            // Rewinding first makes nextIDataGroup return the first child. Only that child is used
            // as the event group, and its own children become the pages.
            data.rewindGroups();
            
            IDataGroup eventGroupData = data.nextIDataGroup();
            
            if(eventGroupData != null)
            {
                PageThumbnailEvent Event = new PageThumbnailEvent(this, eventGroupData);
                // The event is queued, not delivered here; delivery to listeners goes through
                // sendEvent.
                m_eventSender.addEventToSend(Event);
            }
        }
        catch(Exception e)
        {
            String errorMessage = e.getMessage();
        }
    } // end public void parseData(IDataGroup data)
    
	/**
	 * Same as the other overload, but each page info is also built with the attachment taken from
	 * the container.
	 */
	public void parseData(ParseDataContainer dataContainer)
	{
		try
		{
			IDataGroup data = dataContainer.getDataGroup();
            data.rewindGroups();
            
            IDataGroup eventGroupData = data.nextIDataGroup();
            
            if(eventGroupData != null)
            {
                PageThumbnailEvent Event =
					new PageThumbnailEvent(this, eventGroupData,
										   dataContainer.getAttachment());
                m_eventSender.addEventToSend(Event);
            }
		}
		catch(Exception e)
		{
			String errorMessage = e.getMessage();
		}
	} // end public void parseData(ParseDataContainer dataContainer)
	
    protected void sendEvent(EventObject event)
    {
        try
        {
            // If no listener was ever added, the list is null and the size call throws. That
            // exception is caught here, so the event is dropped.
            firePagesThumbnailReady((PageThumbnailEvent)event);
        }
        catch(Exception e)
        {
        }
        
    } // end protected void sendEvent(EventObject event)
    
    /**
     * jobName, jobType and pageNum are parallel arrays read by the index of jobName, so they must
     * be at least as long as jobName. A shorter array throws, which is caught, and nothing is
     * sent.
     */
    public void getPagesThumbnailRequest(String[] jobName, int[] jobType,
                                         int[] bookletNum, int[] pageNum)
    {
        IDataDoc request = null;
        
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest =
                request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION",
                                       "Thumbnail.GetPageThumbnail");
            
            for (int index = 0; index < jobName.length; index++)
            {
                IDataGroup groupPage = groupRequest.addIDataGroup("PAGE", "");
                groupPage.addIDataParam("JobName", jobName[index]);
                groupPage.addIDataParam("JobType", jobType[index]);
                
                // A null or empty bookletNum selects absolute numbering. For example, jobName {A,
                // B} with pageNum {3, 7} and no booklets gives two PAGE groups with
                // AbsolutePageNum 3 and 7. With bookletNum {1, 2}, they get BookletNum and PageNum
                // pairs (1, 3) and (2, 7) instead.
                if (bookletNum != null && bookletNum.length > 0)
                {
                    groupPage.addIDataParam("BookletNum", bookletNum[index]);
                    groupPage.addIDataParam("PageNum", pageNum[index]);
                }
                else
                {
                    groupPage.addIDataParam("AbsolutePageNum", pageNum[index]);
                }
            }
            
			// In test mode the request is only written to a file, and the reply is read from a
			// fixed update file through updateFromFile.
			if (!isTestMode())
				Send(request);
			else
			{
				request.toFile("D:\\Shared\\RWS\\THUMBNAIL\\Test\\GetPagesThumbnailRequest.xml");
				updateFromFile("D:\\Shared\\RWS\\THUMBNAIL\\Enqueue\\00006-16-51-26-Thumbnail.update.xml");
			}
            
        }
        catch(Exception e)
        {
            String errorMessage = e.getMessage();
        }
        
    } // end public void getPagesThumbnailRequest(String[] jobName, int[] jobType, int[] bookletNum, int[] pageNum)
    

    /**
     * Same as the four-array overload, but each PAGE group also carries the JT name from jtName,
     * which must be as long as jobName.
     */
    public void getPagesThumbnailRequest(String[] jtName, String[] jobName,
                                         int[] jobType,
                                         int[] bookletNum, int[] pageNum)
    {
        IDataDoc request = null;
        
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest =
                request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION",
                                       "Thumbnail.GetPageThumbnail");
            
            for (int index = 0; index < jobName.length; index++)
            {
                IDataGroup groupPage = groupRequest.addIDataGroup("PAGE", "");
                groupPage.addIDataParam("JobName", jobName[index]);
                groupPage.addIDataParam(JT_NAME, jtName[index]);
                groupPage.addIDataParam("JobType", jobType[index]);
                
                if (bookletNum != null && bookletNum.length > 0)
                {
                    groupPage.addIDataParam("BookletNum", bookletNum[index]);
                    groupPage.addIDataParam("PageNum", pageNum[index]);
                }
                else
                {
                    groupPage.addIDataParam("AbsolutePageNum", pageNum[index]);
                }
            }
            
			if (!isTestMode())
				Send(request);
			else
			{
				request.toFile("D:\\Shared\\RWS\\THUMBNAIL\\Test\\GetPagesThumbnailRequest.xml");
				updateFromFile("D:\\Shared\\RWS\\THUMBNAIL\\Enqueue\\00006-16-51-26-Thumbnail.update.xml");
			}
            
        }
        catch(Exception e)
        {
            String errorMessage = e.getMessage();
        }
        
    } // end public void getPagesThumbnailRequest(String[], String[], int[], int[], int[])
    

    
    /**
     * Every page here always gets BookletNum and PageNum, taken from the original values of each
     * PageInfo. This overload sends even in test mode. If any original number is null, intValue
     * throws, and nothing is sent.
     */
    public void getPagesThumbnailRequest(PageInfo[] pages)
    {
        IDataDoc request = null;
        
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            request = factory.createDataDoc();
            IDataGroup groupRequest =
                request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION",
                                       "Thumbnail.GetPageThumbnail");
            
            for (int index = 0; index < pages.length; index++)
            {
                IDataGroup groupPage = groupRequest.addIDataGroup("PAGE", "");
                groupPage.addIDataParam(JT_NAME,
                                        pages[index].getOriginalJTName());
                groupPage.addIDataParam("JobName",
                                        pages[index].getOriginalJobName());
                groupPage.addIDataParam("JobType",
                                        pages[index].getOriginalJobType().intValue());
                groupPage.addIDataParam("BookletNum",
                                        pages[index].getOriginalBookletNum().intValue());
                groupPage.addIDataParam("PageNum",
                                        pages[index].getOriginalPageNum().intValue());
            }
            
            Send(request);
            
        }
        catch(Exception e)
        {
            String errorMessage = e.getMessage();
        }
        
    } // end public void getPagesThumbnailRequest(PageInfo[] pages)
    

        
    public synchronized void removePageThumbnailListener(PageThumbnailListener l)
    {
        if ((pageThumbnailListeners != null) &&
            pageThumbnailListeners.contains(l))
        {
            // Removing from a clone keeps any snapshot already taken by firePagesThumbnailReady
            // unchanged.
            Vector v = (Vector)pageThumbnailListeners.clone();
            v.removeElement(l);
            pageThumbnailListeners = v;
        }
        
    } // end public synchronized void removePageThumbnailListener(PageThumbnailListener l)
 
    public synchronized void addPageThumbnailListener(PageThumbnailListener l)
    {
        // A listener that is already registered is not added again, and the field is left
        // untouched.
        Vector v = pageThumbnailListeners == null ?
            new Vector(2) : (Vector)pageThumbnailListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            pageThumbnailListeners = v;
        }
        
    } // end public synchronized void addPageThumbnailListener(PageThumbnailListener l)

    protected void firePagesThumbnailReady(PageThumbnailEvent e)
    {
        // Reads the field once so that adds or removes during delivery do not affect this loop.
        Vector listeners = pageThumbnailListeners;
        
        int count = listeners.size();
        
        for (int i = 0; i < count; i++)
        {
            // Each listener is called in its own try, so one that throws does not stop the others
            // from getting the event.
            try
            {
                ((PageThumbnailListener)listeners.elementAt(i)).pagesThumbnailReady(e);
            }
            catch (Exception ex)
            {
            }
        }
    } // end protected void firePagesThumbnailReady(PageThumbnailEvent e)
    
}
