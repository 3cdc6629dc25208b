/*
 * A JTable that shows a list of strings, each with a checkbox, backed by two parallel Vectors:
 * optionList holds the labels and optionBoolList holds a Boolean at the same index. Constructors
 * copy their input into those vectors, and then init installs the nested CheckBoxListModel, which
 * reads and writes the vectors directly. The table has a narrow checkbox column and a label
 * column. Name lookups use the label's index in optionList. When max is positive, the model
 * refuses to check more than max rows and shows an error dialog. Null or empty input instead shows
 * a single read-only "None" row, and cbm is then left null.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.output.CheckBoxRenderer;
import com.obnetia.brisque.common.output.EnableColRenderer;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A CheckListBox in Java.
 */

public class CheckBoxList extends JTable {

    /**
     * The two vectors must stay the same length: the model takes its row count from optionList and
     * reads both vectors by the same row index.
     */
    protected Vector optionList = new Vector();
    protected Vector optionBoolList = new Vector();
    /**
     * Any value of 0 or below means no limit, because the cap is applied only when max > 0.
     */
    protected int max = -1;
    private CheckBoxListModel cbm;

    public CheckBoxList() {
    }

    /**
     * If the sizes differ it returns at once, leaving both vectors empty and no model installed.
     */
    public CheckBoxList(Vector optionList, Vector boolList) {

        if (optionList.size() != boolList.size())
            return;

        initOptionList(optionList);
        initOptionBoolList(boolList);
        init();
    }

     /**
      * Every option starts with the same checked state.
      */
     public CheckBoxList(Vector optionList, boolean bool) {

        initOptionList(optionList);
        initOptionBoolList(bool);
        init();

    }

    /**
     * Null or empty input shows the placeholder row instead of a checkbox list.
     */
    public CheckBoxList(Vector optionList) {

        if (optionList == null || optionList.size() == 0) {
            initEmpetyList();
        } else {
            initOptionList(optionList);
            initOptionBoolList(false);
            init();
        }
    }

    public CheckBoxList(String[] strList, boolean bool) {
        initOptionList(strList);
        initOptionBoolList(bool);
        init();
    }


    public CheckBoxList(String[] strList) {

        if (strList == null || strList.length == 0) {
            initEmpetyList();
        } else {
            initOptionList(strList);
            initOptionBoolList(false);
            init();
        }
    }

    /**
     * The name must equal an entry in optionList exactly; an unknown name returns false.
     */
    public boolean isSelected(String OptionName) {

        boolean bool;

        OptionName.trim();
        int row = optionList.indexOf(OptionName);
        if (row < 0)
            return false;
        bool = ((Boolean) optionBoolList.elementAt(row)).booleanValue();
        return bool;
    }

    /**
     * Goes through the model so the max cap applies, then fires a cell update so the row repaints.
     */
    public void setSelected(String OptionName, boolean bool) {

        OptionName.trim();
        Boolean Bool = new Boolean(bool);
        int row = optionList.indexOf(OptionName);
        if (row < 0)
            return;
        cbm.setValueAt(Bool, row, 0);
        cbm.fireTableCellUpdated(row, 0);
    }

    /**
     * Names not found are skipped, and a single data-changed event follows the loop. Each value
     * passes the cap, so with max 2, none checked and three names set true, the first two found
     * are checked and the third brings up the dialog and stays unchecked.
     */
    public void setSelectedList(String[] OptionNames, boolean bool) {
                                     // Note: boolean is same for all.
        int row;
        Boolean Bool = new Boolean(bool);
        for (int i = 0; i < OptionNames.length; i++) {
          row = optionList.indexOf(OptionNames[i]);
          if (row > -1)
              cbm.setValueAt(Bool, row, 0);
        }
        cbm.fireTableDataChanged();
   }

    /**
     * Each row passes the same cap, so with a positive max only the first rows up to the limit end
     * up checked, plus those already checked.
     */
    public void setSelectedAllItems(boolean bool) {
        Boolean Bool = new Boolean(bool);
        for (int row = 0; row < optionBoolList.size(); row++) {
            cbm.setValueAt(Bool, row, 0);
        }
        cbm.fireTableDataChanged();
    }

    /**
     * Returns the live vector, not a copy.
     */
    public Vector getList() {
        return optionList;
    }

    /**
     * Copies each label into a new String array in list order.
     */
    public String[] getListByArray() {
       Object[] objar = optionList.toArray();
       String[] strar = new String[objar.length];
       for (int i=0; i < objar.length; i++) {
            strar[i] = new String((String) objar[i]);
       }
       return strar;
    }

    /**
     * Returns the checked labels in list order, or an empty array if none are checked.
     */
    public String[] getSelectedList() {

        Vector vec = new Vector();
        boolean bool;
        for (int i = 0; i < optionBoolList.size(); i++) {
            bool = ((Boolean) optionBoolList.elementAt(i)).booleanValue();
            if (bool)
                vec.addElement((String) optionList.elementAt(i));
        }

        if (vec.size() == 0)
            return new String[0];

        String[] selectedList = new String[vec.size()];
        Object[] obja = vec.toArray();
        for (int i = 0; i < vec.size(); i++) {
            selectedList[i] = (String) obja[i];
        }

        return selectedList;

    }

    /**
     * The model's cap check relies on this count.
     */
    public int getSelectCount() {
        int count = 0;
        for (int i = 0; i < optionBoolList.size(); i++) {
            boolean bool = false;
            bool = ((Boolean) optionBoolList.elementAt(i)).booleanValue();
            if (bool)
                count++;
        }
        return count;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Must run after both vectors are filled, since the model reads them for rows and values. It
     * hides the header, limits the checkbox column to 20 pixels, uses a centred BCheckBox as the
     * editor and puts EnableColRenderer on the label column.
     */
    private void init() {
        cbm = new CheckBoxListModel(this);
        setModel(cbm);
        setTableHeader(null);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setRowMargin(0);
        TableColumnModel tcm = getColumnModel();
        tcm.setColumnMargin(0);
        TableColumn tc = tcm.getColumn(0);
        tc.setMaxWidth(20);
        tc.setCellRenderer(new CheckBoxRenderer());
        BCheckBox bcb = new BCheckBox();
        bcb.setHorizontalAlignment(SwingConstants.CENTER);
        tc.setCellEditor(new DefaultCellEditor(bcb));
        tc = tcm.getColumn(1);
        tc.setCellRenderer(new EnableColRenderer());
    }

    /**
     * Appends to the existing list rather than replacing it; each element is cast to String.
     */
    protected void initOptionList(Vector optionList) {
        String str = new String();
        for (int i = 0; i < optionList.size(); i++) {
            str = (String) optionList.elementAt(i);
            this.optionList.addElement(str);
        }
    }

    /**
     * The initial Boolean is only a placeholder; each element is cast and appended.
     */
    protected void initOptionBoolList(Vector optionBoolList) {
        Boolean bool = new Boolean(true);
        for (int i = 0; i < optionBoolList.size(); i++) {
            bool = (Boolean) optionBoolList.elementAt(i);
            this.optionBoolList.addElement(bool);
        }
    }

    /**
     * Adds one entry per option already in optionList, so it must follow initOptionList.
     */
    protected void initOptionBoolList(boolean bool) {
        for (int i = 0; i < optionList.size(); i++) {
            optionBoolList.addElement(new Boolean(bool));
        }
    }

    /**
     * Wraps the array in a Vector and delegates to the Vector version.
     */
    protected void initOptionList(String[] optionList) {

        Vector vec = new Vector();
        for (int i = 0; i < optionList.length; i++)
            vec.addElement(optionList[i]);
        initOptionList(vec);
    }

    /**
     * Installs a read-only 1x1 model with no header or grid that holds the placeholder text.
     */
    protected void initEmpetyList() {

        setModel(new DefaultTableModel(1, 1) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        setTableHeader(null);
        setShowGrid(false);
        setValueAt("    None !", 0, 0);
    }

    private static class CheckBoxListModel extends AbstractTableModel {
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
         * Only the checkbox column is editable.
         */
        public boolean isCellEditable(int row, int col) {
            if (col == 0)
                return true;
            return false;
        }

        /**
         * Caches the Class objects in the outer class's static fields on first use.
         */
        public Class getColumnClass(int col) {
            if (col == 0)
                return booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
            else
                return stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
        }

        public Object getValueAt(int row, int col) {
            if (col == 0)
                return (Boolean) checkBoxList.optionBoolList.elementAt(row);
            return (String) checkBoxList.optionList.elementAt(row);
        }

        /**
         * Unchecking is always stored. Checking is refused when max is positive and the count
         * already equals max: with max 3 and three rows checked, a fourth check shows the dialog
         * and the row stays false.
         */
        public void setValueAt(Object value, int row, int col) {
            if (col > 0)
                return;
            if (!((Boolean) value).booleanValue()) {
                checkBoxList.optionBoolList.setElementAt((Boolean) value, row);
                return;
            }
            if (checkBoxList.max > 0
                    && checkBoxList.getSelectCount() == checkBoxList.max) {
                BOptionPane.showMessageDialog(null,
                        "You can't select more than " + checkBoxList.max
                        + " !", "Illegal Select", JOptionPane.ERROR_MESSAGE);
                return;
            }
            checkBoxList.optionBoolList.setElementAt((Boolean) value, row);
        }
    }

    static Class booleanClass;
    static Class stringClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so callers need not
     * catch it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
