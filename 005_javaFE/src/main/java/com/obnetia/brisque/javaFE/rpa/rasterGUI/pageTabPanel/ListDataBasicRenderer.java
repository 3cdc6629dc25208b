package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shares one label across all cells, as Swing renderers usually do; each call overwrites it, so
 * the returned component must not be kept.
 */
class ListDataBasicRenderer implements ListCellRenderer
{
   private RendererItemLabel rItem = new RendererItemLabel(); // create single renderer component

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
   {
      // set colors depending on selected state
		Color bgc = isSelected ? list.getSelectionBackground() : list.getBackground();
		Color fgc = isSelected ? list.getSelectionForeground() : list.getForeground();
      
		// retrieve the list item and get its text
      DataItemBasic item = (DataItemBasic) value;
      String text = item.name;
      
      // update the renderer with the item's text
      rItem.update(list, bgc, fgc, text);

		return rItem;
	}
}
