package com.obnetia.brisque.server.updator;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell whose value is the JCheckBox of an Update: the check box itself is the editor, so
 * a click toggles the update's selection and ends the edit.
 */
class UpdCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
	private JCheckBox checkBox;

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Moves the listener to the new box so that only the box being edited ends the edit.
		if (checkBox != null)
			checkBox.removeActionListener(this);
		// The cell value must be a JCheckBox, otherwise this throws ClassCastException.
		checkBox = (JCheckBox)value;
		checkBox.addActionListener(this);
		return checkBox;
	}

	public Object getCellEditorValue() {
		return checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		// Any action ends the edit at once, so one click both toggles and commits.
		fireEditingStopped();
	}
}
