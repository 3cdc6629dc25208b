/*
 * Mutable event carrying a job's run state, page count, job ID and queue name. Only the source is
 * set at construction; the other fields come through setters and stay 0 or null until set.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

public class RunStateChangedEvent extends EventObject {
    private int jobRunState;
    private int numberOfPages;
    private String jobID;
    private String queueName;

    public RunStateChangedEvent(Object source) {
        super(source);
    }
    
    public int getJobRunState()
    {
        return jobRunState;
    }
    
    public void setJobRunState(int jobRunState)
    {
        this.jobRunState = jobRunState;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public int getNumberOfPages() {
        return numberOfPages;
    }
    
    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueName() {
        return queueName;
    }

}
