/*
 * Message filter that extends the base Filter criteria with a name, date and text attributes,
 * message-type letters and text tokens. MHMessage.isSatisfied runs the base check first and then
 * tests mTypes.
 */
package com.obnetia.brisque.server.shared.mhandler;

import com.obnetia.brisque.server.shared.Filter;

import java.util.Vector;

public class MHFilter extends Filter {
	public String
		name,
		dateAttr,
		textAttr,
		mTypes,
		date;
	public Vector
		texts;
	public MHFilter (
		String name,
		String dateAttr,
		String textAttr,
		String date,
		String types,
		Vector operations,
		Vector hosts,
		Vector texts,
		Vector jobs,
		Vector devices,
		String dfe,
		Vector users) {
			super (operations,hosts,jobs,devices,dfe,users);
			this.name = name;
			this.dateAttr = dateAttr;
			this.textAttr = textAttr;
			this.texts = texts;
			this.date = date;
			this.mTypes = types;
		}
		
///////////////////////////////////////////////////////////////////////////////
	public MHFilter () {
		// The no-argument form matches broadly. mTypes lists four type letters, and a message
		// whose getMsgType letter is among them passes the type check; the date and text
		// attributes are "any".
		name		= new String ("All Messages");
		dateAttr	= new String ("any");
		textAttr	= new String ("any");
		mTypes		= new String ("IQWE");
		texts		= new Vector ();
		date		= new String ("any");
	}
	
///////////////////////////////////////////////////////////////////////////////
	public String toString () {
		return name;
	}
}
