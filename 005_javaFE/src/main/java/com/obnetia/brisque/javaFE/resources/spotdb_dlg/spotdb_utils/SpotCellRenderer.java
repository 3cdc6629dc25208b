/*
 * Table cell renderer that draws a SpotColor as its spot name beside a colour swatch icon, reusing
 * one label for every cell. Each call recolours the label from the table's selection or normal
 * colours before setting text and icon, so nothing from the previously rendered cell carries over.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

import com.obnetia.brisque.common.output.SepIcon;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 *		JTable Cell Renderer to display SpotColor value of the Table Model.
 */

public class SpotCellRenderer implements TableCellRenderer
{
	private BLabel spotLabel = new BLabel();
	
	public SpotCellRenderer()
	{
		// Without opacity the background chosen per cell for selection would not be painted.
		spotLabel.setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		spotLabel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		spotLabel.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());

		// The value must be a SpotColor; another type throws ClassCastException and a null value
		// throws NullPointerException on this call.
		String spotName = ((SpotColor)value).getSpotName();
		spotLabel.setText(spotName);

		Color color = ((SpotColor)value).getColor();
		// A spot without a colour falls back to a white swatch.
		if(color == null)
			color = new Color(Color.white.getRGB());	

		ImageIcon icn = SepIcon.getIcon(color);
		spotLabel.setIcon(icn);		
		return spotLabel;
	}
}
