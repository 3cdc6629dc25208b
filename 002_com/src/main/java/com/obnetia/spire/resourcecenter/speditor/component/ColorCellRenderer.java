/*
 * Renders each list entry as one reused opaque label that shows the entry's text next to a square
 * filled with its PantoneColor, using the list's own selection colors; the constructor's
 * noSelctionText replaces the entry at index -1 when selected.
 */
package com.obnetia.spire.resourcecenter.speditor.component;

import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This Class acts as ListCellRender and build a colored JLabel 
 * for ListEntry.
 * 
 */
public class ColorCellRenderer extends JLabel implements ListCellRenderer {

    /**
     * One icon instance is shared by every cell, so its color carries over from the previous call.
     */
    private ColoredIcon icon = new ColoredIcon();
    String noSelctionText ="";

    public ColorCellRenderer() 
	{
		setOpaque(true); // set to opaque to draw background.
		setIcon(icon);
    }
    public ColorCellRenderer(String noSelctionText) {
    	this();
    	this.noSelctionText = noSelctionText;
    }

    public Component getListCellRendererComponent(
			    JList  list,
			    Object value,
			    int   index,
			    boolean isSelected,
			    boolean cellHasFocus) 
	{
		String text ="";
		// This branch returns before the icon and colors are set, so they keep whatever the
		// previous call left.
		if((index==-1)&&isSelected)
		{
			text = noSelctionText;
			setText(text);
			return this;
		}
    	if(value!=null){
    		text = value.toString();
    	}
    	setText(text);

    	// Values that are not PantoneColor keep the previous icon color.
    	if (value instanceof PantoneColor) {
    		icon.setColor(((PantoneColor)value).getColor());
    	}

    	setBackground(isSelected ? list.getSelectionBackground() : 
		      list.getBackground());
    	setForeground(isSelected ? list.getSelectionForeground() : 
		      list.getForeground());
    	
        return this;
    }

    class ColoredIcon implements Icon {
        private Color color = Color.white;
        private int ICON_WIDTH = 18;
        private int ICON_HEIGHT = 18;
        
        public int getIconWidth() { return ICON_WIDTH; }
        public int getIconHeight() { return ICON_HEIGHT; }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(color);
            // Inset 2 px from the left and 1 px from the top, this paints a 16x16 square inside
            // the 18x18 icon.
            g.fillRect(x + 2, y + 1, this.getIconWidth() - 2, this.getIconHeight() - 2);

        }

        public void setColor(Color color) { this.color = color; }
    }
}
