package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.io.Serializable;

import javax.swing.JList;

/**
 * List with the Spire default font and selection colours.
 */
public class SList extends JList implements Serializable
{
	public SList()
	{
		super();
		setFont(BUI.getPlainFont());
		setSelectionBackground(BUI.getColor(BUI.SELECTION_BACKGROUND));
		setSelectionForeground(BUI.getColor(BUI.SELECTION_FOREGROUND));
	}
}
