/*
 * ActionEvent with id 0 and an empty command that carries only its source.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.ActionEvent;

public class RepeatTabEvent  extends ActionEvent{

	public RepeatTabEvent(Object source){
		super(source, 0, "");
	}
}
