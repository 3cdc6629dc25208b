/*
 * Forwards Extract button clicks to the frame's handler, which builds the elements and writes the
 * text file.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_print_actionAdapter implements ActionListener
{
    Frame1 adaptee;

    Frame1_print_actionAdapter(Frame1 adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.print_actionPerformed(e);
    }
}
