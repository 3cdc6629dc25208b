/*
 * Action listener that only prints each event's action command to standard output and changes no
 * state.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.uiUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MultiSpinActionListener implements ActionListener
{
    public MultiSpinActionListener()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        System.out.println("Button Pressed: " + e.getActionCommand());
    }
}
