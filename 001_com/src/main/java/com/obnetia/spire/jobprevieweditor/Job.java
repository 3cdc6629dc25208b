/*
 * Mutable record of one job. The constructors fill in the identity: name, type, location string,
 * display name and optionally ID, input file type, mirroring and 180-degree rotation. Structure
 * info, page count, file size, temporary name and the structure-changed flag are set later through
 * setters. isEditable decides from the input file type and the structure info whether the job can
 * be edited.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;

/**
 * Holds job and JT name and type and some additional information
 */

public class Job {
    private String jobName;
    private Integer jobType;

    private String jtName; // location of job
    private JobStructureInfo jobStructureInfo;

    private String jobDisplayName;
    private Integer jobID;
    private Integer inputFileType;

    /**
     * pages and fileSize stay null until their setters run.
     */
    private Integer pages;
    private Float fileSize;

    private boolean structureChanged;

    private String tempName;

    private boolean mirrored;
    private boolean rotated180;

    /**
     * Leaves every object field null and every flag false.
     */
    public Job() {
    }

    public Job(String jobName, Integer jobType, String jtName, String jobDisplayName, Integer jobID, Integer inputFileType) {
        this.jobName = jobName;
        this.jobType = jobType;
        this.jtName = jtName;
        this.jobDisplayName = jobDisplayName;
        this.jobID = jobID;
        this.inputFileType = inputFileType;
    }

    /**
     * Writes the rotated180 value to standard output, then sets both flags after delegating to the
     * six-argument constructor.
     */
    public Job(String jobName, Integer jobType, String jtName, String jobDisplayName, Integer jobID, Integer inputFileType,
            boolean mirrored, boolean rotated180) {
        this(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType);
        System.out.println("Job constructor: rotated180 = "+rotated180);
        this.mirrored = mirrored;
        this.rotated180 = rotated180;
    }

    /**
     * Leaves jobID and inputFileType null, so isEditable returns false until setInputFileType is
     * called.
     */
    public Job(String jobName, Integer jobType, String jtName, String jobDisplayName) {
        this.jobName = jobName;
        this.jobType = jobType;
        this.jtName = jtName;
        this.jobDisplayName = jobDisplayName;
    }

    public Job(String jobName, Integer jobType, String jtName, String jobDisplayName, boolean mirrored, boolean rotated180) {
        this(jobName, jobType, jtName, jobDisplayName);
        System.out.println("Job constructor: rotated180 = "+rotated180);
        this.mirrored = mirrored;
        this.rotated180 = rotated180;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJtName(String jtName) {
        this.jtName = jtName;
    }

    public String getJtName() {
        return jtName;
    }

    public void setJobStructureInfo(JobStructureInfo jobStructureInfo) {
        this.jobStructureInfo = jobStructureInfo;
    }

    public JobStructureInfo getJobStructureInfo() {
        return jobStructureInfo;
    }

    public void setJobDisplayName(String jobDisplayName) {
        this.jobDisplayName = jobDisplayName;
    }

    public String getJobDisplayName() {
        return jobDisplayName;
    }

    public Integer getJobID() {
        return jobID;
    }

    public void setJobID(Integer jobID) {
        this.jobID = jobID;
    }

    public Integer getInputFileType() {
        return inputFileType;
    }

    public void setInputFileType(Integer inputFileType) {
        this.inputFileType = inputFileType;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isRotated180() {
        return rotated180;
    }

    public void setRotated180(boolean rotated180) {
        this.rotated180 = rotated180;
    }

    /**
     * isEditable returns true only when inputFileType and jobStructureInfo are both set, the type
     * is not one of the codes isVIJob lists, and there is exactly one booklet. For example, type
     * 18 gives false, and a job with two booklets gives false. inputFileType is unboxed for
     * isVIJob only after the null check.
     */
    public boolean isEditable() {
        boolean res = false;

        if (inputFileType != null && jobStructureInfo != null && !isVIJob(inputFileType)
                && jobStructureInfo.getBookletsNumber() == 1)
            res = true;

        return res;
    }

    private boolean isVIJob(int inpFileType) {
        // Variable Information jobs cannot be edited
    
        boolean Res = false;

        // Only these four codes are treated as the non-editable kind, and every other value
        // passes.
        if (inpFileType == 18 || inpFileType == 19
                || inpFileType == 25 || inpFileType == 24)
            Res = true;

        return Res;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Integer getPages() {
        return pages;
    }

    public void setFileSize(Float fileSize) {
        this.fileSize = fileSize;
    }

    public Float getFileSize() {
        return fileSize;
    }

    public boolean isStructureChanged() {
        return structureChanged;
    }
    
    public void setStructureChanged(boolean structureChanged) {
        this.structureChanged = structureChanged;
    }

    public String getTempName() {
        return tempName;
    }
    
    public void setTempName(String tempName) {
        this.tempName = tempName;
    }
}
