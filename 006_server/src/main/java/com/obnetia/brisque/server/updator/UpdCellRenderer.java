/*
 * Renders column-0 cells whose values are JCheckBox objects by recolouring that box and returning
 * it as the painted component. The constructor copies the table colours from UIManager into static
 * fields that LabelCellRenderer also reads, and each new instance overwrites them.
 */
package com.obnetia.brisque.server.updator;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class UpdCellRenderer extends JLabel implements TableCellRenderer {

  /**
   * Null until the first UpdCellRenderer is constructed.
   */
  static Color selectedForeground, unselectedForeground, 
			selectedBackground, unselectedBackground;
    
  public UpdCellRenderer() {
    selectedBackground = 
      UIManager.getColor("Table.selectionBackground");
    selectedForeground = 
      UIManager.getColor("Table.selectionForeground");
    unselectedBackground = 
      UIManager.getColor("Table.background");
    unselectedForeground = 
      UIManager.getColor("Table.foreground");
  }

  public Component getTableCellRendererComponent(
    JTable    table, 
    Object    value, 
    boolean   isSelected, 
    boolean   hasFocus, 
    int       row, 
    int       col) {
		
	((JCheckBox)value).setBackground(isSelected?selectedBackground:unselectedBackground);
	((JCheckBox)value).setForeground(isSelected?selectedForeground:unselectedForeground);
	return (JCheckBox)value;
  }
}
