package com.obnetia.spire.printermonitor;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Base of the printer monitor's tab panels: a read-only table that a subclass sets to its
 * document's model, then names the columns (initTableColumn) and sets up the table (initTable).
 */
public class PrinterMonitorPanel extends JPanel
{
	public static final Color GUI_BODY_BACKGROUND_COLOR = new Color(238, 238, 238);

	protected JTable viewJTable = new JTable();
	/**
	 * The scroll pane wraps the same table that subclasses set up, which puts the header above the
	 * rows and lets the rows scroll.
	 */
	protected JScrollPane viewJScrollPane = new JScrollPane(viewJTable);

	public PrinterMonitorPanel()
	{
		setLayout(new BorderLayout());
		setBackground(GUI_BODY_BACKGROUND_COLOR);
		// The viewport paints the area below the last row, so it gets the panel colour too.
		viewJScrollPane.getViewport().setBackground(GUI_BODY_BACKGROUND_COLOR);
		add(viewJScrollPane, BorderLayout.CENTER);
	}

	/**
	 * Cells show their icon and text; rows can be neither edited nor moved.
	 */
	protected void initTable()
	{
		viewJTable.setDefaultRenderer(Object.class, new PrinterMonitorCellRenderer());
		viewJTable.setRowHeight(20);
		// With row selection off, a click does not highlight the whole row.
		viewJTable.setRowSelectionAllowed(false);
		viewJTable.getTableHeader().setReorderingAllowed(false);
	}
}
