/*
 * Wraps another table model and shows its rows through indexes, where shown row i is model row
 * indexes[i]. Every read, write and editability check goes through that mapping, while column
 * queries pass straight to the model. The sorter listens to the wrapped model: on each change it
 * rebuilds the mapping, sorts again by the remembered column, and tells its own listeners.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 *
 * Shows the rows of a table model sorted by a column: a click on a column header sorts by it,
 * a second click on the same header reverses the order. getRealRowAt gives the model row of a
 * shown row. Numbers compare as numbers, other values by their text.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{

	private TableModel model;
	/**
	 * Maps each shown row to a model row, so its length is the row count; reallocateIndexes lists
	 * every model row exactly once.
	 */
	private Integer[] indexes = new Integer[0];
	/**
	 * -1 means no sort has been asked for yet, so rows keep model order.
	 */
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSorter(TableModel model)
	{
		this.model = model;
		model.addTableModelListener(this);
		reallocateIndexes();
	}

	private void reallocateIndexes()
	{
		indexes = new Integer[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++)
			indexes[i] = new Integer(i);
		// A remembered column the model no longer has is skipped. For example, sortColumn 5 with a
		// 3-column model leaves rows in model order.
		if (sortColumn >= 0 && sortColumn < model.getColumnCount())
			sort();
	}

	private void sort()
	{
		Arrays.sort(indexes, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				Object va = model.getValueAt(((Integer) a).intValue(), sortColumn);
				Object vb = model.getValueAt(((Integer) b).intValue(), sortColumn);
				int c;
				// A null sorts before any value and two nulls are equal. A Number paired with a
				// non-number falls through to text, so 10 and "9" compare as "10" and "9", which
				// puts "10" first.
				if (va == null || vb == null)
					c = va == null ? (vb == null ? 0 : -1) : 1;
				else if (va instanceof Number && vb instanceof Number)
					c = Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue());
				else
					c = va.toString().compareToIgnoreCase(vb.toString());
				// Descending just negates the result, so ties stay 0 and keep their current
				// relative order, since the object sort of Arrays is stable.
				return ascending ? c : -c;
			}
		});
	}

	public void sortByColumn(int column, boolean isAscending)
	{
		sortColumn = column;
		ascending = isAscending;
		sort();
		fireTableDataChanged();
	}

	public int getRealRowAt(int row)
	{
		// An out-of-range row is passed through unchanged.
		return row >= 0 && row < indexes.length ? indexes[row].intValue() : row;
	}

	public void tableChanged(TableModelEvent e)
	{
		reallocateIndexes();
		// A header event stays a header event so the table rebuilds its columns. Any other event
		// becomes "rows 0 to Integer.MAX_VALUE changed", because after the rebuild the row count
		// and order may differ from the model event.
		fireTableChanged(new TableModelEvent(this, e.getFirstRow() == TableModelEvent.HEADER_ROW
			? TableModelEvent.HEADER_ROW : 0, Integer.MAX_VALUE));
	}

	public int getRowCount()
	{
		return indexes.length;
	}

	public int getColumnCount()
	{
		return model.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column)
	{
		return model.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return model.isCellEditable(getRealRowAt(row), column);
	}

	public Object getValueAt(int row, int column)
	{
		return model.getValueAt(getRealRowAt(row), column);
	}

	public void setValueAt(Object value, int row, int column)
	{
		model.setValueAt(value, getRealRowAt(row), column);
	}

	public void addMouseListenerToHeaderInTable(final JTable table)
	{
		table.setColumnSelectionAllowed(false);
		table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// The x position gives the view column, which is converted to the model column
				// because columns may have been dragged; past the last column this is -1.
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				int column = table.convertColumnIndexToModel(viewColumn);
				// Clicking the current sort column flips the direction; clicking another column
				// sorts it ascending. For example, a click on column 2, then on 2 again, then on 3
				// gives ascending, descending, ascending.
				if (e.getClickCount() == 1 && column != -1)
					sortByColumn(column, column == sortColumn ? !ascending : true);
			}
		});
	}
}
