package com.obnetia.brisque.server.updator;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Two-column table model (name, level) over a vector of rows; subclasses say what a row shows.
 */
abstract class SimpleTableModel extends AbstractTableModel {
	private static final String[] columnNames = {"Name", "Level"};

	/**
	 * updateData replaces this vector without copying it. Later changes through a kept reference
	 * reach the table without an event.
	 */
	protected Vector data = new Vector();

	public int getRowCount() {
		return data.size();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		// column must be 0 or 1.
		return columnNames[column];
	}

	public Vector getData() {
		return data;
	}

	/**
	 * Replaces the rows and tells the table.
	 */
	public void updateData(Vector rows) {
		data = rows;
		fireTableDataChanged();
	}
}
