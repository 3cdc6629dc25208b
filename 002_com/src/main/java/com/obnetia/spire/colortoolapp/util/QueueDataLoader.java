/*
 * Keeps an RTPFilesModel in step with the storage and print job queues held by the shared
 * QueueDocBean. The constructor registers this object for add, delete and modify events of both
 * queues, and startDataLoading walks each queue once on a background thread, adding jobs that pass
 * isAcceptable to the model's storage or print list. Add events look up each new job ID in the
 * matching queue and apply the same filter, and delete events remove entries by ID. Modify events
 * copy changed fields into an existing entry through modifyJobInfo and refresh the model when the
 * display name, page count or file size changed.
 */
package com.obnetia.spire.colortoolapp.util;

import com.obnetia.pos.imposition.common.models.RTPFileInfo;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.JobAddedToPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobAddedToStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobDeletedFromStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInPrintQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInPrintQueueListener;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueEvent;
import com.obnetia.spire.spireutils.docmanager.JobModifiedInStorageQueueListener;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.util.Vector;

public class QueueDataLoader implements
							JobAddedToStorageQueueListener,
							JobDeletedFromStorageQueueListener,
							JobModifiedInStorageQueueListener,
							
							JobAddedToPrintQueueListener,
							JobDeletedFromPrintQueueListener,
							JobModifiedInPrintQueueListener {

	
		/**
		 * Key names inside a queue group: JobID is read as an attribute, and the rest are read as
		 * params by relative path.
		 */
		private static final String JOB_DATA_TYPE = "JobDataType";
		private static final String JOB_ID = "JobID" ;
		private static final String JOB_NAME = "JobName";
		private static final String JOB_TYPE = "JobType";
		private static final String JT_NAME = "JTName";
		private static final String JOB_DISPLAY_NAME = "JobDisplayName";
		private static final String INPUT_FILE_TYPE = "InputFileType";
		private static final String PAGES = "Pages";
		private static final String FILE_SIZE = "FileSize";
		private static final String HIFICOLORS = "HiFiColors";
		private static final String JOB_SECURED = "JobSecured";
		private static final String JOBSEPMASK = "JobSepMask";
		/**
		 * HiFiColors value that isAcceptable treats as acceptable.
		 */
		private static final int COLOR_CMYK = 0;
		
		/**
		 * One bean shared by every loader and by the static getJobInfo.
		 */
		static QueueDocBean docBean = QueueDocBean.getInstance();
		RTPFilesModel model;
		
		/**
		 * All six listeners are registered here, before startDataLoading is called, so the model
		 * can receive event updates before or during the initial load.
		 */
		public QueueDataLoader(RTPFilesModel model) {
			this.model = model;
			docBean.addJobAddedToStorageQueueListener(this);
			docBean.addJobDeletedFromStorageQueueListener(this);
			docBean.addJobModifiedInStorageQueueListener(this);
			docBean.addJobAddedToPrintQueueListener(this);
			docBean.addJobDeletedFromPrintQueueListener(this);
			docBean.addJobModifiedInPrintQueueListener(this);
		}
		
		public void startDataLoading() {
			
			// Loads the storage queue first, then the print queue. An exception, for example from
			// a required param missing in createJobInfo, is printed and ends the rest of the load,
			// including the print queue if it happens during the storage pass.
			Thread t = new Thread() {
				public void run() {
					
				IDataGroup storage_queue_group = null;
				IDataGroup print_queue_group = null;
				
				storage_queue_group = docBean.GetDocBody("Storage");
				print_queue_group = docBean.GetDocBody("Print");
				try {
					// Each queue is rewound before it is walked, and nextIDataGroup returning null
					// ends the walk.
					storage_queue_group.rewind();
					IDataGroup jobInfo = storage_queue_group.nextIDataGroup();
					while (jobInfo != null) {
						if (isAcceptable(jobInfo)) {
						RTPFileInfo info = createJobInfo(jobInfo);
						model.addJobInfo(info);				
						}
						jobInfo = storage_queue_group.nextIDataGroup();
					}
					print_queue_group.rewind();
					jobInfo = print_queue_group.nextIDataGroup();
					while (jobInfo != null) {
						if (isAcceptable(jobInfo)) {
						RTPFileInfo info = createJobInfo(jobInfo);
						model.addPQJobInfo(info);
						}
						jobInfo = print_queue_group.nextIDataGroup();
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}	
			}};
			t.start();
		}
		
		@Override
		public void JobInfoGroup(JobAddedToStorageQueueEvent ev) {
			Vector v = ev.GetAddedGroups();
			for (int i = 0; i < v.size(); i++) {
				// Added IDs arrive as vector elements whose text is parsed as an int; a
				// non-numeric element throws NumberFormatException out of the handler and skips
				// the remaining elements.
				int jobID = Integer.parseInt(v.get(i).toString());
				IDataGroup jobInfo = 
					docBean.getJobInfo("Storage", jobID);
				// A null lookup result skips that ID without touching the model.
				if (jobInfo != null) {
					if (isAcceptable(jobInfo)) {
					RTPFileInfo info = createJobInfo(jobInfo);	
					model.addJobInfo(info);
					}
				}
			}
		}

		@Override
		public void JobInfoGroup(JobDeletedFromStorageQueueEvent ev) {
			Vector v = ev.GetDeletedIDs();
			for (int i = 0; i < v.size(); i++) {
				int jobID = Integer.parseInt(v.get(i).toString());
				// Removes by ID from the storage list; print queue deletions go to deletePQJobInfo
				// instead.
				model.deleteJobInfo(jobID);
			}
		}

		@Override
		public void JobInfoGroup(JobModifiedInStorageQueueEvent ev) {
			Vector v = ev.GetModifiedGroups();
			for (int i = 0; i < v.size(); i++) {
				// Modify events carry whole groups rather than IDs, so the job ID is taken from
				// the group's JobID attribute.
				IDataGroup jobInfo = (IDataGroup)v.get(i);
				int jobID = Integer.parseInt(jobInfo.getAttribute(JOB_ID));
				RTPFileInfo info = model.findSTInfo(jobID);
				if (info == null) {
					// An unknown job is skipped; later modified groups in the same event are
					// still processed.
					continue;
				}
				// The model is updated once for each job whose displayed fields changed, so an
				// event with three such jobs triggers three updates.
				if (modifyJobInfo(info, jobInfo))	
					model.update();
			}
		}

		@Override
		public void JobInfoGroup(JobAddedToPrintQueueEvent ev) {
			Vector v = ev.GetAddedGroups();
			for (int i = 0; i < v.size(); i++) {
				int jobID = Integer.parseInt(v.get(i).toString());
				// Same lookup and filter as the storage handler, but against the print queue and
				// the model's print list.
				IDataGroup jobInfo = 
					docBean.getJobInfo("Print", jobID);
				if (jobInfo != null) {
					if (isAcceptable(jobInfo)) {
					RTPFileInfo info = createJobInfo(jobInfo);
					model.addPQJobInfo(info);
					}
				}
			}
		}
			
			@Override
			public void JobInfoGroup(JobDeletedFromPrintQueueEvent ev) {
				Vector v = ev.GetDeletedIDs();
				for (int i = 0; i < v.size(); i++) {
					int jobID = Integer.parseInt(v.get(i).toString());
					model.deletePQJobInfo(jobID);
				}
			}
			
			@Override
			public void JobInfoGroup(JobModifiedInPrintQueueEvent ev) {
				Vector v = ev.GetModifiedGroups();
				for (int i = 0; i < v.size(); i++) {
					IDataGroup jobInfo = (IDataGroup)v.get(i);
					int jobID = Integer.parseInt(jobInfo.getAttribute(JOB_ID));
					// Looks up print entries only; a job unknown to the print list is skipped
					// while the rest of the event is still processed.
					RTPFileInfo info = model.findPQInfo(jobID);
					if (info == null)
						continue;
					if (modifyJobInfo(info, jobInfo))
						model.update();
				}
			}

		/**
		 * Retrieves a job from the storage queue
		 * @param jobId the job id
		 * @return JobInfo structure built from the queue data, or null if not found.
		 */
		public static RTPFileInfo getJobInfo(int jobId){
			// Unlike the event handlers, no isAcceptable filter is applied here, and only the
			// storage queue is searched.
			IDataGroup jobInfo = 
					docBean.getJobInfo("Storage", jobId);
				RTPFileInfo info = null;
				if (jobInfo != null){
					info = createJobInfo(jobInfo);
				}
				return info;
		}
		
		/**
		 * Modify the given one. 
		 * @param info the JobInfo to modify.
		 * @param jobInfo more details are retrieved form this one. 
		 * @return true - if a displayed value was modified. 
		 */
		private boolean modifyJobInfo(RTPFileInfo info, IDataGroup jobInfo){
			// Params missing from the group leave the matching field unchanged. Job name, job
			// type, JT name and input file type are updated without setting the flag, so those
			// changes alone do not cause a model update.
			boolean should_update = false;
			
			IDataParam param = jobInfo.GetParamByRelPath(JOB_NAME);
			if (param != null) {
				String jobName = param.getStringValue();
				if (!jobName.equals(info.getJobName())) {
					info.setJobName(jobName);
				}
			}
			param = jobInfo.GetParamByRelPath(JOB_TYPE);
			if (param != null) {
				int jobType = param.getIntValue();
				if (jobType != info.getJobType())
					info.setJobType(jobType);
			}
			param = jobInfo.GetParamByRelPath(JT_NAME);
			if (param != null) {
				String jtName = param.getStringValue();
				if (!jtName.equals(info.getJtName())) {
					info.setJtName(jtName);
				}
			}
			param = jobInfo.GetParamByRelPath(JOB_DISPLAY_NAME);
			if (param != null) {
				String jtDisplayName = param.getStringValue();
				if (!jtDisplayName.equals(info.getJobDisplayName())) {
					info.setJobDisplayName(jtDisplayName);
					should_update = true;
				}
			}
			param = jobInfo.GetParamByRelPath(INPUT_FILE_TYPE);
			if (param != null) {
				int inputFileType = param.getIntValue();
				if (inputFileType != info.getInputFileType())
					info.setInputFileType(inputFileType);
			}
			param = jobInfo.GetParamByRelPath(PAGES);
			if (param != null) {
				int pages = param.getIntValue();
				if (pages != info.getPagesCount()) {
					info.setPagesCount(pages);
					should_update = true;
				}
			}
			param = jobInfo.GetParamByRelPath(FILE_SIZE);
			if (param != null) {
				int fileSize = param.getIntValue();
				if (fileSize != info.getFileSize()) {
					info.setFileSize(fileSize);
					should_update = true;
				}
			}
			
			return should_update;
		}
		final boolean isAcceptable(IDataGroup jobInfo) {
			// JobDataType is read without the null check used for the optional params below.
			int fileType = jobInfo.GetParamByRelPath(JOB_DATA_TYPE).getIntValue();
			
			boolean acceptable_color_type =  true;
			
			IDataParam hificolors_param = 
			jobInfo.GetParamByRelPath(HIFICOLORS);
			int fileColorType;
			// A missing HiFiColors param leaves the job acceptable, a value of 0 keeps it
			// acceptable and any other value rejects it; an unreadable value only prints a message
			// and leaves acceptance true.
			if (hificolors_param != null) {
				
				try {
					fileColorType = hificolors_param.getIntValue();
					if (fileColorType == COLOR_CMYK)
						acceptable_color_type = true;
					else acceptable_color_type = false;
				} catch (Exception ex) {
					System.out.println
					("HiFiColors parameter not includes any value - use CMYK as value by default");
					fileColorType = COLOR_CMYK;
				}
			}
			
			boolean acceptable_sep_mask = true;
			IDataParam sep_mask_param = jobInfo.GetParamByRelPath(JOBSEPMASK);
			// A missing or unreadable mask is accepted; a readable mask is accepted up to 15, so
			// 15 passes and 16 is rejected.
			if (sep_mask_param != null) {
				try {
					int seps_mask = sep_mask_param.getIntValue();
					// more than the four CMYK separation bits
					if (seps_mask > 15) {
						acceptable_sep_mask = false;						
					}
				} catch (Exception ex) {
					System.out.println("JobSepMask parameter not includes any value - use CMYK as value by default");
				}
			}
			
			boolean secured;
			IDataParam job_secured_param = 
				jobInfo.GetParamByRelPath(JOB_SECURED);
			// A secured flag that is absent or unreadable counts as not secured.
			if (job_secured_param != null) {
				try {
					secured = job_secured_param.getBooleanValue();
				} catch (Exception ex) {
					System.out.println("JobSecured parameter not includes any value - use FALSE as value by default");
					secured = false;
				}
			} else secured = false;
				
			// Accepts only when JobDataType equals 16 and the color type, separation mask and
			// secured checks all pass.
			if (fileType == 16 && 
					acceptable_color_type &&
					acceptable_sep_mask &&
				!secured)
				return true;
			return false;
		}
		
		/**
		 * Reads every field without the null checks used in modifyJobInfo, so a group missing any
		 * of these params fails here instead of yielding a partial entry.
		 */
		static RTPFileInfo createJobInfo(IDataGroup jobInfo) {
			RTPFileInfo info = new RTPFileInfo();
			info.setJobID(Integer.parseInt(jobInfo.getAttribute(JOB_ID)));
			info.setJobName(jobInfo.GetParamByRelPath(JOB_NAME).
							getStringValue());
			info.setJobType(jobInfo.GetParamByRelPath(JOB_TYPE).getIntValue());
			info.setJtName(jobInfo.GetParamByRelPath(JT_NAME).getStringValue());
			info.setJobDisplayName(jobInfo.
					GetParamByRelPath(JOB_DISPLAY_NAME).getStringValue());
			info.setInputFileType(jobInfo.
					GetParamByRelPath(INPUT_FILE_TYPE).getIntValue());
			info.setPagesCount(jobInfo.
					GetParamByRelPath(PAGES).getIntValue()); 
			info.setFileSize(jobInfo.
					GetParamByRelPath(FILE_SIZE).getFloatValue());
			
			return info;
		}

}
