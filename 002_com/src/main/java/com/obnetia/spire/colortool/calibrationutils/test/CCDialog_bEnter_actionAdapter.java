/*
 * Forwards Enter button clicks to CCDialog.bEnter_actionPerformed, so the dialog keeps all the
 * handling logic; the adapter only stores the dialog.
 */
package com.obnetia.spire.colortool.calibrationutils.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CCDialog_bEnter_actionAdapter implements ActionListener {
    CCDialog adaptee;

    CCDialog_bEnter_actionAdapter(CCDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.bEnter_actionPerformed(e);
    }
}
