/*
 * Serializable mail settings read by MailHandler; to and cc start as empty lists of address
 * strings.
 */
package com.obnetia.brisque.server.shared.mhandler;

import java.io.Serializable;
import java.util.Vector;

public class MailPacket implements Serializable
{
	public Vector
		to = new Vector (),
		cc = new Vector ();
	public String
		subject,
		from,
		msgText;
}
