package com.obnetia.brisque.javaFE.operations.pfcDlg;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 *         <p>
 *         Table model of the FONTS part: one FontsFile per row, with the columns
 *         found, font name, substituted font name, embedded and library.
 *         The rows are copies of the files given to init, so the dialog edits
 *         its own copies until the values are taken back from the UI.
 *         </p>
 */
class FontsModel extends AbstractTableModel {

    private String[] columns = {"Found", "Font Name", "Substituted", "Embedded", "Library"};
    private ArrayList values = new ArrayList();

    FontsModel(FontsFile[] firstValue) {
        init(firstValue);
    }

    /**
     * Replaces all rows. A null array gives an empty table, and null entries are skipped, so a row
     * index can differ from the position in the given array. Each row is a copy made by the
     * FontsFile copy constructor.
     */
    public void init(FontsFile[] firstValue) {
        values.clear();
        if (firstValue != null) {
            for (int i = 0; i < firstValue.length; i++) {
                if (firstValue[i] != null) values.add(new FontsFile(firstValue[i]));
            }
        }
        // Tells the attached tables to read every row and column again.
        fireTableDataChanged();
    }

    public FontsFile getFont(int index) {
        // An index outside 0..getRowCount()-1 throws IndexOutOfBoundsException.
        return (FontsFile) values.get(index);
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
        FontsFile font = getFont(rowIndex);
        switch (colIndex) {
            // Columns 0, 3 and 4 return Boolean to match getColumnClass, so the table draws check
            // boxes. Keep the two switches in step.
            case 0: return Boolean.valueOf(font.getStatus());
            case 1: return font.getFontName();
            case 2: return font.getSubstFontName();
            case 3: return Boolean.valueOf(font.getEmbedded());
            case 4: return Boolean.valueOf(font.getLibrary());
            // A column beyond the five shows empty text.
            default: return "";
        }
    }

    public Class getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
            case 3:
            case 4:
                return Boolean.class;
            default:
                return String.class;
        }
    }

    /**
     * The report is read-only in the table; substitution is made through the panel's widgets.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
