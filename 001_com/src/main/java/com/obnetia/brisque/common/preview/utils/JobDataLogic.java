/*
 * Adapts the preview data interface to a remote preview server: every call goes to one RMI stub
 * held in a static field that all instances share. The constructor looks the stub up the first
 * time. On later constructions it probes the stub with a cheap call and looks it up again only if
 * the probe throws. Before sending a job, layout or element, some methods take off a
 * back-reference (undo listener, job, layout) and put it back afterwards. With no stub or a
 * RemoteException, each method prints the trace and returns null, false or -1, or returns nothing.
 */
package com.obnetia.brisque.common.preview.utils;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.JobDataInterface;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.previewData.UndoActionListener;

import java.rmi.Naming;
import java.rmi.RemoteException;

/**
 * Client-side JobDataInterface that forwards each call to the preview server over RMI and turns a
 * RemoteException into a printed trace plus a null, false or -1 result; with no server found, the
 * call gives the same result.
 */
public class JobDataLogic implements JobDataInterface
{
	/**
	 * Shared by every instance; it stays null when the lookup failed, and each later construction
	 * retries the lookup.
	 */
	static PreviewRMIInterface prevRMIObj = null;
	
	
	/**
	 * Only a null stub triggers a fresh lookup; an existing stub is probed and replaced only if
	 * the probe throws.
	 */
	public JobDataLogic(String serverIPAddress)
	{
		if (prevRMIObj == null)
			prevRMIObj = lookUpServer(serverIPAddress);
		else
			checkRMIobj(serverIPAddress);
			
	}
	
	private PreviewRMIInterface lookUpServer(String serverIPAddress)
	{
	
		StringBuffer buff = new StringBuffer();
		PreviewRMIInterface previewRMIServer = null;
		
		try 
		{
			buff.append("rmi://").append(serverIPAddress);
			buff.append(":").append(1199).append("/");
			buff.append("HiResServer");
			previewRMIServer = (PreviewRMIInterface)Naming.lookup(buff.toString());
		}
		catch (Exception e)
		{
    		// Any failure, including a malformed URL or a missing binding, is printed and leaves
    		// the result null.
    		e.printStackTrace();
		}	
		return previewRMIServer;
	}
	
	private void checkRMIobj(String serverIPAddress)
	{
		try 
		{
			// Empty-path probe whose result is discarded; only a RemoteException counts as a dead
			// connection, and a failed re-lookup sets the stub to null.
			prevRMIObj.getFileType("");
		}
		catch (RemoteException e)
		{
    		prevRMIObj = lookUpServer(serverIPAddress);
		}	
	}
	
	
	
	public JobData loadJob(String[] jobList)
	{
		// Same as the two-argument form with updateMarks false.
		return loadJob(jobList,false);
	}
	
	public JobData loadJob(String[] jobList,boolean updateMarks)
	{
		JobData jobData = null;
		if (prevRMIObj == null)
			return null;
		try 
		{
			jobData = prevRMIObj.loadJob(jobList,updateMarks);
			// Each successful load records this instance through a static setter on JobData.
			JobData.setJobDataLogic(this);
			// An empty first path marks a new job, so jobList needs at least one entry. Its first
			// layout is flagged new and loaded, and its original rectangle spans the plate: a 1000
			// x 700 plate gives {0, 0, 1000, 700}.
			if (jobList[0].equals(""))
			{
				jobData.layoutAt(0).setNew(true);
				jobData.layoutAt(0).loaded(true);
				double[] size = {0, 0, jobData.layoutAt(0).getPlateSetup().getSize().x,jobData.layoutAt(0).getPlateSetup().getSize().y};
				jobData.layoutAt(0).setOrgEncRec(size);				
			}
			return(jobData);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return null;
	}
	
	public boolean saveJob(String jobName,JobData jobData)
	{
		if (prevRMIObj == null)
			return false;
		try 
		{
			// The undo listener is taken off for the remote call and set back once the call
			// returns.
			UndoActionListener listener = jobData.removeUndoListener();
			boolean saved = prevRMIObj.saveJob(jobName, jobData);
			jobData.setUndoListener(listener);
			return saved;
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return false;
	}
	
	public void loadLayoutData(JobData jobData,LayoutData layoutData)
	{
		if (prevRMIObj == null)
			return;
		 try 
		 {
		 	// The job reference is detached for the call; the finally block reattaches it even
		 	// when the call throws.
		 	JobData job = layoutData.removeJob();
		 	LayoutData lData;
		 	try
		 	{
		 		lData = prevRMIObj.loadLayoutData(jobData.getFileName(),layoutData);
		 	}
		 	finally
		 	{
		 		layoutData.setJob(job);
		 	}
		 	// A null result leaves the caller's layout unchanged and not marked loaded. Otherwise
		 	// the loaded data is copied into the caller's object, so existing references to it see
		 	// the update.
		 	if (lData != null)
		 	{
		 		layoutData.setLayoutData(lData);
		 		layoutData.loaded(true);
		 	}
		 }
		 catch (RemoteException e)
		 {
    		e.printStackTrace();
    	}	
	}
	
	
	public LayoutData loadLayoutData(String path)
	{
		 try 
		 {
		 	if (prevRMIObj != null)
		 		return prevRMIObj.loadLayoutData(path);
		 }
		 catch (RemoteException e)
		 {
    		e.printStackTrace();
    	 }
    	 return null;	
	}
	
	public ElementData[] loadPage(String path)
	{
		 try 
		 {
		 	if (prevRMIObj != null)
		 		return prevRMIObj.loadPage(path);
		 }
		 catch (RemoteException e)
		 {
    		e.printStackTrace();
    	 }
    	 return null;	 
	}
	
	public ElementData loadMark(String path)
	{
		 try 
		 {
		 	if (prevRMIObj != null)
		 		return prevRMIObj.loadMark(path);
		 }
		 catch (RemoteException e)
		 {
    		e.printStackTrace();
    	 }
    	 return null;	 
	}
	
	
	public int getFileType(String path)
	{
		 try 
		 {
		 	if (prevRMIObj != null)
		 		return prevRMIObj.getFileType(path);
		 }
		 catch (RemoteException e)
		 {
    		e.printStackTrace();
    	 }
    	 // -1 means either no server or a remote failure; callers cannot tell the two apart.
    	 return -1;	 
	}
		
	
	public ImageWindowData[] getImageWindows(ElementData elementData , RectangleD layoutRec)
	{
		// An element stepped once in each direction (1 x 1 copies) returns its own window data
		// without a server call, even when no stub exists.
		try 
		{
			//optimize
			
			if (elementData.getStepData().getNumCopies().getX() == 1 && elementData.getStepData().getNumCopies().getY() == 1 )
				return elementData.getImageWindowData();
				
			if (prevRMIObj == null)
				return null;
			// The layout is detached during the remote call and put back afterwards, even if the
			// call throws.
			LayoutData layout = elementData.removeLayout();
			ImageWindowData[] windows;
			try
			{
				windows = prevRMIObj.getImageWindows(elementData,layoutRec);
			}
			finally
			{
				elementData.setLayout(layout);
			}
			return windows;
		}		
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return null;
	}
	
	public ImageData getImageData(ElementData element,  String[] seps, boolean BW , RectangleD fileRec , RectangleD imageRec,  String layout )
	{
		if (prevRMIObj == null)
			return null;
		try 
		{
			// The layout is detached so it is not serialized with the element, then put back after
			// the call, whether or not it succeeds.
			LayoutData layoutData = element.removeLayout();
			ImageData image;
			try
			{
				image = prevRMIObj.getImageData(element,seps , BW , fileRec , imageRec , layout );
			}
			finally
			{
				element.setLayout(layoutData);
			}
			return(image);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return null;
	}
	
	public MarkWindowData[] getMarkWindows(RectangleD rec,double angle,PageMarksData pageMarks)
	{	
		// Empty page marks return null at once, without contacting the server.
		if (pageMarks.isEmpty()) //optimize
			return null;
		try 
		{
			if (prevRMIObj != null)
				return prevRMIObj.getMarkWindows(rec,angle,pageMarks);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return null;
	}

	/**
	 * Passes the three arguments straight to the server and returns its string, or null with no
	 * stub or on failure.
	 */
	public String createReaderSpreadJob(String jobPath, boolean isLoosePages , boolean isLeftBound)
	{
		try 
		{
			if (prevRMIObj != null)
				return prevRMIObj.createReaderSpreadJob(jobPath,isLoosePages,isLeftBound);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return null;
	}
	
	public  boolean revertToUntrapped(String pagePath)
	{
		try 
		{
			if (prevRMIObj != null)
				return prevRMIObj.revertToUntrapped(pagePath);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return false;
	}
	
	public  boolean addAssignPaths(String pagePath , String[] paths)
	{
		try 
		{
			if (prevRMIObj != null)
				return prevRMIObj.addAssignPaths(pagePath,paths);
		}
		catch (RemoteException e)
		{
    		e.printStackTrace();
    	}
    	return false;
	}
	
	
	}
