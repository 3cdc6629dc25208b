/*
 * Pairs an upload job with the error text that UploadManager gives its listeners.
 */
package com.obnetia.spire.SoNET.Connector.HTTPConnector;

public class UploadErrorEvent {
    private UploadJob job;
    private String description;

    public UploadErrorEvent(UploadJob job, String description) {
        this.job = job;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
