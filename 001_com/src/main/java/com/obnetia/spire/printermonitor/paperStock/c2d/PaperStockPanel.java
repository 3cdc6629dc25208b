/*
 * Swing panel for the shared c2d PaperStockDoc: binds the view table to its model, then sets
 * localized headers and widths for the five columns before initTable runs. The model must be set
 * before initTableColumn, which reads the columns that model defines; an exception from
 * initTableColumn or initTable is printed and stops the sequence.
 */
package com.obnetia.spire.printermonitor.paperStock.c2d;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class PaperStockPanel extends PrinterMonitorPanel {

    protected PaperStockDoc m_doc = null;
    
    public PaperStockPanel() {
        try {
            init();
            initTableColumn();
            initTable();
        } catch ( Exception e) {
            e.printStackTrace();
        }        
    }
    
    /**
     * Failures here are swallowed, so the column setup runs against whatever model the table had
     * before.
     */
    protected void init() { 
        try {
            m_doc = PaperStockDoc.getInstance();
            PrinterMonitorTableModel model = m_doc.getCurrentInfo();
            viewJTable.setModel(model);
        }
        catch(Exception e) {}
    }
    
    /**
     * Indices follow the document's constants and its ColumnIdentifiers order; every column gets a
     * 50-pixel minimum width.
     */
    protected void initTableColumn() {
        DefaultTableModel model = (DefaultTableModel)viewJTable.getModel();        
		TableColumnModel columnModel = viewJTable.getColumnModel(); 
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setHeaderValue( PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader") );
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.ITEM_COL).setPreferredWidth(95);
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setHeaderValue( PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader") );
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.STATUS_COL).setPreferredWidth(95);
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setHeaderValue( PrinterMonitorDoc.getPrinterMonitorDisplay("PaperSizeHeader") );
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.SIZE_COL).setPreferredWidth(90);
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setHeaderValue( PrinterMonitorDoc.getPrinterMonitorDisplay("MediaTypeHeader") );
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.TYPE_COL).setPreferredWidth(105);
		// The fifth column, indexed by WEIGHT_COL, is headed with the image-quality label and
		// sized like the type column.
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setHeaderValue( PrinterMonitorDoc.getPrinterMonitorDisplay("ImageQualityHeader") );
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setMinWidth(50);
		columnModel.getColumn(PaperStockDoc.WEIGHT_COL).setPreferredWidth(105);
    }
}
