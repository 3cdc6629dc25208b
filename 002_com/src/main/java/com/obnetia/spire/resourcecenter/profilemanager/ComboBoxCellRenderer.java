package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.brisque.common.ui.beans.BCellComboBox;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders each cell as a single-item combo box showing the cell value, so the cell looks like a
 * drop-down editor.
 */
class ComboBoxCellRenderer extends DefaultTableCellRenderer {

	private BCellComboBox cb = null;

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		/* Paint a combo box instead of the default label */
		return getComboBoxRendererComponent(table, value, isSelected, hasFocus,
				row, column);
	}

	/**
	 * Build the combo box used to render the cell
	 * 
	 * @param table
	 * @param value
	 *            an attribute of a component that represents every item in the
	 *            combo box.
	 * @param isSelected
	 * @param hasFocus
	 * @param row
	 * @param column
	 */
	private Component getComboBoxRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// One combo box is created lazily and reused for every cell, as Swing renderers are
		// painted one at a time. That is why its colours and items must be reset on every call
		// below.
		if (cb == null) {
			cb = new BCellComboBox();
			cb.setRequestFocusEnabled(true);
			cb.setFocusable(true);
			cb.setBackground(table.getBackground());
			cb.setBorder(null);

		}

		if (isSelected) {
			cb.setBackground(table.getSelectionBackground());
			cb.setForeground(table.getSelectionForeground());
		} else {
			cb.setBackground(table.getBackground());
			cb.setForeground(table.getForeground());
		}

		// A null value leaves the combo box empty, so stale items from the previous cell are not
		// shown.
		cb.removeAllItems(); // start fresh
		if (value != null) {
			cb.addItem(value);
			cb.setSelectedIndex(0);
		}

		return cb;
	}

}
