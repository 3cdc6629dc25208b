package com.obnetia.spire.SoNET.Connector.HTTPConnector;

/** Class which holds information about the download process progress. */
public class DTUpdate {
    
    /** Flag which is sent if process progress information is sent. */
    private static final int PROCESS_PROGRESS = 0;
    
    /** Flag which is sent if download progress information is sent.*/
    private static final int DOWNLOAD_PROGRESS = 1;
    
    /** Flag which is sent if job size information is sent. */
    private static final int FILE_SIZE = 2;
    
    /** Download job. */
    private DownloadJob job = null;
    
    /** Current download progress. */
    private long currentProgress;
    
    /** Download job size. */
    private double downloadJobSize = 0;
    
    /** Holds process progress flag. */
    private int isProgressPresent = PROCESS_PROGRESS;
     
    /**
     * Constructor.
     * Creates DTUpdate which holds information about download 
     * progress for a download job.
     * @param job Download job
     * @param currentProgress Current download progress
     */
    public DTUpdate( DownloadJob job, long currentProgress ) {
        // A long value selects this constructor, and an int also widens to long here rather than
        // to double.
        this.job = job;
        this.currentProgress = currentProgress;
        // This marks the update as download progress.
        isProgressPresent = DOWNLOAD_PROGRESS;
    }
    
    /**
     * Constructor.
     * Creates DTUpdate which holds information about the size
     * of a download job.
     * @param job Download job
     * @param downloadJobSize Size of the download job
     */
    public DTUpdate( DownloadJob job, double downloadJobSize ) {
        this.job = job;
        // getCurrentProgress() stays 0 for a size update.
        this.downloadJobSize = downloadJobSize;
        // With FILE_SIZE, both isDownloadProgressPresent() and isProcessProgressPresent() return
        // false; that is how a size update is recognized.
        isProgressPresent = FILE_SIZE;
    }
    
    /**
     * Constructor.
     * @param job Download job
     * @param currentProgress Current progress
     * @param isProcessProgress true for process progress, false for download progress
     */
    public DTUpdate(DownloadJob job, long currentProgress, boolean isProcessProgress) {
        this.job = job; 
        this.currentProgress = currentProgress;
        // true marks process progress and false marks download progress, the same kind the
        // two-argument long constructor gives.
        if(!isProcessProgress)
            isProgressPresent = DOWNLOAD_PROGRESS;
        else
            isProgressPresent = PROCESS_PROGRESS;
    }
    
     /** Returns download job. */
    public DownloadJob getDownloadJob() {
        return this.job;
    }
    
    /** Returns current download progress. */
    public long getCurrentProgress() {
        return this.currentProgress;
    }
    
    /** Returns whether download progress information is present. */
    public boolean isDownloadProgressPresent() {
        return (isProgressPresent == DOWNLOAD_PROGRESS);
    }
    
    /** Returns whether process progress information is present. */
    public boolean isProcessProgressPresent() {
        return (isProgressPresent == PROCESS_PROGRESS);
    }
    

    /** Returns current download job size. */
    public double getCurrentJobSize() {
        // This is 0 unless the object was built with the size constructor.
        return this.downloadJobSize;    
    }

}
