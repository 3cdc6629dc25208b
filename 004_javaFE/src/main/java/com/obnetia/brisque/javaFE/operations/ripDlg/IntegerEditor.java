package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * Editor of the opacity column: the value is edited in a BUnitTextField that keeps it within its
 * range and precision, and is handed back to the model as text.
 */
class IntegerEditor extends DefaultCellEditor {

	public IntegerEditor(BUnitTextField tf) {
		super(tf);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
					boolean isSelected, int row, int column) {
		((BUnitTextField) editorComponent).setValue(value.toString());
		return editorComponent;
	}

	/**
	 * The model gets a String built from the field's value, not a number, so its setValueAt has to
	 * accept text.
	 */
	public Object getCellEditorValue() {
		return String.valueOf(((BUnitTextField) editorComponent).getValue());
	}
}
