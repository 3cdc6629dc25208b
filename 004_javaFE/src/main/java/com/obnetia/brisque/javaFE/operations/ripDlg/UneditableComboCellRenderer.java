/*
 * Acts as a grayed, read-only combo box. It holds only the given text, paints the selection color
 * or white depending on isSelected, and borrows a fresh BComboBox's font.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

class UneditableComboCellRenderer extends BCellComboBox implements ListCellRenderer {

	public UneditableComboCellRenderer(String text, boolean isSelected, Color selBack) {
		addItem(text);
		setOpaque(true);
		setForeground(Color.gray);
		if (isSelected) {
			setBackground(selBack);
		} else {
			setBackground(Color.white);
		}

		BComboBox cmbTmp = new BComboBox();
		setFont(cmbTmp.getFont());
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// The same component is returned for every list cell, whatever value is passed.
		return this;
	}

}
