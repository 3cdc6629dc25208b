/*
 * Table model whose cells are always read-only, so only code changes rows.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import javax.swing.table.DefaultTableModel;

public class FilesTableModel extends DefaultTableModel
{

    public FilesTableModel()
    {
    }
    
    
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
