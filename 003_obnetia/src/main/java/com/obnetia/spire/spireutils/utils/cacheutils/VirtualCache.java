/*
 * Holds thumbnails in memory, grouped by job, and removes the least recently accessed one once a
 * total count is reached. Each entry records when it was added or last read; getThumbnalil
 * refreshes that time and addThumbnail uses it to pick which entry to remove. addThumbnail returns
 * the removed thumbnail so the caller can store it elsewhere. Counting and the search for the
 * oldest entry scan every entry on each add.
 */
package com.obnetia.spire.spireutils.utils.cacheutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Two-level map: job name to its thumbnails, keyed by job name, booklet and page, with a
 * separator between booklet and page.
 */
public class VirtualCache
{
	/**
	 * One job's entries, keyed by job name, booklet, underscore and page.
	 */
	private class JobThumbnailsInfo
	{
		public HashMap thumbnails;
	}
	private class ThumbnailInfo
	{
		public PageThumbnailInfo thumbnail;
		/**
		 * Set when the entry is added and refreshed on each read.
		 */
		public long modifyTime;
		/**
		 * Kept so that removal can find the entry in its job's map.
		 */
		public String m_key;
	}
	/**
	 * Default limit, compared against the total number of thumbnails across all jobs.
	 */
	private int m_thumbnalCount = 1000;
	private HashMap m_thumbnailsMap = new HashMap();

	public VirtualCache(int count)
	{
		m_thumbnalCount = count;
	}
	public VirtualCache()
	{
		
	}
	public void setThumbnailsCount(int count)
	{			
		m_thumbnalCount = count;
	}
	public int getThumbnailsCount()
	{			
		return m_thumbnalCount;
	}
	/**
	 * The key must be built exactly as addNewThumbnail builds it; job A, booklet 0, page 5 gives
	 * A0_5.
	 */
	public PageThumbnailInfo getThumbnalil(String jobName, int bookletNum, int absPageNum)
	{
		ThumbnailInfo th = null;
		System.out.println("VirtualCache::getThumbnalil() jobName" + jobName +", bookletNum:" + bookletNum + ", absPageNum:" + absPageNum);
		
		JobThumbnailsInfo info = (JobThumbnailsInfo)m_thumbnailsMap.get(jobName);
		if(info != null)
		{
			// The separator keeps booklet 1, page 23 and booklet 12, page 3 in separate entries.
			String key = jobName + (bookletNum) + "_" + absPageNum;
			th = (ThumbnailInfo)info.thumbnails.get(key);
			if(th != null) {
				System.out.println("VirtualCache::getThumbnalil() ThumbnailInfo = " + th);
				th.modifyTime = System.currentTimeMillis();
			}			
		}
		return th != null ? th.thumbnail : null;
	}
	public PageThumbnailInfo getThumbnalil(String jobName, int absPageNum)
	{
		// Uses booklet 0, and addNewThumbnail also maps a null booklet to 0, so the two keys
		// match.
		return getThumbnalil(jobName, 0, absPageNum);
	}
	public void releaseThumbnail(String jobName)
	{
		m_thumbnailsMap.remove(jobName);
	}
	public void clear()
	{
		m_thumbnailsMap.clear();
	}

	/**
	 * Removes at most one entry before adding, and returns null while under the limit. The check
	 * runs before the key is known, so replacing an existing key at the limit still removes one
	 * entry.
	 */
	public PageThumbnailInfo addThumbnail(PageThumbnailInfo newThumbnail)
	{
		PageThumbnailInfo LRUThumbnail = null;
		if(countThumbnails() >= m_thumbnalCount)
			LRUThumbnail = findLeastRecentlyUsedThumbnailAndRemove();
		addNewThumbnail(newThumbnail);
		return LRUThumbnail;
	}
	private int countThumbnails()
	{
		int total = 0;
		Iterator iter = m_thumbnailsMap.values().iterator();
		while(iter.hasNext())
			total += ((JobThumbnailsInfo)iter.next()).thumbnails.size();
		return total;
	}
	/**
	 * Ties keep the first entry found in HashMap iteration order.
	 */
	private PageThumbnailInfo findLeastRecentlyUsedThumbnailAndRemove()
	{
		ThumbnailInfo LRUThumbnail = null;
		JobThumbnailsInfo jobInfo = null;
		Collection col = m_thumbnailsMap.values();
		Iterator iter = col.iterator();
		while(iter.hasNext())
		{
			JobThumbnailsInfo tmpInfo = (JobThumbnailsInfo)iter.next();
			Collection c = tmpInfo.thumbnails.values();
			Iterator it  = c.iterator();
			while(it.hasNext())
			{
				ThumbnailInfo item = (ThumbnailInfo)it.next();
				if( LRUThumbnail == null || item.modifyTime < LRUThumbnail.modifyTime)
				{
					jobInfo = tmpInfo;
					LRUThumbnail = item;
				}
			}
		}
		if(jobInfo != null && LRUThumbnail != null)
		{
			// A job left with no thumbnails keeps its map entry.
			jobInfo.thumbnails.remove(LRUThumbnail.m_key);
		}
		return LRUThumbnail != null ? LRUThumbnail.thumbnail:null;
	}
	private void addNewThumbnail(PageThumbnailInfo newThumbnail)
	{
		ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
		thumbnailInfo.thumbnail = newThumbnail;
		thumbnailInfo.modifyTime = System.currentTimeMillis();
		JobThumbnailsInfo jobInfo = (JobThumbnailsInfo)m_thumbnailsMap.get(newThumbnail.getJobName());
		int booklet = newThumbnail.getBookletNum() == null ? 0 : newThumbnail.getBookletNum().intValue();
		// Booklet 0 and page 5 of job A give A0_5.
		String key = newThumbnail.getJobName() + booklet + "_" + newThumbnail.getPageNum().intValue();
		thumbnailInfo.m_key = key;
		if(jobInfo != null)
			jobInfo.thumbnails.put(key, thumbnailInfo);
		else
		{
			jobInfo = new JobThumbnailsInfo();
			jobInfo.thumbnails = new HashMap();
			jobInfo.thumbnails.put(key, thumbnailInfo);
			m_thumbnailsMap.put(newThumbnail.getJobName(), jobInfo);
		}
	}		
}
