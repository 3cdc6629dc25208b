package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * A queue was suspended or resumed: the queue's instance name and its new state
 * (QUEUE_STATE_SUSPENDED or QUEUE_STATE_RESUMED).
 */
public class QueueStateChangedEvent extends EventObject
{
    private String queueName;
    private String queueState;

    /**
     * EventObject rejects a null source with an IllegalArgumentException. The name and state are
     * kept exactly as given, null included.
     */
    public QueueStateChangedEvent(Object source, String queueName, String queueState)
    {
        super(source);
        this.queueName = queueName;
        this.queueState = queueState;
    }

    public String getQueueName()
    {
        return queueName;
    }

    public String getQueueState()
    {
        return queueState;
    }
}
