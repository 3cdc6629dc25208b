package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the scan box lists: each item's text in the plain font, the selected one in the selection
 * colours.
 */
public class ScanListRenderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// The superclass sets the text and colours; the font is set after it, so the plain font
		// wins.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setFont(BUI.getPlainFont());
		return this;
	}
}
