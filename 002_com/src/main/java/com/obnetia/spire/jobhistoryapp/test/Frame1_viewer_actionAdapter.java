/*
 * Listener that passes each ActionEvent it receives, unchanged, to Frame1.viewer_actionPerformed.
 */
package com.obnetia.spire.jobhistoryapp.test;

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
