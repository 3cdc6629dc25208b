package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws column 1 with the category's own label, so the icon set on the node shows; a node that
 * its root has disabled is drawn disabled.
 */
public class BLabelRenderer
        implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focussed, int row, int col) {
        // Every value in this column must be a CategoriesNode, otherwise the cast throws
        // ClassCastException.
        CategoriesNode node = (CategoriesNode) value;
        BLabel label = node.getLabel();
        // The node's own label is returned and drawn on every paint, so each property that can
        // differ between cells is set again here.
        label.setOpaque(true);
        label.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
        label.setForeground(selected ? t.getSelectionForeground() : t.getForeground());
        label.setEnabled(node.isEnabled());
        return label;
    }
}
