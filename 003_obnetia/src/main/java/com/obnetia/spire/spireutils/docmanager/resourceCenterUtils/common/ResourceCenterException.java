/*
 * Checked exception for resource center failures that can carry the exception that caused it, kept
 * apart from the standard cause chain.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

// Resource center exception, optionally wrapping the original exception.
public class ResourceCenterException extends Exception
{
	private Exception m_originalException = null;
	public ResourceCenterException()
	{
		super();
	}
	
	public ResourceCenterException(String message)
	{
		super(message);
	}
	
	public ResourceCenterException(String message, Exception originalException)
	{
		super(message);
		m_originalException = originalException;
	}
	
	/**
	 * Null unless the two-argument constructor was used.
	 */
	public Exception getOriginalException()
	{
		return m_originalException;
	}

}
