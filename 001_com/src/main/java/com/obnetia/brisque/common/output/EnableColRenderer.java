/*
 * Renders a String cell with one reused plain-font label, which greys out when the table is
 * disabled and takes the table's selection or normal colours.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class EnableColRenderer implements TableCellRenderer {

    private JLabel lab = new JLabel();


    public EnableColRenderer(){
        lab.setFont(BUI.getPlainFont());
        
    }

    public Component getTableCellRendererComponent(JTable t,Object value, boolean selected, boolean focussed, int row,int col){
        lab.setText((String)value);
        lab.setEnabled(t.isEnabled());
        // Opaque, so the background set below is actually painted.
        lab.setOpaque(true);
        lab.setForeground(selected? t.getSelectionForeground():t.getForeground());
        lab.setBackground(selected? t.getSelectionBackground():t.getBackground());
        return lab;
    }
}
