/*
 * Holds a full path and a first-level directory name, both set once by the constructor and read
 * back through getters.
 */
package com.obnetia.brisque.common.jni.templateInfo;

/**
 Encapsulates parameters of TemplateDirInfo_t required for JNI purposes
*/
public class TemplateDirInfo
{
	private String fullPath;
	private String firstLevelDir;

	public TemplateDirInfo( String fullPath, String frstDir)
	{
		this.fullPath = fullPath;
		firstLevelDir = frstDir;
	}

	public String getFullPath()
	{
		return fullPath;
	}

	public String getFirstLevelDir()
	{
		return firstLevelDir;
	}

	/**
	 * Prints both values on two labelled lines; a null field appears as "null".
	 */
	public String toString()
	{
		return new StringBuffer().append("fullPath : ").append(fullPath).append("\nFirst Level Dir : ").append(firstLevelDir).toString();
	}
}
