/*
 * Passes every action event on to DeviceTab.cbPressFormat_actionPerformed, so that handler can be
 * registered as an ActionListener on the press-format control.
 */
package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceTab_cbPressFormat_actionAdapter implements ActionListener
{
    private DeviceTab adaptee;
    DeviceTab_cbPressFormat_actionAdapter(DeviceTab adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.cbPressFormat_actionPerformed(e);
    }
}
