/*
 * Shows the shared FinisherDoc table in the inherited table view. The constructor binds the view
 * to the document's current model first, then sets each column's header and widths, then calls the
 * inherited initTable. initTableColumn reads columns by index, so it relies on the model having
 * been set first. An exception in any step is printed, and the panel is left set up only up to
 * that point.
 */
package com.obnetia.spire.printermonitor.finisher.sfida;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class FinisherPanel extends PrinterMonitorPanel
{
	/**
	 * Shared document instance, assigned in init.
	 */
	protected FinisherDoc m_doc;

	public FinisherPanel()
	{
		try
		{
			init();
			initTableColumn();
			initTable();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void init()
	{
		// Exceptions here are caught with no output, and initTableColumn then runs against
		// whatever model the table already had.
		try
		{		
			m_doc = FinisherDoc.getInstance();
			PrinterMonitorTableModel model = m_doc.getCurrentInfo();
			viewJTable.setModel(model);			
		}
		catch(Exception e)
		{
		}
	}

	protected void initTableColumn()
	{
		// This cast throws ClassCastException if the table's model is not a DefaultTableModel, and
		// the constructor's catch prints it.
		DefaultTableModel model = (DefaultTableModel) viewJTable.getModel();
		// Column indices 0 to 5 follow the document's column order: item, top tray, stack tray,
		// offset, stapler, staples. All six have a 50-pixel minimum width; the item column prefers
		// 90 and the rest prefer 80.
		TableColumnModel columnModel = viewJTable.getColumnModel();
		// ITEM COL
		columnModel.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
		columnModel.getColumn(0).setMinWidth(50);
		columnModel.getColumn(0).setPreferredWidth(90);
		// TOP TRAY STATUS COL
		columnModel.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("TopTrayHeader"));
		columnModel.getColumn(1).setMinWidth(50);
		columnModel.getColumn(1).setPreferredWidth(80);
		// STACK TRAY STATUS COL
		columnModel.getColumn(2).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StackTrayHeader"));
		columnModel.getColumn(2).setMinWidth(50);
		columnModel.getColumn(2).setPreferredWidth(80);
		// OFFSET STATUS COL
		columnModel.getColumn(3).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("OffsetHeader"));
		columnModel.getColumn(3).setMinWidth(50);
		columnModel.getColumn(3).setPreferredWidth(80);
		// STAPLER STATUS COL
		columnModel.getColumn(4).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplerHeader"));
		columnModel.getColumn(4).setMinWidth(50);
		columnModel.getColumn(4).setPreferredWidth(80);
		// STAPLES STATUS COL
		columnModel.getColumn(5).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplesHeader"));
		columnModel.getColumn(5).setMinWidth(50);
		columnModel.getColumn(5).setPreferredWidth(80);
	}

}
