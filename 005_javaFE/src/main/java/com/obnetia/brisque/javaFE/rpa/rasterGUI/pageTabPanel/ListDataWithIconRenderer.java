/*
 * Paints list cells with one shared RendererItemWithIcon, recolored from the list's selection or
 * normal colors and given the raw cell value.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ListDataWithIconRenderer implements ListCellRenderer
{
	/**
	 * Public, so callers can reach the one component reused for all rows.
	 */
	public RendererItemWithIcon rItem = new RendererItemWithIcon();
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// set colors depending on selected state
		Color bgc = isSelected ? list.getSelectionBackground() : list.getBackground();
		Color fgc = isSelected ? list.getSelectionForeground() : list.getForeground();
		
		rItem.update(list, bgc, fgc, value);
		
		return rItem;
	}
}
