/*
 * One shared opaque JLabel renders String cells in plain 12-point Dialog. Its colours come from
 * UpdCellRenderer's static fields, which are set only once an UpdCellRenderer exists, as
 * createUpdateTable ensures.
 */
package com.obnetia.brisque.server.updator;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class LabelCellRenderer extends JLabel implements TableCellRenderer{

	public LabelCellRenderer(){
		setFont(new Font("Dialog",Font.PLAIN,12));
		setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col){
		// Cell values must be Strings.
		setText((String)value);
		setBackground(isSelected?UpdCellRenderer.selectedBackground:UpdCellRenderer.unselectedBackground);
		setForeground(isSelected?UpdCellRenderer.selectedForeground:UpdCellRenderer.unselectedForeground);
		return this;
	}	
	
}
