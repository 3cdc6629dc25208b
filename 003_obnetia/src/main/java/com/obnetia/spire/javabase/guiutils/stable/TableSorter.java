package com.obnetia.spire.javabase.guiutils.stable;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by one column. indexes maps each shown row to its model
 * row. A click on a column header sorts by that column, a second click on the same header turns
 * the order round; typing a letter in the table selects the next row whose sorted column starts
 * with it. Numbers, dates and booleans compare by value, other values by their text, case
 * ignored. A row added by addFirstRow is shown first until the next sort.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    TableModel model;

    /**
     * indexes[shown row] gives the model row. It is always a permutation of the model rows, for
     * example {2,0,1} for three rows sorted.
     */
    int[] indexes = new int[0];

    /**
     * -1 means no column is sorted yet, so rows show in model order.
     */
    private int lastSortedColumn = -1;

    private boolean ascending = true;

    /** The next insertion is shown first rather than sorted in. */
    private boolean insertFirst = false;

    public TableSorter(TableModel model)
    {
        setModel(model);
    }

    public void setModel(TableModel model)
    {
        if (this.model != null)
        {
            // The old model stops reporting here, so its changes no longer rebuild indexes.
            this.model.removeTableModelListener(this);
        }
        this.model = model;
        model.addTableModelListener(this);
        reallocateIndexes();
        fireTableStructureChanged();
    }

    public STableModel getSTableModel()
    {
        // Fails with ClassCastException unless the model is an STableModel.
        return (STableModel)model;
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
        // row counts shown rows; it goes through indexes before reaching the model.
        return model.isCellEditable(indexes[row], column);
    }

    public Object getValueAt(int row, int column)
    {
        return model.getValueAt(indexes[row], column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        model.setValueAt(value, indexes[row], column);
    }

    /**
     * The model row of a shown row.
     */
    public int getRealRowAt(int row)
    {
        return indexes[row];
    }

    public int getLastSortedColumn()
    {
        return lastSortedColumn;
    }

    /**
     * The column that sortByLastSortedColumn sorts by; no sorting is done here.
     */
    public void setLastSortedColumn(int column)
    {
        lastSortedColumn = column;
    }

    public boolean isAscending()
    {
        return ascending;
    }

    public void sortByColumn(int column, boolean ascending)
    {
        this.lastSortedColumn = column;
        this.ascending = ascending;
        // a model that added or removed rows without telling (JobTableModel.addJobInfo) is read anew
        if (indexes.length != model.getRowCount())
        {
            reallocateIndexes();
        }
        else
        {
            sort();
        }
        // The table is told that every row may have moved.
        fireTableDataChanged();
    }

    public void sortByLastSortedColumn()
    {
        if (lastSortedColumn >= 0)
        {
            sortByColumn(lastSortedColumn, ascending);
        }
    }

    /**
     * Adds the row to the model (a DefaultTableModel) and shows it first.
     */
    public void addFirstRow(Object[] data)
    {
        // tableChanged reads this flag while insertRow reports the new row. finally clears it even
        // when the insert fails.
        insertFirst = true;
        try
        {
            ((DefaultTableModel)model).insertRow(0, data);
        }
        finally
        {
            insertFirst = false;
        }
    }

    /**
     * Adds the row at the end of the model and sorts it into place.
     */
    public void addRow(Object[] data)
    {
        ((DefaultTableModel)model).addRow(data);
    }

    /**
     * Removes the model row of the shown row.
     */
    public void removeRow(int row)
    {
        ((DefaultTableModel)model).removeRow(indexes[row]);
    }

    public void tableChanged(TableModelEvent e)
    {
        // Only a single-row insert at model row 0 made by addFirstRow keeps the present order; any
        // other change rebuilds and sorts again.
        if (insertFirst && e.getType() == TableModelEvent.INSERT && e.getFirstRow() == 0 && e.getLastRow() == 0)
        {
            // the model rows move down by one; the new row 0 is shown first
            int[] newIndexes = new int[indexes.length + 1];
            for (int i = 0; i < indexes.length; i++)
            {
                newIndexes[i + 1] = indexes[i] + 1;
            }
            // For example, {2,0,1} becomes {0,3,1,2}.
            indexes = newIndexes;
        }
        else
        {
            reallocateIndexes();
        }
        // rows 0..MAX_VALUE: every row changed, which JTable takes only as an UPDATE (an INSERT or
        // DELETE of MAX_VALUE + 1 rows overflows its selection model)
        fireTableChanged(new TableModelEvent(this, 0, Integer.MAX_VALUE, TableModelEvent.ALL_COLUMNS,
                TableModelEvent.UPDATE));
        // A structure change is passed on as well, after the UPDATE.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
        {
            fireTableStructureChanged();
        }
    }

    private void reallocateIndexes()
    {
        indexes = new int[model.getRowCount()];
        for (int i = 0; i < indexes.length; i++)
        {
            indexes[i] = i;
        }
        // A column that no longer exists leaves the rows in model order, but lastSortedColumn is
        // kept.
        if (lastSortedColumn >= 0 && lastSortedColumn < model.getColumnCount())
        {
            sort();
        }
    }

    /**
     * A stable insertion sort of indexes by the last sorted column.
     */
    private void sort()
    {
        // Among equal rows the previous order is kept, so ties stay as the last sort left them.
        // The work grows with the square of the row count.
        for (int i = 1; i < indexes.length; i++)
        {
            int index = indexes[i];
            int j = i - 1;
            // Only a strictly greater row moves, which keeps the sort stable.
            while (j >= 0 && compare(indexes[j], index) > 0)
            {
                indexes[j + 1] = indexes[j];
                j--;
            }
            indexes[j + 1] = index;
        }
    }

    private int compare(int row1, int row2)
    {
        Object o1 = model.getValueAt(row1, lastSortedColumn);
        Object o2 = model.getValueAt(row2, lastSortedColumn);
        int result;
        if (o1 == null || o2 == null)
        {
            // Ascending, null comes before any value; descending, it comes after.
            result = (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
        }
        else if (o1 instanceof Number && o2 instanceof Number)
        {
            // Numbers of different classes compare as double, so Integer 3 comes before Long 10.
            result = Double.compare(((Number)o1).doubleValue(), ((Number)o2).doubleValue());
        }
        else if (o1 instanceof Date && o2 instanceof Date)
        {
            result = ((Date)o1).compareTo((Date)o2);
        }
        else if (o1 instanceof Boolean && o2 instanceof Boolean)
        {
            // false comes before true.
            result = (o1.equals(o2)) ? 0 : (((Boolean)o1).booleanValue() ? 1 : -1);
        }
        else
        {
            // Mixed kinds, such as a Number and a String, compare as text, so "10" comes before
            // "9".
            result = o1.toString().compareToIgnoreCase(o2.toString());
        }
        return ascending ? result : -result;
    }

    /**
     * A click on a header sorts by its column; a second click on the same header turns the order
     * round.
     */
    public void addMouseListenerToHeaderInTable(final JTable table)
    {
        table.setColumnSelectionAllowed(false);
        final JTableHeader header = table.getTableHeader();
        header.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int viewColumn = header.columnAtPoint(e.getPoint());
                // The second click of a double click has count 2 and is ignored, so a double click
                // sorts once.
                if (viewColumn < 0 || e.getClickCount() != 1)
                {
                    return;
                }
                // The sort uses the model column, so a moved column still sorts by what it shows.
                int column = table.convertColumnIndexToModel(viewColumn);
                // Another column always starts ascending.
                sortByColumn(column, (column == lastSortedColumn) ? !ascending : true);
            }
        });
    }

    /**
     * Typing a letter or digit in the table selects the next row whose sorted column starts with
     * it.
     */
    public void addKeyListenerToTable(final STable sTable)
    {
        final JTable table = sTable.getTable();
        table.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent e)
            {
                // Both the key and the cell text are compared in lower case.
                char c = Character.toLowerCase(e.getKeyChar());
                if (lastSortedColumn < 0 || !Character.isLetterOrDigit(c) || getRowCount() == 0)
                {
                    return;
                }
                // With no selection this is -1, so the search starts at row 0.
                int start = table.getSelectedRow();
                for (int n = 1; n <= getRowCount(); n++)
                {
                    // The search wraps round: with 5 rows and row 3 selected it tries 4, 0, 1, 2
                    // and finally 3 itself.
                    int row = (start + n) % getRowCount();
                    Object value = getValueAt(row, lastSortedColumn);
                    if (value != null && value.toString().toLowerCase().startsWith(String.valueOf(c)))
                    {
                        table.setRowSelectionInterval(row, row);
                        table.scrollRectToVisible(table.getCellRect(row, 0, true));
                        return;
                    }
                }
            }
        });
    }
}
