/*
 * Builds a job record from one job data group. The constructor reads the ID attribute and the
 * named parameters into fields, then creates a JTModel from the name, type, ID and cookie group.
 * The getters feed JobTableModel's columns. The setters change only the fields, not the JTModel
 * built at construction.
 */
package com.obnetia.pos.imposition.common.models;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.jobprogrammingapp.JTModel;

public class JobFileInfo {
	
	private String jobDisplayName;
	private int pagesCount;
	private float fileSize;
	private int jobID;
	private String jobName;
	private int jobType;
	private String jtName;
	private int inputFileType;
	private IDataGroup cookie;
	private JTModel model;
	/**
	 * Kept as given; the fields above hold values read from it once, in the constructor.
	 */
	private IDataGroup jobInfo = null;
	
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

	
	
	public JobFileInfo(IDataGroup jobInfo) {
		this.jobInfo = jobInfo;		
		// JobID is read as an attribute, not a parameter path. A non-numeric value throws
		// NumberFormatException out of the constructor.
		this.setJobID(new Integer(jobInfo.getAttribute(JOB_ID)).intValue());
		this.setJobName(jobInfo.GetParamByRelPath(JOB_NAME).getStringValue());
		this.setJobType(jobInfo.GetParamByRelPath(JOB_TYPE).getIntValue());
		this.setJtName(jobInfo.GetParamByRelPath(JT_NAME).getStringValue());
		this.setJobDisplayName(jobInfo.GetParamByRelPath(JOB_DISPLAY_NAME).getStringValue());
		this.setInputFileType(jobInfo.GetParamByRelPath(INPUT_FILE_TYPE).getIntValue());
		this.setPagesCount(jobInfo.GetParamByRelPath(PAGES).getIntValue());
		this.setFileSize(jobInfo.GetParamByRelPath(FILE_SIZE).getFloatValue());		
		// The cookie is the child group named "Cookie", and it is passed on to the JTModel below.
		this.setCookie(jobInfo.getIDataGroupByName("Cookie"));
		// Must run after the setters above, because init reads jobName, jobType, jobID and cookie
		// from the fields just set. Each value is wrapped in a one-element array.
		model = new JTModel();
		model.init(new String []{jobName}, new int[] {jobType}, new Integer [] {new Integer(jobID)}, new IDataGroup[] {cookie}, 3);
	}
	
	public JTModel getJTModel() {
		return model;
	}
	
	public IDataGroup getCookie() {
		return cookie;
	}

	public void setCookie(IDataGroup cookie) {
		this.cookie = cookie;
	}
	
	public String getJobDisplayName() {
		return jobDisplayName;
	}

	public void setJobDisplayName(String jobDisplayName) {
		this.jobDisplayName = jobDisplayName;
	}

	public int getPagesCount() {
		return pagesCount;
	}

	public void setPagesCount(int pagesCount) {
		this.pagesCount = pagesCount;
	}

	public float getFileSize() {
		return fileSize;
	}

	public void setFileSize(float fileSize) {
		this.fileSize = fileSize;
	}

	public int getJobID() {
		return jobID;
	}

	public void setJobID(int jobID) {
		this.jobID = jobID;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public String getJtName() {
		return jtName;
	}

	public void setJtName(String jtName) {
		this.jtName = jtName;
	}

	public int getInputFileType() {
		return inputFileType;
	}

	public void setInputFileType(int inputFileType) {
		this.inputFileType = inputFileType;
	}
	
	
	
	

}
