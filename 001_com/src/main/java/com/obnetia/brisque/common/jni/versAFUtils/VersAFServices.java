/*
 * Holds one string that native calls fill with a delimited result list.
 */
package com.obnetia.brisque.common.jni.versAFUtils;

class VersAFServices
{
	public String m_serviceStr;

	public VersAFServices()
	{
		m_serviceStr = new String();
	}
}
