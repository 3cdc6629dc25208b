/*
 * Backs the composite-libraries JTable with an ordered list of Library rows, each shown as a name,
 * a disk number and a Use-in-RIP flag. Rows enter through either init overload or addLibrary and
 * leave through removeLibrary, and the panel reads them back with getValues. Disk numbers are
 * derived rather than edited: recalculateNumbers gives consecutive numbers from 2 to the libraries
 * used in RIP, in list order, and -1 to the rest. It runs after each removal and each RIP toggle.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

class CompositeLibrariesModel extends AbstractTableModel {
    private final String[] columnNames = {" Library Name ", "%Disk%", "Use in RIP"};
    public static final int COLUMN_NAME = 0;
    public static final int COLUMN_DISK = 1;
    public static final int COLUMN_INRIP = 2;
    /**
     * Raw list of Library objects in table row order; every accessor casts its elements back to
     * Library.
     */
    ArrayList lLibraries = new ArrayList();

    public CompositeLibrariesModel(Library[] initData) {
        init(initData);
    }

    public CompositeLibrariesModel() {
    }

    /**
     * Appends one Library per name, pairing names[i] with usage[i]. It never clears earlier rows
     * and fires no event, and a null array or a length mismatch adds nothing without any signal.
     */
    public void init(String[] names, boolean[] usage) {
        if (names == null || usage == null || names.length != usage.length) {
            return;
        }

        for (int i = 0; i < names.length; i++) {
            lLibraries.add(new Library(names[i], usage[i]));
        }
    }

    public void init(Library[] initData) {
        if (initData == null) {
            return;
        }

        for (int i = 0; i < initData.length; i++) {
            lLibraries.add(initData[i]);
        }
    }

    /**
     * Returns true when the name is not yet listed, so false means a duplicate; membership goes
     * through Library.equals against a probe with disk -1 and no RIP use.
     */
    public boolean ifLibraryExists(String libName) {
        if (lLibraries.contains(new Library(libName, -1, false))) {
            return false;
        }
        return true;
    }

    public boolean addLibrary(String libName) {
        if (lLibraries.contains(new Library(libName, -1, false))) {
            return false;
        }

        // The new library is used in RIP and numbered one past the last assigned disk, so existing
        // numbers stay valid without a full recalculation.
        Library newLibObject = new Library(libName, getLastAvailableDiskN(), true);
        lLibraries.add(newLibObject);
        fireTableDataChanged();
        return true;
    }

    public String getLibraryName(int row) {
        return (String) getValueAt(row, 0);
    }

    public boolean removeLibrary(int row2Remove) {
        lLibraries.remove(row2Remove);
        fireTableRowsDeleted(row2Remove, row2Remove);

        recalculateNumbers();
        return true;
    }

    /**
     * The caller supplies both arrays already sized to the row count; otherwise false is returned
     * and nothing is written.
     */
    public boolean getValues(String[] libNames, boolean[] usage) {
        int count = lLibraries.size();
        if (libNames == null || usage == null || libNames.length != usage.length || libNames.length != count) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            libNames[i] = ((Library) lLibraries.get(i)).getName();
            usage[i] = ((Library) lLibraries.get(i)).isUsedInRip();
        }
        return true;
    }

    public Object getValueAt(int row, int col) {
        Library value = (Library) lLibraries.get(row);
        Object obj = new String();

        switch (col) {
            case COLUMN_NAME:
                obj = value.getName();
                break;
            case COLUMN_DISK:
                obj = value.getDisk();
                break;
            case COLUMN_INRIP:
                obj = value.isUsedInRip();
                break;
            default:
                break;
        }
        return obj;
    }

    public boolean isCellEditable(int row, int col) {
        if (col == COLUMN_INRIP) {
            Library value = (Library) lLibraries.get(row);
            // Only Use in RIP is editable, and never for the KANJI_NOT_DELETED_LIB library.
            if (!value.getName().equals(FontDefinitions.KANJI_NOT_DELETED_LIB)) {
                return true;
            }
        }
        return false;
    }

    public void setValueAt(Object value, int row, int col) {
        if (col == COLUMN_INRIP) {
            Boolean boolValue = (Boolean) value;
            ((Library) lLibraries.get(row)).setUseInRip(boolValue);
            // Toggling RIP use shifts the number of every later library, so all disks are
            // recomputed before the change is fired.
            recalculateNumbers();
        }

        fireTableDataChanged();
    }

    public void recalculateNumbers() {
        // Example: RIP flags true, false, true, true give disks 2, -1, 3, 4.
        int diskN = 2;
        Library currLib = null;

        for (int i = 0; i < lLibraries.size(); i++) {
            currLib = (Library) lLibraries.get(i);
            if (currLib.isUsedInRip()) {
                currLib.setDisk(diskN++);
            } else {
                currLib.setDisk(-1);
            }
        }
    }

    protected int getLastAvailableDiskN() {
	Integer returnValue = new Integer(2);
        // Scans from the end for the last non-negative disk: with disks 2, 3, -1 it stops at 3 and
        // returns 4, and when every row has -1 it returns 2.
        for (int i = lLibraries.size() - 1; i >= 0; i--) {
            returnValue = ((Library) lLibraries.get(i)).getDisk();
            if (returnValue.intValue() >= 0) {
                break;
            }
        }
        if (returnValue.intValue() < 0) {
            return 2;
        } else {
            return returnValue.intValue() + 1;
        }
    }

    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public int getRowCount() {
        return lLibraries.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }
}
