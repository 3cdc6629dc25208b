/*
 * Table cell renderer that also shows each cell's text as a tooltip.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import javax.swing.table.DefaultTableCellRenderer;

class PathRenderer extends DefaultTableCellRenderer {

	public void setValue(Object value) {
		super.setValue(value);
		setToolTipText(value.toString());
	}
}
