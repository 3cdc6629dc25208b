/*
 * Passes every action event on to DeviceTab.cbPlateSet_actionPerformed, so that handler can be
 * registered as an ActionListener.
 */
package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceTab_cbPlateSet_actionAdapter implements ActionListener
{
    private DeviceTab adaptee;
    DeviceTab_cbPlateSet_actionAdapter(DeviceTab adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.cbPlateSet_actionPerformed(e);
    }
}
