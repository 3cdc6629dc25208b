/*
 * Parses one "id:name" string into a numeric separation id and a name, and goes back to -1 and an
 * empty name when the shape is wrong.
 */
package com.obnetia.brisque.common.jni.versAFUtils;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class RasBaseSepSem
	implements Serializable
{
	public int m_sepId;
	public String m_sepName;

	public RasBaseSepSem()
	{
		reset();
	}

	public void reset()
	{
		m_sepId = -1;
		m_sepName = "";
	}

	public boolean fromString( String strSepSem)
	{
		reset();
		StringTokenizer st = new StringTokenizer(strSepSem, ":");
		// Needs exactly two colon-separated tokens: "3:Cyan" gives id 3 and name Cyan, while "3"
		// or "3:a:b" returns false.
		if(st.countTokens()!=2)
			return false;

		try
		{
			Integer tmpInt = new Integer((String) st.nextElement());
			m_sepId = tmpInt.intValue();
			m_sepName = (String) st.nextElement();
		} 
		catch ( NoSuchElementException e )
		{
			System.out.println("Exception: "+e);
			reset();
			return false;
		}
		return true;
	}
}
