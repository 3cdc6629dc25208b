/*
 * List whose entries are wrapped in ComboItem objects, so single entries can be enabled, disabled
 * or given an icon, either by index or by value. Every constructor fills the same listModel,
 * installs it, adds a ListListener and sets a ComboRenderer to draw the entries. setItemEnable and
 * setItemIcon cast the entries to CanEnable to change them.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BList;

import java.awt.Color;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class BListDisableItems extends BList
{
    Color enableColor = getForeground();
    Color disableColor = UIManager.getColor("Label.disabledForeground");

    /**
     * Shared by all constructors and by addItem, setItemIcon and the value lookups; it is the
     * model installed on the list.
     */
    DefaultListModel listModel = new DefaultListModel();

    public BListDisableItems(String firstItem) {
        listModel.addElement(new ComboItem(firstItem, true));
        setModel(listModel);


        addListSelectionListener(new ListListener(this));
        setCellRenderer(new ComboRenderer());
    }

    public BListDisableItems(Vector items) {
        int count = items.size();
        ComboItem[] comboItems = new ComboItem[count];
        for (int i = 0; i < count; i++) {
            comboItems[i] = new ComboItem(items.elementAt(i));
        }
        setItems(comboItems);
    }

    private void setItems(ComboItem[] items)
    {

        for (int i = 0; i < items.length; i++) {
            listModel.addElement(items[i]);
        }
        setModel(listModel);
        addListSelectionListener(new ListListener(this));
        setCellRenderer(new ComboRenderer());
    }

    public BListDisableItems(Object[] items)
    {
        int count = items.length;
        ComboItem[] comboItems = new ComboItem[count];
        for (int i = 0; i < count; i++) {
            comboItems[i] = new ComboItem(items[i]);
        }
        setItems(comboItems);
    }

    public void addItem(String item)
    {
        listModel.addElement(new ComboItem(item));
    }

    /**
     * Any change to the currently selected entry, whether enabling or disabling, moves the
     * selection to index 0. For example, with entry 3 selected, setItemEnable(3, false) selects
     * entry 0.
     */
    public void setItemEnable(int item, boolean state)
    {
        ((CanEnable) getModel().getElementAt(item)).setEnabled(state);
        if (getSelectedIndex() == item) {
            setSelectedIndex(0);
        }
    }

    /**
     * The value is wrapped in a new ComboItem and looked up with indexOf, which compares with
     * equals. An index of -1 means no match, and nothing changes.
     */
    public void setItemEnable(Object item, boolean state)
    {
        // Add overhead of converting item to our internal  class only
        // if this code will be ever run

        int index = listModel.indexOf(new ComboItem(item));
        if (index >= 0) {
            setItemEnable(index, state);
        }
    }

    public void setItemIcon(int item, ImageIcon icon)
    {
        ((CanEnable) listModel.getElementAt(item)).setIcon(icon);
    }

    /**
     * Uses the same lookup as the value form of setItemEnable, so unknown values are ignored.
     */
    public void setItemIcon(Object item, ImageIcon icon)
    {
        // Add overhead of converting item to our internal  class only
        // if this code will be ever run

        int index = listModel.indexOf(new ComboItem(item));

        if (index >= 0) {
            setItemIcon(index, icon);
        }
    }
}
