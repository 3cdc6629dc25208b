package com.obnetia.brisque.javaFE.operations.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Renderer of the combo boxes and lists that hold CanEnable items: a disabled item is drawn in
 * the disabled foreground and never as selected; an item's own colour and icon are used when set.
 */
class ComboRenderer extends JLabel implements ListCellRenderer
{
    public ComboRenderer()
    {
        super();
        // A JLabel is transparent by default; without this the backgrounds set below would not be
        // painted.
        setOpaque(true);
        setBorder(new EmptyBorder(1, 1, 1, 1));
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus)
    {
        Color itemColor = null;
        boolean enabled = true;
        // The same label draws every cell, so the icon is cleared first; otherwise a plain value
        // would show the icon of the item drawn before it.
        setIcon(null);
        if (value instanceof CanEnable)
        {
            CanEnable item = (CanEnable)value;
            enabled = item.isEnabled();
            itemColor = item.getColor();
            setIcon(item.getIcon());
        }

        // Disabled is tested before isSelected, so a disabled item never looks selected.
        if (!enabled)
        {
            setBackground(list.getBackground());
            setForeground(UIManager.getColor("Label.disabledForeground"));
        }
        else if (isSelected)
        {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else
        {
            setBackground(list.getBackground());
            // The item's own colour is used only when it is enabled and not selected; the
            // selection colours win.
            setForeground(itemColor != null ? itemColor : list.getForeground());
        }

        setFont(list.getFont());
        setText((value == null) ? "" : value.toString());
        return this;
    }
}
