/*
 * Shows virtual printers in a sortable two-column table of name and published state. The
 * constructor creates a VirtualPrintersUpdate with this panel passed in, then init chains an
 * STableModel into a TableSorter into an STable and loads the first rows from getVirtualPrinters.
 * virtualPrintersStatusChanged replaces all rows with a new array, first turning each row's second
 * value into localized text. Each row is an Object array in the order of HEADER_COLUMNS.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;

import java.awt.BorderLayout;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class VirtualPrintersPanel extends JPanel implements IVirtualPrintersUpdate {

	private static ResourceBundle res;

	static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
	}

	private Logger m_Logger = null;
	private VirtualPrintersUpdate m_vpu = null;
	private STableModel m_vp_TableModel = null;
	private TableSorter m_tableSorter = null;
	private STable m_table = null;

	/**
	 * Static initializers run in textual order, so res is already loaded by the static block above
	 * when these header names are looked up; the widths are 307 and 100 px.
	 */
	private final static SHeaderColumn[] HEADER_COLUMNS = { 
		new SHeaderColumn(res.getString("Name_"), 307, false),
		new SHeaderColumn(res.getString("Published"), 100, false) 
	};
	
	public VirtualPrintersPanel() {
		
		// Created before init, because init asks it for the initial rows.
		m_vpu = new VirtualPrintersUpdate(this);
		init();
	}
	
	private void init() {
		setLayout(new BorderLayout());
		setBackground(DFEMonitorApplication.BASE_BACKGROUND);
		setBorder(BorderFactory.createEmptyBorder(22, 22, 22, 22));

		// Rows go into the model, and the sorter wraps the model so the table shows sorted rows.
		m_vp_TableModel = new STableModel(HEADER_COLUMNS);
		m_tableSorter = new TableSorter(m_vp_TableModel);
		m_table = new STable(m_tableSorter);
		this.add(m_table, BorderLayout.CENTER);
		
		Object[][] vPrinters = m_vpu.getVirtualPrinters();
		
		// A null or empty array leaves the table empty.
		if (vPrinters != null && vPrinters.length > 0) {
			for (int i=0; i<vPrinters.length; i++) {
				m_vp_TableModel.addRow(vPrinters[i]);
				// Resetting the model and firing a full data change after each added row keeps the
				// sorter's view in step; n rows cause n full refreshes.
				m_tableSorter.setModel(m_vp_TableModel);
				m_tableSorter.fireTableDataChanged();
			}
		}
	}
	
	/**
	 * A null or empty array leaves the current rows in place, so this call only replaces rows,
	 * never empties the table.
	 */
	public void virtualPrintersStatusChanged(Object[][] vPrinters) {
		if (vPrinters != null && vPrinters.length > 0) {
			//clear table firstly
			int rows = m_vp_TableModel.getRowCount();
			// Removes from the last index down so the remaining indices stay valid; with 3 rows it
			// removes 2, then 1, then 0.
			while (--rows >= 0)
				m_vp_TableModel.removeRow(rows);

			//set new data
			for (int i=0; i<vPrinters.length; i++) {
				try {
					// The published value is used as a bundle key and its translation is written
					// back into the caller's array; if the key is missing or the value is not a
					// String, the exception is printed, the raw value stays and the row is still
					// added.
					String str = res.getString((String)vPrinters[i][1]);
					vPrinters[i][1] = str;
				} catch (Exception e) {
					e.printStackTrace();
				}
				m_vp_TableModel.addRow(vPrinters[i]);
				m_tableSorter.setModel(m_vp_TableModel);
				m_tableSorter.fireTableDataChanged();
			}
		}
	}
}
