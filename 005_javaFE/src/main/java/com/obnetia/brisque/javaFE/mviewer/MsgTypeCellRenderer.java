/*
 * Shows a message's one-letter type as a centred icon in a table cell. The four icons are loaded
 * once in the constructor, and this single label is reused for every cell. The value must be a
 * Character: 'I', 'W', 'Q' and 'E' pick the info, warning, question and error icons.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class MsgTypeCellRenderer extends JLabel implements TableCellRenderer 
{
	ClassLoader cl = getClass().getClassLoader();
	protected ImageIcon infoIcon;
	protected ImageIcon warningIcon;
	protected ImageIcon questionIcon;
	protected ImageIcon errorIcon;

	public MsgTypeCellRenderer() 
	{
		super();
		cl = getClass().getClassLoader();
		infoIcon = BAAUtils.loadImageIcon( "images/messages/info_small.gif" );
		warningIcon = BAAUtils.loadImageIcon( "images/messages/warning_small.gif" );
		questionIcon = BAAUtils.loadImageIcon( "images/messages/query_small.gif" );
		errorIcon = BAAUtils.loadImageIcon( "images/messages/error_small.gif" );

		setHorizontalAlignment(JLabel.CENTER);
		setOpaque(true);
 	}

	public Component getTableCellRendererComponent
	( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )  
	{
		new StringBuffer();
		// Any other code skips every branch, so the label keeps the icon it had for the previous
		// cell it rendered.
		if( ((Character)value).charValue() == 'I' ) {
			setIcon( infoIcon );
		} else if( ((Character)value).charValue() == 'W' ) {
			setIcon( warningIcon );
		} else if( ((Character)value).charValue() == 'Q' ) {
			setIcon( questionIcon );
		} else if( ((Character)value).charValue() == 'E' ) {
			setIcon( errorIcon );
		}
		// Colours come from the table so the icon cell matches the selection state of its row.
		setBackground( isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground( isSelected ? table.getSelectionForeground() : table.getForeground());
		return this;
 	}
}
