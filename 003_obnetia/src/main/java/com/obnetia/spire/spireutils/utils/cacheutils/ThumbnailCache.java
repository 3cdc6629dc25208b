/*
 * Answers thumbnail lookups for pages. It looks first in an in-memory VirtualCache and then, only
 * when the application runs as a remote client, in the disk store kept by ThumbnailSerializer.
 * Each getPagesThumbnail overload returns one list entry per page looked up, with null where
 * nothing was found, and sends all the misses to ThumbnailDocBean as a single request. The bean
 * later calls pagesThumbnailReady, which stores the arrived thumbnails, writes any thumbnail
 * pushed out of memory to disk, and then passes the same event to this cache's own listeners.
 * Callers therefore get nulls at once and receive the images later through a listener.
 */
package com.obnetia.spire.spireutils.utils.cacheutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailEvent;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailListener;
import com.obnetia.spire.spireutils.docmanager.thumbnail.ThumbnailDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>Title: ThumbnailCache</p>
 * <p>Description:
 * This class manages the thumbnail.
 * It keeps a set of thumbnails in memory and, for remote clients, also stores them on hard disk.
 * User of this class should use the folowing methods:
 * 	getInstance - return the one instance of the class.
 * 	addThumbnailListener,removeThumbnailListener - listeners area notified when PageThumbnailEvent arrive, using this listeners
 * 								 user of this class can get the thumbnails in asynchronous mode.
 * 	getPagesThumbnail - return thumbnail ArrayList, if thumbnail not in memory, user should use
 * 						pagesThumbnailReady listener
 ***/
public class ThumbnailCache implements PageThumbnailListener
{
	/**
	 * Created lazily on the first getInstance call and shared from then on.
	 */
	private static ThumbnailCache instance = null;
	/**
	 * Bounded by its total thumbnail count, 1000 unless changed.
	 */
	VirtualCache m_vMemory = new VirtualCache();
	ThumbnailDocBean m_thumbnailDocBean;
	/**
	 * Stays null unless the RemoteClient application value is Boolean true; every use checks for
	 * null, so the cache then works from memory only.
	 */
	ThumbnailSerializer m_ThumbnailSerializer;
	/**
	 * Receives the events passed on by pagesThumbnailReady, in the order the listeners were added.
	 */
	ArrayList m_listeners = new ArrayList();
    /**
     * Collects the pages missed during one getPagesThumbnail call; sendRequest sends and clears
     * it, so it holds nothing between calls.
     */
    ThumbnailRequest m_request = new ThumbnailRequest();

	public static ThumbnailCache getInstance()
	{
		if(instance == null)
			instance = new ThumbnailCache();
		return instance;
	}
	private ThumbnailCache()
	{
		// Registering here routes every thumbnail the bean delivers through pagesThumbnailReady
		// before this class's listeners see it.
		m_thumbnailDocBean =  ThumbnailDocBean.getInstance();
		m_thumbnailDocBean.addPageThumbnailListener(this);
        Boolean isRemote = false;
		try
		{
			// The cast expects a Boolean; an exception from the lookup or the cast is printed and
			// isRemote stays false, so no disk store is used.
			isRemote = (Boolean)ApplicationInfo.getInstance().getValue("RemoteClient");
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
		if(isRemote != null && isRemote.booleanValue())
			m_ThumbnailSerializer = ThumbnailSerializer.getInstance();
	}
	/**
	 * The loop stops at the shortest of the name, booklet and page arrays, and p_subJobTypes must
	 * be at least that long; with 3 names and 2 booklet numbers only two pages are looked up and
	 * two entries are returned.
	 */
	public ArrayList getPagesThumbnail(String[] p_subJobNames, int[] p_subJobTypes, int[] p_bookletNums, int[] absPageNums)
	{
		ArrayList arr = new ArrayList();
		PageThumbnailInfo thumbnail;
		for(int i = 0; i < p_subJobNames.length && i < p_bookletNums.length && i < absPageNums.length; i++)
		{
			thumbnail = getThumbnail(p_subJobNames[i], p_subJobTypes[i], p_bookletNums[i], absPageNums[i]);
			arr.add(thumbnail);
			// Each miss is queued so that one batched request covers the whole call.
			if(thumbnail == null)
				m_request.addToRequest(p_subJobNames[i], p_subJobTypes[i], p_bookletNums[i], absPageNums[i]);
		}
		// When every page was found, nothing is sent and the queue is only cleared.
		sendRequest();
		return arr;
	}
	/**
	 * Same as the overload above, but each miss also carries its p_jtName entry; p_jtName must
	 * cover every index the loop reaches.
	 */
	public ArrayList getPagesThumbnail(String[] p_jtName, String[] p_subJobNames, int[] p_subJobTypes, int[] p_bookletNums, int[] absPageNums)
	{
		ArrayList arr = new ArrayList();
		PageThumbnailInfo thumbnail;
		for(int i = 0; i < p_subJobNames.length && i < p_bookletNums.length && i < absPageNums.length; i++)
		{
			thumbnail = getThumbnail(p_subJobNames[i], p_subJobTypes[i], p_bookletNums[i], absPageNums[i]);
			arr.add(thumbnail);
			if(thumbnail == null)
				m_request.addToRequest(p_jtName[i], p_subJobNames[i], p_subJobTypes[i], p_bookletNums[i], absPageNums[i]);
		}
		sendRequest();
		return arr;
	}
	/**
	 * These lookups carry no booklet, and both the memory and the disk lookup then use booklet 0.
	 */
	public ArrayList getPagesThumbnail(String[] p_subJobNames, int[] p_subJobTypes, int[] absPageNums)
	{
		ArrayList arr = new ArrayList();
		PageThumbnailInfo thumbnail;
		for(int i = 0; i < p_subJobNames.length && i < absPageNums.length; i++)
		{
			System.out.println("ThumbnailCache::getPagesThumbnail jobName = " + p_subJobNames[i]);
			System.out.println("ThumbnailCache::getPagesThumbnail absPageNum = " + absPageNums[i]);

			thumbnail = getThumbnail(p_subJobNames[i], p_subJobTypes[i], absPageNums[i]);
			arr.add(thumbnail);
			if(thumbnail == null)
				m_request.addToRequest(p_subJobNames[i], p_subJobTypes[i], absPageNums[i]);
		}
		sendRequest();
		return arr;
	}
	/**
	 * Combines the p_jtName entries of the second overload with the booklet-less lookup of the
	 * third.
	 */
	public ArrayList getPagesThumbnail(String[] p_jtName, String[] p_subJobNames, int[] p_subJobTypes, int[] absPageNums)
	{
		ArrayList arr = new ArrayList();
		PageThumbnailInfo thumbnail;
		for(int i = 0; i < p_subJobNames.length && i < absPageNums.length; i++)
		{
			System.out.println("ThumbnailCache::getPagesThumbnail jobName = " + p_subJobNames[i]);
			System.out.println("ThumbnailCache::getPagesThumbnail absPageNum = " + absPageNums[i]);

			thumbnail = getThumbnail(p_subJobNames[i], p_subJobTypes[i], absPageNums[i]);
			arr.add(thumbnail);
			if(thumbnail == null)
				m_request.addToRequest(p_jtName[i], p_subJobNames[i], p_subJobTypes[i], absPageNums[i]);
		}
		sendRequest();
		return arr;
	}
	/**
	 * Looks pages up by their original job name, type, booklet and page, so each of those getters
	 * must return non-null. Misses go straight to the bean as a PageInfo array and bypass
	 * m_request.
	 */
	public ArrayList getPagesThumbnail(PageInfo[] pages)
	{
		ArrayList arr = new ArrayList();
		PageThumbnailInfo thumbnail;
		ArrayList newThumbnails = new ArrayList();
		for(int i = 0; i < pages.length; i++)
		{
			thumbnail = getThumbnail(pages[i].getOriginalJobName(), pages[i].getOriginalJobType().intValue(),
				pages[i].getOriginalBookletNum().intValue(), pages[i].getOriginalPageNum().intValue());
			arr.add(thumbnail);
			if(thumbnail == null)
				newThumbnails.add(pages[i]);
		}
		// Stays null when every page was found, so no request is made.
		PageInfo[] pageInfo = null;
		if(!newThumbnails.isEmpty())
		{
			pageInfo = new PageInfo[newThumbnails.size()];
			for(int i = 0; i < pageInfo.length; i++)
				pageInfo[i] = (PageInfo)newThumbnails.get(i);
		}
		if(pageInfo != null)
			m_thumbnailDocBean.getPagesThumbnailRequest(pageInfo);
		return arr;
	}
	/**
	 * Sends the overload with p_jtName values whenever any were queued. The int arrays come from
	 * ThumbnailRequest, where getBookletNum returns null if no booklet numbers were queued.
	 */
	private void sendRequest()
	{
        String[] jobNames = m_request.getJobNames();
        if(jobNames != null && jobNames.length > 0)
        {
            String[] jtNames = m_request.getJTNames();
            if(jtNames != null && jtNames.length > 0)
                m_thumbnailDocBean.getPagesThumbnailRequest(jtNames, jobNames,
              m_request.getJobTypes(), m_request.getBookletNum(), m_request.getPageNum());
            else
                m_thumbnailDocBean.getPagesThumbnailRequest(jobNames,
              m_request.getJobTypes(), m_request.getBookletNum(), m_request.getPageNum());
        }
        // Runs whether or not a request went out, so the next call starts from an empty queue.
        m_request.clear();
	}
	/**
	 * Checks memory and then disk; a disk hit is returned but not added to memory.
	 */
	protected PageThumbnailInfo getThumbnail(String subJobName, int subJobType, int bookletNum, int absPageNum)
	{
		PageThumbnailInfo humbnailInfo = m_vMemory.getThumbnalil(subJobName, bookletNum, absPageNum);
		if(humbnailInfo == null && m_ThumbnailSerializer != null) {
			humbnailInfo = m_ThumbnailSerializer.getThumbnail(subJobName, subJobType, bookletNum, absPageNum);
		}
		return humbnailInfo;
	}
	protected PageThumbnailInfo getThumbnail(String subJobName, int subJobType, int absPageNum)
	{
		PageThumbnailInfo humbnailInfo = m_vMemory.getThumbnalil(subJobName, absPageNum);
		if(humbnailInfo == null && m_ThumbnailSerializer != null) {
			humbnailInfo = m_ThumbnailSerializer.getThumbnail(subJobName, subJobType, absPageNum);
		}
		return humbnailInfo;
	}
	/**
	 * Drops all of a job's thumbnails from memory and, when a disk store exists, deletes that
	 * job's directory.
	 */
	public void releaseThumbnail(String jobName)
	{	
		System.out.println("ThumbnailCache::releaseThumbnail jobName = " + jobName);
		m_vMemory.releaseThumbnail(jobName);
		if(m_ThumbnailSerializer != null) {
			m_ThumbnailSerializer.releaseThumbnail(jobName);
		}
	}
	/**
	 * Empties only the memory cache; files on disk remain.
	 */
	public void clear()
	{	
		m_vMemory.clear();
	}
	public void addThumbnailListener(PageThumbnailListener listeners)
	{
		m_listeners.add(listeners);
	}
	public void removeThumbnailListener(PageThumbnailListener listeners)
	{
		m_listeners.remove(listeners);
	}
	/**
	 * Calls the listeners one after another on the caller's thread.
	 */
	protected void firePageThumbnailEvent(PageThumbnailEvent e)
	{
		for(int i = 0; i < m_listeners.size(); i++)
			((PageThumbnailListener)m_listeners.get(i)).pagesThumbnailReady(e);
	}
	/**
	 * addThumbnail returns the thumbnail it removed to make room, or null while under the limit,
	 * so only thumbnails pushed out of memory are written to disk. For example, with 1000 held, an
	 * arriving thumbnail removes the least recently used one, and that one is saved.
	 */
	public void pagesThumbnailReady(PageThumbnailEvent e)
	{
		Vector v = e.getPagesVector();
		for(int i = 0; i < v.size(); i++)
		{
			PageThumbnailInfo info = (PageThumbnailInfo)v.get(i);
			info = m_vMemory.addThumbnail(info);
			if(info != null && m_ThumbnailSerializer != null)
				m_ThumbnailSerializer.saveThumbnail(info);
		}
		// Listeners run after the cache is updated, so one that calls getPagesThumbnail again can
		// find the arrived pages in memory.
		firePageThumbnailEvent(e);
	}
    /**
     * Parallel lists with one entry per missed page; the booklet and p_jtName lists get entries
     * only from the overloads that take those values.
     */
    class ThumbnailRequest
    {
        private ArrayList m_jobNames = new ArrayList();
        private ArrayList m_jtNames = new ArrayList();
        private ArrayList m_jobTypes = new ArrayList();
        private ArrayList m_bookletNum = new ArrayList();
        private ArrayList m_pageNum = new ArrayList();

        /**
         * Empties all five lists together so that the next batch starts aligned.
         */
        public void clear()
        {
            m_jobNames.clear();
            m_jtNames.clear();
            m_jobTypes.clear();
            m_bookletNum.clear();
            m_pageNum.clear();
        }
        private void addToRequest(String subJobName, int subJobType, int bookletNum, int absPageNum)
        {
            m_jobNames.add(subJobName);
            m_jobTypes.add(new Integer(subJobType));
            m_bookletNum.add(new Integer(bookletNum));
            m_pageNum.add(new Integer(absPageNum));
        }
        private void addToRequest(String subJobName, int subJobType, int absPageNum)
        {
            m_jobNames.add(subJobName);
            m_jobTypes.add(new Integer(subJobType));
            m_pageNum.add(new Integer(absPageNum));
        }
        private void addToRequest(String jtName,String subJobName, int subJobType, int bookletNum, int absPageNum)
        {
            m_jobNames.add(subJobName);
            m_jtNames.add(jtName);
            m_jobTypes.add(new Integer(subJobType));
            m_bookletNum.add(new Integer(bookletNum));
            m_pageNum.add(new Integer(absPageNum));
        }
        private void addToRequest(String jtName,String subJobName, int subJobType, int absPageNum)
        {
            m_jtNames.add(jtName);
            m_jobNames.add(subJobName);
            m_jobTypes.add(new Integer(subJobType));
            m_pageNum.add(new Integer(absPageNum));
        }
        /**
         * Returns null instead of a zero-length array for an empty list; each element is unboxed
         * from Integer.
         */
        private int[] getArrayInt(ArrayList arr)
        {
            if(arr == null || arr.size() == 0)
                return null;

            int[] jobParam = new int[arr.size()];
            for(int i = 0; i < jobParam.length; i++)
              jobParam[i] = (Integer)arr.get(i);
            return jobParam;
        }
        /**
         * Returns null for an empty list, which is what sendRequest tests before sending anything.
         */
        private String[] getStringArray(ArrayList arr)
        {
            String[] jobNames = null;
            if(!arr.isEmpty())
            {
                jobNames = new String[arr.size()];
                for(int i = 0; i < jobNames.length; i++)
                    jobNames[i] = (String)arr.get(i);
            }
            return jobNames;
        }
        public int[] getJobTypes()
        {
            return getArrayInt(m_jobTypes);
        }
        public int[] getBookletNum()
        {
            return getArrayInt(m_bookletNum);
        }
        public int[] getPageNum()
        {
            return getArrayInt(m_pageNum);
        }
        public String[] getJobNames()
        {
            return getStringArray(m_jobNames);
        }
        public String[] getJTNames()
        {
            return getStringArray(m_jtNames);
        }
    }

	public static void main(String[] args)
	{

	}
}
