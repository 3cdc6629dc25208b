package com.obnetia.brisque.javaFE.hfsetup;

import java.util.Enumeration;

/**
A group manager for setup items.
It manages the selection of the checkbox.
A group is a exlusive set - only one item can be selected.
*/


class BHFSetupItemGroup implements java.io.Serializable {

    protected java.util.Vector items = new java.util.Vector();
    BHFSetupItem selection = null;

    public BHFSetupItemGroup() {}

    public void add(BHFSetupItem item) {
        if (item == null) {
            return;
        }

        items.addElement(item);
        item.setGroup(this);

        // An item added while another is selected starts disabled, which keeps the selection
        // exclusive.
        if (selection != null) item.setGroupEnabled(false);
    }


    public void remove(BHFSetupItem item) {
        if (item == null) {
            return;
        }

        items.removeElement(item);
        item.setGroup(null);

        // Removing the selected item clears the selection and re-enables every remaining member.
        if (item == selection) {
            selection = null;
            updateGroup(true);
        }
    }

    public void removeAll() {
        int size = items.size();

        // Members are detached, which re-enables them, and the selection field is cleared.
        for (int i=0 ; i < size ; i++) {
            ((BHFSetupItem) items.elementAt(i)).setGroup(null);
        }

        items.removeAllElements();
        selection = null;
    }

    public Enumeration getElements() {
        return items.elements();
    }

    public BHFSetupItem getSelection() {
        return selection;
    }


    public void setSelected(BHFSetupItem item, boolean b) {

        // Checking a new item unchecks the previous selection first. Unchecking an item that is
        // not selected only clears its own box.
        if (item != selection) {
            if (b) {
                if (selection != null) {
                    selection.setSelected(false);
                }
                selection = item;
                if (selection != null) selection.setSelected(true);
            } else {
                if (item != null) item.setSelected(false);
            }
        } else {
            if (!b) selection = null;

            // Important - Update all the items first -and only then
            // set this one, this is because of the checkbox logic handled
            // in updateGroup(); -> item.setSelected(false) is being called later

            updateGroup(true);
            if (item != null) item.setSelected(b);
        }

        // With no selection every member is enabled; with one, all other members are disabled and
        // unchecked.
        updateGroup(selection == null); // If no selected - enable all the items.
    }

    public boolean isSelected(BHFSetupItem item) {
        return (item == selection);
    }


    public int getItemCount() {
        if (items == null)
            return 0;

        return items.size();
    }

    public String toString()
    {
        return items.toString();
    }

    private void updateGroup(boolean isEnabled)
    {
        // The selection is checked and enabled before the loop, so the loop only has to handle the
        // other members.
        if (selection != null)
        {
            selection.setSelected(true);
            selection.setGroupEnabled(true);
        }

        BHFSetupItem item;
        int size = items.size();

        for (int i=0 ; i < size ; i++)
        {
            item = (BHFSetupItem) items.elementAt(i);
            if (item != selection)
            {
                if (selection == null)
                {
                    item.setGroupEnabled(true);
                }
                else {
                    item.setGroupEnabled(isEnabled);
                    if (!isEnabled) item.setSelected(false);
                }
            }
        }
    }
}
