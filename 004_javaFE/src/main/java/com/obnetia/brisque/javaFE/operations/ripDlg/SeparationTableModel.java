/*
 * Backs the separation dialog's tree table by holding every separation in a map keyed by its ID.
 * It regroups the separations by group number into lists with the master first. It turns those
 * lists into table rows. Type changes, merges and bulk conversions all change an element's group
 * number and then call reorder, which rebuilds the groups, the sorted group keys, the merge combo
 * list and the separation-type combo list. Rows are turned back into separations through getRow of
 * the parent model, so the group lists must be rebuilt after every change before rows are read
 * again. Group numbers 5 to 32 hold spots, 40 is the Base group, 41 to 72 are varnishes and 75 is
 * the group addSpot labels Process.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.BTree2TableModel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.operations.common.RIPMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListDataListener;

/**
 * This class is used as a table model for the jTable displayed in the separation dialog.
 */

public class SeparationTableModel extends BTree2TableModel implements RIPDefinitions {
    private final String COLUMN_SEP_TYPE = "Sep.Type";
    private final String COLUMN_SEP_NAME = "Separation";
    private final String COLUMN_SEP_MATCH = "Sep.Match";
    private final String COLUMN_SEP_OVERPRINT = "Overprint";
    private final String COLUMN_SEP_OPACITY = "Opacity";

    /**
     * Real column indexes into columns; the table's visible indexes are mapped to these by
     * getRealColumnNumber.
     */
    public static final int SEP_TYPE_COLUMN = 0;
    public static final int SEP_NAME_COLUMN = 1;
    public static final int SEP_MATCH_COLUMN = 2;
    public static final int SEP_OVERPRINT_COLUMN = 3;
    public static final int SEP_OPACITY_COLUMN = 4;

    /**
     * Shown in the opacity column for groups 40 to 72 in place of the element's own opacity.
     */
    public final Double OPACITY_ZERO_VALUE = new Double(0);

    private String[] columns = {COLUMN_SEP_TYPE,
            COLUMN_SEP_NAME,
            COLUMN_SEP_MATCH,
            COLUMN_SEP_OVERPRINT,
            COLUMN_SEP_OPACITY};

    /**
     * Visible position to real column index; stays null when no columns are hidden, and every
     * column mapping method then passes indexes through unchanged.
     */
    private int[] m_VisibleColumns;

    // All separations will be stored here:
    private HashMap values = new HashMap();
    /**
     * Group number to an ArrayList of separation IDs, with the master ID at index 0; rebuilt from
     * values by reorder.
     */
    private HashMap orderedCollection = new HashMap();
    /**
     * Group numbers of orderedCollection in ascending order, refreshed by updataData and read by
     * getSpotValues.
     */
    private ArrayList sortedIterator = new ArrayList();

    // List for merging UI elements
    private SortedComboBoxModel masterList = new SortedComboBoxModel(this);
    private String lastDeletedItem = "";
    private int lastDeletedItemIndex = -1;

    // List for separation types. should be used in the renderer and in the editor
    private DefaultComboBoxModel sepTypesList = new DefaultComboBoxModel();
    /**
     * One more than the number of varnish groups in use, so the type list offers one unused
     * Varnish_n entry.
     */
    private int currentVarnish = 1;

    private SeparationLabel sepLabelFactory = new SeparationLabel();
    private boolean allToSpot = false;
    /**
     * Highest ID handed out; addSpot also rescans the keys before taking the next one.
     */
    private int maxID = 0; // I will use it for creating separations.

    private boolean editColumns = true;
    /**
     * Set to an ID before a regroup; updataData turns it into the row index in newRow2Select and
     * clears it.
     */
    private Integer currID2Select = null;
    private int newRow2Select = -1;
    private boolean need2Edit = false;
    private boolean isVersioningLicense = false;

    /**
     * Assumes each entry of notVisibleColumns is a distinct index from 0 to 4, since the array is
     * sized by subtraction; for example {2} gives m_VisibleColumns = {0, 1, 3, 4}.
     */
    public SeparationTableModel(ArrayList firstValue, JTable sepTabel, int[] notVisibleColumns, boolean versionLicense) {
        super(sepTabel);

        isVersioningLicense = versionLicense;

        //1. define visible columns, if some columns are hidden
        if (notVisibleColumns != null) {
            m_VisibleColumns = new int[columns.length - notVisibleColumns.length];
            int ctr = 0;
            for (int i = 0; i < columns.length; i++) {
                boolean hidden = false;
                for (int j = 0; j < notVisibleColumns.length; j++) {
                    if (notVisibleColumns[j] == i) {
                        hidden = true;
                        break;
                    }
                }
                if (!hidden) {
                    m_VisibleColumns[ctr] = i;
                    ctr++;
                }
            }
        }

        // Each element gets its list position as ID, so IDs start at 0 and maxID ends at size - 1;
        // an empty list leaves maxID at 0.
        int i;
        for (i = 0; i < firstValue.size(); i++) {
            values.put(new Integer(i), (SeparationElement) firstValue.get(i));
            ((SeparationElement) firstValue.get(i)).separationID = i;
        }
        if (i != 0) maxID = i - 1;
        // 2. Preparing separations to be displayed as a JTable:
        reorder();
    }

    /**
     * Gives the new element the next free ID and the lowest free spot group, and makes it master
     * of that group.
     */
    public void addSpot() {
        //Need to find the maximum id:
        Iterator iter = values.keySet().iterator();
        Integer key;
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            if (key.intValue() > maxID) maxID = key.intValue();
        }
        maxID++;
        int newSpotNumber = findNextSpotNumber();

        // When groups 5 to 32 are all taken, findNextSpotNumber returns 75 and the new element is
        // typed Process instead of Spot.
        String newSpotType = (newSpotNumber == 75) ? "Process" : "Spot";

        values.put(new Integer(maxID), new SeparationElement(0.0, 0.0, 0.0, 0.0, "",
                newSpotType,
                RIPDefinitions.SEP_MATCH_VALUES_GUI[0],
                false,
                2.5,
                true,
                newSpotNumber));
        ((SeparationElement) values.get(new Integer(maxID))).separationID = maxID;
        reorder();
    }

    /**
     * The merge list entry must be removed here, because reorder only adds or removes names for
     * elements still in values.
     */
    public void removeSpot(int rowNumber) {
        SeparationElement sEl = (SeparationElement) values.remove(getSeparation(rowNumber).getSeparationID());
        if (sEl != null) masterList.removeElement(sEl.getSeparation());
        reorder();
    }

    /**
     * Builds each group list by putting masters at index 0 and appending the others in map order.
     * It also syncs the merge list, so master names are added in group order and a name that stops
     * being master is removed.
     */
    private void reorder() {
        Integer key;
        Integer sepGroupNumber = new Integer(1);
        orderedCollection.clear();
        ArrayList sepGroup;
        SeparationElement separation;

        String sepName = "";
        Iterator iter = values.keySet().iterator();
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            separation = (SeparationElement) values.get(key);
            sepGroupNumber = separation.getSepGroupNumber();

            if (orderedCollection.containsKey(sepGroupNumber)) {
                sepGroup = (ArrayList) orderedCollection.get(sepGroupNumber);
            } else {
                sepGroup = new ArrayList();
                orderedCollection.put(sepGroupNumber, sepGroup);

            }

            sepName = separation.getSeparation();

            if (separation.isMaster()) {
                sepGroup.add(0, separation.getSeparationID());
                if (masterList.getIndexOf(sepName) < 0)
                    masterList.addElement(sepName, sepGroupNumber);
            } else {
                sepGroup.add(separation.getSeparationID());
                if (masterList.getIndexOf(sepName) >= 0)
                    masterList.removeElement(sepName);
            }
        }

        updataData();
    }

    /**
     * Sorts the group keys and builds one data entry per group, except group 75, where each
     * separation becomes its own single-item entry. It then passes the data to setData and expands
     * the tree. The type list is rebuilt from scratch on every call.
     */
    public void updataData() {
        sepTypesList.removeAllElements();
        sepTypesList.addElement("Process");
        sepTypesList.addElement("Spot");
        sepTypesList.addElement("Version");
        sepTypesList.addElement("Base");
        currentVarnish = 1;
        ArrayList data = new ArrayList();

        ArrayList tmpArray;
        Integer key;
        Iterator iter = orderedCollection.keySet().iterator();
        sortedIterator.clear();
        Integer currElement = null;
        // Insertion sort: each key goes before the first larger key already placed, giving for
        // example 5, 6, 40, 41, 75.
        while (iter.hasNext()) {
            currElement = (Integer) iter.next();
            int i;
            for (i = 0; i < sortedIterator.size(); i++) {
                if (currElement.compareTo((Integer) sortedIterator.get(i)) < 0) {
                    sortedIterator.add(i, currElement);
                    break;
                }
            }
            if (i >= sortedIterator.size()) sortedIterator.add(currElement);
        }

        int allRowsCounter = 0;
        for (int j = 0; j < sortedIterator.size(); j++) {
            key = (Integer) sortedIterator.get(j);
            tmpArray = (ArrayList) orderedCollection.get(key);
            if (key.intValue() == 75) {
                for (int i = 0; i < tmpArray.size(); i++) {
                    ArrayList process = new ArrayList();
                    process.add(tmpArray.get(i));
                    data.add(process);
                }
            } else {
                data.add(tmpArray);
            }
            if (key.intValue() >= 41 && key.intValue() <= 72)
                currentVarnish++;
            // Row of the pending ID is rows before this group plus its place in the group; for
            // example, groups of 3 and 2 rows followed by the ID at index 1 give row 6.
            if (currID2Select != null) {
                int index = tmpArray.indexOf(currID2Select);
                if (index >= 0) {
                    newRow2Select = allRowsCounter + index;
                    currID2Select = null;
                }
            }
            allRowsCounter += tmpArray.size();
        }
        // Drops a pending ID that was not found in any group, so it cannot carry over to a later
        // rebuild.
        if (currID2Select != null) currID2Select = null;
        for (int i = 1; i <= currentVarnish; i++)
            sepTypesList.addElement("Varnish_" + i);

        setData(data);
        fireTableDataChanged();
        expandAll();
    }

    /**
     * Maps a table row to the separation ID held in that row, then looks the element up in values;
     * returns null if that ID is no longer present.
     */
    public SeparationElement getSeparation(int index) {
        return (SeparationElement) values.get((Integer) getRow(index));
    }

    /**
     * Reverse of getRealColumnNumber: returns the visible position of a real column, or -1 when
     * that column is hidden.
     */
    public int getVirtualColumnNumber(int col) {
        if (m_VisibleColumns == null) {
            return col;
        }
        int i;
        for (i = 0; i < m_VisibleColumns.length && m_VisibleColumns[i] != col; i++) ;
        if (i >= m_VisibleColumns.length)
            return -1;
        else {
            return i;
        }
    }

    public int getRealColumnNumber(int col) {
        if (m_VisibleColumns == null) {
            return col;
        }
        return m_VisibleColumns[col];
    }

    public String getColumnName(int col) {
        int realCol = getRealColumnNumber(col);
        return columns[realCol];
    }

    public int getColumnCount() {
        if (m_VisibleColumns == null) {
            return columns.length;
        } else {
            return m_VisibleColumns.length;
        }
    }

    public boolean getNeedToEdit() {
        return need2Edit;
    }

    public void setNeed2Edit(boolean value) {
        need2Edit = value;
    }

    /**
     * Every type change ends in a regroup through the makeMe methods, which act on the table's
     * selected row, not on rowIndex. The edited row is therefore assumed to be the selected one.
     */
    public void setValueAt(Object aValue, int rowIndex, int _columnIndex) {
        int columnIndex = getRealColumnNumber(_columnIndex);

        if (aValue == null) return;
        SeparationElement separation = getSeparation(rowIndex);
        if (columnIndex == SEP_TYPE_COLUMN) {
            String strValue = aValue.toString();
            if (!strValue.equals(separation.getSepType())) {
                // Leaving the Version type restores the name first and renames its merge list
                // entry, so the combo keeps matching the element.
                if (separation.getSepType().equals("Version")) {
                    String currName = separation.getSeparation();
                    separation.resetSeparationNameFromVersion();
                    masterList.changeSepName(currName, separation.getSeparation());
                }
                if (strValue.startsWith("Varnish"))
                    makeMeVarnish(strValue);
                else if (strValue.startsWith("Base"))
                    makeMeOpaque();
                else if (strValue.startsWith("Spot"))
                    makeMeSpot();
                else if (strValue.startsWith("Process") &&
                        !separation.isCMYK())
                    makeMeProcess();
                else if (strValue.startsWith("Version")) {
                    currID2Select = separation.getSeparationID();
                    makeMeSpot();
                    separation.setSepTypeVersion();
                    if (newRow2Select != -1) {
                        table.setRowSelectionInterval(newRow2Select, newRow2Select);
                        need2Edit = true;
                    }
                }
            } else if (strValue.startsWith("Spot")) {
                if (isLeaf(rowIndex) && separation.getSepType().equals("Spot"))
                    makeMeSpot();
            }
        } else if (columnIndex == SEP_NAME_COLUMN) {
            if (!separation.getSeparation().equals((String) aValue)) {
                String newValue = ((String) aValue).trim();
                // Duplicate names, compared after trimming and by exact case, are refused with an
                // error dialog and the old name is kept.
                if (ifSepNameExists(newValue)) {
                    try {
                        BOptionPane.showMessageDialog(super.table,
                                RIPMessages.getMessage("Spot_Dupl", new Object[]{newValue}),
                                RIPMessages.getMessage("RIP_SepDlg_Header"),
                                JOptionPane.ERROR_MESSAGE);
                    } catch (Exception e) {
                        System.err.println("RIP.Sep.dialog. Failed to show message");
                        e.printStackTrace(System.err);
                    }
                } else {
                    // The merge list is renamed before the element, because changeSepName finds
                    // the entry by the old name.
                    masterList.changeSepName(separation.getSeparation(), newValue);
                    separation.setSeparationName(newValue);
                }
            }
        } else if (columnIndex == SEP_MATCH_COLUMN)
            separation.setSepMatch((String) aValue);
        else if (columnIndex == SEP_OVERPRINT_COLUMN)
            separation.overprint = (String) aValue;
        else if (columnIndex == SEP_OPACITY_COLUMN)
            separation.opacity = Double.parseDouble((String) aValue);
    }

    public Object getValueAt(int rowIndex, int _colIndex) {
        int colIndex = getRealColumnNumber(_colIndex);

        SeparationElement separation = getSeparation(rowIndex);
        switch (colIndex) {
            // These columns hand the whole element to the renderer and editor instead of a single
            // field.
            case SEP_TYPE_COLUMN:
            case SEP_MATCH_COLUMN:
            case SEP_OVERPRINT_COLUMN:

                return separation;
            case SEP_NAME_COLUMN:
                return t2t.getValueAt(rowIndex, sepLabelFactory.getIcon(separation.getRGB()), separation.getSeparation());
            case SEP_OPACITY_COLUMN:
                int sepNumber = separation.getSepGroupNumber();
                if (sepNumber >= 40 && sepNumber <= 72)
                    return OPACITY_ZERO_VALUE;
                else
                    return separation.getOpacity();
            default:
                return "";
        }
    }

    /**
     * Reads row 0, so the table needs at least one row before column classes are asked for.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public void setAllToSpotStatus(boolean status) {
        allToSpot = status;
    }

    /**
     * The checks run in order and the first match decides. CMYK rows are locked. Child rows allow
     * only the type. Groups 40 to 72 lock overprint and opacity. Version rows allow only type and
     * name. All-to-spot mode locks every other row, and the match column is never editable.
     */
    public boolean isCellEditable(int rowIndex, int _columnIndex) {
        if (!editColumns) return false;

        int columnIndex = getRealColumnNumber(_columnIndex);

        SeparationElement separation = getSeparation(rowIndex);
        String columnName = columns[columnIndex];
        table.getComponentAt(rowIndex, columnIndex);
        boolean status = true;

        int sepNumber = separation.getSepGroupNumber();
        if (separation.isCMYK()) status = false;
        else if (isLeaf(rowIndex) && !columnName.equals(COLUMN_SEP_TYPE))
            status = false;
        else if (sepNumber >= 40 && sepNumber <= 72 &&
                (columnName.equals(COLUMN_SEP_OVERPRINT) ||
                        columnName.equals(COLUMN_SEP_OPACITY)))
            status = false;
        else if (separation.getSepType().equals("Version") && columnIndex != SEP_TYPE_COLUMN && columnIndex != SEP_NAME_COLUMN)
            status = false;
        else if (allToSpot && !separation.isCMYK())
            status = false;
        else if (columnIndex == SEP_MATCH_COLUMN)
            status = false;
        return status;
    }

    public void setAllColumnsEditStatus(boolean isEditable) {
        editColumns = isEditable;
    }

    public ComboBoxModel getMergeList() {
        return masterList;
    }

    public DefaultComboBoxModel getSepTypeList() {
        return sepTypesList;
    }

    /**
     * Undoes makeAllToSpot or makeAllProcess when they were called with need2SaveSpecific true, by
     * restoring each non-CMYK element's saved group number.
     */
    public void restoreSpecificValues() {
        Iterator iter = values.keySet().iterator();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            SeparationElement IamCurrent = (SeparationElement) values.get(key);
            if (!IamCurrent.isCMYK())
                IamCurrent.restoreSepGroupNumberFromSave();
        }
        reorder();
    }

    /**
     * Gives non-CMYK elements spot groups 5, 6 and up in map order. Once group 32 is used, the
     * loop stops and the same iterator continues below, sending the rest to group 75, so at most
     * 28 become spots. Version names are reset on the way.
     */
    public void makeAllToSpot(boolean need2SaveSpecific) {
        int initialSepGroup = 5;
        Iterator iter = values.keySet().iterator();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            SeparationElement IamCurrent = (SeparationElement) values.get(key);
            if (!IamCurrent.isCMYK()) {
                if (IamCurrent.getSepType().equals("Version"))
                    IamCurrent.resetSeparationNameFromVersion();

                if (need2SaveSpecific)
                    IamCurrent.setSepGroupNumberWithSave(initialSepGroup);
                else
                    IamCurrent.setSepGroupNumber(initialSepGroup);
                initialSepGroup++;
                IamCurrent.setSepTypeSpot();
            }

            if (initialSepGroup > 32) break;
        }
        // Continues from where the first loop broke, so no element is visited twice.
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            SeparationElement IamCurrent = (SeparationElement) values.get(key);
            if (!IamCurrent.isCMYK()) {
                if (IamCurrent.getSepType().equals("Version"))
                    IamCurrent.resetSeparationNameFromVersion();

                if (need2SaveSpecific)
                    IamCurrent.setSepGroupNumberWithSave(75);
                else
                    IamCurrent.setSepGroupNumber(75);
            }
        }
        reorder();
    }

    /**
     * Sends every non-CMYK element to group 75; with need2SaveSpecific true the old groups are
     * saved for restoreSpecificValues.
     */
    public void makeAllProcess(boolean need2SaveSpecific) {
        Iterator iter = values.keySet().iterator();

        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            SeparationElement IamCurrent = (SeparationElement) values.get(key);
            if (!IamCurrent.isCMYK()) {
                if (IamCurrent.getSepType().equals("Version"))
                    IamCurrent.resetSeparationNameFromVersion();

                if (need2SaveSpecific)
                    IamCurrent.setSepGroupNumberWithSave(75);
                else
                    IamCurrent.setSepGroupNumber(75);
            }
        }
        reorder();
    }

    /**
     * Moves the selected separation, and its children if it is a parent, to the lowest free spot
     * group, then types it Spot.
     */
    public void makeMeSpot() {
        SeparationElement spotMe = getSeparation(table.getSelectedRow());
        if (spotMe == null) return;
        Integer myOldGroupNum = spotMe.getSepGroupNumber();
        Integer myNewGroupNum = new Integer(findNextSpotNumber());
        ArrayList myOldGroup = ((ArrayList) orderedCollection.get(myOldGroupNum));

        changeSepNumber(myOldGroup, myNewGroupNum, spotMe);

        spotMe.setSepTypeSpot();
    }

    /**
     * Lowest group number from 5 to 32 not yet in orderedCollection, or 75 when all 28 are taken;
     * for example, with 5 and 6 used it returns 7.
     */
    private int findNextSpotNumber() {
        int nextSpot = 5;
        while (nextSpot <= 32 &&
                orderedCollection.containsKey(new Integer(nextSpot)))
            nextSpot++;
        if (nextSpot > 32)
            nextSpot = 75;

        return nextSpot;
    }

    /**
     * Moves the selected separation to group 40, which addSpot and isCellEditable treat together
     * with the varnishes.
     */
    public void makeMeOpaque() {
        SeparationElement opaqueMe = getSeparation(table.getSelectedRow());
        if (opaqueMe == null) return;

        Integer myOldGroupNum = opaqueMe.getSepGroupNumber();
        Integer myNewGroupNum = new Integer(40);
        ArrayList myOldGroup = ((ArrayList) orderedCollection.get(myOldGroupNum));

        changeSepNumber(myOldGroup, myNewGroupNum, opaqueMe);
    }

    public void makeMeProcess() {
        SeparationElement processMe = getSeparation(table.getSelectedRow());
        if (processMe == null) return;

        Integer myOldGroupNum = processMe.getSepGroupNumber();
        Integer myNewGroupNum = new Integer(75);

        ArrayList myOldGroup = ((ArrayList) orderedCollection.get(myOldGroupNum));

        changeSepNumber(myOldGroup, myNewGroupNum, processMe);
    }

    /**
     * Expects names like "Varnish_2": the text after "Varnish" and one more character is parsed,
     * giving group 41 + 2 - 1 = 42.
     */
    public void makeMeVarnish(String varnishMyNumber) {
        SeparationElement varnishMe = getSeparation(table.getSelectedRow());
        if (varnishMe == null) return;
        // Overprint is switched on even if the group number turns out unchanged.
        varnishMe.setOverprint(true);
        Integer myOldGroupNum = varnishMe.getSepGroupNumber();
        int varnishNumber = Integer.parseInt(varnishMyNumber.substring("Varnish".length() + 1));
        Integer myNewGroupNum = new Integer(41 + varnishNumber - 1);

        ArrayList myOldGroup = ((ArrayList) orderedCollection.get(myOldGroupNum));

        changeSepNumber(myOldGroup, myNewGroupNum, varnishMe);
    }

    /**
     * Joins the selected separation to the group of the first element matching mergeWithMe; when
     * none matches, the group stays the same and changeSepNumber does nothing.
     */
    public void mergeMe(String mergeWithMe) {
        SeparationElement mergeMe = getSeparation(table.getSelectedRow());
        if (mergeMe == null) return;
        Integer myOldGroupNum = mergeMe.getSepGroupNumber();
        Integer myNewGroupNum = myOldGroupNum;
        ArrayList myOldGroup = ((ArrayList) orderedCollection.get(myOldGroupNum));

        Iterator iter = values.keySet().iterator();
        Integer key;
        SeparationElement IamCurrent;
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            IamCurrent = (SeparationElement) values.get(key);
            if (IamCurrent.equals(mergeWithMe)) {
                myNewGroupNum = IamCurrent.getSepGroupNumber();
                break;
            }
        }
        if (mergeMe.getSepType().equals("Version"))
            mergeMe.resetSeparationNameFromVersion();
        changeSepNumber(myOldGroup, myNewGroupNum, mergeMe);
    }

    /**
     * The moved element becomes master when its target group does not exist yet or is 75, where
     * every entry is its own row. A parent carries its whole old group, itself included, to the
     * target. Emptying or leaving a group closes the gap above it, and reorder runs only when the
     * group number really changes.
     */
    private void changeSepNumber(ArrayList myOldGroup, Integer myNewGroupNum, SeparationElement changeMe) {
        Integer myOldGroupNum = changeMe.getSepGroupNumber();
        boolean IamFather = hasChildren(table.getSelectedRow());
        Iterator iter;
        Integer key;
        SeparationElement IamCurrent;
        changeMe.master = false;
        if (!orderedCollection.containsKey(myNewGroupNum) ||
                myNewGroupNum.intValue() == 75) changeMe.master = true;

        if (!myNewGroupNum.equals(myOldGroupNum)) {
            // move all children of me and sort them:
            if (IamFather) {
                for (int i = 0; i < myOldGroup.size(); i++) {
                    IamCurrent = (SeparationElement) values.get(myOldGroup.get(i));
                    IamCurrent.setSepGroupNumber(myNewGroupNum);
                    if (myNewGroupNum.intValue() == 75) IamCurrent.master = true;
                }
            }
            // move me
            changeMe.setSepGroupNumber(myNewGroupNum);
            // Close the gap. For example, with spots in 5, 6 and 7 and a lone element in 6 moved
            // to 8, group 7 drops to 6 and the moved element drops from 8 to 7.
            if (myOldGroup.size() == 1 || IamFather) // if necessary down size the rest or remove an empty list
            {
                if (myOldGroupNum.intValue() < 40) {  // if I was a Spot
                    // move all spots with numbers up to my old position down 
                    iter = values.keySet().iterator();
                    while (iter.hasNext()) {
                        key = (Integer) iter.next();
                        IamCurrent = (SeparationElement) values.get(key);
                        int currentNumber = IamCurrent.getSepGroupNumber();
                        if (currentNumber >= myOldGroupNum.intValue() + 1 &&
                                currentNumber < 40 &&
                                currentNumber < 75)
                            IamCurrent.setSepGroupNumber(currentNumber - 1);
                    }
                } else if (myOldGroupNum.intValue() >= 41 && myOldGroupNum.intValue() <= 72) {                // if I was a varnish
                    // move all varnishes with numbers up to my old position down 
                    iter = values.keySet().iterator();
                    while (iter.hasNext()) {
                        key = (Integer) iter.next();
                        IamCurrent = (SeparationElement) values.get(key);
                        int currentNumber = IamCurrent.getSepGroupNumber();
                        if (currentNumber >= myOldGroupNum.intValue() + 1 &&
                                currentNumber >= 41 &&
                                myOldGroupNum.intValue() <= 72 &&
                                currentNumber < 75)
                            IamCurrent.setSepGroupNumber(currentNumber - 1);
                    }
                }
            }
            reorder();
        }
    }

    /**
     * Counts master names in the merge list, which reorder keeps to one per master.
     */
    public int getDefinedSeparationsCount() {
        return masterList.getSize();
    }

    /**
     * Walks groups in the order of the last updataData and lists each group back to front, so
     * every master, held at index 0, comes after its children.
     */
    public ArrayList getSpotValues() {
        ArrayList allValues = new ArrayList();
        ArrayList tmpArray;
        Integer key;
        for (int i = 0; i < sortedIterator.size(); i++) {
            key = (Integer) sortedIterator.get(i);
            tmpArray = (ArrayList) orderedCollection.get(key);
            for (int j = tmpArray.size() - 1; j >= 0; j--)
                allValues.add((SeparationElement) values.get(tmpArray.get(j)));
        }
        return allValues;
    }

    public boolean ifSepNameExists(String sepName) {
        // here I need to check if sep name exists
        Iterator iter = values.keySet().iterator();
        boolean isNameExists = false;
        while (iter.hasNext()) {
            if (((SeparationElement) values.get(iter.next())).getSeparation().equals(sepName)) {
                isNameExists = true;
                break;
            }
        }
        return isNameExists;
    }

    /**
     * Returns the master's name only for groups with more than one member; single-member groups
     * give an empty string. The group number must exist, or list is null.
     */
    public String getRootSepName(Integer sepNumber) {
        ArrayList list = (ArrayList) orderedCollection.get(sepNumber);
        SeparationElement iCurrEl;
        int i;
        String rootName = "";
        SeparationElement currEl = null;
        int listSize = list.size();
        if (listSize > 1) {
            for (i = 0; i < listSize; i++) {
                iCurrEl = (SeparationElement) values.get((Integer) list.get(i));
                if (iCurrEl.isMaster()) {
                    currEl = iCurrEl;
                    break;
                }
            }
            if (i >= listSize) currEl = null;
        }
        if (currEl != null)
            rootName = currEl.getSeparation();
        return rootName;
    }

    /**
     * Keeps master names ordered by group number, with sepNumbers as a parallel list that must
     * stay the same length as the items.
     */
    static class SortedComboBoxModel extends DefaultComboBoxModel {
        ArrayList sepNumbers;
        private final SeparationTableModel owner;

        SortedComboBoxModel(SeparationTableModel _owner) {
            super();
            owner = _owner;
            sepNumbers = new ArrayList();
        }

        /**
         * Renames in place, so the entry keeps its position and its group number.
         */
        public void changeSepName(String oldSepName, String newSepName) {
            int sepIndex = getIndexOf(oldSepName);
            if (sepIndex >= 0) {
                removeElementAt(sepIndex);
                insertElementAt(newSepName, sepIndex);
            }
        }

        /**
         * Inserts before the first larger group number, so a name with an equal number goes after
         * the names already there.
         */
        public void addElement(Object anObject, Integer sepNumber) {
            int i;
            for (i = 0; i < sepNumbers.size(); i++) {
                if (sepNumber.compareTo((Integer) sepNumbers.get(i)) < 0) {
                    break;
                }
            }
            if (i >= getSize()) {
                super.addElement(anObject);
                sepNumbers.add(sepNumber);
            } else {
                insertElementAt(anObject, i);
                sepNumbers.add(i, sepNumber);
            }
        }

        /**
         * The parallel number is removed first, while getIndexOf can still find the item.
         */
        public void removeElement(Object anObject) {
            int index = getIndexOf(anObject);
            if (index >= 0) {
                sepNumbers.remove(index);
            }
            super.removeElement(anObject);
        }

        // Listeners are not registered on this model
        public void addListDataListener(ListDataListener l) {
        }
    }
}
