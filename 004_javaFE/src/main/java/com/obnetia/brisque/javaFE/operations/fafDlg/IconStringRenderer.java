package com.obnetia.brisque.javaFE.operations.fafDlg;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List cell renderer of the separation lists: a SepInfo is shown as its colour icon followed by
 * its name; any other value is shown as its text.
 */
class IconStringRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        // The default renderer sets colours, border, font and the value's text first. For a
        // SepInfo only the icon and text are replaced; other values keep the default text and no
        // icon.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof SepInfo) {
            SepInfo sep = (SepInfo) value;
            setIcon(sep.getImageIcon());
            setText(sep.getSepName());
        }
        return this;
    }
}
