/*
 * Draws each cell as usual and sets its tooltip to the cell's full text.
 */
package com.obnetia.brisque.javaFE.operations.storeDlg;

import javax.swing.table.DefaultTableCellRenderer;

class PathRenderer extends DefaultTableCellRenderer
{
	public void setValue(Object value) {
		super.setValue(value);
		setToolTipText(value.toString());
	}

}
