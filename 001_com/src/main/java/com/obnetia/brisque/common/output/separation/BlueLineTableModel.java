/*
 * Shows each separation of a SeparationModel as a row of a two-column Swing table, with the
 * separation name read-only and its blue-line value editable as text. Rows are read live from the
 * model's separation list on every call, so row order follows that list.
 */
package com.obnetia.brisque.common.output.separation;

import javax.swing.table.AbstractTableModel;

public class BlueLineTableModel extends AbstractTableModel {

    SeparationModel  separationModel = null;
    private static final int COLUMN_SEPARATION = 0;
    private static final int COLUMN_VALUE = 1;

    public BlueLineTableModel(SeparationModel sepModel) {
        this.separationModel = sepModel;
    }

    final String[] columnNames = {"Separation",
                                    "Value %"
    };


    public int getColumnCount() {
        return columnNames.length;
    }
    public String getColumnName(int col) {
        return columnNames[col];
    }
    public boolean isCellEditable(int row, int col) {
        if (col == COLUMN_SEPARATION)
            return false;
        else
            return true;
    }
    public Object getValueAt(int row, int col) {
        String[] sep = this.separationModel.GetSeparationList();
        if (col == COLUMN_SEPARATION){
            return sep[row];
        }
        else{
            int bluLine = this.separationModel.GetSeparation(sep[row]).getBlueLine();
            return String.valueOf(bluLine);
        }
    }
    public int getRowCount() {
        return this.separationModel.GetSeparationCount();
    }

    public void setValueAt(Object value, int row, int col) {
        if (col == COLUMN_VALUE){
            String sepName = ((String)getValueAt(row, COLUMN_SEPARATION)).trim();
            // The cell text must be a whole number; otherwise Integer.parseInt throws
            // NumberFormatException and the blue line keeps its old value.
            int bluLine = Integer.parseInt((String)value);
            this.separationModel.GetSeparation(sepName).setBlueLine(bluLine);
        }
    }
}
