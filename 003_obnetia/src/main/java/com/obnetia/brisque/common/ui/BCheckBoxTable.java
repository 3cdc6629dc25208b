/*
 * Shows rows of data behind a leading checkbox column and reports which rows are checked. The
 * constructor copies names and data into its own arrays, shifting each data row one column right
 * so that column 0 holds a Boolean. The inner model reads and writes those arrays directly, so a
 * checkbox edit lands in obj and getResult reads it without asking the view.
 */
package com.obnetia.brisque.common.ui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BCheckBoxTable extends JTable {
	protected String[] names;
	protected Object[][] obj;
	protected BCheckBoxTableModel tableModel;
	
	public BCheckBoxTable(String[] columnNames, Object[][] data) {
		this(columnNames, data, null, null);
	}
	
	public BCheckBoxTable(String[] columnNames, Object[][] data, boolean[] onOff) {
		this(columnNames, data, onOff, null);
	}
	
	public BCheckBoxTable(String[] columnNames, Object[][] data, int[] columnWidth) {
		this(columnNames, data, null, columnWidth);
	}
	
	/**
	 * columnNames must include a name for the checkbox column, so it is one longer than each data
	 * row: names {"Use","Name"} with data {{"x"}} gives obj {{FALSE,"x"}}. onOff, when given, is
	 * indexed by row.
	 */
	public BCheckBoxTable(String[] columnNames, Object[][] data, boolean[] onOff, int[] columnWidth) {
		names = new String[columnNames.length];
		for(int i=0; i<names.length; i++) names[i] = columnNames[i];
		
		obj = new Object[data.length][];
		for(int i=0; i<data.length; i++) {
			obj[i] = new Object[names.length];
			obj[i][0] = (onOff == null || !onOff[i]) ? Boolean.FALSE : Boolean.TRUE;
			for(int j=1; j<names.length; j++) obj[i][j] = data[i][j-1];
		}
		
		tableModel = new BCheckBoxTableModel();
		setModel(tableModel);
		
		// no column rearrangement, no column resize
		setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		JTableHeader th = getTableHeader();
		th.setReorderingAllowed(false);
		th.setResizingAllowed(false);
		
		// set background
		setBackground(th.getBackground());
		
		// limit selection to single row
		ListSelectionModel sm = getSelectionModel();
		sm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// set fixed column width
		TableColumnModel tcm = getColumnModel();
		TableColumn tc = tcm.getColumn(0);
		tc.setPreferredWidth(50);
		tc.setMinWidth(50);
		tc.setMaxWidth(50);
		// columnWidth is indexed by view column, checkbox column included. A value of 0 or less
		// keeps the default width, and a positive entry at index 0 replaces the fixed 50.
		if(columnWidth != null) {
			for(int i=0; i<columnWidth.length; i++) {
				if(columnWidth[i] > 0) {
					tc = tcm.getColumn(i);
					tc.setPreferredWidth(columnWidth[i]);
					tc.setMinWidth(columnWidth[i]);
					tc.setMaxWidth(columnWidth[i]);
				}
			}
		}
	}
	
	public boolean[] getResult() {
		boolean[] b = new boolean[obj.length];
		for(int i=0; i<b.length; i++) b[i] = ((Boolean) obj[i][0]).booleanValue();
		return b;
	}
	
	/**
	 * col is a model column, so 1 is the first data column. If rows 0 and 2 are checked, the
	 * result holds those two rows' values in row order; with none checked it is an empty array.
	 */
	public String[] getResult(int col) {
		int n = 0;
		boolean[] b = getResult();
		for(int i=0; i<b.length; i++) if(b[i]) n++;
		String[] s = new String[n];
		if(n > 0) {
			n = 0;
			for(int i=0; i<b.length; i++) {
				if(b[i]) s[n++] = obj[i][col].toString();
			}
		}
		return s;
	}
	
	private class BCheckBoxTableModel extends AbstractTableModel {
		public int getColumnCount() { return names.length; }
		
		public int getRowCount() { return obj.length; }
		
		public Object getValueAt(int row, int col) { return obj[row][col]; }
		
		public String getColumnName(int column) { return names[column]; }
		
		/**
		 * Column 0 always reports Boolean, which makes JTable draw and edit it as a checkbox; the
		 * other columns take the class of row 0's value.
		 */
		public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
		
		public boolean isCellEditable(int row, int col) { return col == 0; }

		public void setValueAt(Object aValue, int row, int column) {
			obj[row][column] = aValue;
			fireTableChanged(new TableModelEvent(this, row, row, column));
		}
	}
}
