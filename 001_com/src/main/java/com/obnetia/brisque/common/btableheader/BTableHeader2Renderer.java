/*
 * Header renderer that stacks two centered labels in one panel: the top label, drawn with the
 * table header cell border, shows the header value, and the bottom label keeps the constructor
 * title. Every call returns the same panel, so all columns sharing this instance paint with it.
 */
package com.obnetia.brisque.common.btableheader;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class BTableHeader2Renderer implements TableCellRenderer
{

	protected JPanel rComponent = null;
	protected BLabel lbTop = null;
	protected BLabel lbBot = null;

	public BTableHeader2Renderer(String title)
	{
		super();
		   rComponent = new JPanel(new BorderLayout());
		   lbBot = new BLabel(title);
		   lbBot.setHorizontalAlignment(SwingConstants.CENTER);
		   lbTop = new BLabel(title);
		   lbTop.setHorizontalAlignment(SwingConstants.CENTER);
		   Border b = UIManager.getBorder("TableHeader.cellBorder");
		   lbTop.setBorder(b);
		   rComponent.add(lbTop, BorderLayout.NORTH);
		   rComponent.add(lbBot, BorderLayout.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// A null value leaves the top label's previous text, which starts as the title.
		if(value != null)
			lbTop.setText(value.toString());
		return rComponent;
	}

}
