/*
 * Forwards clicks on the Init toggle button to the frame's jToggleButtonInit_mouseClicked, whose
 * body is empty, so a click only toggles the button.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SimpleDimeConnectorTest_jToggleButtonInit_mouseAdapter extends MouseAdapter {
    SimpleDimeConnectorTest adaptee;
    SimpleDimeConnectorTest_jToggleButtonInit_mouseAdapter(SimpleDimeConnectorTest adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jToggleButtonInit_mouseClicked(e);
    }
}
