/*
 * Forwards each action event from the plate-set combo box to
 * PlateMediaPanel.cbPlateSet_actionPerformed, keeping a reference to the panel it serves.
 */
package com.obnetia.brisque.javaFE.configinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlateMediaPanel_cbPlateSet_actionAdapter implements ActionListener {
    private PlateMediaPanel adaptee;
    PlateMediaPanel_cbPlateSet_actionAdapter(PlateMediaPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cbPlateSet_actionPerformed(e);
    }
}
