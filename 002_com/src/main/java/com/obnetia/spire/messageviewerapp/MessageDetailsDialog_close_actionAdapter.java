/*
 * Forwards each action event from the details dialog's Close button to close_actionPerformed,
 * which hides the dialog and, outside test mode, first stores its bounds.
 */
package com.obnetia.spire.messageviewerapp;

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
