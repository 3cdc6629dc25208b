/*
 * Renders list cells by picking the list's selection or normal colors and passing them, with the
 * raw value, to one reused component.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ListDataWithIconAndRunListRenderer implements ListCellRenderer
{
	/**
	 * Shared by every row; each call overwrites its state before returning it.
	 */
	RendererItemWithIconAndRunList rItem = new RendererItemWithIconAndRunList();
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// set colors depending on selected state
		Color bgc = isSelected ? list.getSelectionBackground() : list.getBackground();
		Color fgc = isSelected ? list.getSelectionForeground() : list.getForeground();
		
		rItem.update(list, bgc, fgc, value);
		
		return rItem;
	}
}
