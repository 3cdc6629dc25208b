package com.obnetia.spire.trayalignmentapp.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A simple adapter forwarding action events to the viewer handler of the test bean
 * 
 * 
 */
class Frame1_viewer_actionAdapter implements ActionListener {
	TestBean adaptee;

	Frame1_viewer_actionAdapter(TestBean adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Passes the event unchanged to the bean's viewer handler, so all handling logic stays in
	 * TestBean.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.viewer_actionPerformed(e);
	}
}
