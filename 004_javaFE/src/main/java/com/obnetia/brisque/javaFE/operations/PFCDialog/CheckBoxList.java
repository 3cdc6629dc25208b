/*
 * Shows a list of CategoriesNode entries as a two-column JTable, with a check box column for root
 * nodes and a label column. The inner model reads selection straight from each node. A write to
 * column 0 selects the node, sets its direct children enabled or disabled to match, and reports
 * the change to the ISelection listener. Names are looked up by exact label text after trimming.
 * The table's fixed width comes from measuring a sample label.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class CheckBoxList
        extends JTable {

    protected Vector optionList = new Vector();
    CheckBoxListModel cbm;
    ISelection is;
    /**
     * Set to 1 by every column-0 write in the model; nothing in this class resets it.
     */
    public int check = 0;

    public CheckBoxList() {
    }

    public CheckBoxList(Vector optionList) {
        initOptionList(optionList);
        init();
    }


    /**
     * The node argument is a row index into optionList, and an index out of range throws from
     * elementAt.
     */
    public void setNodeIcon(int node, Icon icon){
        ((CategoriesNode)optionList.elementAt(node)).getLabel().setIcon(icon);
        this.repaint();
    }

    public void setSelectionListener(ISelection s) {
        is = s;
    }

    public ISelection getSelectionListener() {
        return is;
    }

    /**
     * The trimmed name is compared against the label text of each CategoriesNode entry.
     */
    public boolean isSelected(String OptionName) {
        OptionName = OptionName.trim();
        int row = indexOfOption(OptionName);
        // An unknown name reports false rather than failing.
        if (row < 0)
            return false;
        return ((CategoriesNode) optionList.elementAt(row)).isSelected();
    }

    /**
     * Goes through the model so that child enabling and the listener run, as for a click; unknown
     * names are ignored.
     */
    public void setSelected(String OptionName, boolean bool) {
        OptionName = OptionName.trim();
        java.lang.Boolean boxed = new java.lang.Boolean(bool);
        int row = indexOfOption(OptionName);
        if (row < 0)
            return;

        getModel().setValueAt(boxed, row, 0);

    }

    public Vector getList() {
        return optionList;
    }

    /**
     * Exact, case-sensitive match against the label text; with duplicate labels, the first row
     * wins.
     */
    private int indexOfOption(String optionName) {
        for (int i = 0; i < optionList.size(); i++) {
            if (optionName.equals(((CategoriesNode) optionList.elementAt(i)).getLabel().getText()))
                return i;
        }
        return -1;
    }

    private void init() {
        this.cbm = new CheckBoxListModel(this);
        setModel(cbm);

        setTableHeader(null);
        setShowGrid(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableColumnModel columnModel = getColumnModel();
        setRowHeight(18);
        TableColumn column = columnModel.getColumn(0);

        // Column 0 is capped at 17 pixels, the same width added into the table size below.
        column.setMaxWidth(17);
        CheckBoxRenderer cbr = new CheckBoxRenderer();
        column.setCellRenderer(cbr);
        column.setCellEditor(new DefaultCellEditor(new BCheckBox()));
        column = columnModel.getColumn(1);
        BLabelRenderer blr = new BLabelRenderer();
        column.setCellRenderer(blr);
        setBackground(new Color(238, 238, 238));

        setPreferredSize(new Dimension(185, 510));
        getSelectionModel().setLeadSelectionIndex(1);
        JCheckBox editorBox = new JCheckBox();

        editorBox.setBackground(java.awt.Color.white);

        column.setCellEditor(new DefaultCellEditor(editorBox));

        // Set the size the second column wide enough to display the strings.

        column = columnModel.getColumn(1);

        BLabel temp = new BLabel();
        temp.setText("Rendering Parameters");
        temp.setIcon(PFC_Constants.II_FOLDER);

        // Example: text 120 pixels wide plus an icon 16 pixels wide gives 136, a minimum column
        // width of 141, and a fixed table width of 163.
        int width = temp.getFontMetrics(temp.getFont()).stringWidth(temp.getText()) + PFC_Constants.II_BLANK.getIconWidth();
        column.setMinWidth(width + 5);

        // Assigns the inherited field directly, so columns keep their own widths instead of
        // stretching to the table.
        autoResizeMode = javax.swing.JTable.AUTO_RESIZE_OFF;
        setPreferredSize(new Dimension(17 + width + 10, this.getPreferredSize().height));
        setMinimumSize(new Dimension(17 + width + 10, this.getPreferredSize().height));
        setMaximumSize(new Dimension(17 + width + 10, this.getPreferredSize().height));
    }

    /**
     * Routed through the model's setValueAt, so it has the same side effects as a user click.
     */
    public void setNodeEnable(Boolean b, int row) { ((CheckBoxList.CheckBoxListModel) getModel()).setValueAt(b, row, 0);
    }

    public Boolean getNodeEnable(int row) {
        return (Boolean) ((CheckBoxList.CheckBoxListModel) getModel()).getValueAt(row, 0);
    }


    /**
     * Copies node references into this list's own vector; later changes to the caller's vector do
     * not affect the table, but the nodes themselves are shared.
     */
    protected void initOptionList(Vector optionList) {
        for (int i = 0; i < optionList.size(); i++) {
            CategoriesNode tmp = (CategoriesNode) optionList.elementAt(i);

            this.optionList.addElement(tmp);
        }
    }

    private static class CheckBoxListModel
            extends AbstractTableModel {

        private final CheckBoxList checkBoxList;

        CheckBoxListModel(CheckBoxList checkBoxList) {
            this.checkBoxList = checkBoxList;
        }

        public int getColumnCount() {
            return 2;
        }

        public int getRowCount() {
            return checkBoxList.optionList.size();
        }

        /**
         * Only column 0 of root rows can be edited.
         */
        public boolean isCellEditable(int row, int col) {
            if (col == 0) {
                CategoriesNode node = (CategoriesNode) checkBoxList.optionList.elementAt(row);
                if (node.isRoot())
                    return true;
                else
                    return false;
            } else
                return false;
        }

        /**
         * Column 0 reports Boolean and column 1 reports CategoriesNode. The Class objects are
         * loaded once through loadClass and then cached in the static fields.
         */
        public Class getColumnClass(int col) {
            if (col == 0) {
                return com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.booleanClass == null ? (com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.booleanClass = com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.loadClass("java.lang.Boolean")) : com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.booleanClass;
            } else
                return com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.categoriesNodeClass == null ? (com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.categoriesNodeClass = com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.loadClass("com.obnetia.brisque.javaFE.operations.PFCDialog.CategoriesNode")) : com.obnetia.brisque.javaFE.operations.PFCDialog.CheckBoxList.categoriesNodeClass;
        }

        public Object getValueAt(int row, int col) {

            if (col == 0) {
                return new java.lang.Boolean(((CategoriesNode) checkBoxList.optionList.elementAt(row)).isSelected());
            } else
                return ((CategoriesNode) checkBoxList.optionList.elementAt(row));
        }

        /**
         * Column 1 writes are ignored. The selection listener must already be set, because
         * column-0 writes call it unconditionally. The value must be a Boolean.
         */
        public void setValueAt(Object value, int row, int col) {
            if (col == 0) {
                checkBoxList.check = 1;
                ((CategoriesNode) checkBoxList.optionList.elementAt(row)).setSelected(((java.lang.Boolean) value).booleanValue());
                ((CategoriesNode) checkBoxList.optionList.elementAt(row)).setChildsEnabled(((java.lang.Boolean) value).booleanValue());
                checkBoxList.is.stateChange(((java.lang.Boolean) value).booleanValue(), row);
                checkBoxList.revalidate();
                checkBoxList.repaint();
            }
        }
    }

    static Class booleanClass, categoriesNodeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
            throw (new NoClassDefFoundError(e.getMessage()));
        }
    }
}
