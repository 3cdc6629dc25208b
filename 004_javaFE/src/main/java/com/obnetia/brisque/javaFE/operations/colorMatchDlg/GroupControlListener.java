/*
 * Keeps a group of components in step with a controlling button: selecting it enables them all,
 * and deselecting disables them. As a property listener it also disables the group when the button
 * itself is disabled. It enables the group again when the button becomes enabled while selected.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class GroupControlListener implements PropertyChangeListener, ItemListener {

	private Vector controlComponents = new Vector();

	/**
	 * Taken once in the constructor, so components added to the vector later are not toggled.
	 */
	private int componentsNumber;

	public GroupControlListener(Vector components)
	{

		controlComponents = components;
		componentsNumber = controlComponents.size();
	}
	
	public void itemStateChanged(ItemEvent e) 
	{
		
		boolean enable;
		if (e.getStateChange() == ItemEvent.SELECTED) enable = true;
		else enable = false;
		
		for (int i=0; i<componentsNumber; i++)
		{
			((JComponent)controlComponents.elementAt(i)).setEnabled(enable);
		}
	}
	
	public void propertyChange(PropertyChangeEvent e) {

		if (!e.getPropertyName().equalsIgnoreCase("enabled")) return;
		
		AbstractButton source = (AbstractButton)e.getSource();
		
		if (e.getNewValue().equals(new Boolean(false)))
		{
			
			for (int i=0; i<componentsNumber; i++)
			{
				((JComponent)controlComponents.elementAt(i)).setEnabled(false);
			}	
			return;
		}
			
		
		// A button that is enabled but not selected leaves the group as it is.
		if (source.isSelected())
		{
			for (int i=0; i<componentsNumber; i++)
			{
				((JComponent)controlComponents.elementAt(i)).setEnabled(true);
			}
			return;
		}
		
		
	}
	

}
