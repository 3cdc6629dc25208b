/*
 * Shows a sortable five-column table of disk entries: name, total, free, used percentage and a bar
 * graph of the used value. setData copies chosen fields of each incoming String array into the
 * data grid, sorts it with the shared comparator and notifies the model. The model, cell renderer
 * and comparator all read that same grid. A header click changes the comparator's column or
 * direction, re-sorts the grid in place and repaints the header so its renderer can mark the
 * sorted column with an arrow icon. Rows with used over 90 and too little free space are painted
 * red or get the alternate bar colour.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.BTableHeaderCellRenderer;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class DiskInfoTable extends JTable
{
  private static final ImageIcon II_SORT_A = BAAUtils.loadImageIcon("images/sort123.gif");
  private static final ImageIcon II_SORT_D = BAAUtils.loadImageIcon("images/sort321.gif");
  private static final Dimension DIM_INTERCELL_SPACING = new Dimension(0, 1);

  /**
   * Header texts, in the order of the DI_ column indices below; the header renderer finds the
   * sorted column by matching this text.
   */
  private static final String[] NAMES =
  {
    "Name", "Total", "Free", "Used", ""
  };
  private static final byte DI_NAME = 0;
  private static final byte DI_TOTAL = 1;
  private static final byte DI_FREE = 2;
  private static final byte DI_USED = 3;
  private static final byte DI_GRAF = 4;

  private DiskInfoModel tableModel = new DiskInfoModel();
  /**
   * Display strings indexed as [row][DI_ column]; setData replaces the whole grid and sorting
   * reorders its rows in place.
   */
  private String[][] data;
  private T_CellRenderer renderer;
  private TComparator comparator;
  private THMouseAdapter thma;
  private THRenderer headerRenderer;
  private BProgressBarImageIcon pbii;
  /**
   * Compared against the free value divided by 2048, the same quantity the MB columns show.
   */
  private long minDiskSpace;

  public DiskInfoTable(long minimumDiskSpace, ArrayList list)
  {
    super();
    this.setModel(tableModel);
    this.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    this.setShowGrid(false);
    this.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
    this.setIntercellSpacing(DIM_INTERCELL_SPACING);
    JTableHeader th = this.getTableHeader();
    th.setReorderingAllowed(false);
    renderer = new T_CellRenderer();
    comparator = new TComparator();
    headerRenderer = new THRenderer();
    BUI.setBStyle(this, renderer, headerRenderer);
    thma = new THMouseAdapter();
    th.addMouseListener(thma);

    TableColumnModel tcm = this.getColumnModel();
    tcm.getColumn(DI_NAME).setPreferredWidth(180);
    tcm.getColumn(DI_TOTAL).setPreferredWidth(50);
    tcm.getColumn(DI_FREE).setPreferredWidth(50);
    tcm.getColumn(DI_USED).setPreferredWidth(40);
    // One progress-bar icon maker with range 0 to 100, shared by all graph cells and reconfigured
    // by the renderer for each cell.
    pbii = new BProgressBarImageIcon(0, 100);

    setData(minimumDiskSpace, list);
  }

  public void setData(long minimumDiskSpace, ArrayList list)
  {
    minDiskSpace = minimumDiskSpace;

    // Each list element must be a String array with at least seven entries; indices 6, 1, 2 and 3
    // supply name, total, free and used.
    data = new String[list.size()][NAMES.length];
    for (int i = 0; i < data.length; i++)
    {
      String[] strs = (String[])list.get(i);
      data[i][DI_NAME] = strs[6];
      data[i][DI_TOTAL] = strs[1];
      data[i][DI_FREE] = strs[2];
      // Drops the last character of the used field, e.g. "87%" becomes "87"; a field of one
      // character or fewer becomes "0". The same string feeds both the percentage column and the
      // graph column.
      String s = strs[3].length() > 1 ? strs[3].substring(0, strs[3].length() - 1) : "0";
      data[i][DI_USED] = s;
      data[i][DI_GRAF] = s;
    }
    // Uses the comparator's current settings, so new data keeps the column and direction last
    // chosen in the header, by default name ascending.
    Arrays.sort(data, comparator);
    tableModel.fireTableDataChanged();
  }

  private class DiskInfoModel extends AbstractTableModel
  {
    public int getColumnCount()
    {
      return NAMES.length;
    }

    public int getRowCount()
    {
      return data.length;
    }

    public Object getValueAt(int row, int col)
    {
      return data != null && row >= 0 && row < data.length ? data[row][col] : null;
    }

    public String getColumnName(int column)
    {
      return NAMES[column];
    }

    public Class getColumnClass(int c)
    {
      return getValueAt(0, c).getClass();
    }
  }

  private class T_CellRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent
    (
      JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column
    )
    {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      String s = (String)value;
      int n;

      // The renderer component is reused for every cell, so text, icon and colour are reset before
      // the column-specific setup.
      setText("");
      setIcon(null);
      setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
      switch (column)
      {
        case DI_NAME:
          setText("  " + CharConvertor.unix2dosFormat(s));
          setHorizontalAlignment(LEFT);
          break;

        case DI_TOTAL:
        case DI_FREE:
          // Integer division by 2048, e.g. "4096000" shows as "2000 MB".
          setText(BUtils.stringToLong(s) / 2048+" MB");
          setHorizontalAlignment(RIGHT);
          break;

        case DI_USED:
          n = BUtils.stringToInt(s);
          setText(s + '%');
          // Red only when the row is unselected, used is over 90 and free/2048 is below
          // minDiskSpace; e.g. used 95, free 100000 (48) and minimum 100 turns red, while free
          // 409600 (200) does not.
          if (!isSelected && n > 90 && BUtils.stringToLong(data[row][DI_FREE]) / 2048 < minDiskSpace)
            setForeground(Color.red);
          setHorizontalAlignment(RIGHT);
          break;

        case DI_GRAF:
          n = BUtils.stringToInt(s);
          // The bar follows the column's current width less 8 pixels, so resizing the column
          // resizes the bar.
          int w = table.getColumnModel().getColumn(column).getWidth() - 8;
          // Set before each getIcon call because the icon maker is shared across rows.
          pbii.setAltColor(n > 90 && BUtils.stringToLong(data[row][DI_FREE]) / 2048 < minDiskSpace);
          setIcon(pbii.getIcon(n, w));
          setHorizontalAlignment(LEFT);
          break;
      }
      return this;
    }
  }

  private class TComparator implements Comparator
  {
    int column = 0;
    int maxLen = (Long.toString(Long.MAX_VALUE)).length() + 1;
    boolean ascending = true;
    String space;

    public TComparator()
    {
      char[] c = new char[maxLen];
      Arrays.fill(c, ' ');
      space = new String(c);
    }

    public int getColumn()
    {
      return column;
    }

    public boolean isAscending()
    {
      return ascending;
    }

    public void setSortParameters(int col, boolean asc)
    {
      column = col;
      ascending = asc;
    }

    public int compare(Object o1, Object o2)
    {
      // Null rows return before the direction is applied, so they order first in both directions.
      if (o1 == o2)
        return 0;
      if (o1 == null)
        return -1;
      if (o2 == null)
        return 1;

      String[] row1 = (String[])o1;
      String[] row2 = (String[])o2;

      String s1 = row1[column];
      String s2 = row2[column];
      int k;

      // Name compares case-insensitively; every other column, the graph column included, compares
      // parsed numbers.
      if (column == DI_NAME)
        k = s1.compareToIgnoreCase(s2);
      else
      {
        long n1 = BUtils.stringToLong(s1);
        long n2 = BUtils.stringToLong(s2);
        k = n1 < n2 ? -1 : n1 == n2 ? 0 : 1;
      }
      return ascending ? k : -k;
    }
  }

  private class THRenderer extends BTableHeaderCellRenderer
  {
    public void setValue(Object value)
    {
      // Only the header whose text equals the sort column's name gets an arrow, up or down by the
      // current direction.
      if (value != null && NAMES[comparator.getColumn()].equals(value.toString()))
        setIcon(comparator.isAscending() ? II_SORT_A : II_SORT_D);
      else
        setIcon(null);
    }
  }

  private class THMouseAdapter extends MouseAdapter
  {
    public void mouseClicked(MouseEvent e)
    {
      if (!isEnabled())
        return;
      TableColumnModel columnModel = getColumnModel();
      int column = columnModel.getColumnIndexAtX(e.getX());
      // Only a single left click over a column acts; getColumnIndexAtX gives -1 past the last
      // column.
      if (e.getClickCount() == 1 && SwingUtilities.isLeftMouseButton(e) && column != -1)
      {
        column = convertColumnIndexToModel(column);
        // Clicking the current sort column flips the direction; any other column starts ascending.
        if (column == comparator.getColumn())
          comparator.setSortParameters(column, !comparator.isAscending());
        else
          comparator.setSortParameters(column, true);
        java.util.Arrays.sort(data, comparator);
        tableModel.fireTableDataChanged();
        // Refreshes the header so THRenderer redraws the arrow for the new sort state.
        getTableHeader().updateUI();
      }
    }
  }
}
