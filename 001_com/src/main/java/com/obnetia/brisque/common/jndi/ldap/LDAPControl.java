/*
 * JNDI LDAP Control holding a type ID, a criticality flag that is false unless given, and a value
 * encoded once, at construction, as UTF-8 bytes.
 */
package com.obnetia.brisque.common.jndi.ldap;

import javax.naming.ldap.Control;

public class LDAPControl implements Control
{
	private String m_ControlType;
	private boolean m_Criticality = false;
	private byte[] m_ControlValue;
	
	public LDAPControl(String type, String value, boolean isCritical)
	{
		m_ControlType = type;
		m_Criticality = isCritical;
		encodeValue(value);
	}
	
	public LDAPControl(String type, String value)
	{
		this(type, value, false);
	}
	
	public String getID()
	{
		return m_ControlType;
	}
	
	public boolean isCritical() 
	{
		return m_Criticality;
	}
	
	public byte[] getEncodedValue()
	{
		return m_ControlValue;
	}

	private void encodeValue(String value)
	{
		try
		{
			// If this throws, including for a null value, the stack trace is printed and the
			// encoded value stays null.
			m_ControlValue = value.getBytes("UTF8");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
