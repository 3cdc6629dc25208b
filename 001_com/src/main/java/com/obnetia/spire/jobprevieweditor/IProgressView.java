/*
 * Progress display for saving a job, which takes a page count and then the current page, and for
 * building a preview, with an abort control that can be enabled or disabled.
 */
package com.obnetia.spire.jobprevieweditor;

/**
 * Progress view interface
 */

public interface IProgressView {
    public void showSaveJobProgress(String jobName, int pageNumbers);

    public void close();

    public void setProgress(int current_page);

    public void showPreviewProgress();
    
    public void enableAbort(boolean enable);
}
