/*
 * Forwards Disconnect button clicks to CCDialog.bDisconnect_actionPerformed, so the dialog keeps
 * all the handling logic; the adapter only stores the dialog.
 */
package com.obnetia.spire.colortool.calibrationutils.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CCDialog_bDisconnect_actionAdapter implements ActionListener {
    CCDialog adaptee;

    CCDialog_bDisconnect_actionAdapter(CCDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.bDisconnect_actionPerformed(e);
    }
}
