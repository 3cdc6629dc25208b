/*
 * Renders an alert cell as a wrapping text pane with a bold title line and a plain message line,
 * both taken from a two-element String array. One instance serves every cell, so each call clears
 * and refills its document before returning itself. Each call also resizes that table row to the
 * height the wrapped text needs. Any other cell value gets no border and a row one pixel high.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class AlertBeanCellRenderer extends JTextPane
implements TableCellRenderer
{

	/**
	 * Class-wide styles filled in once by the static block. The title style is bold black, while
	 * the description style sets no foreground colour of its own.
	 */
	static SimpleAttributeSet JOB_NAME = new SimpleAttributeSet();
	static SimpleAttributeSet ALERT_DESCRIPTION = new SimpleAttributeSet();

	/**
	 * A light grey one-pixel line along the bottom edge only, separating consecutive alerts.
	 */
	private Border border = BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(210,210,210));

    static
    {
    	// Define fonts and colors
    	Font boldFont = new Font("Dialog", Font.BOLD, 11);
    	Font plainFont = new Font("Dialog", Font.PLAIN, 11);
    	Color fontColor = Color.BLACK;

        // Attribute sets for both lines (style, font, etc.)

        // Job name
        StyleConstants.setAlignment(JOB_NAME, StyleConstants.ALIGN_LEFT);
        StyleConstants.setForeground(JOB_NAME, fontColor);
        StyleConstants.setBold(JOB_NAME, true);
        StyleConstants.setFontFamily(JOB_NAME, boldFont.getFamily());
        StyleConstants.setFontSize(JOB_NAME, boldFont.getSize());

        // Alert description
        StyleConstants.setAlignment(ALERT_DESCRIPTION, StyleConstants.ALIGN_LEFT);
        StyleConstants.setBold(ALERT_DESCRIPTION, false);
        StyleConstants.setFontFamily(ALERT_DESCRIPTION, plainFont.getFamily());
        StyleConstants.setFontSize(ALERT_DESCRIPTION, plainFont.getSize());
    }

    AlertBeanCellRenderer()
	{
		// A styled document is needed so that each inserted run can carry its own attribute set.
		super(new DefaultStyledDocument());

		// Not opaque, so the pane paints no background of its own behind the text.
		setOpaque(false);
	}

    /**
     * Returning true makes text wrap at the pane's width instead of widening it, which lets the
     * preferred height grow with longer messages.
     */
    public boolean getScrollableTracksViewportWidth()
    {
        return true;
    }

    void insertText(String text, AttributeSet attributes)
    {
        try
        {
            // Appends at the current end, so successive calls build the cell's text in order; a
            // null attribute set adds the text without styling.
            getDocument().insertString(getDocument().getLength(), text, attributes);
        }
        catch(BadLocationException e)
        {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
			int row, int column)
	{
		if(value != null && (value instanceof String[]))
		{
			String textToDisplay[] = (String[])value;

			try
            {
                // Fixing the width to the table's before asking for the preferred size makes the
                // wrapped height be computed for that width; the height of 10 is only a starting
                // value.
                setSize(new Dimension(table.getWidth(), 10));
                setBorder(border);

                // Clears the text left by the previous cell, since this one pane is reused for
                // every cell.
                getDocument().remove(0,getDocument().getLength());

                if(textToDisplay[0] != null)
                {
                    insertText(textToDisplay[0], JOB_NAME); // Title
                    // The line break follows only a title, so a message without a title starts on
                    // the first line.
                    insertText(System.getProperty("line.separator"), null); // line break
                }

                // Text
                if(textToDisplay[1] != null)
                {
                    insertText(textToDisplay[1], ALERT_DESCRIPTION);
                }

                // The row height is set only when it differs, because setRowHeight makes the table
                // lay out and repaint again, and doing it unconditionally would repeat that on
                // every paint.
                if (table.getRowHeight(row) != getPreferredSize().height)
                    table.setRowHeight(row, getPreferredSize().height );
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
		}
        else
        {
            setBorder(null);
            // This sets the height of this row only, so cells without alert
            // arrays collapse to 1 pixel.
            if (table.getRowHeight(row) != 1)
                table.setRowHeight(row, 1);
        }
		return this;
	}
}
