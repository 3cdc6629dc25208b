/*
 * Adapts a two-level tree to a Swing table. The tree, with its expand state, checkboxes and icons,
 * lives in a BTree2TableManager, and most methods forward to it by visible row or by root and leaf
 * index. Rows given as a flat data array with a level per row are grouped into roots and their
 * leaves before being handed to the manager. Values for ordinary columns come straight from the
 * data array through the manager's row-to-data index. The tree column's value is built by the
 * manager from the row's icon and text. setData, collapseRow and expandRow fire a data-changed
 * event so the JTable re-reads the row count.
 */
package com.obnetia.brisque.common.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The model for a table with tree-nodes in one column
 */
public class BTree2TableModel extends AbstractTableModel
{
  /**
   * The BTree2Table
   */
  protected JTable table;

  /**
   * The column number of the column-tree
   */
  protected int treeColumnNumber;

  /**
   * The data
   */
  protected Object[][] data;

  /**
   * The names of the columns
   */
  protected Object[] columnNames;

  /**
   * The level of the nodes
   */
  protected int[] level;

  /**
   * The ImageIcons for the data elements
   */
  protected ImageIcon[] icons = null;

  /**
   * The BTree2TableManager
   */
  protected BTree2TableManager t2t;


  /**
   * Keeps the flat arrays: data[i] is one row, level[i] its depth (0 for a root) and icons[i],
   * when icons is not null, its icon. The manager is built before setData because setData forwards
   * to it.
   */
  public BTree2TableModel(JTable table, Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons, int treeColumnNumber)
  {
    this.table = table;
    this.data = data;
    this.columnNames = columnNames;
    this.level = level;
    this.icons = icons;
    this.treeColumnNumber = treeColumnNumber;
    this.t2t = new BTree2TableManager(table);

    setData(convertToList());
  }


  public BTree2TableModel(JTable table, Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons)
  {
    this(table, data, columnNames, level, icons, 0);
  }


  /**
   * Builds a model without data and with one column whose header is an empty string; trees are
   * then built with addRoot and addLeaf.
   */
  public BTree2TableModel(JTable table, int treeColumnNumber)
  {
    this.table = table;
    this.columnNames = new String[] {""};
    this.treeColumnNumber = treeColumnNumber;
    this.t2t = new BTree2TableManager(table);
  }


  public BTree2TableModel(JTable table)
  {
    this(table, 0);
  }


  /**
   * Groups the tree-column values into one list per root. A level-0 row opens a new list, and
   * every following row of any other level is appended to it, so each list holds the root first,
   * then its leaves. For levels {0,1,1,0,1} the result is [[d0,d1,d2],[d3,d4]]. The first row must
   * have level 0, because before that no list is open.
   */
  protected List convertToList()
  {
    ArrayList list = new ArrayList();
    ArrayList x = null;

    for (int i = 0; i < data.length; i++)
    {
      if (level[i] == 0)
      {
        x = new ArrayList();
        list.add(x);
      }

      x.add(data[i][treeColumnNumber]);
    }

    return list;
  }


  public void setData(List data)
  {
    t2t.setData(data);
    // Fired after the manager has taken the new rows, so the table asks again for the row count
    // and the values.
    fireTableDataChanged();
  }


  public Object getRow(int row)
  {
    return t2t.getRow(row);
  }


  public int getIndex(int row)
  {
    return t2t.getIndex(row);
  }


  public Collection getChildren(int row)
  {
    return t2t.getChildren(row);
  }


  public boolean hasChildren(int row)
  {
    return t2t.hasChildren(row);
  }


  public boolean isCollapsed(int row)
  {
    return t2t.isCollapsed(row);
  }


  public boolean isExpanded(int row)
  {
    return t2t.isExpanded(row);
  }


  public boolean isLeaf(int row)
  {
    return t2t.isLeaf(row);
  }


  public void collapseAll()
  {
    t2t.collapseAll();
  }


  public void expandAll()
  {
    t2t.expandAll();
  }


  public void collapseRow(int row)
  {
    t2t.collapseRow(row);
    // Collapsing or expanding changes how many rows are visible, so the whole table is refreshed
    // rather than one cell.
    fireTableDataChanged();
  }


  public void expandRow(int row)
  {
    t2t.expandRow(row);
    fireTableDataChanged();
  }


  public void setCheckRow(int row)
  {
    t2t.setCheckRow(row);
  }


  public Object getT2TObject(int row, ImageIcon icon, String text)
  {
    return t2t.getT2TObject(row, icon, text);
  }


  public Object getT2TObject(int row, String text)
  {
    return t2t.getT2TObject(row, text);
  }


  public Object getT2TObject(int row)
  {
    return t2t.getT2TObject(row);
  }


  public boolean isCheckBoxesVisible()
  {
    return t2t.isCheckBoxesVisible();
  }


  public void setCheckBoxesVisible(boolean b)
  {
    t2t.setCheckBoxesVisible(b);
  }


  public boolean isCheckBoxesVisible(int rootIndex)
  {
    return t2t.isCheckBoxesVisible(rootIndex);
  }


  public void setCheckBoxesVisible(int rootIndex, boolean b)
  {
    t2t.setCheckBoxesVisible(rootIndex, b);
  }


  public void addRoot(int index, Object obj, ImageIcon icon)
  {
    t2t.addRoot(index, obj, icon);
  }


  public void addRoot(int index, Object obj)
  {
    t2t.addRoot(index, obj, null);
  }


  public void addRoot(Object obj, ImageIcon icon)
  {
    t2t.addRoot(obj, icon);
  }


  public void addRoot(Object obj)
  {
    t2t.addRoot(obj);
  }


  public void addLeaf(int rootIndex, int leafIndex, Object obj, ImageIcon icon, boolean checked)
  {
    t2t.addLeaf(rootIndex, leafIndex, obj, icon, checked);
  }


  public void addLeaf(int rootIndex, int leafIndex, Object obj, ImageIcon icon)
  {
    t2t.addLeaf(rootIndex, leafIndex, obj, icon, false);
  }


  public void addLeaf(int rootIndex, int leafIndex, Object obj, boolean checked)
  {
    t2t.addLeaf(rootIndex, leafIndex, obj, null, checked);
  }


  public void addLeaf(int rootIndex, int leafIndex, Object obj)
  {
    t2t.addLeaf(rootIndex, leafIndex, obj, null, false);
  }


  public void addLeaf(int rootIndex, Object obj, ImageIcon icon, boolean checked)
  {
    t2t.addLeaf(rootIndex, obj, icon, checked);
  }


  public void addLeaf(int rootIndex, Object obj, ImageIcon icon)
  {
    t2t.addLeaf(rootIndex, obj, icon, false);
  }


  public void addLeaf(int rootIndex, Object obj, boolean checked)
  {
    t2t.addLeaf(rootIndex, obj, null, checked);
  }


  public void addLeaf(int rootIndex, Object obj)
  {
    t2t.addLeaf(rootIndex, obj, null, false);
  }


  public void addLeaf(Object obj, ImageIcon icon, boolean checked)
  {
    t2t.addLeaf(obj, icon, checked);
  }


  public void addLeaf(Object obj, ImageIcon icon)
  {
    t2t.addLeaf(obj, icon, false);
  }


  public void addLeaf(Object obj, boolean checked)
  {
    t2t.addLeaf(obj, null, checked);
  }


  public void addLeaf(Object obj)
  {
    t2t.addLeaf(obj, null, false);
  }


  public void removeRoot(int index)
  {
    t2t.removeRoot(index);
  }


  public void removeLeaf(int rootIndex, int leafIndex)
  {
    t2t.removeLeaf(rootIndex, leafIndex);
  }


  public Object getRootObject(int index)
  {
    return t2t.getRootObject(index);
  }


  public void setRootObject(int index, Object obj)
  {
    t2t.setRootObject(index, obj);
  }


  public Object getLeafObject(int rootIndex, int leafIndex)
  {
    return t2t.getLeafObject(rootIndex, leafIndex);
  }


  public void setLeafObject(int rootIndex, int leafIndex, Object obj)
  {
    t2t.setLeafObject(rootIndex, leafIndex, obj);
  }


  public ImageIcon getRootIcon(int index)
  {
    return t2t.getRootIcon(index);
  }


  public void setRootIcon(int index, ImageIcon icon)
  {
    t2t.setRootIcon(index, icon);
  }


  public ImageIcon getLeafIcon(int rootIndex, int leafIndex)
  {
    return t2t.getLeafIcon(rootIndex, leafIndex);
  }


  public void setLeafIcon(int rootIndex, int leafIndex, ImageIcon icon)
  {
    t2t.setLeafIcon(rootIndex, leafIndex, icon);
  }


  public boolean isChecked(int rootIndex, int leafIndex)
  {
    return t2t.isChecked(rootIndex, leafIndex);
  }


  public void setChecked(int rootIndex, int leafIndex, boolean b)
  {
    t2t.setChecked(rootIndex, leafIndex, b);
  }


  public void setChecked(int rootIndex, boolean b)
  {
    t2t.setChecked(rootIndex, b);
  }


  public void setChecked(boolean b)
  {
    t2t.setChecked(b);
  }


  public boolean isCheckBoxEnabled(int rootIndex, int leafIndex)
  {
    return t2t.isCheckBoxEnabled(rootIndex, leafIndex);
  }


  public void setCheckBoxEnabled(int rootIndex, int leafIndex, boolean b)
  {
    t2t.setCheckBoxEnabled(rootIndex, leafIndex, b);
  }


  public int getRootIndex(int row)
  {
    return t2t.getRootIndex(row);
  }


  public int getLeafIndex(int row)
  {
    return t2t.getLeafIndex(row);
  }


  public int getCheckBoxWidth()
  {
    return t2t.getCheckBoxWidth();
  }


  /**
   * Returns false when a root row is selected together with at least one of its own leaf rows, and
   * true otherwise. Rows are scanned in order, and k counts the rows with children seen so far, so
   * each leaf is credited to the nearest such row above it. The arrays are sized by the row count,
   * which is an upper bound for the number of roots. For example, root A selected with its leaf a1
   * gives false, while A selected with leaf b1 under root B gives true.
   */
  public boolean isValidSelection()
  {
    int n = getRowCount();
    boolean[] node = new boolean[n];
    boolean[] leaf = new boolean[n];

    int k = -1;
    for (int i = 0; i < n; i++)
    {
      if (hasChildren(i))
      {
        k++;
        node[k] = table.isRowSelected(i);
      }
      else if (isLeaf(i) && table.isRowSelected(i))
        leaf[k] = true;
    }

    boolean b = true;
    for (int i = 0; i <= k; i++)
      if (node[i] && leaf[i])
      {
        b = false;
        break;
      }

    return b;
  }


  public int getColumnCount()
  {
    return columnNames.length;
  }


  public int getRowCount()
  {
    return t2t.getRowCount();
  }


  public Object getValueAt(int row, int col)
  {
    // The manager maps a visible row to its index in data, or to -1, in which case non-tree
    // columns show an empty string.
    int i = t2t.getIndex(row);
    Object obj = (i != -1) ? data[i][col] : "";

    // The tree column shows the manager's combined value, built from the row's icon and the text
    // of the row object. The icon is taken from icons only when icons exists and the data index is
    // known.
    if (col == treeColumnNumber)
    {
      ImageIcon ii = (icons != null && i != -1) ? icons[i] : null;
      obj = t2t.getValueAt(row, ii, getRow(row).toString());
    }

    return obj;
  }


  public Class getColumnClass(int c)
  {
    // The class comes from the first row's value, so the table picks its renderer by that value's
    // type; an empty table or a null value gives Object.
    Object o = (getRowCount() > 0) ? getValueAt(0, c) : null;
    return (o != null) ? o.getClass() : Object.class;
  }


  public String getColumnName(int c)
  {
    return columnNames[c].toString();
  }
}
