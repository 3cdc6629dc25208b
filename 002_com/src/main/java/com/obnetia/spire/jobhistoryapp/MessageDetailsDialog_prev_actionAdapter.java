/*
 * Forwards Prev button clicks to the prev_actionPerformed method of the MessageDetailsDialog it
 * was constructed with.
 */
package com.obnetia.spire.jobhistoryapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDetailsDialog_prev_actionAdapter implements ActionListener
{
	MessageDetailsDialog adaptee;

	MessageDetailsDialog_prev_actionAdapter(MessageDetailsDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.prev_actionPerformed(e);
	}
}
