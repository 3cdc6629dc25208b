/*
 * Shows a combo box in which items equal to SEPARATOR are drawn as a horizontal line and chosen
 * indices can be marked disabled. The renderer and the action listener share one vector of Integer
 * indices. The renderer greys those indices, and the listener puts back the last accepted item
 * whenever a disabled index or a separator is chosen.
 */
package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.ui.beans.BComboBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A class for black lines separator in a combobox
 */
public class BComboBoxWithSeparator extends BComboBox
{
	
	public final static String SEPARATOR ="SEPARATOR";
	
	Vector itemsDisabled = new Vector();

	/**
	 * Constructor. Creates a list of the options specified
	 * @param options list to be shown ins the combo box
	 */
	public BComboBoxWithSeparator(String[] options)
	{
		super(options);
		// The renderer gets the same itemsDisabled vector, so later setItemEnabled calls show on
		// the next repaint.
		setRenderer(new ComboBoxRenderer(this, itemsDisabled));
		addActionListener(new BlockComboListener(this));
	}
	
	/**
	 * Indices are boxed as Integer and matched by equals; disabling index 2 twice still leaves a
	 * single entry.
	 */
	public void setItemEnabled(int index, boolean enable)
	{
		if(enable)
			itemsDisabled.remove(new Integer(index));
		else if(!itemsDisabled.contains(new Integer(index)))
				itemsDisabled.add(new Integer(index));
	} 

	private static class ComboBoxRenderer extends JLabel implements ListCellRenderer
	{
		JSeparator separator;
		Vector itemsDisabled;
		
		private final BComboBoxWithSeparator owner;
		
		public ComboBoxRenderer(BComboBoxWithSeparator owner, Vector itemsDisabled)
		{
			this.owner = owner;

			setOpaque(true);
			setBorder(new EmptyBorder(1, 1, 1, 1));
			separator = new JSeparator(SwingConstants.HORIZONTAL);
			this.itemsDisabled=itemsDisabled;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus)
		{
			String str = (value == null) ? "" : value.toString();

			// The separator component is returned instead of this label, so selection colours and
			// the disabled state never apply to it.
			if (SEPARATOR.equals(str))
				return separator;
			if (isSelected)
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			
			// Only the look changes here; BlockComboListener is what rejects the choice.
			setEnabled(!itemsDisabled.contains(new Integer(index)));
			setFont(list.getFont());
			setText(str);
			return this;
		}
	}
	
	private class BlockComboListener implements ActionListener
	{
		BComboBoxWithSeparator combo;
		Object currentItem;
				
		BlockComboListener(BComboBoxWithSeparator combo)
		{
			this.combo = combo;
			this.combo.setSelectedIndex(0);
			currentItem = combo.getSelectedItem();
		}

		public void actionPerformed(ActionEvent e)
		{
			// currentItem holds the last accepted item, so the choice goes back to it.
			if(combo.itemsDisabled.contains(new Integer(combo.getSelectedIndex())))
			{
				combo.setSelectedItem(currentItem);
				return;
			}
			
			String tempItem = (String)combo.getSelectedItem();
			if(SEPARATOR.equals(tempItem))
				combo.setSelectedItem(currentItem);
			else
				currentItem = tempItem;
		}
	}
}
