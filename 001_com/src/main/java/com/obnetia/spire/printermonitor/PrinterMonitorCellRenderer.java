/*
 * A table renderer that shows each PrinterMonitorCell with its icon and its text.
 */
package com.obnetia.spire.printermonitor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a PrinterMonitorCell as its icon and text.
 */
public class PrinterMonitorCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column)
	{
		// The super call sets the colours and the text from value.toString().
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof PrinterMonitorCell)
		{
			PrinterMonitorCell cell = (PrinterMonitorCell)value;
			setIcon(cell.getIcon());
			setText(cell.getDisplay());
		}
		else
		{
			// The renderer is reused for every cell, so a cell that isn't a PrinterMonitorCell
			// must not keep the last icon.
			setIcon(null);
		}
		return this;
	}
}
