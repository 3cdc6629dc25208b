/*
 * Declares the operations the preview server exports over RMI; JobDataLogic looks up a stub of
 * this type and forwards its calls one for one. Every method may throw RemoteException, and
 * arguments and results cross the connection, so they follow RMI's rule of being serializable or
 * remote.
 */
package com.obnetia.brisque.common.preview.utils;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PreviewRMIInterface extends Remote 
{
	/**
	 * JobDataLogic passes its updateMarks flag as the boolean.
	 */
	public JobData loadJob(String[] filePaths,boolean updateNonPostScript) throws RemoteException;
	public boolean saveJob(String filePath,JobData jobData) throws RemoteException;
	/**
	 * JobDataLogic sends its layout with the job reference detached and copies a non-null result
	 * back into that layout.
	 */
	public LayoutData loadLayoutData(String filePath , LayoutData layoutData)throws RemoteException;
	public LayoutData loadLayoutData(String filePath)throws RemoteException;
	public ElementData[] loadPage(String filePath)throws RemoteException;
	public ElementData loadMark(String filePath)throws RemoteException;
	/**
	 * JobDataLogic also calls this with an empty name purely to test the connection.
	 */
	public int getFileType(String filename)throws RemoteException;
	public ImageWindowData[] getImageWindows(ElementData elementData, RectangleD layoutRec)throws RemoteException;
	public ImageData getImageData(ElementData element,  String[] seps, boolean BW , RectangleD fileRec , RectangleD imageRec,  String layout )throws RemoteException;
	public MarkWindowData[] getMarkWindows(RectangleD rec,double angle,PageMarksData pageMarks)throws RemoteException;
	public String createReaderSpreadJob(String jobPath,boolean isLoosePages, boolean isLeftBound)throws RemoteException;
	public  boolean revertToUntrapped(String pagePath)throws RemoteException;
	public  boolean addAssignPaths(String pagePath , String[] paths)throws RemoteException;
}
