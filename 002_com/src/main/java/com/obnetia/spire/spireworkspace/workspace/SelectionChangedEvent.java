package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

/**
 * Fired when the selected job changes: the queue it is in ("Print", "Process", "Storage"; null
 * when nothing is selected) and its id.
 */
public class SelectionChangedEvent extends EventObject
{
    /**
     * Both stay null until their setters run, so an event fired without them reads as nothing
     * selected.
     */
    private String queueId = null;
    private String jobId = null;

    public SelectionChangedEvent(Object source)
    {
        super(source);
    }

    public String getQueueId()
    {
        return queueId;
    }

    public void setQueueId(String queueId)
    {
        this.queueId = queueId;
    }

    public String getJobId()
    {
        return jobId;
    }

    public void setJobId(String jobId)
    {
        this.jobId = jobId;
    }
}
