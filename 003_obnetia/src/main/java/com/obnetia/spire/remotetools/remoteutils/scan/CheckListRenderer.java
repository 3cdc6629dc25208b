package com.obnetia.spire.remotetools.remoteutils.scan;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws each list item with the given check box: the item's text, checked when the item is a
 * selected CheckableItem.
 */
public class CheckListRenderer implements ListCellRenderer
{
	/**
	 * One check box paints every cell, so each call must set every property it shows.
	 */
	private final JCheckBox m_check;

	public CheckListRenderer( JCheckBox check )
	{
		m_check = check;
	}

	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	{
		m_check.setText( value == null ? "" : value.toString() );
		m_check.setSelected( value instanceof CheckableItem && ( (CheckableItem)value ).isSelected() );
		m_check.setEnabled( list.isEnabled() );
		m_check.setFont( list.getFont() );
		// Opaque so that the selection background is painted.
		m_check.setOpaque( true );
		m_check.setBackground( isSelected ? list.getSelectionBackground() : list.getBackground() );
		m_check.setForeground( isSelected ? list.getSelectionForeground() : list.getForeground() );
		return m_check;
	}
}
