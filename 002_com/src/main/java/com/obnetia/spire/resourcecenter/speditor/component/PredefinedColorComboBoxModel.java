/*
 * Wraps another list model as a combo box model. Size and elements are read straight from that
 * model, and because the constructor registers this model as its listener, each of its change
 * events is fired again from here. The selection is kept only here, as the list's own equal
 * element or null.
 */
package com.obnetia.spire.resourcecenter.speditor.component;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Combo box model over the list of predefined colors (a SorterListModel): shows the list's items
 * and follows its changes; a selected item that the list doesn't hold selects nothing.
 */
public class PredefinedColorComboBoxModel extends AbstractListModel implements ComboBoxModel, ListDataListener {

    private AbstractListModel listModel;
    private Object selected = null;

    public PredefinedColorComboBoxModel(AbstractListModel listModel) {
        this.listModel = listModel;
        listModel.addListDataListener(this);
    }

    public int getSize() {
        return listModel.getSize();
    }

    public Object getElementAt(int index) {
        return listModel.getElementAt(index);
    }

    /**
     * Clearing first means that a null item, or one the list does not hold, leaves nothing
     * selected. On a match the list's own element is stored, not the argument, so an equal but
     * distinct object yields the list's instance.
     */
    public void setSelectedItem(Object item) {
        selected = null;
        for (int i = 0; item != null && i < listModel.getSize(); i++) {
            if (item.equals(listModel.getElementAt(i))) {
                selected = listModel.getElementAt(i);
                break;
            }
        }
        // The range -1..-1 marks a selection change. It is fired even when the selection stays the
        // same.
        fireContentsChanged(this, -1, -1);
    }

    public Object getSelectedItem() {
        return selected;
    }

    /**
     * Events are passed on with the same indices but this model as source. The selection is not
     * checked again, so it can still refer to an element that was removed.
     */
    public void contentsChanged(ListDataEvent e) {
        fireContentsChanged(this, e.getIndex0(), e.getIndex1());
    }

    public void intervalAdded(ListDataEvent e) {
        fireIntervalAdded(this, e.getIndex0(), e.getIndex1());
    }

    public void intervalRemoved(ListDataEvent e) {
        fireIntervalRemoved(this, e.getIndex0(), e.getIndex1());
    }
}
