package com.obnetia.brisque.common.output.separation;

import javax.swing.table.AbstractTableModel;

/**
 * Two-column table model over the versions of a SeparationModel: an editable on/off column and
 * the version name. A version starts on when it is on in one of the separations; the edits stay
 * in the table until the panel applies them to all the separations.
 */
public class VersionTableModel extends AbstractTableModel {

    private static final int COLUMN_ON = 0;
    private static final int COLUMN_VERSION = 1;

    private String[] versions;
    private Boolean[] on;

    public VersionTableModel(SeparationModel sepModel) {
        versions = sepModel.GetVersionList();
        // A null version list gives an empty table.
        if (versions == null)
            versions = new String[0];
        on = new Boolean[versions.length];
        String[] seps = sepModel.GetSeparationList();
        for (int i = 0; i < versions.length; i++) {
            boolean isOn = false;
            // The search stops at the first separation with the version on.
            for (int j = 0; j < seps.length && !isOn; j++) {
                isOn = sepModel.GetSeparation(seps[j]).IsVersionOn(versions[i]);
            }
            on[i] = Boolean.valueOf(isOn);
        }
    }

    public int getColumnCount() {
        return 2;
    }

    public int getRowCount() {
        return versions.length;
    }

    public Class getColumnClass(int col) {
        return (col == COLUMN_ON) ? Boolean.class : String.class;
    }

    public boolean isCellEditable(int row, int col) {
        // Only the on column can be edited, so setValueAt ignores the other.
        return col == COLUMN_ON;
    }

    public Object getValueAt(int row, int col) {
        return (col == COLUMN_ON) ? (Object)on[row] : versions[row];
    }

    public void setValueAt(Object value, int row, int col) {
        if (col == COLUMN_ON) {
            // Column 0 reports Boolean.class, so the table's check box editor hands in a Boolean.
            on[row] = (Boolean)value;
            // Without the event the check box isn't repainted.
            fireTableCellUpdated(row, col);
        }
    }
}
