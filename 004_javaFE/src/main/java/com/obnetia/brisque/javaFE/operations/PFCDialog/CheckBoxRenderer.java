/*
 * Renders column 0 of CheckBoxList with a single shared BCheckBox, checked to match the cell's
 * Boolean value. For rows whose node is not root, it returns null instead of the check box.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxRenderer
        implements TableCellRenderer {

    private BCheckBox bcb = new BCheckBox();

    public CheckBoxRenderer() {
        bcb.setSelected(true);
    }

    public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focussed, int row, int col) {
        CategoriesNode tmp = (CategoriesNode)t.getModel().getValueAt(row,1);
        if(!tmp.isRoot())
            return null;
        if ((java.lang.Boolean) value) {
            bcb.setSelected(true);
        } else
            bcb.setSelected(false);

        return bcb;
    }
}
