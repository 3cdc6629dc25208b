package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.io.Serializable;

import javax.swing.JList;

/**
 * List with the plain font and the selection colours of BUI.
 */
public class SList extends JList implements Serializable
{
	public SList()
	{
		super();
		// Font and selection colours are set once, when the list is made.
		setFont(BUI.getPlainFont());
		setSelectionBackground(BUI.getColor(BUI.SELECTION_BACKGROUND));
		setSelectionForeground(BUI.getColor(BUI.SELECTION_FOREGROUND));
	}
}
