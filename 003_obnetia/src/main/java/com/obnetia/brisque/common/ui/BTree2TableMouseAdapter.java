/*
 * Turns left clicks on a table backed by BTree2TableModel into tree actions. Double clicks, or
 * clicks at the left edge of the tree column, expand or collapse the selected root. A press and a
 * release over the checkbox area toggle a leaf's check, with checkRow carrying the pressed row
 * from one to the other. Each change is reported to the listener as an ActionEvent.
 */
package com.obnetia.brisque.common.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/**
 * The MouseAdapter for expanding or collapsing the tree-nodes and
 * for checking the tree-leafs
 */
public class BTree2TableMouseAdapter extends MouseAdapter
{
   /**
   * The row which shold be checked
   */
  private int checkRow = -1;

   /**
   * The ActionListener of the tree
   */
  private ActionListener listener;


  public BTree2TableMouseAdapter(ActionListener l)
  {
    listener = l;
  }


  public void mousePressed(MouseEvent e)
  {
    JTable t = (JTable)e.getSource();
    // w becomes the x offset of the clicked column's left edge when that column uses the tree
    // renderer; otherwise the huge value keeps the x-range tests below from matching.
    int w = 1000000;

    int c = t.columnAtPoint(e.getPoint());
    if (c >= 0)
    {
      TableColumnModel tcm = t.getColumnModel();
      if (tcm.getColumn(c).getCellRenderer() instanceof BTree2TableManager.T2TCellRenderer)
      {
        w = 0;
        for (int i = 0; i < c; i++)
          w += tcm.getColumn(i).getWidth();
      }
    }

    BTree2TableModel tm = (BTree2TableModel)t.getModel();
    int cc = e.getClickCount();
    int x = e.getX();

    // A double click anywhere, or a single click within the first 18 pixels of the tree column,
    // toggles the selected row.
    if (SwingUtilities.isLeftMouseButton(e) &&
        (cc == 2 || cc == 1 && x >= w && x < w+18))
    {
      int n = t.getSelectedRow();
      if (n >= 0 && tm.hasChildren(n))
      {
        if (tm.isExpanded(n))
          tm.collapseRow(n);
        else
          tm.expandRow(n);

        if (listener != null)
        {
          int id = (tm.isExpanded(n)) ? BTree2Table.T2T_ROOT_EXPANDED : BTree2Table.T2T_ROOT_COLLAPSED;
          // The row number travels in the event's modifiers field, and the command string is
          // looked up by the event id.
          ActionEvent event = new ActionEvent(t, id, BTree2Table.T2T_ACTION_COMMAND[id], n);
          listener.actionPerformed(event);
        }
      }

      // Keeps the clicked row selected after the full-table refresh fired by expandRow or
      // collapseRow.
      if (n >= 0)
        t.setRowSelectionInterval(n, n);
    }

    // The checkbox area lies between 40 and 40 plus the checkbox width pixels right of the tree
    // column's edge. The press only marks the selected row and repaints its cell.
    if (SwingUtilities.isLeftMouseButton(e) && cc == 1 &&
        x > w+40 && x <= w+40+tm.getCheckBoxWidth())
    {
      int r = t.getSelectedRow();
      tm.setCheckRow(r);
      tm.fireTableCellUpdated(r, c);
      checkRow = r;
    }
  }


  public void mouseReleased(MouseEvent e)
  {
    if (checkRow != -1)
    {
      JTable t = (JTable)e.getSource();
      int w = 1000000;

      int c = t.columnAtPoint(e.getPoint());
      if (c >= 0)
      {
        TableColumnModel tcm = t.getColumnModel();
        if (tcm.getColumn(c).getCellRenderer() instanceof BTree2TableManager.T2TCellRenderer)
        {
          w = 0;
          for (int i = 0; i < c; i++)
            w += tcm.getColumn(i).getWidth();
        }
      }

      BTree2TableModel tm = (BTree2TableModel)t.getModel();
      int cc = e.getClickCount();
      int x = e.getX();

      int r = t.rowAtPoint(e.getPoint());
      // The toggle needs the release on the pressed row and inside the same checkbox area, so
      // dragging away cancels it.
      if (checkRow == r && SwingUtilities.isLeftMouseButton(e) && cc == 1 &&
          x > w+40 && x <= w+40+tm.getCheckBoxWidth())
      {
        int i = tm.getRootIndex(r);
        int j = tm.getLeafIndex(r);
        tm.setChecked(i, j, !tm.isChecked(i, j));

        if (listener != null)
        {
          int id = (tm.isChecked(i, j)) ? BTree2Table.T2T_LEAF_CHECKED : BTree2Table.T2T_LEAF_UNCHECKED;
          ActionEvent event = new ActionEvent(t, id, BTree2Table.T2T_ACTION_COMMAND[id], r);
          listener.actionPerformed(event);
        }
      }

      tm.setCheckRow(-1);
      tm.fireTableCellUpdated(checkRow, c);
    }

    checkRow = -1;
  }
}
