package com.obnetia.spire.printermonitor;

import javax.swing.table.DefaultTableModel;

/**
 * The table model that a printer monitor document fills with PrinterMonitorCell values; the views
 * only read it.
 */
public class PrinterMonitorTableModel extends DefaultTableModel
{
	public PrinterMonitorTableModel(int rowCount, int columnCount)
	{
		super(rowCount, columnCount);
	}

	/**
	 * Always false, so no table on this model lets a user edit a cell.
	 */
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}

	/**
	 * Only the rows go; the columns stay as they were.
	 */
	public void removeAllRows()
	{
		setRowCount(0);
	}
}
