/*
 * Renders each message viewer cell as centered 11-point plain Dialog text, reusing one label for
 * every cell.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a cell's value as centered text in the message viewer's font; null shows as empty.
 */
class DefaultTextRenderer extends JLabel implements TableCellRenderer
{
	public DefaultTextRenderer()
	{
		super();
		setFont( new Font( "Dialog", Font.PLAIN, 11 ));
		setHorizontalAlignment( SwingConstants.CENTER );
		// A JLabel is transparent by default; without this the per-cell background, including the
		// selection color, would not be painted.
		setOpaque( true );
	}

	public Component getTableCellRendererComponent
	( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		setText( value == null ? "" : value.toString() );
		setBackground( isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground( isSelected ? table.getSelectionForeground() : table.getForeground());
		return this;
	}
}
