/*
 * Forwards each action event from the details dialog's Next button to next_actionPerformed, which
 * moves to the following row and updates the parent table's selection.
 */
package com.obnetia.spire.messageviewerapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDetailsDialog_next_actionAdapter implements ActionListener
{
    MessageDetailsDialog adaptee;

    MessageDetailsDialog_next_actionAdapter(
    		MessageDetailsDialog adaptee)
    {
		this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
		adaptee.next_actionPerformed(e);
    }
}
