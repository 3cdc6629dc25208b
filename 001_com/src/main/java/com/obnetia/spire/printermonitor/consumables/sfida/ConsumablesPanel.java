/*
 * Shows the shared consumables table in a two-column view with localized item and status headers.
 */
package com.obnetia.spire.printermonitor.consumables.sfida;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class ConsumablesPanel extends PrinterMonitorPanel {
	protected ConsumablesDoc m_doc;
	
	/**
	 * Order matters: init binds the table model that initTableColumn then configures. Any
	 * exception thrown is printed and the later steps are skipped.
	 */
	public ConsumablesPanel() {
		super();
		try {
			init();
			initTableColumn();
			initTable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		try{
			m_doc = ConsumablesDoc.getInstance();
			PrinterMonitorTableModel model = m_doc.getCurrentInfo();
			viewJTable.setModel(model);
		}catch(Exception e){
			
		}
	}
	
	protected void initTableColumn() {
		// The cast requires the shared model to be a DefaultTableModel; otherwise the exception
		// reaches the constructor's handler.
		DefaultTableModel model = (DefaultTableModel)viewJTable.getModel();
		TableColumnModel columnModel = viewJTable.getColumnModel();
	
		columnModel.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
		columnModel.getColumn(0).setMinWidth(50);
		// Preferred widths of 100 and 300 give the status column about three times the item
		// column's space.
		columnModel.getColumn(0).setPreferredWidth(100);
		columnModel.getColumn(0).setWidth(100);
		columnModel.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader"));
		columnModel.getColumn(1).setMinWidth(50);
		columnModel.getColumn(1).setPreferredWidth(300);
	}

	
}
