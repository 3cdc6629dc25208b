/*
 * Edits separation table cells with a combo box and preselects the item that matches the cell's
 * SeparationElement for the separation, match and overprint columns.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.javaFE.operations.common.BCellComboBoxDisableItems;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

class MyEditor extends DefaultCellEditor implements FocusListener {

	public MyEditor(JComboBox cmb) {
		super(cmb);
		cmb.addFocusListener(this);
	}

	public void focusGained(FocusEvent fe) {
	}

	/**
	 * Losing focus cancels editing, so a selection not yet committed is discarded.
	 */
	public void focusLost(FocusEvent ev) {
		cancelCellEditing();
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
					boolean isSelected, int row, int viewColumn) {

		// The view column is mapped to the model column, so the switch cases refer to model
		// columns rather than the on-screen order.
		int column = ((SeparationTableModel) table.getModel()).getRealColumnNumber(viewColumn);

		SeparationElement separation = (SeparationElement) value;
		DefaultComboBoxModel tmpModel = (DefaultComboBoxModel) ((JComboBox) editorComponent).getModel();
		String item2Select = "";

		// Any other column leaves item2Select empty.
		switch (column) {
			case 0:// for separation
				item2Select = separation.getSepType();
				// Leaf rows get a placeholder at index 0, which is selected only when it is newly
				// inserted. Non-leaf rows have it removed, so the shared model holds it only while
				// needed. The Version item is disabled in both cases.
				if (((SeparationTableModel) table.getModel()).isLeaf(row)) {
					if (!tmpModel.getElementAt(0).equals("---------")) {
						tmpModel.insertElementAt("---------", 0);
						item2Select = "---------";
					}
				} else {
					if (tmpModel.getElementAt(0).equals("---------")) {
						tmpModel.removeElementAt(0);
					}
				}
				// disable Version item
				((BCellComboBoxDisableItems) editorComponent).setItemEnable("Version", false);
				break;
			case 2:// for match
				item2Select = separation.getSepMatch();
				break;
			case 3:// for Overprint
				item2Select = separation.getOverprint();
				break;
		}
		((JComboBox) editorComponent).setSelectedItem(item2Select);
		return editorComponent;
	}
}
