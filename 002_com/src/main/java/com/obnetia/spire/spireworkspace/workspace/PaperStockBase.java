/*
 * Abstract workspace panel that mirrors one printer-monitor table (paper stock, finisher or toner,
 * chosen by printerMonitorKey) into a sortable STableModel. Construction loads the column layout
 * and sort order from Preferences, builds the model and sorter, then finds the matching
 * printer-monitor document and its table model. One or two PaperStockBean views share that sorter.
 * A listener on the printer-monitor model rebuilds every row on each change, and subclasses supply
 * each cell through getColumnValueFromPrinterMonitorTableModel. SavePreferences writes the layout
 * back, and cleanup detaches the listener.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.paperstock.PaperStockBean;
import com.obnetia.spire.printermonitor.PrinterMonitorDoc;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public abstract class PaperStockBase extends ComponentGUI
{

	/**
	 * Localizes column names in LoadPreference; the keys come from the stored preferences.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
 	/**
 	 * These keys index printerMonitorDoc and tables in parallel, so FINISHER_KEY (1) selects
 	 * "FinisherDoc" and "FINISHER_TABLE".
 	 */
 	public static final int PAPER_STOCK_KEY = 0;
 	public static final int FINISHER_KEY = 1;
 	public static final int TONER_KEY = 2;
 	String printerMonitorDoc[] = {"PaperStockDoc",
							"FinisherDoc",
							"TonerDoc"};
	String tables[] = {"PAPERSTOCK_TABLE","FINISHER_TABLE","TONER_TABLE"};
 	/**
 	 * Columns in the order loaded from preferences; UpdateTable builds one cell per entry, in this
 	 * order.
 	 */
 	SHeaderColumn[] headerColumns = null;
 	STableModel stModel = null;
 	TableSorter sorter = null;
 	PaperStockBean paperStockBean1 = null;
 	PaperStockBean paperStockBean2 = null;
 	ResourceDocBean resourceDocBean = null;
 	Preferences preferences = null;
 	SimplePrinterMonitorDoc paperStockDoc = null;
 	/**
 	 * Stays null when no printer-monitor document is found, which leaves the table empty.
 	 */
 	PrinterMonitorTableModel printerMonitorTableModel = null;
 	/**
 	 * Kept so that cleanup can remove the same listener instance it added.
 	 */
 	TableModelListener tableModelListener = null;
 	SpireWorkSpace workSpace = null;
 	int printerMonitorKey;

	/**
	 * Any exception during setup is printed and swallowed, so fields set after the failing step
	 * stay null.
	 */
	public PaperStockBase(SpireWorkSpace workSpace, String title,JCheckBoxMenuItem associateMenuItem,int printerMonitorKey)
	{
		super(title,associateMenuItem);
		// Both fields must be set before jbInit, which reads the preferences and indexes the
		// arrays by the key.
		this.workSpace = workSpace;
		this.printerMonitorKey = printerMonitorKey;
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
		preferences = workSpace.getPreferences();
		// LoadPreference creates stModel and sorter; if it throws, the exception reaches the
		// constructor's catch and the rest of setup is skipped.
		LoadPreference(preferences);
		if(sorter != null)
		{
			// get printer monitor doc
			paperStockDoc = PrinterMonitorDoc.getPrinterMonitorDoc(printerMonitorDoc[printerMonitorKey]);
			if(paperStockDoc != null)
			{
				// The current table model is the data source for every later UpdateTable.
				printerMonitorTableModel = paperStockDoc.getCurrentInfo();
			}
			// The bean is built over the sorter rather than stModel, so it shows rows in sorted
			// order.
			paperStockBean1 = new PaperStockBean(sorter);
			jPanel1.add(paperStockBean1,BorderLayout.CENTER);
			if(jInternalFrame1 != null)
			{
				// second bean for the internal frame, sharing the same sorter
				paperStockBean2 = new PaperStockBean(sorter);
				jInternalFrame1.getContentPane().add(paperStockBean2,BorderLayout.CENTER);
			}
			
			if(printerMonitorTableModel != null)
			{
				// The listener reports only future changes, so UpdateTable runs right after it is
				// added to load the rows already present.
				printerMonitorTableModel.addTableModelListener(tableModelListener = new TableModelListener()
   				{
					public void tableChanged(TableModelEvent e)
					{
					  printerMonitor_tableChanged(e);
					}
   				});
   				// update table with current rows
				UpdateTable();
			}
		}
	}

	/**
	 * Call this before discarding the panel; otherwise the printer-monitor model still holds the
	 * listener and keeps rebuilding this table.
	 */
	public void cleanup()
	{
		if(printerMonitorTableModel != null)
		{
			printerMonitorTableModel.removeTableModelListener(tableModelListener);
		}
	}

	public void SavePreferences(Preferences preferences)
	{
		IDataGroup headerGroup = preferences.GetTableHeaderGroup(tables[printerMonitorKey]);
		// Clearing first means columns that no longer exist are not kept beside the new ones.
		headerGroup.cleanContent();
		SHeaderColumn[] newHeaderColumns = stModel.getNewHeaderColumns();
		for(int i = 0; i < newHeaderColumns.length; i ++)
		{
			IDataGroup column = headerGroup.addIDataGroup(newHeaderColumns[i].getNameKey(), "");
			column.addIDataParam("Size", (newHeaderColumns[i].getSize()));
			column.addIDataParam("Removable", newHeaderColumns[i].isRemovable());
			column.addIDataParam("IconAndText", newHeaderColumns[i].isIconAndText());
		}
		// The sort state is saved so that LoadPreference can reapply it with sortByColumn.
		headerGroup.addIDataParam("LastSortedColumn", sorter.getLastSortedColumn());
		headerGroup.addIDataParam("Ascending", sorter.isAscending());
		
		if(jInternalFrame1 != null)
		{
			Rectangle frameRect = new Rectangle(jInternalFrame1.getLocation().x, jInternalFrame1.getLocation().y,jInternalFrame1.getSize().width, jInternalFrame1.getSize().height);
			preferences.SetBounds("PaperStock",frameRect);
		}
		preferences.SetWindowState("PaperStock",getComponentGuiState());
	}

	/**
	 * Each column's name is localized through res, while its raw nameKey is kept for subclasses to
	 * match, such as "Tray". A name missing from res makes ResourceBundle.getString throw
	 * MissingResourceException.
	 */
	public void LoadPreference(Preferences preferences)
	{
		IDataGroup headerGroup = preferences.GetTableHeaderGroup(tables[printerMonitorKey]);
		int columnCount = headerGroup.getIDataGroupsCount();
		// The array is sized to the stored group count; zero groups gives a table with no columns.
		headerColumns = new SHeaderColumn[columnCount];
		IDataGroup curGroup;
		// Rewinding is needed so that nextIDataGroup starts from the first column group.
		headerGroup.rewindGroups();
		for(int i = 0; i < columnCount; i ++)
		{
			curGroup = headerGroup.nextIDataGroup();
			headerColumns[i] = new SHeaderColumn();
			headerColumns[i].setName(res.getString(curGroup.getName()));
			headerColumns[i].setNameKey(curGroup.getName());
			headerColumns[i].setSize((curGroup.getIDataParamByName("Size")).getIntValue());
			headerColumns[i].setRemovable(((curGroup.getIDataParamByName("Removable")).getBooleanValue()));
			headerColumns[i].setIconAndText(((curGroup.getIDataParamByName("IconAndText")).getBooleanValue()));
		}
		stModel = new STableModel(headerColumns);
		// Rows are added through this sorter, and it wraps stModel.
		sorter = new TableSorter(stModel);
		int column = (headerGroup.getIDataParamByName("LastSortedColumn")).getIntValue();
		boolean ascending = (headerGroup.getIDataParamByName("Ascending")).getBooleanValue();
		sorter.sortByColumn(column, ascending);
		
		// Restores the saved bounds of the floating frame, when one exists.
		if(jInternalFrame1 != null)
		{
			Rectangle frameRect = preferences.GetBounds("PaperStock");
			jInternalFrame1.setLocation(frameRect.x,frameRect.y);
			jInternalFrame1.setSize((int)frameRect.getWidth(),(int)frameRect.getHeight());
		}		
		setComponentGuiState(preferences.GetWindowState("PaperStock"));
	}

	/**
	 * Clears all rows, then rebuilds one row for each printer-monitor row, asking the subclass for
	 * each header column's value. For example, headers Tray, Size and Status over two monitor rows
	 * give two rows of three cells.
	 */
	public void UpdateTable()
	{
		if(stModel != null)
		{
			// removing all rows
			while(stModel.getRowCount() > 0)
			{
				// Removing index 0 over and over empties the model whatever its size.
				stModel.removeRow(0);
			}
			
			try
			{
				Object[] data = new Object[headerColumns.length];
				// When the model is null, this throws into the catch below and the table stays
				// empty.
				int count = printerMonitorTableModel.getRowCount();
				for(int i = 0; i < count; i++)
				{
					for(int j = 0; j < data.length; j++)
					{
						String columnKey = headerColumns[j].getNameKey();
						data[j] = getColumnValueFromPrinterMonitorTableModel(i, columnKey);
						if(data[j] == null)
						{
							// A key the subclass does not handle returns null; an empty string is
							// put in its place.
							data[j] = new String("");
						}
					}
					sorter.addRow(data);
				}
			}
			catch(Exception ex)
			{
				// printerMonitorTableModel may be null
			}
		}
	}

	/**
	 * Returns the display value for a printer-monitor row under a header key, or null for a key
	 * the subclass does not handle.
	 */
	public abstract Object getColumnValueFromPrinterMonitorTableModel(int row, String columnKey) ;

    public STableModel getStModel()
	{
		return stModel;
	}
	
	public PaperStockBean getPaperStockBean1()
	{
		return paperStockBean1;
	}
	
	public PaperStockBean getPaperStockBean2()
	{
		return paperStockBean2;
	}
	
	/**
	 * Any change, whatever its kind, triggers a full rebuild of the table.
	 */
	public void printerMonitor_tableChanged(TableModelEvent e)
	{
		UpdateTable();
	}
	
    private void setTestabilityIDs()
	{
		// Passes the nine paper-stock IDs on to ComponentGUI.
		super.setTestabilityIDs(SpireWorkspaceIDsDefs.paperStockCaption.getID(),
								SpireWorkspaceIDsDefs.paperStockLabelCaptionClose.getID(),
								SpireWorkspaceIDsDefs.paperStockPopupMenuCaption.getID(),
								SpireWorkspaceIDsDefs.paperStockMenuItemUnDock.getID(),
								SpireWorkspaceIDsDefs.paperStockMenuItemCaptionClose.getID(),
								SpireWorkspaceIDsDefs.paperStockFrame.getID(),
								SpireWorkspaceIDsDefs.paperStockPpupMenuFrame.getID(),
								SpireWorkspaceIDsDefs.paperStockMenuItemDock.getID(),
								SpireWorkspaceIDsDefs.paperStockMenuItemFrameClose.getID());
	}
}
