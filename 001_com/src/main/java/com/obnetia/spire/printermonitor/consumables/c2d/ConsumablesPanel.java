package com.obnetia.spire.printermonitor.consumables.c2d;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * The panel that shows the consumables status table.
 */
public class ConsumablesPanel extends PrinterMonitorPanel {

    /*************************************************************************
     * FIELDS
     *************************************************************************/

    /* The consumables document with the data for this pane */
    protected ConsumablesDoc m_doc;

    /*************************************************************************
     * CONSTRUCTORS
     *************************************************************************/
    public ConsumablesPanel() {
        // Column setup needs the model from init, which is why the calls run in this order;
        // failures are printed and leave the panel partly set up.
        try {
            init();
            initTableColumn();
            initTable();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*************************************************************************
     * METHODS
     *************************************************************************/

    /* The initialisaton method. */
    private void init() {
        try {
            // The panel shows the shared document's model directly, so refreshes of the document
            // appear in the table without copying.
            m_doc = ConsumablesDoc.getInstance();

            /* Add a table model */
            PrinterMonitorTableModel model = m_doc.getCurrentInfo();
            viewJTable.setModel(model);
        } catch (Exception e) {
        }
    }

    /* Initialises the table column headers and widths. */
    protected void initTableColumn() {
        // The cast assumes the model set in init is a DefaultTableModel; an exception here is
        // caught in the constructor.
        DefaultTableModel model = (DefaultTableModel) viewJTable.getModel();

        TableColumnModel columnModel = viewJTable.getColumnModel();

		// resource column
		columnModel.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ResourceHeader"));
		columnModel.getColumn(0).setMinWidth(50);
		columnModel.getColumn(0).setPreferredWidth(100);
		columnModel.getColumn(0).setWidth(100);

		// status column
		columnModel.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StatusHeader"));
		columnModel.getColumn(1).setMinWidth(50);
		columnModel.getColumn(1).setPreferredWidth(300);
    } 

} // end of public class ConsumablesPanel
