package com.obnetia.brisque.javaFE.operations.pfcDlg;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 *         <p>
 *         Table model of the hi-res part of the PFC report: one HiResFile per row,
 *         with the columns found, file (drawn by ColorLabelRenderer from the
 *         HiResFile itself) and low resolution type. The rows are copies of the
 *         files given to init; getValues hands them back to the params.
 *         </p>
 */
class HiResModel extends AbstractTableModel {

    private String[] columns = {"Found", "File Name", "Type"};
    private ArrayList values = new ArrayList();

    HiResModel(HiResFile[] firstValue) {
        init(firstValue);
    }

    /**
     * Replaces all rows with copies. A null array gives an empty table, and null entries are
     * skipped.
     */
    public void init(HiResFile[] firstValue) {
        values.clear();
        if (firstValue != null) {
            for (int i = 0; i < firstValue.length; i++) {
                if (firstValue[i] != null) values.add(new HiResFile(firstValue[i]));
            }
        }
        fireTableDataChanged();
    }

    public HiResFile getFile(int index) {
        return (HiResFile) values.get(index);
    }

    /**
     * The array is new, but its elements are the row copies themselves. A change to them shows in
     * the table.
     */
    public Object[] getValues() {
        return values.toArray();
    }

    public String getColumnName(int col) {
        return columns[col];
    }

    public int getColumnCount() {
        return columns.length;
    }

    public int getRowCount() {
        return values.size();
    }

    public Object getValueAt(int rowIndex, int colIndex) {
        HiResFile file = getFile(rowIndex);
        switch (colIndex) {
            case 0: return file.getStatus();
            // The file itself is the cell value, declared as HiResFile.class so the renderer
            // registered for that class can draw it.
            case 1: return file;
            case 2: return file.getLowResType();
            default: return "";
        }
    }

    /**
     * Column 0 is Boolean, so its cells are drawn as check boxes. Keep in step with getValueAt.
     */
    public Class getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0: return Boolean.class;
            case 1: return HiResFile.class;
            default: return String.class;
        }
    }

    /**
     * Files are relocated through the path field and the popup menu, not in the table.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
