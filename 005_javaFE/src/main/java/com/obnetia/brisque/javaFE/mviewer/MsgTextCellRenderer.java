/*
 * Renders message text cells in one of two ways. The cell gets a separate styled text pane with
 * the first occurrence highlighted in cyan only when marked text is set, the row is the marked row
 * and the cell contains that text. Otherwise the editor pane itself shows the text and grows the
 * table row to fit it at the column's width. The highlighted path leaves the row height unchanged.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class MsgTextCellRenderer extends JEditorPane implements TableCellRenderer
{
	private int minHeigth;
	/**
	 * Defaults to 0, so once marked text is set, row 0 is the marked row until another row is set.
	 */
	private int markedTextRowNumber;
	/**
	 * Null turns marking off for every row.
	 */
	private String markedText;
	private JTextPane textPane;
	private int pos;

	public MsgTextCellRenderer() 
	{
		super();

		setText("");
		setFont( new Font( "Dialog", Font.PLAIN, 11 ));

		textPane = new JTextPane();
		textPane.setFont( new Font( "Dialog", Font.PLAIN, 11 ));
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = textPane.addStyle("regular", def);
		StyleConstants.setFontFamily(regular, getFont().getFamily());

		Style marker = textPane.addStyle("marked", regular);
		StyleConstants.setBackground(marker, Color.cyan);

		setEditable(false);
		setOpaque(true);
 	}

	protected void setMarkedTextRowNumber( int row )
	{
		markedTextRowNumber = row;
	}

	protected int getMarkedTextRowNumber()
	{
		return markedTextRowNumber;
	}
        
	protected void setMarkedText( String text )
	{
		markedText = text;
	}

	public Component getTableCellRendererComponent
	(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) 
	{
		if( ( markedText != null ) &&
				( row == markedTextRowNumber ) &&
					( (pos=((String)value).indexOf( markedText)) != -1 ) ) {
			try {
				textPane.setText( (String)value );
				StyledDocument doc = (StyledDocument)textPane.getDocument();
				// Replacing attributes over the whole text first clears a highlight left from an
				// earlier cell. The next call adds cyan only over the match: "disk full" with
				// "full" marks characters 5 to 8.
				doc.setCharacterAttributes(0, ((String)value).length(), textPane.getStyle("regular"), true);
				doc.setCharacterAttributes(pos, markedText.length(), textPane.getStyle("marked"), false);
			} catch( Exception ex ) {
				ex.printStackTrace();
			}
			textPane.setBackground( isSelected ? table.getSelectionBackground() : table.getBackground());
			textPane.setForeground( isSelected ? table.getSelectionForeground() : table.getForeground());
			return textPane;
		}

		setText((String)value);
		setBackground( isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground( isSelected ? table.getSelectionForeground() : table.getForeground());
		int width = table.getColumnModel().getColumn(column).getWidth();
		// The tall size lets the preferred height reflect line wrapping at the column width; the
		// row height is only changed when it differs.
		setSize( width, 1000 );
		int height_wanted = (int)getPreferredSize().getHeight();
		if( height_wanted != table.getRowHeight( row )){
			table.setRowHeight(row, height_wanted);
		}
		return this;
 	}
}
