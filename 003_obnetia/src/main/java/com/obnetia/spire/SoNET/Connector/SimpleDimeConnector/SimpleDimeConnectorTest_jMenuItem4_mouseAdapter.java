/*
 * Forwards mouse presses on the Exit menu item to the frame's jMenuItem4_mousePressed, which
 * disposes the frame and exits the JVM.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SimpleDimeConnectorTest_jMenuItem4_mouseAdapter extends MouseAdapter {
    SimpleDimeConnectorTest adaptee;
    SimpleDimeConnectorTest_jMenuItem4_mouseAdapter(SimpleDimeConnectorTest adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jMenuItem4_mousePressed(e);
    }
}
