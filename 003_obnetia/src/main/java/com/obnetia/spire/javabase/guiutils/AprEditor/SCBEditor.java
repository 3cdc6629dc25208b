/*
 * Edits a Boolean table cell as a single-click check box centred on a white panel. The cell value
 * sets the box each time editing starts, and the box's state is read back as a Boolean when the
 * table asks for the edited value.
 */
package com.obnetia.spire.javabase.guiutils.AprEditor;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

class SCBEditor extends DefaultCellEditor {

  private JPanel panel = new JPanel();

  public SCBEditor() {
    super(new JCheckBox());
    // Replaces the plain check box given to the superclass with a BCheckBox. getCellEditorValue
    // and getTableCellEditorComponent both read this field, so the value comes from this box.
    editorComponent = new BCheckBox();
    panel.setBackground(Color.WHITE);
    panel.setLayout(new GridBagLayout());
    panel.add(editorComponent);
    // One click starts editing.
    setClickCountToStart(1);
  }

  protected void fireEditingStopped() {
    super.fireEditingStopped();
  }

  public Object getCellEditorValue() {
    // Wraps the selection state of editorComponent as a Boolean.
    return new Boolean(((JCheckBox)editorComponent).isSelected());
  }

  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column) {

    ((JCheckBox)editorComponent).setSelected( ( (Boolean) value).booleanValue());

    // Returns the panel, not the box, so the box is centred by GridBagLayout and the white
    // background fills the cell. The value must be a non-null Boolean, or the cast or unboxing
    // throws.
    return panel;
  }
}
