/*
 * Carries the state of one job: its queue id, its job id and two flags, running and VI. The
 * constructor takes only the source, and every other field is filled by a setter afterwards. An id
 * that was never set reads as null, and a flag that was never set reads as false.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

/**
 * <p>Title: ChangeJobStateEvent</p>
 *
 * <p>Description: Contains the active job's id and indicates, if the active
 * job had terminated.   </p>
 *
 */
public class ChangeJobStateEvent extends EventObject {

    private String queueId;
    private String jobId;
    private boolean jobRunning;
    private boolean jobVI;

    public ChangeJobStateEvent(Object source) {
        super(source);
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobRunning(boolean jobRunning) {
        this.jobRunning = jobRunning;
    }

    public boolean isJobRunning() {
        return jobRunning;
    }

    public void setJobVI(boolean jobVI) {
        this.jobVI = jobVI;
    }

    public boolean isJobVI() {
        return jobVI;
    }
}
