/*
 * Stores page thumbnails as image files under the cache's Thumbnails directory, with one
 * subdirectory per job and one file per page named job, type, booklet and page joined by
 * underscores. A static byte total of the stored files is computed from the directory at
 * construction and adjusted on each save and delete. Before each save, checkDiskSpace deletes the
 * least recently modified files until the total plus the new file fits the free space, which is
 * capped by a configured maximum when one is set. Reads load a file with BMPLoader and wrap the
 * image in a new PageThumbnailInfo.
 */
package com.obnetia.spire.spireutils.utils.cacheutils;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;
import com.obnetia.spire.javabase.utils.BMPLoader;
import com.obnetia.spire.javabase.utils.ImageSerializer;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.spireutils.utils.CacheManager;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

public class ThumbnailSerializer {
    /** name of the thumbnails directory inside the cache */
    public static String THUMBNAILS_DIRECTORY = "Thumbnails";

	/**
	 * Set from CacheManager in initThumbnailsSize; every path this class builds starts from it.
	 */
	private String sz_thumbnailsDirectory = "";
    /**
     * Joins the parts of each file name.
     */
    private String m_szToken = "_";
    /**
     * Byte total of the stored files, shared by every instance and kept up to date only by this
     * class's own saves and deletes.
     */
    private static long m_currentSpaceSize;
    /**
     * Zero means no cap; set through setFreeDiskSpace.
     */
    private long m_maxDiscSize;

    BMPLoader m_BMPLoader;
    
    private static ThumbnailSerializer instance=null;

    private ThumbnailSerializer()
    {
        initThumbnailsSize();
    }
    public static ThumbnailSerializer getInstance() {
        if(instance==null) instance=new ThumbnailSerializer();
        return instance;
    }
	/**
	 * Recounts from what is on disk, so files already present count against the space limit.
	 */
	public void initThumbnailsSize()
    {
        sz_thumbnailsDirectory = CacheManager.getInstance().getCachePath(THUMBNAILS_DIRECTORY);
	    File thumbnailsDirectory = new File(sz_thumbnailsDirectory);
	    if(thumbnailsDirectory.exists())
	    	m_currentSpaceSize = diskSize(thumbnailsDirectory);
	    else
	    	m_currentSpaceSize = 0;
    }
    /**
     * Uses booklet 0, which matches the booklet-less memory lookup.
     */
    public PageThumbnailInfo getThumbnail(String jobName, int jobType, int absPageNum)
	{
		return getThumbnail(jobName, jobType, 0, absPageNum);		
	}
	public PageThumbnailInfo getThumbnail(String jobName, int jobType, int bookletNum, int absPageNum)
	{
		String sz_jobDirectory = sz_thumbnailsDirectory + File.separator + jobName;
		
		File jobDirectory = new File(sz_jobDirectory);
		if(!jobDirectory.exists())
			return null;
		// For job A, type 2, booklet 0 and page 5, this gives Thumbnails/A/A_2_0_5, with no file
		// extension.
		String sz_jobFile = sz_jobDirectory + File.separator + jobName + m_szToken + jobType + m_szToken + bookletNum + m_szToken + absPageNum;
        File jobFile = new File(sz_jobFile);

		if(!jobFile.exists())
			return null;
        Image img = BMPLoader.load(sz_jobFile);
        // An image that cannot be loaded is treated as a miss.
        if(img == null)
            return null;
        return createPageThumbnailInfo(jobName, jobType, bookletNum, absPageNum, img);
	}

    private PageThumbnailInfo createPageThumbnailInfo(String jobName, int jobType, int bookletNum, int absPageNum, Image img)
    {
			PageThumbnailInfo newThumbnail = new PageThumbnailInfo(jobName, new Integer(jobType),
				                                                         new Integer(bookletNum), new Integer(absPageNum), new ImageIcon(img));
			
			return newThumbnail;							  												 
	
    }
    
    /**
     * Creates the job directory on demand and makes room before writing. The total grows by the
     * file's actual length, and only if the file exists after the write.
     */
    public void saveThumbnail(PageThumbnailInfo newThumbnail)
	{
		
		String sz_jobDirectory = sz_thumbnailsDirectory + File.separator + newThumbnail.getJobName();
		File jobDirectory = new File(sz_jobDirectory);
		if(!jobDirectory.exists())
			jobDirectory.mkdirs();
		
		String sz_jobFile = sz_jobDirectory + File.separator + newThumbnail.getJobName() + m_szToken + newThumbnail.getJobType() +
																m_szToken + newThumbnail.getBookletNum() + m_szToken + newThumbnail.getPageNum();

        Image img = newThumbnail.getImage().getImage();
        // Room is made from an estimate of the BMP size, while the total is updated afterwards
        // with the real file length.
        checkDiskSpace(img);
        ImageSerializer.saveImage(sz_jobFile, img);

        File jobFile = new File(sz_jobFile);
        if(jobFile.exists())
			m_currentSpaceSize = m_currentSpaceSize + jobFile.length();
	}
    private void checkDiskSpace(Image img)
    {
        long newFileLength = ImageSerializer.getBMPFileSize(img);

        if((newFileLength + m_currentSpaceSize) > getFreeDiskSpace())
        {
            // Removes the oldest file until the cached size plus the new file fits in the free
            // space, which is capped by m_maxDiscSize when that is non-zero, or no file is left.
            while((newFileLength + m_currentSpaceSize) > getFreeDiskSpace()) {
                if(!deleteLRUFile())
                    break;
            }
        }
    }
    /**
     * Scans the files one level inside each job directory and picks the oldest by lastModified,
     * keeping the first found on ties. The total is reduced by that file's length before it is
     * deleted, and emptied job directories are left in place.
     */
    private boolean deleteLRUFile()
    {
        File jobDirectory = new File(sz_thumbnailsDirectory);
        File[] listOfJobsDirectory = jobDirectory.listFiles();
        File[] listOfThumbnails;
        // The oldest file of all job directories; false when they hold none.
        File fileToDelete = null;

        for(int i = 0; i < listOfJobsDirectory.length; i++)
        {
            listOfThumbnails = listOfJobsDirectory[i].listFiles();
            for(int j = 0; j < listOfThumbnails.length; j++)
            {
                if(fileToDelete == null || listOfThumbnails[j].lastModified() < fileToDelete.lastModified())
                    fileToDelete = listOfThumbnails[j];
            }
        }
        if(fileToDelete == null)
            return false;
        
        m_currentSpaceSize = m_currentSpaceSize - fileToDelete.length();
        fileToDelete.delete();
        return true;
    }
    
    /**
     * Deletes a single page file and subtracts its length; a missing file changes nothing.
     */
    public void releaseThumbnail(PageThumbnailInfo newThumbnail)
	{
		
		String sz_jobDirectory = sz_thumbnailsDirectory + File.separator + newThumbnail.getJobName();
		
		String sz_jobFile = sz_jobDirectory + File.separator + newThumbnail.getJobName() + m_szToken + newThumbnail.getJobType() +
					      m_szToken + newThumbnail.getBookletNum() + m_szToken + newThumbnail.getPageNum();
		File jobFile = new File(sz_jobFile);
		if(jobFile.exists())
		{
			m_currentSpaceSize = m_currentSpaceSize - jobFile.length();
			jobFile.delete();			
		}
	}	
	/**
	 * Subtracts the job directory's size and then deletes it recursively.
	 */
	public void releaseThumbnail(String jobName)
	{
			
		String sz_jobDirectory = sz_thumbnailsDirectory + File.separator + jobName;
		File f = new File(sz_jobDirectory);
		m_currentSpaceSize = m_currentSpaceSize - diskSize(f);
		deleteDirectory(f);
	}	
	/**
	 * Deletes the whole Thumbnails directory; the next saveThumbnail recreates it through mkdirs.
	 */
	public void clear()
	{
		File f = new File(sz_thumbnailsDirectory);
		m_currentSpaceSize = m_currentSpaceSize - diskSize(f);
		deleteDirectory(f);
	}
	/**
	 * Empties the directory recursively, then returns the result of deleting path itself, which is
	 * false when path never existed.
	 */
	private boolean deleteDirectory(File path)
	{
	
		if( path.exists() ) 
		{
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) 
				if(files[i].isDirectory())
					deleteDirectory(files[i]);
				else 
					files[i].delete();
		}
		return( path.delete() );
	}	
    public void setFreeDiskSpace(long size)
    {
        m_maxDiscSize = size;
    }
    /**
     * Starts from the cap, so if getFreeSpace throws, the cap is returned (0 when unset). For
     * example, with 500 MB free and a 100 MB cap, the result is 100 MB.
     */
    public long getFreeDiskSpace()
    {
        long freeSpace = m_maxDiscSize;
        File jobDirectory = new File(sz_thumbnailsDirectory);
        try
        {
            freeSpace = ApplicationInfo.getFreeSpace(jobDirectory);
            if(m_maxDiscSize != 0)
                freeSpace = Math.min(freeSpace, m_maxDiscSize );
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return freeSpace;
    }
    /**
     * Adds up file lengths recursively; for anything that is not a directory it returns that
     * file's own length.
     */
    public long diskSize(File f)
	{
	  long ret = 0;

	  if(f != null && f.isDirectory())
	  {
		File[] fs = f.listFiles();
	  
		for(int i = 0; i < fs.length; i++) 
		  ret += diskSize(fs[i]);
	  }
	  else
		ret = f.length();

	  return ret;
	}
}
