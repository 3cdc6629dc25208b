package com.obnetia.spire.SoNET.Connector.HTTPConnector;

/**
 * Progress of an upload in percent; 100 is sent once the file is complete on the server.
 */
public class UploadProgressEvent {
    private UploadJob job;
    private long currentProgress;

    /**
     * Values below 100 come from the copy loop, at least updatePrecision apart.
     */
    public UploadProgressEvent(UploadJob job, long currentProgress) {
        this.job = job;
        this.currentProgress = currentProgress;
    }

    public UploadJob getDownloadJob() {
        return job;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }
}
