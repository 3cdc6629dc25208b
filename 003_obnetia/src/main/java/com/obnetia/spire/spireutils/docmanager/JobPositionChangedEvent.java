package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * Event object for changed job position
 * in the queue
 */
public class JobPositionChangedEvent extends EventObject 
{
    int m_jobID;
    int m_beforeJobID;
    String m_queueName;

    /**
     * Creates an object of class JobPositionChangedEvent
     * @param source - name of the queue
     */
    public JobPositionChangedEvent(Object source)
    {
        super(source);
        // The source must be the queue name as a String; anything else throws ClassCastException.
        m_queueName = (String)source;
    }
    /**
     * Set the changing job's ID 
     * @param	jobID - job's ID
     */
    public void SetJobID(int  jobID)
    {
    	// Both job IDs start at 0 and stay 0 until these setters are called, so listeners cannot
    	// tell an unset ID from a real ID of 0.
    	m_jobID = jobID;
    }
    /**
     * Set the job's ID before the change job
     * @param	beforeJobID - job's ID before job's change
     */
    public void SetBeforeJobID(int  beforeJobID)
    {
    	m_beforeJobID = beforeJobID;
    }
    /**
     * Get the job's ID before the changing job
     * @return  job's ID before job's change
     */
    public int getBeforeJobID()
    {
    	return m_beforeJobID;
    }
    /**
     * Get ID of the changing job
     * @return  ID of the changing job
     */
    public int getJobID()
    {
    	return m_jobID;
    }
    /**
     * Get name of the queue
     * @return  name of the queue
     */
    public String getQueueName()
    {
    	return m_queueName;
    }
}
