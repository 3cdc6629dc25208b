/*
 * Table cell renderer that shows Boolean cells as one shared, centered check box. The box takes
 * the table's selection or normal background and is enabled only when the table is.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxRenderer implements TableCellRenderer {
    private BCheckBox bcb = new BCheckBox();

    public CheckBoxRenderer() {
        bcb.setHorizontalAlignment(JLabel.CENTER);
        bcb.setOpaque(true);
        bcb.setSelected(true);
    }

    public Component getTableCellRendererComponent(JTable t, Object value,
                   boolean selected, boolean focussed, int row, int col) {

      // A null value yields no component. Any non-null value must be a Boolean, or the cast throws
      // ClassCastException.
      if (value == null) {
        return null;
      } else {
        bcb.setBackground( selected ? t.getSelectionBackground()
                                    : t.getBackground() );
        bcb.setSelected( ((Boolean)value).booleanValue() );
        bcb.setEnabled( t.isEnabled() );
        return bcb;
      }
    }
}
