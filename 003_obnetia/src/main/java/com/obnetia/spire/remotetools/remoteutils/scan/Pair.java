/*
 * Holds an Integer key with any value object. toString shows only the value, so a list or combo
 * box holding Pairs displays the value's text. equals compares key int values against either a
 * bare Integer or another Pair.
 */
package com.obnetia.spire.remotetools.remoteutils.scan;

public class Pair
{
	//***************************************************************************************************
	//	Members
	//***************************************************************************************************
	public Integer m_key;
	/**
	 * May hold any object, but toString needs it to be non-null.
	 */
	public Object  m_value;

	//***************************************************************************************************
	//	Constructor
	//***************************************************************************************************
	public Pair( Integer key, Object value )
	{
		m_key = key;
		m_value = value;
	}

	//***************************************************************************************************
	//	toString
	//***************************************************************************************************
	public String toString()
	{
		// Throws NullPointerException if m_value is null.
		return m_value.toString();
	}

	//***************************************************************************************************
	//	equals
	//***************************************************************************************************
	public boolean equals(Object obj)
	{
		if( obj instanceof Integer )
		{
			// Example: the JPEG pair built from key 0x6 equals new Integer(6). This call and the
			// branch below need m_key to be non-null.
			return ( m_key.intValue() == ( (Integer)obj ).intValue() );
		}
		else if( obj instanceof Pair )
		{
			// Only keys are compared, so two Pairs with the same key but different values count as
			// equal.
			return ( m_key.intValue() == ( (Pair)obj ).m_key.intValue() );
		}
		else
		{
			// Any other type, and null, fall back to identity, so equals(null) returns false.
			return this == obj;			
		}
	}
};
