/*
 * An action event with id zero and an empty command that carries a color option, MULTI_SEP or BW,
 * and the list it was built with, returned as given.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class SepsChangeEvent extends ActionEvent {

    public static final int MULTI_SEP = 0;
    public static final int BW = 1;

	protected int colorOption;
	protected Vector selectionList;
	
	public SepsChangeEvent(Object source, int option, Vector list) {
		super(source, 0, "");
		colorOption = option;
		selectionList = list;
	}
	
	public int getColorOption() {
		return colorOption;
	}
	
	public Vector getSelectionList() {
		return selectionList;
	}
	
}
