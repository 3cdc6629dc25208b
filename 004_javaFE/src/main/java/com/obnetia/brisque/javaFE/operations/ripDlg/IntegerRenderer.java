/*
 * Renders numeric separation table cells, using one shared unit text field for editable cells and
 * an UneditableInteger for the rest.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

class IntegerRenderer extends DefaultTableCellRenderer {

	BUnitTextField tf = new BUnitTextField();

	public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int rowIndex, int column) {

		// A null value is rendered as an empty default cell.
		if (value == null) return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, column);

		// Read-only cells get a new component on each call, and leaf rows show empty text instead
		// of the value.
		if (!table.isCellEditable(rowIndex, column)) {
			if (((SeparationTableModel) table.getModel()).isLeaf(rowIndex))
				return new UneditableInteger("");
			else
				return new UneditableInteger(value.toString());
		}
		// The single field serves every editable cell, so its value is reset on each call.
		tf.setValue(value.toString());
		return tf;
	}

	/**
	 * Configures the shared field once: precision comes from the caller, with unit -1 and range
	 * 0.0 to 1.0.
	 */
	public IntegerRenderer(int precision) {
		tf.setPrecision(precision);
		tf.setUnit(-1);
		tf.setRange(0.0, 1.0);
		tf.setHorizontalAlignment(JTextField.RIGHT);
	}
}
