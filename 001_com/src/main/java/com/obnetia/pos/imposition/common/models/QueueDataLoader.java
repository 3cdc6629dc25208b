/*
 * Keeps a JobTableModel in step with the "Storage" queue of the shared QueueDocBean. Construction
 * registers this object for added, deleted and modified job events, then starts DataLoadingThread,
 * which walks the queue body once and adds a row per job group. After that, the event handlers
 * add, remove or refresh single rows, each followed by a resort through the TableSorter.
 * cleanQueueDataLoader stops the thread and removes the registrations; without that call, they
 * stay in place.
 */
package com.obnetia.pos.imposition.common.models;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.util.Vector;

public class QueueDataLoader implements
		JobAddedToStorageQueueListener,
		JobDeletedFromStorageQueueListener,
		JobModifiedInStorageQueueListener{	
	
	// Constants for parse data
	private final static String JOB_DATA_TYPE = "JobDataType";
	private final static String JOB_ID = "JobID";
	private final static String JOB_NAME = "JobName";
	private final static String JOB_TYPE = "JobType";
	private final static String JT_NAME = "JTName";
	private final static String JOB_DISPLAY_NAME = "JobDisplayName";
	private final static String INPUT_FILE_TYPE = "InputFileType";
	private final static String PAGES = "Pages";
	private final static String FILE_SIZE = "FileSize";

	
	private QueueDocBean docBean = null;
	private JobTableModel model;
	private TableSorter sorter;
	private DataLoadingThread dataLoadingThread = null; 
	
	/**
	 * Contructor.
	 *  
	 */
	public QueueDataLoader(JobTableModel model , TableSorter sorter){
		this.model = model;
		this.sorter = sorter;
		// Listeners are added before the scan starts, so jobs that arrive during the initial load
		// still reach the model through the handlers.
		docBean = QueueDocBean.getInstance();
		docBean.addJobAddedToStorageQueueListener(this);
		docBean.addJobDeletedFromStorageQueueListener(this);
		docBean.addJobModifiedInStorageQueueListener(this);
		startDataLoading();
	}
	
	public void startDataLoading(){
		dataLoadingThread = new DataLoadingThread();
		dataLoadingThread.start();
	}
	
	/**
	 * Each added ID is read through toString and parseInt, so a non-numeric entry throws
	 * NumberFormatException and the rest of the event is skipped. The job's full group is then
	 * fetched from the "Storage" queue by that ID.
	 */
	public void JobInfoGroup(JobAddedToStorageQueueEvent ev){
		Vector v =ev.GetAddedGroups();
		for(int i=0;i<v.size();i++){
			int jobID = Integer.parseInt(v.get(i).toString());
			IDataGroup jobInfoDataGroup = docBean.getJobInfo("Storage", jobID);
			JobFileInfo jobFileInfo = new JobFileInfo(jobInfoDataGroup);
			if (jobFileInfo != null) {
				model.addJobInfo(jobFileInfo);
				sorter.sortByLastSortedColumn();
			}
		}
	}
	
	/**
	 * Resorts once per deleted ID, even when that ID had no row in the model.
	 */
	public void JobInfoGroup(JobDeletedFromStorageQueueEvent ev){
		Vector v = ev.GetDeletedIDs();
		for(int i=0;i<v.size();i++){
			int jobID = Integer.parseInt(v.get(i).toString());
			model.deleteJobInfo(jobID);
			sorter.sortByLastSortedColumn();
		}
	}
	
	public void JobInfoGroup(JobModifiedInStorageQueueEvent ev){
		Vector v = ev.GetModifiedGroups();
		for(int i=0;i<v.size();i++){
			IDataGroup jobInfo = (IDataGroup)v.get(i);
			// Modified events carry whole groups rather than IDs, so the ID is read from each
			// group's JobID attribute.
			int jobID = Integer.parseInt(jobInfo.getAttribute(JOB_ID));
			JobFileInfo info = model.findInfo(jobID);
			// An unknown job is skipped; later groups in the same event are still processed.
			if (info == null) {
				continue;
			}else if(modifyJobInfo(info,jobInfo)){
				model.update();
			}
		}
	}
	
	private boolean modifyJobInfo(JobFileInfo info , IDataGroup jobInfo){
		//TODO add some logic for chek what to do with job
		return false;
	}
	
	/**
	 * Stopping is only a request. The thread checks it between job groups, so it may add one more
	 * row after this returns. Nothing happens when docBean is null.
	 */
	public void cleanQueueDataLoader(){
		if (docBean != null) {
			if ( dataLoadingThread != null){
				dataLoadingThread.requestStop();
			}
			docBean.removeJobAddedToStorageQueueListener(this);
			docBean.removeJobDeletedFromStorageQueueListener(this);
			docBean.removeJobModifiedInStorageQueueListener(this);
		}
	}
	
	/**
	 * Single pass over the queue body. It ends when the groups run out or when a stop has been
	 * requested.
	 */
	class DataLoadingThread extends Thread {
		private boolean isThreadStopped = false; 
		
		public void run() {
			
			IDataGroup tmp_group = docBean.GetDocBody("Storage");
			/*
			 * Synchronized block by working with group 
			 */			
			synchronized (tmp_group) {
				tmp_group.rewind();
			 IDataGroup jobInfoDataGroup = tmp_group.nextIDataGroup();
			  while(!stopRequested() && jobInfoDataGroup != null) {
				  JobFileInfo jobFileInfo = new JobFileInfo(jobInfoDataGroup);
				  model.addJobInfo(jobFileInfo);
				  sorter.sortByLastSortedColumn();				  
				  jobInfoDataGroup = tmp_group.nextIDataGroup();
			  }
			}			
		}
		
		/**
		 * Both accessors are synchronized, so a flag set from the caller's thread is seen by the
		 * loading thread.
		 */
		public synchronized void requestStop() {
			isThreadStopped = true;
		}

		private synchronized boolean stopRequested() {
			return isThreadStopped;
		}
	}
}
