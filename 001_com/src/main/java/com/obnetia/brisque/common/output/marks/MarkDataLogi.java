/*
 * Gives a dialog one call per marker operation, all working on a single shared MarkData. Each
 * method sets the option and inputs, sends the object through the connector with the tag "Exp",
 * and returns the matching result field of the MarkData that comes back. Reads and deletes go
 * through loadParams, which prints any failure and returns whatever the stored object already
 * held. The three saves go through saveParams, which rethrows the failure. Because the same object
 * is reused, inputs such as the image size carry over from one call to the next.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Vector;

public class MarkDataLogi
{
	/**
	 * Preview edge in pixels for a single mark, used on rename; set previews use the smaller
	 * SET_IMAGE_SIZE.
	 */
	public final static int MARK_IMAGE_SIZE = 150;
	public final static int SET_IMAGE_SIZE = 103;
	private BConnector connector;
	private MarkData markData;
    private OperationMarkData markOperation;
	private String hostName = "";
	
	public MarkDataLogi(BConnector connector)
	{
		this.connector = connector;
		hostName = connector.getHostName();
		markData = new MarkData();
        markOperation = new OperationMarkData();
	}
	
	/**
	 * If the connector cannot be built, the error is only printed and connector stays null, so
	 * later calls fail inside loadParams or saveParams.
	 */
	public MarkDataLogi(String hostName)
	{
		this.hostName = hostName;
		markData = new MarkData();
	
		try
		{
			connector = new BConnector(hostName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void loadParams()
	{
		try
		{
		    System.out.println("--------------- MarkSet connector.execute---------------------------");
			// The connector returns the executed object, so results are read from the reassigned
			// markData, not the instance that was sent. Any exception leaves the old markData in
			// place; the saves go through saveParams, which passes the failure on.
			markData = (MarkData)connector.execute(markData,"Exp");
		}
		catch(ConnectorException ce)
		{
			ce.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Like loadParams, but a failure is passed on as an unchecked exception, so the dialog's save
	 * learns that nothing was saved.
	 */
	private void saveParams()
	{
		try
		{
			markData = (MarkData)connector.execute(markData,"Exp");
		}
		catch(ConnectorException ce)
		{
			ce.printStackTrace();
			throw new RuntimeException(ce);
		}
	}
	
	/**
	 * Also turns loadAll off, which changes how the marker is opened only if this MarkData has not
	 * yet run an execute.
	 */
	public void updateMediaAndPageNames()
	{
	    markData.setOption(MarkData.GET_MEDIA_AND_PAGE_NAMES);
	    markData.loadAll(false);
	    loadParams();
	}
	
	/**
	 * With update false no request is sent, and the method returns the list cached by the last
	 * fetch, possibly one made by updateMediaAndPageNames, or null if no fetch has succeeded.
	 */
	public String[] getMediaSetNames(boolean update)
	{
		if (update)
		{
			markData.setOption(MarkData.GET_MEDIA_SET_NAMES);
			loadParams();
		}
		
		return markData.getMediaSetNames();
	}

	public String[] getPageSetNames(boolean update)
	{
		if (update)
		{
			markData.setOption(MarkData.GET_PAGE_SET_NAMES);
			loadParams();
		}
		
		return markData.getPageSetNames();
	}
	
	public MarkParam getMarkParam(String markMame,int imageSize)
	{
		markData.setOption(MarkData.GET_MARK_PARAM);
		markData.setImageSize(imageSize);
		markData.setMarkName(markMame);
		loadParams();
		return markData.getMarkParam();
	}
	
	public MediaSetParam getMediaSet(String mediaMame)
	{
		markData.setOption(MarkData.GET_MEDIA_PARAM);
		markData.setImageSize(SET_IMAGE_SIZE);
		markData.setMediaName(mediaMame);
		loadParams();
		
		return markData.getMediaSet();
        
	}
	
	public PageSetParam getPageSet(String pageMame)
	{
		markData.setOption(MarkData.GET_PAGE_PARAM);
		markData.setImageSize(SET_IMAGE_SIZE);
		// A null page name throws a NullPointerException here, before any request is sent; the
		// media name in getMediaSet is not trimmed.
		markData.setPageName(pageMame.trim());
		loadParams();
        
		return markData.getPageSet();
        
	}
	
	public String[] getMarkNames()
	{
	    markData.setOption(MarkData.GET_MARK_NAMES);
        loadParams();
        
		return markData.getMarkNames();
	}
    
    public String[] getAllLabelsList()
	{
	    markData.setOption(MarkData.GET_ALL_LABELS);
        loadParams();
        
		return markData.getAllLabelsList();
	}
    	
	public void deleteMarkersList(Vector deletedMarkVec)
	{ 
		// An empty list returns without a round trip; a failure of the delete itself is only
		// printed, since the delete goes through loadParams.
		if (deletedMarkVec.size() == 0)
		{
			return;
		}

		markData.setOption(MarkData.DELETE);
        markData.setDeleteList(deletedMarkVec);
        loadParams();
		
	}
	
	public void setMarksParams(MarkParam[] markParams)
	{
        markData.setMarksParams(markParams);
        markData.setOption(MarkData.SET_MARKS);
        saveParams();
	}

	public void setMediaSetParams(MediaSetParam[] mediaSetParams, Vector deleteVec)
	{ 
		// Deletions always run first, even when there is nothing to save; after them, a null or
		// empty array returns without sending a save request.
		deleteMarkersList(deleteVec);
		
		if (mediaSetParams == null || mediaSetParams.length == 0)
			return;

		markData.setMediaSetParams(mediaSetParams);
        markData.setOption(MarkData.SET_MEDIA_SETS);
        saveParams();
         
		
	}

	public void setPageSetParams(PageSetParam[] pageSetParams, Vector deleteVec)
	{
		deleteMarkersList(deleteVec);

		if (pageSetParams == null || pageSetParams.length == 0)
			return;

        markData.setPageSetParams(pageSetParams);
        markData.setOption(MarkData.SET_PAGE_SETS);
        saveParams();
			
	}
	
	public String addMark(String newName, String path)
	{
        markData.setPathOfNewMark(path);
        markData.setNewMarkName(newName);
        markData.setOption(MarkData.ADD_MARK);
        // If the request never reaches the marker, markData is not replaced and this returns
        // newName unchanged; an empty string means the marker refused the add.
        loadParams();
        return markData.getNewMarkName();

	}
    
    public boolean isExistingMark(String fullMarkName)
    {
        markData.setMarkName(fullMarkName);
        markData.setOption(MarkData.IS_ALREADY_EXIST);
        loadParams();
        // If the request fails, this gives the answer of the previous check.
        return markData.isExistingMark();

    }
    public MarkParam renameMark(String oldMarkName, String newMarkName)
    {    
        markData.setOldMarkName(oldMarkName);
        markData.setNewMarkName(newMarkName);
        markData.setImageSize(MARK_IMAGE_SIZE);
        markData.setOption(MarkData.RENAME_MARK);
        // On a connector failure markData is not replaced, so this returns whatever markParam held
        // before, not null.
        loadParams();
        
        return markData.getMarkParam();

    }
}
