/*
 * A fixed sample table model with ten rows that all show the same eight values. Its column names
 * match the getColumn lookups in Frame1.
 */
package com.obnetia.spire.javabase.txtextractutils;

import javax.swing.table.AbstractTableModel;

public class MyModel extends AbstractTableModel
{
    /**
     * getValueAt ignores the row, so the column index alone selects from this array; it must hold
     * getColumnCount entries.
     */
    Object[] items = new Object[]{"1","Missing","Creo Cyan","Not Found","0","0","0","0"};
    public int getRowCount()
    {
        return 10;
    }

    public int getColumnCount()
    {
        return 8;
    }

    public Object getValueAt(int row, int column)
    {
        return items[column];
    }

    public String getColumnName(int column)
    {
        switch(column)
        {
            case 0:
                return "#";
            case 1:
                return "Status";
            case 2:
                return "Spot Color Name";
            case 3:
                return "Dictionary";
            case 4:
                return "%C";
            case 5:
                return "%M";
            case 6:
                return "%Y";
            case 7:
                return "%K";
            // Indices outside 0 to 7 get an empty name.
            default:
                return "";
        }
    }
}
