/*
 * Renders the cells of a separation table whose values are SeparationElement objects. For columns
 * 0, 2 and 3 it reuses this one combo box, selecting the element's value before returning it. The
 * view column is first mapped to the model's column number, so the checks follow the model's
 * layout even if columns are moved. In columns 2 and 3, CMYK rows show a dash label and non-CMYK
 * leaf rows show an empty label. Other non-editable cells get a fresh UneditableComboCellRenderer,
 * and null values fall back to the table's default renderer.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class ComboBoxCellRenderer extends BCellComboBox implements TableCellRenderer {

  SeparationTableModel sModel;
  /**
   * Private copy of the model's separation type list; it grows as types not yet listed are met in
   * column 0.
   */
  DefaultComboBoxModel defaultModel;
  BLabel labPass = new BLabel("      -      ");
  BLabel labEmpty = new BLabel("");

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int rowIndex, int viewColumn) {
    Component returnComponent;
    String  currentComboItem = "";
    int column = ((SeparationTableModel)
        table.getModel()).getRealColumnNumber(viewColumn);

    if (value == null) {
      return table.getDefaultRenderer(Object.class).getTableCellRendererComponent(table, value,
          isSelected, hasFocus, rowIndex, viewColumn);
    } else {
      SeparationElement separation = (SeparationElement) value;

      if (separation.isCMYK() && (column == 2 || column == 3)) {
        returnComponent = labPass;

      } else if (!separation.isCMYK() && (column == 2 || column == 3) &&
          ((SeparationTableModel) table.getModel()).isLeaf(rowIndex)) {
        returnComponent = labEmpty;

      } else {
        switch (column) {

          case 0:
            currentComboItem = separation.getSepType();
            // leaf rows show a placeholder instead of a separation type
            if (((SeparationTableModel) table.getModel()).isLeaf(rowIndex))
              currentComboItem = "---------";
            // The combo box only selects items that are in its model, so an unknown type, or the
            // leaf placeholder, is added once before it is selected.
            if (defaultModel.getIndexOf(currentComboItem) < 0) {
              defaultModel.addElement(currentComboItem);
            }
            setSelectedItem(currentComboItem);
            break;

          case 2:
            currentComboItem = separation.getSepMatch();
            setSelectedItem(currentComboItem);
            break;

          case 3:
            currentComboItem = separation.getOverprint();
            setSelectedItem(currentComboItem);
            break;

          default:
            break;
        }
        returnComponent = this;

        // This component is shared by every cell, so a non-editable cell gets its own renderer
        // built from the chosen item text and the selection colour.
        if (!table.isCellEditable(rowIndex, viewColumn)) {
          return new UneditableComboCellRenderer(currentComboItem, isSelected, table.getSelectionBackground());
        }
      }

      if (table.isCellEditable(rowIndex, viewColumn)) {
        if (isSelected)
        {
          returnComponent.setForeground(table.getSelectionForeground());
          returnComponent.setBackground(table.getSelectionBackground());
        }
        else
        {
          returnComponent.setForeground(table.getForeground());
          returnComponent.setBackground(table.getBackground());
        }
      }
      else {
        // The gray foreground marks non-editable cells; this includes the dash and empty labels
        // when their cell cannot be edited.
        returnComponent.setForeground(Color.gray);
        returnComponent.setBackground(table.getBackground());
        if (isSelected) {
          returnComponent.setBackground(table.getSelectionBackground());
        }
      }
      return returnComponent;
    }
  }

  public ComboBoxCellRenderer(SeparationTableModel model) {
    setBackground(Color.white);
    sModel = model;
    DefaultComboBoxModel receivedModel;
    receivedModel = sModel.getSepTypeList();
    defaultModel = new DefaultComboBoxModel();
    // Elements are copied so that types added to this renderer's list leave the model's list
    // unchanged.
    for (int i = 0; i < receivedModel.getSize(); i++) {
      defaultModel.addElement(receivedModel.getElementAt(i));
    }
    setModel(defaultModel);
    // Labels are not opaque by default and would not paint the colours set on them.
    labEmpty.setOpaque(true);
    labPass.setOpaque(true);
    BComboBox cmbTmp = new BComboBox();
    this.setFont(cmbTmp.getFont());
  }

  public ComboBoxCellRenderer(String[] v) {
    setModel(new DefaultComboBoxModel(v));
    setBackground(Color.white);
    labEmpty.setOpaque(true);
    labPass.setOpaque(true);
    BComboBox cmbTmp = new BComboBox();
    this.setFont(cmbTmp.getFont());
  }
}
