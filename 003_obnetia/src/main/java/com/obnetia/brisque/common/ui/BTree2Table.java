/*
 * A JTable that draws one column as a tree, using a BTree2TableModel. Constructors either take a
 * supplied model or build one bound to this table. They then call initTable, which installs the
 * model, gives the tree column a shared renderer and adds a mouse adapter. setData later passes a
 * new list to the same model.
 */
package com.obnetia.brisque.common.ui;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class BTree2Table extends JTable {
    /**
     * The state codes run 0 to 3 in the same order as T2T_ACTION_COMMAND, so
     * T2T_ACTION_COMMAND[T2T_LEAF_CHECKED] is "LEAF_CHECKED".
     */
    public static int T2T_ROOT_COLLAPSED = 0;
    public static int T2T_ROOT_EXPANDED = 1;
    public static int T2T_LEAF_CHECKED = 2;
    public static int T2T_LEAF_UNCHECKED = 3;

    public static String T2T_CMD_ROOT_COLLAPSED = "ROOT_COLLAPSED";
    public static String T2T_CMD_ROOT_EXPANDED = "ROOT_EXPANDED";
    public static String T2T_CMD_LEAF_CHECKED = "LEAF_CHECKED";
    public static String T2T_CMD_LEAF_UNCHECKED = "LEAF_UNCHECKED";
    public static String[] T2T_ACTION_COMMAND = {
        T2T_CMD_ROOT_COLLAPSED, T2T_CMD_ROOT_EXPANDED,
        T2T_CMD_LEAF_CHECKED, T2T_CMD_LEAF_UNCHECKED,};

    protected BTree2TableModel t2TableModel;
    /**
     * Index of the column drawn as a tree; constructors that omit it use 0.
     */
    protected int treeColumnNumber;

    public BTree2Table(BTree2TableModel model, Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons, int treeColumnNumber) {
        this.treeColumnNumber = treeColumnNumber;
        // A non-null model wins and data, columnNames, level and icons are then ignored.
        t2TableModel = model != null ? model : new BTree2TableModel(this, data, columnNames, level, icons, treeColumnNumber);
        initTable(this, t2TableModel, treeColumnNumber);
    }

    public BTree2Table(Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons, int treeColumnNumber) {
        this(null, data, columnNames, level, icons, treeColumnNumber);
    }

    public BTree2Table(BTree2TableModel model, Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons) {
        this(model, data, columnNames, level, icons, 0);
    }

    public BTree2Table(Object[][] data, Object[] columnNames, int[] level, ImageIcon[] icons) {
        this(null, data, columnNames, level, icons, 0);
    }

    public BTree2Table(BTree2TableModel model, int treeColumnNumber) {
        this.treeColumnNumber = treeColumnNumber;
        t2TableModel = model != null ? model : new BTree2TableModel(this, treeColumnNumber);
        initTable(this, t2TableModel, treeColumnNumber);
    }

    public BTree2Table(BTree2TableModel model) {
        this(model, 0);
    }

    public BTree2Table(int treeColumnNumber) {
        this(null, treeColumnNumber);
    }

    public BTree2Table() {
        this(null, 0);
    }

    /**
     * Every constructor assigns t2TableModel before this can be called, so it is non-null here.
     */
    public void setData(List data) {
        t2TableModel.setData(data);
    }

    /**
     * Passes a null listener to the mouse adapter.
     */
    public static void initTable(JTable t, TableModel tm, int treeColumnNumber) {
        initTable(t, tm, treeColumnNumber, null);
    }

    /**
     * The model must be set first, because the column model is read from it; treeColumnNumber must
     * be a valid column index or getColumn throws. Each call adds one more mouse adapter to the
     * table.
     */
    public static void initTable(JTable t, TableModel tm, int treeColumnNumber, ActionListener listener) {
        t.setModel(tm);
        TableColumnModel tcm = t.getColumnModel();
        TableColumn tc = tcm.getColumn(treeColumnNumber);
        tc.setCellRenderer(BTree2TableManager.getTree2TableCellRenderer());
        t.addMouseListener(new BTree2TableMouseAdapter(listener));
    }
}
