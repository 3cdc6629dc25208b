package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Color;

import javax.swing.DefaultComboBoxModel;
import javax.swing.UIManager;

/**
 * Combo box whose model holds ComboItem wrappers, so single entries can be greyed out or
 * recoloured through CanEnable.
 */
public class BComboBoxDisableItems extends BComboBox
{
    Color enableColor = getForeground();
    Color disableColor = UIManager.getColor("Label.disabledForeground");

    private void setItems(ComboItem[] items)
    {
        // The model stores the wrappers, not the raw objects; every lookup by value must wrap the
        // value first.
        setModel(new DefaultComboBoxModel(items));
        addActionListener(new ComboListener(this));
        setRenderer(new ComboRenderer());
    }

    public BComboBoxDisableItems(Object[] items)
    {
	int count = items.length;
	ComboItem[] comboItems = new ComboItem[count];
	for(int i=0; i < count; i++)
	    comboItems[i] = new ComboItem(items[i]);
	setItems(comboItems);
    }

    public void addItem(String item)
    {
	((DefaultComboBoxModel)getModel()).addElement(new ComboItem(item));
    }

    // Repeat the parent setSelectedItem

    public void setSelectedItem(Object obj)
    {
	super.setSelectedItem(obj);
    }

    public void setItemEnable(int item, boolean state)
    {
	((CanEnable)getModel().getElementAt(item)).setEnabled(state);
	// A selection that becomes disabled moves to index 0, even when index 0 is itself disabled.
	if(getSelectedIndex() == item)
	    setSelectedIndex(0);
    }

    public void setItemEnable(Object item, boolean state)
    {
      // Add overhead of converting item to our internal  class only
      // if this code will be ever run

	int index = ((DefaultComboBoxModel)getModel()).getIndexOf(new ComboItem(item));
	if(index >= 0)
	    setItemEnable(index, state);
    }

    public void setItemColor(int item, Color itemColor)
    {
	((CanEnable)getModel().getElementAt(item)).setColor(itemColor);
	// Only the editor of the current selection is recoloured at once; other items show their
	// colour when rendered.
	if(getSelectedIndex() == item)
	    getEditor().getEditorComponent().setForeground(itemColor);
    }

    public void setItemColor(Object item, Color itemColor)
    {
      // Add overhead of converting item to our internal  class only
      // if this code will be ever run

	int index = ((DefaultComboBoxModel)getModel()).getIndexOf(new ComboItem(item));
	if(index >= 0)
	    setItemColor(index, itemColor);
    }
}
