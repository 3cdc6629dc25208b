/*
 * Table model that rejects every cell edit, so rows change only through code.
 */
package com.obnetia.brisque.javaFE.operations.storeDlg;

import javax.swing.table.DefaultTableModel;

public class FilesTableModel extends DefaultTableModel
{
    public FilesTableModel() {
    }
    
    // makes all cells uneditable
    public boolean isCellEditable(int row, int column) {
	return false;
    }
}
