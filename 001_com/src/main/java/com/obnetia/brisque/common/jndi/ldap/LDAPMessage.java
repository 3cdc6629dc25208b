/*
 * Serializable pairing of an LDAP protocol operation with a message ID, which is either passed in
 * by the caller or taken from a JVM-wide counter.
 */
package com.obnetia.brisque.common.jndi.ldap;

import java.io.Serializable;

import javax.naming.ldap.Control;

public class LDAPMessage implements Serializable
{
	/**
	 * Static, so it is shared by all instances and not serialized; the one-argument constructor
	 * takes 0, then 1, 2 and so on, while the two-argument constructor leaves it unchanged.
	 */
	private static int currMessage = 0;

	private int m_messageID = 0;

	private LDAPControl[] controls = null;

	private LDAPProtocolOp m_protocolOp = null;

	public LDAPMessage(LDAPProtocolOp protocolOp)
	{
		m_protocolOp = protocolOp;
		m_messageID = currMessage;
		currMessage++;
	}

	public LDAPMessage(int messageID, LDAPProtocolOp protocolOp)
	{
		if (messageID >= 0)
		{
			m_messageID = messageID;
			m_protocolOp = protocolOp;
		}
		else
		{
			throw new IllegalArgumentException("Message ID must be none-negative");
		}
	}

	public int getMessageID()
	{
		return m_messageID;
	}

	public LDAPProtocolOp getProtocolOp()
	{
		return m_protocolOp;
	}

	public Control[] getControls()
	{
		return controls;
	}

	public java.lang.String toString()
	{
		return this.getClass().getName()
				+ "[ messageID = "
				+ m_messageID
				+ ", protocolOp = "
				+ m_protocolOp
				+ ", controls  = "
				+ controls
				+ "]";
	}
}
