package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

/**
 * Paper stock view that maps its own column keys onto the printer monitor table's columns.
 */
public class PaperStock extends PaperStockBase
{
	public PaperStock(SpireWorkSpace workSpace,JCheckBoxMenuItem associateMenuItem)
	{
		super(workSpace,res.getString("Paper_Stock"),associateMenuItem, PaperStockBase.PAPER_STOCK_KEY);
		try
		{
			jbInit();
			setTestabilityIDs();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
	}

	/**
	 * Returns null for unknown keys or when the printer monitor lacks the column, and UpdateTable
	 * then turns that null into an empty string.
	 */
	@Override
	public Object getColumnValueFromPrinterMonitorTableModel(int row, String columnKey)
	{
		Object value = null;
		try
		{
			// "Media_Type" reads the "Paper_Type" column and "Image_Quality" reads "Weight", so
			// either key of a pair shows the same data.
			if(columnKey.compareTo("Tray") == 0)
			{
				// get value from printerMonitorTableModel's "Tray" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Tray"))).getDisplay();
			}
			else if(columnKey.compareTo("Status") == 0)
			{
				// get value from printerMonitorTableModel's "Status" column of row
				PrinterMonitorCell printerMonitorCell = (PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Status"));
				String display = printerMonitorCell.getDisplay(); 
				ImageIcon imageIcon = printerMonitorCell.getIcon();
				// With no icon, a 1 by 11 empty icon is used, so the description can still be set
				// and the cell renders with a uniform height.
				if(imageIcon == null)
				{
					// set default ImageIcon
					imageIcon = BImageUtils.createEmptyImageIcon(1,11);
				}
				// The display text goes into the icon description, so the cell carries both the
				// icon and its text.
				imageIcon.setDescription(display);
				value = imageIcon;
			}
			else if(columnKey.compareTo("Size") == 0)
			{
				// get value from printerMonitorTableModel's "Size" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Size"))).getDisplay();
			}
			else if(columnKey.compareTo("Paper_Type") == 0 || columnKey.compareTo("Media_Type") == 0)
			{
				// get value from printerMonitorTableModel's "Paper_Type" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Paper_Type"))).getDisplay();
			}
			else if(columnKey.compareTo("Weight") == 0 || columnKey.compareTo("Image_Quality") == 0)
			{
				// get value from printerMonitorTableModel's "Weight" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Weight"))).getDisplay();
			}
			else if(columnKey.compareTo("Stock_Name") == 0)
			{
				// get value from printerMonitorTableModel's "Stock_Name" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Stock_Name"))).getDisplay();
			}
			else if(columnKey.compareTo("Paper_Load") == 0)
			{
				// get value from printerMonitorTableModel's "Paper_Load" column of row
				PrinterMonitorCell printerMonitorCell = (PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Paper_Load"));
				String display = printerMonitorCell.getDisplay(); 
				// Unlike "Status" there is no fallback icon here; a null icon throws, the catch
				// swallows it, and the cell ends up empty.
				ImageIcon imageIcon = printerMonitorCell.getIcon();
				imageIcon.setDescription(display);
				value = imageIcon;
			}
			else if(columnKey.compareTo("Coating") == 0)
			{
				// get value from printerMonitorTableModel's "Coating" column of row
				value = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(row,printerMonitorTableModel.findColumn("Coating"))).getDisplay();
			}			
		}
		catch(Exception ex)
		{
			// exception if printerMonitor does not have this column
		}
		
		return value;
	}
	
	/**
	 * The second bean exists only when jInternalFrame1 exists, so its IDs are set only then.
	 */
	private void setTestabilityIDs()
	{
		paperStockBean1.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.paperStockBeanDockPopupMenu.getID(),SpireWorkspaceIDsDefs.paperStockBeanDockScrollPane.getID());
		if(jInternalFrame1 != null)
		{
			// set paperstock bean 2 testability id.
			paperStockBean2.getSTable().setTestabilityIDs(SpireWorkspaceIDsDefs.paperStockBeanUndockPopupMenu.getID(),SpireWorkspaceIDsDefs.paperStockBeanUndockScrollPane.getID());
		}
	}
}
