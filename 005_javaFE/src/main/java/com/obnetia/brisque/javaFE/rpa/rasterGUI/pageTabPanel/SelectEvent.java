/*
 * Action event with id 0 and an empty command that carries only a control key flag; the
 * one-argument constructor leaves the flag false.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.event.ActionEvent;

class SelectEvent extends ActionEvent {
	boolean isControlDown = false;
	
	public SelectEvent(Object source) {
		super(source, 0, "");
	}
	
	public SelectEvent(Object source, boolean isControlDown) {
		super(source, 0, "");
		this.isControlDown = isControlDown;
	}
	
	public void setControlDown(boolean isControlDown) {
		this.isControlDown = isControlDown;
	}
	
	public boolean isControlDown() {
		return isControlDown;
	}
}
