/*
 * Copies what a PrintableTable prints into serializable form: cell text, column names, on-screen
 * column widths, division percentages, the separation and header flags, and the explicit header.
 * The constructor takes this snapshot once, so later changes to the model are not seen. The copy
 * then serves as a PrintableElement in place of the live table.
 */
package com.obnetia.spire.printingutils;

import java.io.Serializable;

import javax.swing.table.TableModel;

public class SerializablePrintableTable implements PrintableElement, Serializable {
    
    private String[][] data;
    private boolean separateRows;
    private boolean explicitDivision = false;
    private boolean nativeHeader;
    private int[] percent;
    private PrintableTableHeader header;
    private int columnCount;
    private int rowsCount;
    private int[] columnWidth;
    private String[] columnNames;
    
    public SerializablePrintableTable(PrintableTable pritableTable) {
        TableModel tm = pritableTable.getModel();
        columnCount = tm.getColumnCount();
        rowsCount = tm.getRowCount();
        data = new String[rowsCount][columnCount];
        columnNames = new String[columnCount];
        for (int i = 0; i < columnCount; i++) {
            columnNames[i] = tm.getColumnName(i);
        }
        for (int i = 0; i < rowsCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // Null values become a single space, the same way ProcessedTable prints them.
                // Other values keep only their toString text, so PrintableItem styles are not
                // carried over.
                if (tm.getValueAt(i, j) == null) {
                    data[i][j] = " ";
                } else {
                    data[i][j] = tm.getValueAt(i, j).toString();
                }
            }
        }
        columnWidth = new int[columnCount];
        // Without a JTable the widths stay zero.
        if (pritableTable.getTable() != null) {
            for (int i = 0; i < columnCount; i++) {
                columnWidth[i] = pritableTable.getTable().getColumnModel().getColumn(i).getWidth();
            }
        }
        explicitDivision = pritableTable.isExplicitDivided();
        // Copied as the source table returns it.
        percent = pritableTable.getDivision();
        separateRows = pritableTable.isSeparated();
        nativeHeader = pritableTable.isNativeHeader();
        header = pritableTable.getPrintableHeader();
    }
    
    /**
     * Requires one entry per column with a sum of exactly 100, for example 50, 30 and 20 for three
     * columns. On failure nothing changes. The array is stored as given, not copied.
     */
    public void setDivision(int[] percent) throws IllegalArgumentException {
        if (percent.length != columnCount) {
            throw new IllegalArgumentException("Columns number doesn't match columns number extracted from TableModel");
        }
        int sum = 0;
        for (int i = 0; i < percent.length; i++) {
            sum += percent[i];
        }
        if (sum != 100) {
            throw new IllegalArgumentException("The sum of percent array members is not equals to 100");
        } else {
            this.percent = percent;
            explicitDivision = true;
        }
    }
    
    public boolean isExplicitDivided() {
        return explicitDivision;
    }
    
    /**
     * Returns null unless the table is explicitly divided, even when a division array was copied
     * from the source.
     */
    public int[] getDivision() {
        if (!explicitDivision) {
            return null;
        }
        return percent;
    }
    
    public boolean isSeparated() {
        return separateRows;
    }
 
    public boolean isNativeHeader() {
        return nativeHeader;
    }
    
    public int getColumnCount() {
        return columnCount;
    }
    
    public int getRowsCount() {
        return rowsCount;
    }
    
    public int[] getColumnsWidth() {
        return columnWidth;
    }
    
    public String[][] getData() {
        return data;
    }
    
    public String[] getColumnNames() {
        return columnNames;
    }
    
    public PrintableTableHeader getPrintableHeader() {
        return header;
    }

}
