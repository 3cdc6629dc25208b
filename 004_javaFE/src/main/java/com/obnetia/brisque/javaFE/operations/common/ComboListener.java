/*
 * Keeps a JComboBox from staying on a disabled item. On each action it checks whether the newly
 * selected item is a CanEnable reporting disabled; if so, it reselects the last accepted item, and
 * otherwise it remembers the new one.
 */
package com.obnetia.brisque.javaFE.operations.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboListener implements ActionListener
{
    JComboBox combo;
    Object currentItem;
    ComboListener(JComboBox combo)
    {
        this.combo = combo;
        // JComboBox throws IllegalArgumentException for index 0 when it is empty, so the combo
        // must hold at least one item. That first item becomes the fallback even if it is
        // disabled.
        combo.setSelectedIndex(0);
        currentItem = combo.getSelectedItem();
    }
    public void actionPerformed(ActionEvent e)
    {
        changeSelectedItem();
    }
    
    public void changeSelectedItem()
    {
        combo.setSelectedIndex(combo.getSelectedIndex());
        Object tempItem = combo.getSelectedItem();
        boolean isEnable = true; 
        
        // Items that do not implement CanEnable count as enabled.
        if (tempItem instanceof CanEnable)
            isEnable = ((CanEnable)tempItem).isEnabled(); 
        
        if (!isEnable)
        {
            combo.setSelectedItem(currentItem);
            System.out.println("set selected: " + currentItem);
        }
        else
        {
            currentItem = tempItem;
            System.out.println("save current: " + currentItem);
        }    
    }
};
