/*
 * Folder that adds a shared job name, a shared scope name and a shared level to the base folder,
 * and shows the scope name as its string form.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

public class VIPPFolder extends BaseFolder
{
	String m_sharedJobName = null;
	String m_sharedScopeName = null;
	int m_sharedLevel = 0;
	
	public VIPPFolder(String jobName, String jobDisplayName, String jTName, int jobDataType, String sharedJobName, String sharedScopeName, int sharedLevel)
	{
		super(jobName, jobDisplayName, jTName, jobDataType);
		m_sharedJobName = sharedJobName;
		m_sharedScopeName = sharedScopeName;
		m_sharedLevel = sharedLevel;
	}
	
	/**
	 * Overrides the base version, which returns the display name.
	 */
	public String getSharedJobName()
	{
		return m_sharedJobName;
	}
	
	public String getSharedScopeName()
	{
		return m_sharedScopeName;
	}
	
	public int getSharedLevel()
	{
		return m_sharedLevel;
	}
	
	public String toString()
	{
		return m_sharedScopeName;
	}
}
