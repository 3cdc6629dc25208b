package com.obnetia.brisque.common.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renders a table column header in the "TableHeader" background, font and cell border that
 * BUI.setUI installs, the column name as text. Subclasses change the text or icon in
 * setValue.
 */
public class BTableHeaderCellRenderer extends DefaultTableCellRenderer
{
    public BTableHeaderCellRenderer()
    {
        super();
        setHorizontalAlignment(LEFT);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // Without a table or header, the colours and font come from the UIManager defaults; the
        // border always does.
        JTableHeader header = (table != null) ? table.getTableHeader() : null;
        setBackground((header != null) ? header.getBackground() : UIManager.getColor("TableHeader.background"));
        setForeground((header != null) ? header.getForeground() : UIManager.getColor("TableHeader.foreground"));
        setFont((header != null) ? header.getFont() : UIManager.getFont("TableHeader.font"));
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        // setValue runs last, so a subclass's setValue can also change the colours, font or border
        // set above.
        setValue(value);
        return this;
    }
}
