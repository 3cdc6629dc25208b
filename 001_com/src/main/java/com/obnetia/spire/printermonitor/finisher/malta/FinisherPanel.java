/*
 * Swing panel that shows the finisher table for this printer kind. Its constructor points the base
 * class's viewJTable at this package's FinisherDoc singleton model, so the view shows that model
 * object itself rather than a copy. It then sets localized headers and widths for the six columns
 * and calls initTable.
 */
package com.obnetia.spire.printermonitor.finisher.malta;

import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorPanel;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class FinisherPanel extends PrinterMonitorPanel
{

  protected FinisherDoc m_doc;

  /**
   *  Default constructor
   */
  public FinisherPanel()
  {
    // init must run first, because the column model only has the six columns once viewJTable uses
    // the doc's model; any exception is printed and the panel is left partly set up.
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

  /**
   *  Perform component initialization.
   */
  private void init() 
  {
    try
    {
      /* prefetch the doc instance so we get info from the right resource */
      m_doc = FinisherDoc.getInstance();

			PrinterMonitorTableModel model = m_doc.getCurrentInfo();
      viewJTable.setModel(model);


    }
    catch(Exception e) 
    {
    }
  }

  /**
   *  Set header text and widths of the table columns.
   */
  protected void initTableColumn()
  {
    DefaultTableModel model = (DefaultTableModel)viewJTable.getModel();
    TableColumnModel columnModel = viewJTable.getColumnModel();
		
		//Item 
    columnModel.getColumn(0).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("ItemHeader"));
		columnModel.getColumn(0).setMinWidth(50);
		columnModel.getColumn(0).setPreferredWidth(90);
		
		//TopTray
    columnModel.getColumn(1).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("TopTrayHeader"));
		columnModel.getColumn(1).setMinWidth(50);
		columnModel.getColumn(1).setPreferredWidth(80);
		
		//StackTray 
    columnModel.getColumn(2).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StackTrayHeader"));
		columnModel.getColumn(2).setMinWidth(50);
		columnModel.getColumn(2).setPreferredWidth(80); 
		
		//Offset 
    columnModel.getColumn(3).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("OffsetHeader"));
		columnModel.getColumn(3).setMinWidth(50);    
		columnModel.getColumn(3).setPreferredWidth(80);
		
		//Stapler
    columnModel.getColumn(4).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplerHeader"));
		columnModel.getColumn(4).setMinWidth(50);
		columnModel.getColumn(4).setPreferredWidth(80);
		
		//Staples
    columnModel.getColumn(5).setHeaderValue(PrinterMonitorDoc.getPrinterMonitorDisplay("StaplesHeader"));
		columnModel.getColumn(5).setMinWidth(50);
		columnModel.getColumn(5).setPreferredWidth(80);
  }

}
