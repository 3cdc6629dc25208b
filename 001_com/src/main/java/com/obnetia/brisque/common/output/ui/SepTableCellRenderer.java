/*
 * Renders a table cell as a label that shows a separation name together with the icon SepIcon
 * returns for that name. The label takes the table's selection colours or its normal colours. One
 * label is reused for every cell, so each call resets its colours, text and icon.
 */
package com.obnetia.brisque.common.output.ui;

import com.obnetia.brisque.common.output.SepIcon;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SepTableCellRenderer implements TableCellRenderer {
   private BLabel sepLabel;

   public SepTableCellRenderer() {        
       sepLabel = new BLabel();
       // The label must be opaque, otherwise the background set for selection is never painted.
       sepLabel.setOpaque(true);
   }

   public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focussed, int row, int col)
   {
        
       sepLabel.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
       sepLabel.setForeground(selected ? t.getSelectionForeground() : t.getForeground());       
       String sepName = (String)value;
       sepLabel.setText(sepName);
       ImageIcon icn = SepIcon.getIcon(sepName);
       sepLabel.setIcon(icn);
       return sepLabel;
   }
   
}
