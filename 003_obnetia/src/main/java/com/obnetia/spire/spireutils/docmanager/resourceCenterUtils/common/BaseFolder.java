/*
 * Holds one job folder's name, display name, JT name and data type. The constructor sets them once
 * and they are read back through getters. The display name also serves as the shared job name and
 * as the string form.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

public class BaseFolder
{
	private String m_jobName = null;
	private String m_jobDisplayName = null;
	private String m_jTName = null;
	
	private int m_jobDataType;
	
	public BaseFolder(String jobName, String jobDisplayName, String jTName, int jobDataType)
	{
		m_jobName = jobName;
		m_jobDisplayName = jobDisplayName;
		m_jTName = jTName;
		m_jobDataType = jobDataType;
	}
	
	public String getJobName()
	{
		return m_jobName;
	}
	
	public String getJobDisplayName()
	{
		return m_jobDisplayName;
	}
	
	/**
	 * VIPPFolder overrides this to return its own separate value.
	 */
	public String getSharedJobName()
	{
		return m_jobDisplayName;
	}
	
	public String getJTName()
	{
		return m_jTName;
	}
	
	public int getJobDataType()
	{
		return m_jobDataType;
	}
	
	public String toString()
	{
		return m_jobDisplayName;
	}
}
