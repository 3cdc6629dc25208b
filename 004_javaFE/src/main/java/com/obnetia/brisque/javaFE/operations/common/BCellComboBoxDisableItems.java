/*
 * A combo box whose entries can be enabled or disabled one by one. Items are wrapped in ComboItem
 * when the box is built from an array or when addItem is used, and ComboListener and ComboRenderer
 * are attached. setItemEnable wraps a plain model element in a ComboItem when needed, sets its
 * enabled flag, and moves the selection to index 0 if the item it disabled was selected.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.beans.BCellComboBox;

import javax.swing.DefaultComboBoxModel;

public class BCellComboBoxDisableItems extends BCellComboBox
{
	public BCellComboBoxDisableItems(Object[] items)
	{
		int count = items.length;
		ComboItem[] comboItems = new ComboItem[count];
		for(int i = 0; i<count; i++)
		{
			comboItems[i] = new ComboItem(items[i]);
		}
		setItems(comboItems);
	}
	
	public BCellComboBoxDisableItems(DefaultComboBoxModel itemsModel)
	{
		setModel(itemsModel);
		addActionListener(new ComboListener(this));
		setRenderer(new ComboRenderer());
	}
	
	private void setItems(ComboItem[] items)
	{
		setModel(new DefaultComboBoxModel<ComboItem>(items));
		addActionListener(new ComboListener(this));
		setRenderer(new ComboRenderer());
	}
	
	public void addItem(String item)
	{
		((DefaultComboBoxModel)getModel()).addElement(new ComboItem(item));
	}
	
	public void setSelectedItem(Object obj)
	{
		super.setSelectedItem(obj);
	}
	
	public void setItemEnable(int item, boolean state)
	{
		Object element = getModel().getElementAt(item);
		if(!(element instanceof CanEnable))
		{
			// A raw element, such as one supplied through the model constructor, is replaced by a
			// ComboItem at the same index, and the selection is kept if it was on that item.
			boolean wasSelected = getSelectedIndex()==item;
			((DefaultComboBoxModel) getModel()).removeElementAt(item);
			// After the removal, an index equal to the size means the item was last, so it is
			// appended instead of inserted.
			if(item==getModel().getSize())
				((DefaultComboBoxModel) getModel()).addElement(new ComboItem(element, state));
			else
				((DefaultComboBoxModel) getModel()).insertElementAt(new ComboItem(element, state), item);
			if(wasSelected)
				setSelectedIndex(item);
		}
		((CanEnable)getModel().getElementAt(item)).setEnabled(state);
		if(!state && getSelectedIndex()==item)
			setSelectedIndex(0);
	}
	
	public void setItemEnable(Object item, boolean state)
	{
		
		// getIndexOf compares with equals against a new wrapper, and an item that is not found
		// (index -1) is ignored.
		int index = ((DefaultComboBoxModel) getModel()).getIndexOf(new ComboItem(item));
		if (index>=0)
			setItemEnable(index, state);
	}
}
