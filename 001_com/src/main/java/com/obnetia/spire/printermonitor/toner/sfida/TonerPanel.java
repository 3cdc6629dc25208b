/*
 * Shows the shared TonerDoc model in the inherited viewJTable, then labels and sizes its three
 * columns. The constructor binds the model first, so that the column model already has columns
 * when the headers are set.
 */
package com.obnetia.spire.printermonitor.toner.sfida;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * TonerPanel
 * Displays table with toners and dispensers status
 * @see PrinterMonitorPanel
 */
public class TonerPanel extends PrinterMonitorPanel {

  protected TonerDoc m_doc;

  /**
   * Create new instance of TonerPanel
   */
  public TonerPanel() {
    // Any exception from the three steps is printed, and the panel is still constructed.
    try {
      init();
      initTableColumn();
      initTable();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    try {
      // Exceptions in this block are dropped without output, so the table keeps the model it had
      // before.
      m_doc = TonerDoc.getInstance();
      PrinterMonitorTableModel model = m_doc.getCurrentInfo();
      viewJTable.setModel(model);
    }
    catch(Exception ex) {
    }
  }

  /**
   * Define table column headers here
   */
  protected void initTableColumn() {
    // The cast throws ClassCastException unless the bound model is a DefaultTableModel; the
    // constructor catches it.
    DefaultTableModel dtm = (DefaultTableModel)viewJTable.getModel();
    TableColumnModel tcm = viewJTable.getColumnModel();

    // Header texts come from the display lookup; columns 1 and 2 prefer 200 pixels against 30 for
    // the item column.
    tcm.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
    tcm.getColumn(0).setMinWidth(20);
    tcm.getColumn(0).setPreferredWidth(30);

    tcm.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("TonerHeader"));
    tcm.getColumn(1).setMinWidth(50);
    tcm.getColumn(1).setPreferredWidth(200);

    tcm.getColumn(2).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("DispenserHeader"));
    tcm.getColumn(2).setMinWidth(50);
    tcm.getColumn(2).setPreferredWidth(200);
  }
}
