/*
 * Shows the rows of a TemplateTableModel in sorted order by keeping its own sorted list of the
 * wrapped model's column-0 values and answering reads from that list. It listens to the wrapped
 * model: a structure or all-rows event rebuilds and resorts the list through setData, while
 * update, insert and delete events patch the list in place. Edits are mapped back to the wrapped
 * model by matching objects with equals. Row and column counts come from the wrapped model, but
 * getValueAt returns null until setData or an insert event has filled the list.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.table;

import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TemplateDataBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

public class TemplateSorterModel extends DefaultTableModel implements TableModelListener {

    TemplateTableModel model;
    /**
     * Rows added by INSERT events are appended at the end; only setData sorts the list.
     */
    LinkedList linkedList = new LinkedList();
    /**
     * When this is null, setData uses natural ordering, so the values must then be Comparable or
     * sorting throws ClassCastException.
     */
    Comparator comperator;

    public TemplateSorterModel(TemplateTableModel model) {
        this(model, null);
    }

    public TemplateSorterModel(TemplateTableModel model, Comparator comperator) {
        this.model = model;
        this.comperator = comperator;
        // Registering here routes every change in the wrapped model to tableChanged.
        model.addTableModelListener(this);
    }

    public void setData() {
        linkedList.clear();
        int iCounter;
        for (iCounter = 0; iCounter < model.getRowCount(); iCounter++) {
            linkedList.add(model.getValueAt(iCounter, 0));
        }
        if (comperator == null) {
            Collections.sort(linkedList);
        } else {
            Collections.sort(linkedList, comperator);
        }

        // The event announces rows 0 through the list size as changed.
        fireTableChanged(new TableModelEvent(this, 0, linkedList.size()));
    }

    public int getColumnCount() {
        if (model == null) {
            return 0;
        }
        return model.getColumnCount();
    }

    public int getRowCount() {
        if (model == null) {
            return 0;
        }
        return model.getRowCount();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (linkedList.isEmpty()) {
            return null;
        }
        // Example: with 3 entries, row 2 returns the third entry and row 3 returns the string
        // "Error" instead of throwing.
        if (rowIndex < linkedList.size()) {
            return linkedList.get(rowIndex);
        } else {
            return "Error";
        }
    }

    /**
     * Finds the position in the sorted list by linear search with equals, or returns -1.
     */
    public int getRowIndex(Object object) {
        int index = -1;
        Iterator keysIterator = linkedList.iterator();
        while (keysIterator.hasNext()) {
            index++;
            Object sourceRow = keysIterator.next();
            if (sourceRow.equals(object)) {
                return index;
            }
        }
        return -1;
    }

    public void setValueAt(Object aValue, int row, int column) {
        // The sorted row's object is located in the wrapped model by equals in the same column,
        // because sorted and model positions differ.
        Object object = getValueAt(row, column);
        int rowCounter;
        for (rowCounter = 0; rowCounter < model.getRowCount(); rowCounter++) {
            if (object.equals(model.getValueAt(rowCounter, column))) {
                model.setValueAt(aValue, rowCounter, column);
                return;
            }
        }
        // With no match, rowCounter equals the wrapped model's row count here, so the write
        // targets one past the last row.
        model.setValueAt(aValue, rowCounter, column);
    }

    public void tableChanged(TableModelEvent e) {
        int firstRow = e.getFirstRow();
        int lastRow = e.getLastRow();
        int iCounter;
        // HEADER_ROW in both bounds, or a last row of Integer.MAX_VALUE, marks a structure or
        // all-rows change, so the whole list is rebuilt and resorted.
        if ((firstRow == TableModelEvent.HEADER_ROW && lastRow == TableModelEvent.HEADER_ROW) || (lastRow == Integer.MAX_VALUE)) {
            setData();
            fireTableStructureChanged();
            return;
        }

        switch (e.getType()) {
            case TableModelEvent.UPDATE:
                for (iCounter = firstRow; iCounter <= lastRow; iCounter++) {
                    Object object = model.getValueAt(iCounter, 0);
                    // The object is found by equals, so its sorted position is used in the update
                    // event, not its model position.
                    int updatedRow = linkedList.indexOf(object);
                    if (updatedRow != -1) {
                        linkedList.set(updatedRow, object);
                        fireTableRowsUpdated(updatedRow, updatedRow);
                    }
                }
                break;
            case TableModelEvent.INSERT:
                for (iCounter = firstRow; iCounter <= lastRow; iCounter++) {
                    Object object = model.getValueAt(iCounter, 0);
                    // The object is appended rather than placed in sort order, and the whole table
                    // is announced as changed.
                    linkedList.add(object);
                    int insertedRow = linkedList.indexOf(object);
                    if (insertedRow != -1) {
                        fireTableDataChanged();

                    }
                }
                break;
            case TableModelEvent.DELETE:
                for (iCounter = firstRow; iCounter <= lastRow; iCounter++) {
                    // The deleted object is read from the wrapped model, which still holds it here
                    // because TemplateTableModel.removeTemplate fires the event before removing
                    // the bean.
                    Object object = model.getValueAt(iCounter, 0);
                    int deletedRow = linkedList.indexOf(object);
                    if (deletedRow != -1) {
                        linkedList.remove(deletedRow);
                        fireTableRowsDeleted(deletedRow, deletedRow);
                    }
                }
                break;
        }
    }

    public int addTemplate(TemplateDataBean templateDataBean) {
        // The wrapped model's insert event has already reached tableChanged and appended the
        // object, so indexOf finds its position in this list.
        int row = model.addTemplate(templateDataBean);
        Object object = model.getValueAt(row, 0);
        return linkedList.indexOf(object);
    }
}
