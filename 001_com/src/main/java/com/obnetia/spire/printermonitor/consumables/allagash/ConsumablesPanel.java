/*
 * Swing panel that shows the shared consumables status table. The constructor binds the table view
 * to the singleton document's model, then labels and sizes its two columns, then calls initTable.
 */
package com.obnetia.spire.printermonitor.consumables.allagash;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

@SuppressWarnings("serial")
public class ConsumablesPanel extends PrinterMonitorPanel
{
	/**
	 * Constructor.
	 */
	public ConsumablesPanel()
	{
		super();
		// Order matters: initTableColumn reads columns 0 and 1, which exist only once init has set
		// the model; any exception is printed and leaves the panel partly set up.
		try
		{
			init();
			initTableColumn();
			initTable(); 
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
 
	private void init()
	{
		try
		{
			m_doc = ConsumablesDoc.getInstance();
			PrinterMonitorTableModel statusTable = m_doc.getCurrentInfo();
			viewJTable.setModel(statusTable);
		}
		catch (Exception ex)
		{}
	}

	/**
	 * Sets header text and widths of the two table columns.
	 */
	protected void initTableColumn()
	{
		DefaultTableModel tableModel = (DefaultTableModel)viewJTable.getModel();
		TableColumnModel columnModel = viewJTable.getColumnModel();

		TableColumn resCol = columnModel.getColumn(0);
		resCol.setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ResourceHeader"));
		resCol.setMinWidth(50);
		resCol.setPreferredWidth(100);
		resCol.setWidth(100);

		TableColumn statusCol = columnModel.getColumn(1);
		statusCol.setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader"));
		statusCol.setMinWidth(50);
		// The status column prefers three times the resource column's width.
		statusCol.setPreferredWidth(300);

	}

	/**
	 * Assigned in init to the shared ConsumablesDoc instance.
	 */
	protected ConsumablesDoc 	m_doc;
}
