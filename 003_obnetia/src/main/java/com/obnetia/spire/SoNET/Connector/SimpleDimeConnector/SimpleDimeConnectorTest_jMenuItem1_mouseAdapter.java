/*
 * Forwards both clicks and presses on the Initialize menu item to the frame's handlers; only the
 * press handler does any work.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SimpleDimeConnectorTest_jMenuItem1_mouseAdapter extends MouseAdapter {
    SimpleDimeConnectorTest adaptee;
    SimpleDimeConnectorTest_jMenuItem1_mouseAdapter(SimpleDimeConnectorTest adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jMenuItem1_mouseClicked(e);
    }

    public void mousePressed(MouseEvent e) {
        adaptee.jMenuItem1_mousePressed(e);
    }
}
