/*
 * Forwards each action event from the details dialog's Prev button to prev_actionPerformed, which
 * moves to the preceding row and updates the parent table's selection.
 */
package com.obnetia.spire.messageviewerapp;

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
