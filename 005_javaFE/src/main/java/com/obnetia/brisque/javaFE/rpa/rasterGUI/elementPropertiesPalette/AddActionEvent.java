/*
 * ActionEvent with id 0 and an empty command that carries an int action type, read back through
 * getType by the palette's tab listeners.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.ActionEvent;

class AddActionEvent  extends ActionEvent{
	private int type;

	public AddActionEvent(Object source, int type){
		super(source, 0, "");
		this.type = type;
	}

	public int getType(){
		return type;
	}
}
