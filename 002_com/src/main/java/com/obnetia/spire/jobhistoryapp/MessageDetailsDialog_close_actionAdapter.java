/*
 * Forwards Close button clicks to the close_actionPerformed method of the MessageDetailsDialog it
 * was constructed with.
 */
package com.obnetia.spire.jobhistoryapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDetailsDialog_close_actionAdapter implements ActionListener
{
	MessageDetailsDialog adaptee;

	MessageDetailsDialog_close_actionAdapter(MessageDetailsDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.close_actionPerformed(e);
	}
}
