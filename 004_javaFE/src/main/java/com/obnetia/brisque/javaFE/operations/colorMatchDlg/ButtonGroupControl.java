package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * This class controls a group of components by a smart button
 */

public class ButtonGroupControl
{

	private AbstractButton controlButton = null;
	private Vector controlGroup = new Vector();

	/**this class listens on the selection state of the controlling button
	 * and enables or disables the group components accordingly
	 */
	class GroupControlItemListener implements ItemListener
	{
		/**
		 * The group is enabled only when the control button is both selected and enabled. Every
		 * other change disables all members.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			/*
			 * only if the controlling button is selected and enabled then enable the
			 * group, otherwise disable it
			 */
			boolean enable;
			if (e.getStateChange() == ItemEvent.SELECTED
					&& controlButton.isEnabled()) {
				enable = true;
			} else
				enable = false;
			for (int i = 0; i < controlGroup.size(); i++) {
				((JComponent) controlGroup.elementAt(i)).setEnabled(enable);
			}
		}
	}

	/**this class listens on the enabled state of the controlling button and according
	 * to that and its selection state enables or disables the group components
	 */
	class GroupControlPropertyChangeListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			// Only changes to "enabled" matter here; all other property changes are ignored.
			if (!e.getPropertyName().equalsIgnoreCase("enabled"))
				return;

			AbstractButton source = (AbstractButton) e.getSource();
			// When the button becomes disabled, the group is always disabled. When it becomes
			// enabled, the group is enabled only if the button is selected; otherwise it is left
			// as it is.
			if (e.getNewValue().equals(new Boolean(false))) {
				//disable list
				for (int i = 0; i < controlGroup.size(); i++) {
					((JComponent) controlGroup.elementAt(i)).setEnabled(false);
				}
				return;
			} else if (source.isSelected()) {
				//enable list
				for (int i = 0; i < controlGroup.size(); i++) {
					((JComponent) controlGroup.elementAt(i)).setEnabled(true);
				}
				return;
			}
		}
	}

	/**
	 * Ctor
	 * @param button AbstractButton
	 */
	public ButtonGroupControl(AbstractButton button)
	{
		controlButton = button;

		// Two listeners together keep the group in step with both the button's selection and its
		// enabled state.
		controlButton.addItemListener(new GroupControlItemListener());
		controlButton.addPropertyChangeListener(new GroupControlPropertyChangeListener());
	}

	/**
	 * addGroupElement
	 *
	 * @param comp Component
	 */
	public void addGroupElement(JComponent comp)
	{
		// Members are cast to JComponent when toggled. Adding the same component twice makes it
		// toggled twice.
		controlGroup.add(comp);
	}
	
	/**
	 * initSelection
	 *
	 * @param select boolean
	 */
	public void initSelection(boolean select)
	{
		//on unselect disable the group elements as well
		if (!select)
		{
			// Disabling runs before deselecting, so the group is turned off even if setSelected
			// fires no item event, such as when the button is already unselected.
			for (int i = 0; i < controlGroup.size(); i++)
			{
				((JComponent) controlGroup.elementAt(i)).setEnabled(false);
			}
			controlButton.setSelected(false);
		}
		else
		{
			controlButton.setSelected(true);
		}
	}
}
