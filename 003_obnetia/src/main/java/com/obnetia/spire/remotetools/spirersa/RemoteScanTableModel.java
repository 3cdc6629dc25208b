/*
 * Table model that lists scan jobs in six text columns and sorts them by a chosen column. Rows are
 * ScanJob objects held in one Vector; getValueAt formats a row for display while compare orders
 * raw job values, so the sort order can differ from the text shown. Each column keeps its own
 * direction flag in ascendCol: sort applies the current flag and then flips it, so repeated header
 * clicks on one column alternate between ascending and descending. setData replaces the rows and
 * sorts them by scan date, and addMouseListenerToHeaderInTable wires header clicks to
 * sortByColumn.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanJob;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.FileTypesMap;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class RemoteScanTableModel extends AbstractTableModel
        implements Comparator
{
    private Vector m_data = new Vector();
    protected int currCol;
    /*
     * Sort direction per column:
     * 1 - ascending
     * -1 - descending
     */
    protected Vector ascendCol;
    protected Integer one = new Integer(1);
    protected Integer minusOne = new Integer(-1);

    public String[] m_colNames = { CommonDef.getDisplayString("JobName"), CommonDef.getDisplayString("ScanDate"), CommonDef.getDisplayString("Pages"), CommonDef.getDisplayString("FileType"), CommonDef.getDisplayString("FileSize"), CommonDef.getDisplayString("PageSize") };

    public Class[] m_colTypes = { String.class, String.class, String.class, String.class, String.class, String.class };

    /**
     * Starts every column's direction flag at 1, so the first sort on any column is ascending;
     * rows are loaded through setData.
     */
    public RemoteScanTableModel(Vector data)
    {
          ascendCol = new Vector();

          for (int i = 0; i < this.m_colNames.length; i++)
              ascendCol.add(one);

    }

    public int getRowCount()
    {
        return this.m_data.size();
    }

    public int getColumnCount() {
        return this.m_colNames.length;
    }

    public String getColumnName(int col)
    {
        return this.m_colNames[col];
    }

    public Class getColumnClass(int col)
    {
        return this.m_colTypes[col];
    }
    public void clear()
    {
        m_data.clear();
    }
    /**
     * Empties the old row vector and takes the caller's vector in its place, then sorts by scan
     * date. That sort flips column 1's flag, so the next click on the date header sorts
     * descending.
     */
    public void setData(Vector data)
    {
        m_data.removeAllElements();
        this.m_data = data;
        sortByColumn(1);
        fireTableDataChanged();
    }

    public Object getValueAt(int row, int col)
    {
        ScanJob item = (ScanJob)m_data.elementAt(row);
        switch (col)
        {
        case 0:
            String name = item.getJobDisplayName();
            return (name == null) || (name.length() == 0) ? item.getJobName() : name;
        case 1:
            Calendar date = item.getScanDate();
            SimpleDateFormat f = new SimpleDateFormat();
            return f.format(date.getTime());
        case 2:
            return item.getPages().toString();
        case 3:
            // File type and size both come from the first entry of the job data list, so each job
            // needs at least one entry.
            return FileTypesMap.getInstance().getFileType(((ScanJob.ScanJobData)item.getJobDataList().get(0)).getDataType());
        case 4:
            float v = ((ScanJob.ScanJobData)item.getJobDataList().get(0)).getDataSize_KB().floatValue();
            // Sizes above 1000 KB are shown in Mb with three decimals, others in Kb with two;
            // scale mode 1 is ROUND_DOWN, so extra digits are cut, not rounded. Example: 1536.4
            // gives 1.536 Mb and 512.789 gives 512.78 Kb.
            if (v > 1000.0F) {
                return new BigDecimal(v / 1000.0F).setScale(3, 1).toString() + " Mb";
            }

            return new BigDecimal(v).setScale(2, 1).toString() + " Kb";
        case 5:
            String str = item.getPaperDescription();
            return str == null ? "" : PaperSizeUtils.getInstance().getTrimDisplay(str);
        }

        return " ";
    }

    public int compare(Object v1, Object v2)
    {
        // A direction factor of 1 or -1 multiplies every result; a null element counts as smaller
        // than a job, so nulls come first when ascending and last when descending.
        int ascending = ((Integer)ascendCol.get(currCol)).intValue();
        if ((v1 == null) && (v2 == null))
            return 0;
        if (v2 == null)
            return 1 * ascending;
        if (v1 == null) {
            return -1 * ascending;
        }
        ScanJob o1 = (ScanJob)v1;
        ScanJob o2 = (ScanJob)v2;
        switch (currCol)
        {
        case 0:
            // Sorting by name uses the raw job name even when column 0 shows the display name.
            return o1.getJobName().compareTo(o2.getJobName()) * ascending;
        case 1:
            // Scan date applies the direction factor like the other columns.
            return Long.compare(o1.getScanDate().getTimeInMillis(), o2.getScanDate().getTimeInMillis()) * ascending;
        case 2:
            return o1.getPages().compareTo(o2.getPages()) * ascending;
        case 3:
            // Sorts by the stored data type key, not by the file type name that is displayed.
            return ((ScanJob.ScanJobData)o1.getJobDataList().get(0)).getDataType().compareTo(((ScanJob.ScanJobData)o2.getJobDataList().get(0)).getDataType()) * ascending;
        case 4:
            return ((ScanJob.ScanJobData)o1.getJobDataList().get(0)).getDataSize_KB().compareTo(((ScanJob.ScanJobData)o2.getJobDataList().get(0)).getDataSize_KB()) * ascending;
        case 5:
            String p1 = o1.getPaperDescription() == null ? "" : o1.getPaperDescription();
            String p2 = o2.getPaperDescription() == null ? "" : o2.getPaperDescription();
            return p1.compareTo(p2) * ascending;
        }
        return 0;
    }

    /**
     * Sorts the rows in place with this model as the comparator, then replaces the column's flag
     * with its opposite for the next call.
     */
    public void sort() {
        Collections.sort(this.m_data, this);
        Integer val = (Integer)ascendCol.get(currCol);
        ascendCol.remove(currCol);
        if (val.equals(one))
            ascendCol.add(currCol, minusOne);
        else
            ascendCol.add(currCol, one);
    }

    public void sortByColumn(int column)
    {
        currCol = column;
        sort();
        fireTableChanged(new TableModelEvent(this));
    }

    public void addMouseListenerToHeaderInTable(JTable table)
    {
        final RemoteScanTableModel sorter = this;
        final JTable tableView = table;
        tableView.setColumnSelectionAllowed(false);
        MouseAdapter listMouseListener = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                TableColumnModel columnModel = tableView.getColumnModel();
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                int column = tableView.convertColumnIndexToModel(viewColumn);
                // Only single clicks over a real column sort; getColumnIndexAtX gives -1 outside
                // the columns, and the view index is mapped to the model so that moved columns
                // still sort by their own data.
                if ((e.getClickCount() == 1) && (column != -1))
                {
                    int shiftPressed = e.getModifiers() & InputEvent.SHIFT_MASK;
                    boolean ascending = shiftPressed == 0;
                    sorter.sortByColumn(column);
                }
            }
        };
        JTableHeader th = tableView.getTableHeader();
        th.addMouseListener(listMouseListener);
    }

    public ScanJob getSelectedValue(int row)
    {
        return (ScanJob)m_data.elementAt(row);
    }

    /**
     * Removes each job by equality, so a job that is not in the table is ignored.
     */
    public void deleteValues(Vector jobs)
    {
        for (int i = 0; i < jobs.size(); i++)
            m_data.remove(jobs.get(i));
        fireTableDataChanged();
    }

    /**
     * Row numbers index m_data directly, so they must already be model rows.
     */
    public Vector getSelectedValues(int[] rows) {
        Vector selected = new Vector();
        for (int i = 0; i < rows.length; i++)
            selected.add(this.m_data.get(rows[i]));
        return selected;
    }
}
