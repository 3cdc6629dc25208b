/*
 * Wraps an LDAP operation payload with an integer type code. The payload must be null or
 * Serializable so the whole wrapper can be serialized, while the type code is stored without any
 * check. A type-only constructor leaves the payload null, and a payload-only constructor leaves
 * the type UNDEFINED (-1).
 */
package com.obnetia.brisque.common.jndi.ldap;

import java.io.Serializable;

public class LDAPProtocolOp implements Serializable
{
	/**
	 * The codes follow the LDAPv3 protocolOp tag numbers, which is why they run from 0 to 16 and
	 * then jump to 19, 23 and 24.
	 */
	public static final int UNDEFINED = -1;
	public static final int BIND_REQUEST = 0;
	public static final int BIND_RESPONSE = 1;
	public static final int UNBIND_REQUEST = 2;
	public static final int SEARCH_REQUEST = 3;
	public static final int SEARCH_RESULT_ENTRY = 4;
	public static final int SEARCH_RESULT_DONE = 5;
	public static final int SEARCH_RESULT_REFERENCE = 19;
	public static final int MODIFY_REQUEST = 6;
	public static final int MODIFY_RESPONSE = 7;
	public static final int ADD_REQUEST = 8;
	public static final int ADD_RESPONSE = 9;
	/**
	 * DEL_REQUEST and DEL_RESPONSE have distinct values, so a type check can tell them apart.
	 */
	public static final int DEL_REQUEST = 10;
	public static final int DEL_RESPONSE = 11;
	public static final int MODIFY_DN_REQUEST = 12;
	public static final int MODIFY_DN_RESPONSE = 13;
	public static final int COMPARE_REQUEST = 14;
	public static final int COMPARE_RESPONSE = 15;
	public static final int ABANDON_REQUEST = 16;
	public static final int EXTENDED_REQUEST = 23;
	public static final int EXTENDED_RESPONSE = 24;

	private int m_OpType = UNDEFINED;
	private Object m_Op = null;

	public LDAPProtocolOp(int opType)
	{
		setOpType(opType);
	}

	public LDAPProtocolOp(Object op)
	{
		setOp(op);
	}

	public LDAPProtocolOp(Object op, int opType)
	{
		setOp(op);
		setOpType(opType);
	}

	public int getOpType()
	{
		return m_OpType;
	}

	public void setOpType(int opType)
	{
		m_OpType = opType;
	}

	public Object getOp()
	{
		return m_Op;
	}

	public void setOp(Object op)
	{
		// A rejected payload throws and leaves the previous one in place; null is accepted and
		// clears the payload.
		if (op != null && !(op instanceof Serializable))
		{
			throw new IllegalArgumentException("Op must be Serializable");
		}
		else
		{
			m_Op = op;
		}
	}

	public java.lang.String toString()
	{
		return this.getClass().getName() + "[ type = " + m_OpType + " Op = " + m_Op + " ]";
	}
}
