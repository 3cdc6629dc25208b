package com.obnetia.brisque.javaFE.resources.fontsResource;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an integer cell centered; a negative number (a library with no disk) shows as empty.
 */
class IntegerTableCellRendered extends DefaultTableCellRenderer {

    public IntegerTableCellRendered() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // Only a negative Integer is blanked; zero and other values show as usual, and the
        // selection colors still come from the default renderer.
        boolean none = value instanceof Integer && ((Integer) value).intValue() < 0;
        return super.getTableCellRendererComponent(table, none ? "" : value, isSelected, hasFocus, row, column);
    }
}
