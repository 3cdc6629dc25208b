package com.obnetia.brisque.javaFE.operations.ripDlg;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Editor of the separation name column. The cell value is the tree column's drawing object, so
 * the name to edit is taken from the separation of the row.
 */
class TextEditor extends DefaultCellEditor {

	public TextEditor(JTextField tf) {
		super(tf);
	}

	/**
	 * The value argument is ignored and the name comes from the row's separation, so the table's
	 * model must be a SeparationTableModel.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
					boolean isSelected, int row, int column) {
		SeparationElement separation = ((SeparationTableModel) table.getModel()).getSeparation(row);
		((JTextField) editorComponent).setText(separation.getSeparation());
		return editorComponent;
	}
}
