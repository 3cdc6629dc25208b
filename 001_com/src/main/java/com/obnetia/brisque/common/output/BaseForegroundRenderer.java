/*
 * Table cell renderer that draws each cell's string in one shared BTextField, which is borderless,
 * opaque and uses the plain UI font. A cell that is both selected and focused is drawn black on
 * white; other cells take the table's selection or normal colors.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BTextField;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class BaseForegroundRenderer implements TableCellRenderer {
    private BTextField tf = new BTextField();

    public BaseForegroundRenderer() {
        tf.setFont(BUI.getPlainFont());
        tf.setOpaque(true);
        tf.setBorder(null);
    }

    public Component getTableCellRendererComponent(JTable t, Object value,
                   boolean selected, boolean focussed, int row, int col) {

      Color fgColor;
      Color bgColor;

      if (selected & focussed) {
        fgColor = Color.black;
        bgColor = Color.white;
      } else {
        fgColor = selected ? t.getSelectionForeground()
                           : t.getForeground();
        bgColor = selected ? t.getSelectionBackground()
                           : t.getBackground();
      }

      tf.setBackground(bgColor);
      tf.setForeground(fgColor);

      // value must be a String or null; any other type throws ClassCastException.
      String str = (String)value;
      tf.setText(str);

      return tf;
    }
}
