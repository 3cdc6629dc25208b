/*
 * Plain holder for one job's display name, page count, file size, ID, name, type, template name
 * and input file type, with no construction logic. RTPFilesModel stores these objects and looks
 * them up by job ID.
 */
package com.obnetia.pos.imposition.common.models;

public class RTPFileInfo {
	
	private String jobDisplayName;
	private int pagesCount;
	private float fileSize;
	/**
	 * Defaults to 0 until set. RTPFilesModel matches on this value, so an info with no ID set
	 * matches a lookup for 0.
	 */
	private int jobID;
	private String jobName;
	private int jobType;
	private String jtName;
	private int inputFileType;
	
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
