/*
 * Shows the tray table of the sfida PaperStockDoc in the panel's Swing table. The constructor runs
 * init, initTableColumn and initTable in that order; init binds viewJTable to the model owned by
 * the shared PaperStockDoc singleton, so rows the document rebuilds appear here. The later two
 * steps look up columns by PaperStockDoc's column indices and so depend on that model being in
 * place. Exceptions thrown during construction are printed and not rethrown.
 */
package com.obnetia.spire.printermonitor.paperStock.sfida;

import com.obnetia.spire.printermonitor.PrinterMonitorCellRenderer;
import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * paper stock information & relivent status

 */

public class PaperStockPanel extends PrinterMonitorPanel {

	
	/**
	 * Shared document instance; set in init and never replaced afterwards.
	 */
	protected PaperStockDoc m_doc;
	
	public PaperStockPanel() {
		super();
		try {
			// init must come first, because the column steps below read columns of the model it
			// installs.
			init();
			initTableColumn();
			initTable();
		}

		catch (Exception e) {

			e.printStackTrace();
		}

	}



	/**
	 * get
	 * singleton instance
	 * 
	 */
	protected void init() {
		
		// Any failure here is ignored, leaving the table with whatever model it already had.
		try{
			m_doc = PaperStockDoc.getInstance();
			PrinterMonitorTableModel model = m_doc.getCurrentInfo(); 
			viewJTable.setModel(model);
		}
		catch(Exception ex){

		}
	}




	/**
	 * Headers come from display lookups by key, not from the model's column identifiers; every
	 * column has minimum width 50 and preferred widths 95, 95, 90, 105 and 120.
	 */
	protected void initTableColumn() {
		// set the colmns headers
		DefaultTableModel model = (DefaultTableModel)viewJTable.getModel();
		
		TableColumnModel columnModel =viewJTable.getColumnModel();	
		
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setPreferredWidth(95);
		
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader"));
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setPreferredWidth(95);
		
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("PaperSizeHeader"));
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setPreferredWidth(90);      
    	
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("PaperTypeHeader"));
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setPreferredWidth(105);
		
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("PaperWeightHeader"));
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setPreferredWidth(120);

    }
    
	
	@Override
	protected void initTable() {
		super.initTable();
		// Only the Item column gets this renderer, which puts the tray name to the left of the
		// inhibit icon built by getTrayItem.
		PrinterMonitorCellRenderer cellRenderer = new PrinterMonitorCellRenderer();
		cellRenderer.setHorizontalTextPosition(SwingConstants.LEFT);
		TableColumnModel columnModel =viewJTable.getColumnModel();		
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setCellRenderer(cellRenderer);
		
	}
	
	
}
