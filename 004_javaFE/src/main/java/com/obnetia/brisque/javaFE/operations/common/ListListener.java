/*
 * The JList counterpart of ComboListener: on each selection change it reverts to the last accepted
 * value when the new one is disabled.
 */
package com.obnetia.brisque.javaFE.operations.common;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListListener implements ListSelectionListener
{
    JList m_list;
    Object currentItem;
    ListListener(JList list)
    {
        m_list = list;
        m_list.setSelectedIndex(0);
        currentItem = m_list.getSelectedValue();
    }
    public void valueChanged(ListSelectionEvent e)
    {
        changeSelectedItem();
    }
    
    public void changeSelectedItem()
    {
        m_list.setSelectedIndex(m_list.getSelectedIndex());
        Object tempItem = m_list.getSelectedValue();
        // Every selected value must implement CanEnable, since it is cast without the instanceof
        // test that ComboListener uses.
        if (!((CanEnable)tempItem).isEnabled())
            m_list.setSelectedValue(currentItem, true); 
        else
        currentItem = tempItem;
    }
};
