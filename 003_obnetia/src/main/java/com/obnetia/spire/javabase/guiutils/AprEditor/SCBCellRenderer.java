package com.obnetia.spire.javabase.guiutils.AprEditor;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Checkbox cell renderer matching SCBEditor: a BCheckBox showing the cell's Boolean, centred in
 * a white panel (the selection colour when the row is selected).
 */
class SCBCellRenderer extends JPanel implements TableCellRenderer {

  private final BCheckBox checkBox = new BCheckBox();

  public SCBCellRenderer() {
    setLayout(new GridBagLayout());
    // The check box is not painted, so the panel's background shows as the cell colour.
    checkBox.setOpaque(false);
    add(checkBox);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // Null or any non-Boolean value shows unchecked.
    checkBox.setSelected(Boolean.TRUE.equals(value));
    setBackground(isSelected ? table.getSelectionBackground() : Color.WHITE);
    // This one panel serves every cell, so its check and background are set afresh on each call.
    return this;
  }
}
