/*
 * Renders a table cell as a small colored square followed by the separation name, using one shared
 * panel that every call refills. The square's color comes from matching the cell text against the
 * SepIcon names. The column is widened when the text does not fit.
 */
package com.obnetia.brisque.common.output;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class SepCellRenderer implements TableCellRenderer {
	private final int	COLOR_PANEL_WIDTH	= 12;
	/**
	 * The same panel and label are returned for every cell, so each call must reset the
	 * background, the foreground, the text and the swatch color.
	 */
	private JPanel		panel				= new JPanel();
	private JPanel		colorPanel			= new JPanel();
	protected JLabel	lb					= new JLabel();

	public SepCellRenderer() {
		panel.setBackground( UIManager.getColor( "Tree.textBackground" ) );
		lb.setAlignmentX( Component.LEFT_ALIGNMENT );

		colorPanel.setPreferredSize( new Dimension( COLOR_PANEL_WIDTH, COLOR_PANEL_WIDTH ) );
		colorPanel.setBorder( new LineBorder( Color.black ) );

		panel.setLayout( new FlowLayout( FlowLayout.LEFT, 4, 4 ) );
		panel.add( colorPanel );
		panel.add( lb );		
	}
	
	/*
	 * Sets the separation name and its color swatch for the value,
	 * widens the column if the cell is too narrow, and returns the panel.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
										boolean isSelected, boolean hasFocus,
										int row,	int column) {

		if(isSelected) {
			panel.setBackground( UIManager.getColor( "Table.selectionBackground" ) );
			lb.setForeground( UIManager.getColor( "Table.selectionForeground" ) );
		} else {
			panel.setBackground( UIManager.getColor( "Table.background" ) );
			lb.setForeground( UIManager.getColor( "Table.foreground" ) );
		}
		// The value must be a String. The trimmed copy is used only for matching, while the label
		// shows the text as given.
		String color = ( ( String )value ).trim();
		lb.setText( ( String )value );
		
		// Matching is exact and case-sensitive, so any other name, such as "cyan" or "Spot 1",
		// gets a white swatch.
		if ( color.compareTo( SepIcon.BLACK ) == 0 ) {
			colorPanel.setBackground( Color.black );
		} else if ( color.compareTo( SepIcon.CYAN ) == 0 ) {
			colorPanel.setBackground( Color.cyan );
		}else if ( color.compareTo( SepIcon.MAGENTA ) == 0 ) {
			colorPanel.setBackground( Color.magenta );
		}else if ( color.equals( SepIcon.YELLOW ) ) {
			colorPanel.setBackground( Color.yellow );
		} else {
			colorPanel.setBackground( Color.white );
		}
		
		Rectangle rt		= table.getCellRect( row, column, true );		
		Dimension dim		= lb.getSize();
		int	cellWidth		= rt.width;
		// The needed width is the swatch width plus the label width plus 20. For example, a
		// 50-pixel label needs 12 + 50 + 20 = 82, so a 70-pixel cell raises the column's minimum
		// to 82.
		int reqWidth		= COLOR_PANEL_WIDTH + dim.width + 20;
		
		if( cellWidth < reqWidth ) {
			TableColumn sepColumn	= table.getColumnModel().getColumn( column );
			// Setting a larger minimum only grows the column. The repaint and the header resize
			// make the new width show.
			sepColumn.setMinWidth( reqWidth );
			table.repaint();
			table.getTableHeader().resizeAndRepaint();
		}
		return panel;
	}	
}
