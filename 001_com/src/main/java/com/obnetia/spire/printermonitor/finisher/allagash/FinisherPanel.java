/*
 * Shows the shared finisher table in a four-column view with localized headers for item, status,
 * stapler and staples.
 */
package com.obnetia.spire.printermonitor.finisher.allagash;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class FinisherPanel extends PrinterMonitorPanel {
	protected FinisherDoc m_doc;
	
	/**
	 * init must run before initTableColumn, which reads the model that init binds. A thrown
	 * exception is printed and the remaining steps are skipped.
	 */
	public FinisherPanel() {
		super();
		try {
			init();
			initTableColumn();
			initTable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Failures here are swallowed, which leaves the table with whatever model it had; the later
	 * column setup then works on that model.
	 */
	private void init(){
		try{
			m_doc = FinisherDoc.getInstance();
			PrinterMonitorTableModel model = m_doc.getCurrentInfo();
			viewJTable.setModel(model);
		}catch(Exception e){
			
		}
	}
	
	protected void initTableColumn() {
		// The cast needs the shared model to be a DefaultTableModel; otherwise the constructor's
		// handler catches the error.
		DefaultTableModel model = (DefaultTableModel)viewJTable.getModel();
		TableColumnModel columnModel = viewJTable.getColumnModel();
	
		columnModel.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
		columnModel.getColumn(0).setMinWidth(50);
		// The item column has a preferred width of 90 pixels and the other three 80. Each column
		// has a 50-pixel minimum.
		columnModel.getColumn(0).setPreferredWidth(90);
		
		columnModel.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader"));
		columnModel.getColumn(1).setMinWidth(50);
		columnModel.getColumn(1).setPreferredWidth(80);
		
		columnModel.getColumn(2).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplerHeader"));
		columnModel.getColumn(2).setMinWidth(50);
		columnModel.getColumn(2).setPreferredWidth(80);
		
		columnModel.getColumn(3).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplesHeader"));
		columnModel.getColumn(3).setMinWidth(50);
		columnModel.getColumn(3).setPreferredWidth(80);
	}

	
}
