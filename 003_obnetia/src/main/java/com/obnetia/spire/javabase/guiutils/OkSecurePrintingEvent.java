package com.obnetia.spire.javabase.guiutils;

import java.util.EventObject;

/**
 * Sent when the user confirms the secure printing password.
 */
public class OkSecurePrintingEvent extends EventObject
{
	private final byte[] password;

	public OkSecurePrintingEvent(Object source, byte[] password)
	{
		super(source);
		// The array is kept and handed out as given, not copied, so every holder sees the same
		// bytes.
		this.password = password;
	}

	/**
	 * The password as typed, in bytes.
	 */
	public byte[] getPassword()
	{
		return password;
	}
}
