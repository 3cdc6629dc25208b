/*
 * Forwards plate set combo actions to DeviceTab.cbPlateSet_actionPerformed, which then refreshes
 * the plate size and type labels.
 */
package com.obnetia.brisque.javaFE.operations.flexodlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceTab_cbPlateSet_actionAdapter implements ActionListener {
	DeviceTab adaptee;

	DeviceTab_cbPlateSet_actionAdapter(DeviceTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cbPlateSet_actionPerformed(e);
	}
}
