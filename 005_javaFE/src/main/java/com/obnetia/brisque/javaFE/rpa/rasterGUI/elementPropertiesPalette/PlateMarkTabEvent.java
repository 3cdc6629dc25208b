/*
 * Bare ActionEvent with id 0 and an empty command, carrying only its source.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.ActionEvent;

public class PlateMarkTabEvent extends ActionEvent{

	public PlateMarkTabEvent(Object source){
		super(source, 0, "");
	}

}
