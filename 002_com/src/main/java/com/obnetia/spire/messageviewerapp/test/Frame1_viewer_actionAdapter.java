/*
 * Forwards every action event it receives to the viewer_actionPerformed method of the Frame1
 * instance given at construction.
 */
package com.obnetia.spire.messageviewerapp.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_viewer_actionAdapter implements ActionListener {

    Frame1 adaptee;

    Frame1_viewer_actionAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.viewer_actionPerformed(e);
    }
}
