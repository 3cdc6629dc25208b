/*
 * Table cell renderer that keeps the default renderer's text, colours and borders but switches the
 * font to the shared bold font.
 */
package com.obnetia.spire.javabase.guiutils.AprEditor;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cell's text in the bold font.
 */
class BoldCellRenderer extends DefaultTableCellRenderer {

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Set after super, because the default renderer resets the font from the table on every call.
    setFont(BUI.getBoldFont());
    return this;
  }
}
