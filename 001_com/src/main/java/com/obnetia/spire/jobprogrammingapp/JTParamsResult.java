package com.obnetia.spire.jobprogrammingapp;

import java.util.Hashtable;

/**
 * This struct-like class carry user choice about JT dialog.
 * That is, what user pressed, and various jobs parameters.
 * 
 */
public class JTParamsResult
{
	/**
	 * user button choice
	 */
	public  int m_button = 0;
	
	/**
	 * all job result
	 */
	public Hashtable m_jobResultCollection = new Hashtable();
	
	/**
	 * @return user button choice
	 */
	public int ButtonPressed()
	{
		// Defaults to 0 until the dialog sets m_button.
		return m_button;
	}
	
	/**
	 * @param jobName Job name
	 * @return JobResult according Job name
	 */
	public JobResult getJobResult(String jobName)
	{
		return (JobResult)m_jobResultCollection.get(jobName);
	}
	
	/**
	 * @param jobName
	 * @param jobResult
	 */
	public void setJobResult(String jobName, JobResult jobResult)
	{
		// Results are keyed by job name. Storing a second result under the same name replaces the
		// first, and a null name or result throws.
		m_jobResultCollection.put(jobName, jobResult);
		
	}
}
