package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * This class implements access to a JobInfo source group: a job of a queue as the job ticket
 * viewer and report open it (its ID, job ticket name, data type and the server's Cookie group).
 */
public class JobInfo extends ComplexObject
{
	public JobInfo()
	{
		super();
	}

	public Integer getJobID()
	{
		return getIntParam("JobID");
	}

	public void setJobID(Integer value)
	{
		setIntParam("JobID", value);
	}

	public String getJTName()
	{
		return getStringParam("JTName");
	}

	public void setJTName(String value)
	{
		setStringParam("JTName", value);
	}

	public Integer getJobDataType()
	{
		return getIntParam("JobDataType");
	}

	public void setJobDataType(Integer value)
	{
		setIntParam("JobDataType", value);
	}

	/**
	 * The Cookie group the server keeps with the job, or null
	 */
	public IDataGroup getCookie()
	{
		if (m_sourceGroup == null)
			return null;
		// Null when there is no source group or no Cookie subgroup.
		return m_sourceGroup.getIDataGroupByName("Cookie");
	}
}
