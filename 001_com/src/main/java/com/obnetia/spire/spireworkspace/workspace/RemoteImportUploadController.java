/*
 * Queues job files for upload and remote import, and keeps one progress window in step with the
 * queue. upLoadJobsBatch adds files to a synchronized path queue and to a pending-job counter,
 * shows or refreshes the window, then passes the batch to ImportJobEngine. Progress events arrive
 * through update. At 100 percent it lowers the counter, drops the queue head, sends a remote
 * import request for the uploaded file and then shows the next path or hides the window.
 * setPreparingToImportProgressWindow must be called before any method that touches the window.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadErrorEvent;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadJob;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadProgressEvent;
import com.obnetia.spire.SoNET.Connector.IUploadDataTransferListener;

import java.awt.Frame;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class RemoteImportUploadController
    implements IUploadDataTransferListener {


	private int remainJobsToUpload = 0; //total number of jobs, to import
	private AbstractPreparingToImportProgressWindow progressWindow;
	private static RemoteImportUploadController remoteImportUploadController=null;
	private ImportJobEngine importEngine;
	/**
	 * Index 0 is the path shown as the current job, and both completion and single abort remove
	 * index 0.
	 */
	private List jobsFullPath_UploadList =	Collections.synchronizedList(new ArrayList());
	//jobsFullPath_UploadList contain Files in uploading stack, to show corresponding path to progress window.

	private static ResourceBundle res;

	static {
		Locale locale = Locale.getDefault();
		// This bundle is handed to ImportJobEngine when it is constructed.
		res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
	}


	/**
	 * The engine is built with the local host name and user name; if either lookup throws, the
	 * exception is only printed and no engine is assigned.
	 */
	private RemoteImportUploadController() {
		try{
			importEngine =
				new ImportJobEngine(res, InetAddress.getLocalHost().getHostName(), System.getProperty("user.name"));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Synchronized lazy creation, so concurrent first calls still share one instance.
	 */
	public synchronized static  RemoteImportUploadController getInstance() {
		if (remoteImportUploadController == null) {
			remoteImportUploadController = new RemoteImportUploadController();
		}
		return remoteImportUploadController;
	}


	public void setPreparingToImportProgressWindow(AbstractPreparingToImportProgressWindow win) {
		progressWindow = win;
	}


	/**
	 * Takes a signed delta, so -1 decrements. For example, a total of 3 with -1 becomes 2 and 2 is
	 * returned.
	 */
	private synchronized int addNumberOfJobsToUpload(int numOfJobsToAdd) {
		if( remainJobsToUpload + numOfJobsToAdd <= Integer.MAX_VALUE)
			remainJobsToUpload = remainJobsToUpload + numOfJobsToAdd;
		else
			System.err.println("Total number of jobs to upload is greater then Integer max value!!!");

		return remainJobsToUpload;
	}


	private synchronized void resetRemainJobsToUploadCounter() {
		remainJobsToUpload = 0;
	}


	public synchronized int getRemainJobsToUploadCounter() {
		return remainJobsToUpload;
	}


	/**
	 * Stops one job. The counter and queue head are updated before the window is refreshed, so the
	 * window shows the next queued file.
	 */
	public synchronized void abortImport(UploadJob currentJob) {
		addNumberOfJobsToUpload(-1);
		if(	jobsFullPath_UploadList.size() > 0) // Scenario "Abort ALL" will reset this list
			jobsFullPath_UploadList.remove(0);
		importEngine.abortImport(currentJob);
		manageProgressWindow();
	}


	/**
	 * Uses the counter to choose the window state. For example, 3 files queued with one finished
	 * leaves 2, so the window shows the new queue head and "2"; at 0 it is hidden.
	 */
	private synchronized void manageProgressWindow() {

		if(getRemainJobsToUploadCounter() > 0) {
			resetProgressWindow();
			progressWindow.setCurrentJobText(
				((File)jobsFullPath_UploadList.get(0))
					.getAbsolutePath());
			progressWindow.setRemainJobs(getRemainJobsToUploadCounter());
		} else if(getRemainJobsToUploadCounter() == 0) {
			hideProgressWindow();
		} else { // remainJobsToUpload < 0
			System.err.println("Remaining jobs counter can not be negative!");
		}
	}	


	/**
	 * Hides the window and clears the counter and queue before aborting in the engine, so later
	 * completion events find a counter of 0.
	 */
	public void abortAllImports() {
		hideProgressWindow();
		resetRemainJobsToUploadCounter();
		if( jobsFullPath_UploadList.size() > 0)
			jobsFullPath_UploadList.clear();

		importEngine.abortAllImports();
	}


	public void hideProgressWindow() {
		// The owner is cast to Frame. While that frame is minimized the window is disposed rather
		// than hidden.
		Frame progressWindowsOwner = (Frame)progressWindow.getOwner();

		if(progressWindowsOwner.getState() == Frame.ICONIFIED) {
			progressWindow.dispose();
			System.err.println(
				"hideProgressWindow: progress window disposed - "+
					"main frame was minimized");
		} else {
			progressWindow.hide();
		}
		resetProgressWindow();
	}


	public void resetProgressWindow() {
		progressWindow.setProgressValue(0);
		progressWindow.setCurrentJobText("");
	}


	public void showProgressWindow(String fileFullPath, int remainJobsCounter) {
		progressWindow.setCurrentJobText(
			fileFullPath);
		progressWindow.setRemainJobs(remainJobsCounter);
		progressWindow.show();
	}


	/**
	 * An empty array does nothing. If the window is already visible, only the remaining count
	 * changes, and the shown path stays the current head.
	 */
	public synchronized void upLoadJobsBatch(File[] mFiles, JobData jobData) {
		if (mFiles.length > 0) {
			// Show file / files name
			addNumberOfJobsToUpload(mFiles.length);
			for (int i = 0; i < mFiles.length; i++) {
				jobsFullPath_UploadList.add(mFiles[i]);
			}

			if(!progressWindow.isShowing()) {
				showProgressWindow(
					((File)jobsFullPath_UploadList.get(0))
					.getAbsolutePath(),
					getRemainJobsToUploadCounter()
				);

			} else {
				progressWindow.setRemainJobs(getRemainJobsToUploadCounter());
			}

			importEngine.upLoadJobsBatch(mFiles, jobData);
		}
	}


	public void update(UploadProgressEvent update) {

		// Carefully, only our jobs 
		if( update.getDownloadJob().getUserData() instanceof JobData) {
			int progressValue = (int)update.getCurrentProgress();

			// A progress value of 100 is treated as completion of the job.
			if(progressValue == 100) {

				progressWindow.setProgressValue(100);
				// the completed job is no longer the one that Abort stops
				progressWindow.setCurrentJob(null);


				// The counter is only decremented while above zero, so a completion after "Abort
				// All" leaves it at 0. This read and assignment are synchronized.
				synchronized (this) {
					remainJobsToUpload = (remainJobsToUpload == 0 ? 0 : addNumberOfJobsToUpload(-1));
				}

				if( jobsFullPath_UploadList.size() > 0) // Scenario "Abort All" will reset this list
					jobsFullPath_UploadList.remove(0);

				System.err.println(
					"update: Upload completed for " +
					update.getDownloadJob().getSourceFileName() +
					";remainJobsToUpload=" +
					getRemainJobsToUploadCounter());


				// Remote print code here  
				UploadJob uploadJob = update.getDownloadJob();
				String realFileName = uploadJob.getSourceFileName();
				// The destination path and file name are joined without adding a separator.
				String remotePath = uploadJob.getDestinationFilePath() +uploadJob.getRealDestinationFileName();
				String fileName="";
				// If the source name is null or empty, the request is sent with an empty file
				// name.
				if (realFileName != null && !realFileName.equals("")) {
					File f = new File(realFileName);
					fileName = f.getName();
				}
				System.err.println("Send Remote Request: FileName = " + fileName + " Remote Path = " + remotePath);
				// The virtual printer comes from the JobData attached when the upload was queued.
				importEngine.sendRemoteImportRequest(((JobData)uploadJob.getUserData()).getVirtualPrinter(), fileName, remotePath);
				// end of remote print

				/*
				Scenario: "Abort all" was pressed, counters and list reset,
				which means that list.size() can be <=0 and remainJobsToUpload
				shall be = 0 (actually it = 0 if no cocurrent upload processes).
				*/

				manageProgressWindow();

			} else {
				System.err.println("update: update progress for: "+
					update.getDownloadJob().getSourceFileName()+
					"; Progress="+progressValue);
				// Marks this upload as the window's current job, which is the job Abort stops.
				progressWindow.setCurrentJob(update.getDownloadJob());
				progressWindow.setProgressValue(progressValue);
				progressWindow.setRemainJobs(getRemainJobsToUploadCounter());
			}
		}
	}


	public void updateError(UploadErrorEvent error) {
		System.err.println("updateError: "+error.getDescription());
	}

	/**
	 * Attached as user data so that update can tell this controller's uploads from others, and
	 * carries the virtual printer for the import request.
	 */
	public static class JobData {
		private String virtualPrinter;

		public JobData(String aVirtualPrinter) {
			virtualPrinter = aVirtualPrinter;
		}

		public String getVirtualPrinter() {
			return virtualPrinter;
		}
	}
}
