/*
 * Forwards Next button clicks to the next_actionPerformed method of the MessageDetailsDialog it
 * was constructed with.
 */
package com.obnetia.spire.jobhistoryapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDetailsDialog_next_actionAdapter implements ActionListener
{
	MessageDetailsDialog adaptee;

	MessageDetailsDialog_next_actionAdapter(MessageDetailsDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.next_actionPerformed(e);
	}
}
