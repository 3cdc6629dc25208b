package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.awt.event.ActionEvent;

/**
 * A change made in the element tab; its type tells which (e.g. 32: elements moved out of the
 * unassigned list). The tab reuses one event and sets its type before each notification.
 */
public class ElementTabEvent extends ActionEvent{

	private int type;

	public ElementTabEvent(Object source, int type){
		// The id is 0 and the command is empty: listeners tell changes apart by getType only.
		super(source, 0, "");
		this.type = type;
	}

	public int getType(){
		return type;
	}

	/**
	 * The event is reused, so the type must be set before each notification.
	 */
	public void setType(int type){
		this.type = type;
	}
}
