/*
 * Serves a table header cell as both renderer and editor. Each instance builds one panel, with a
 * bordered label on top and an input below: a unit text field, a plain text field or a combo box.
 * Both roles return that same panel. When painting, the input is filled from the column's
 * BEditableHeaderTableColumn state; when editing, only the label changes. Enter in a text field,
 * or an item change in the combo, fires editingStopped, and getCellEditorValue then reads the
 * value according to the input's type.
 */
package com.obnetia.brisque.common.btableheader;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table header cell editor and renderer showing a label above a text field
 * or a combo box.
 */
public class BTableHeaderEditor extends AbstractCellEditor implements TableCellEditor, TableCellRenderer
{
	protected JPanel editorComponent = null;
	protected JPanel bottomComponent = new JPanel(new BorderLayout());
	protected BLabel lb = new BLabel("Label");

	/**
	 * The input component; getCellEditorValue and the renderer branch on its runtime type, so it
	 * decides what kind of value the header yields.
	 */
	private Component m_renderer = null;

	public BTableHeaderEditor(BUnitTextField txt)
	{
		m_renderer = txt;
		init(txt);
		txt.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The qualified super call reaches AbstractCellEditor's fireEditingStopped from
				// inside the anonymous listener, which prompts listeners to fetch
				// getCellEditorValue.
				BTableHeaderEditor.super.fireEditingStopped();
			}
		});
	}

	/** Ctor which creates a TableHeaderEditor with a combo box for it's editor */
	public BTableHeaderEditor(String[] items, ImmInchIndicator mmInchIndc)
	{
		BCellComboBox cb = new BCellComboBox(new BBorder(1, Color.white, Color.white, UIManager.getColor("Table.gridColor"),Color.white));
		m_renderer = cb;
		// Items are added in array order, so item 0 is what the renderer selects when the column
		// holds no combo item; a null array throws NullPointerException here.
		for(int i = 0; i< items.length; i++)
		cb.addItem(items[i]);
		cb.setBackground(Color.white);
		if(mmInchIndc != null)
			cb.setRenderer(new mmInchCobCellRenderer(mmInchIndc));
		 init(cb);
		 // A JComboBox selection change fires two ItemEvents, DESELECTED and then SELECTED, so
		 // cb_action runs once for each.
		 cb.addItemListener(new ItemListener()
		  {
			   public void itemStateChanged(ItemEvent e)
			  {
				   cb_action();
			  }


		   });

	}

	public BTableHeaderEditor(String[] items)
	{
		this(items, null);
	}
	
	JTable mTable = null;

	public BTableHeaderEditor(JTable table)
	{
		this();
		mTable = table;
	}
		
	/** Ctor which creates a TableHeaderEditor with a normal textfield for it's editor */
	public BTableHeaderEditor()
	{
		JTextField txt = new JTextField();
		m_renderer = txt;
		init(txt);
		txt.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				BTableHeaderEditor.super.fireEditingStopped();
			}
		});
	}

	private void init(JComponent comp)
	{
		// The panel must exist before setHeight, which reads and resets its preferred size; each
		// constructor calls init once with its own input.
		editorComponent = new JPanel(new BorderLayout());
		setHeight(30);
		comp.setFont(BUI.getPlainFont());
		lb.setHorizontalAlignment(SwingConstants.CENTER);
		Border b = UIManager.getBorder("TableHeader.cellBorder");
		lb.setBorder(b);
		bottomComponent.add(comp, BorderLayout.CENTER);
		editorComponent.add(lb, BorderLayout.NORTH);
		editorComponent.add(bottomComponent, BorderLayout.CENTER);
	}

	protected void cb_action()
	{
		fireEditingStopped();
	}

	public void setHeight(int h)
	{
		// Keeps the width the panel reports at this moment and replaces only the height, so init
		// sets a preferred height of 30.
		Dimension dm = editorComponent.getPreferredSize();
		dm.height = h;
		editorComponent.setPreferredSize(dm);
	}

	public Object getCellEditorValue()
	{
		if (m_renderer instanceof JComboBox)
		{
			return((JComboBox)m_renderer).getSelectedItem();
		}
		else if (m_renderer instanceof BUnitTextField)
		{
			// The numeric value goes back as a string, for example 2.5 becomes "2.5"; this branch
			// is tested before the plain text case.
			double val = ((BUnitTextField)m_renderer).getValue();
			return String.valueOf(val);
		}
		else
		{
			return((JTextField)m_renderer).getText();
		}
	}


	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		if (value != null) lb.setText(value.toString());

		return editorComponent;
	}


	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		try
		{
			// Column state comes from the header's column model at the index being painted; an
			// ArrayIndexOutOfBoundsException is swallowed, and the label is still updated below.
			BEditableHeaderTableColumn hColumn = (BEditableHeaderTableColumn)table.getTableHeader().getColumnModel().getColumn(column);
			Object item = hColumn.getComboBoxItem();

			if (m_renderer instanceof JComboBox)
			{
				JComboBox cb = (JComboBox)m_renderer;
				if (item != null)
				{
					cb.setSelectedItem(item);
				}
				else cb.setSelectedIndex(0);
				cb.setEnabled(hColumn.isHeaderEnable());
			}
			else if (m_renderer != null	&& item != null)
			{
				JTextField txt = ((JTextField)m_renderer);
				txt.setEnabled(hColumn.isHeaderEnable());
				if (m_renderer instanceof BUnitTextField)
				{
					((BUnitTextField)txt).setValue(item.toString());
				}
				else
					txt.setText(item.toString());
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
		 catch (NullPointerException e)
		{
			System.out.println("getTableCellRendererComponent.NullPointerException");
			System.out.println("table: " + table);
		}
		if (value != null) lb.setText(value.toString());
		return editorComponent;
	}
	
	private class mmInchCobCellRenderer implements ListCellRenderer
	    {
		JLabel sepLabel = new JLabel();
		ImmInchIndicator mmInchIndc;

	
		public mmInchCobCellRenderer(ImmInchIndicator mmInchIndc)
	    {
			this.mmInchIndc = mmInchIndc;
		    sepLabel.setOpaque(true);
		    sepLabel.setFont(BUI.getPlainFont());
	    }
	// Shows the value as is in mm units, otherwise converted from mm to inches.
		public Component getListCellRendererComponent(
	                                                   JList list,
	                                                   Object value,
	                                                   int index,
	                                                   boolean isSelected,
	                                                   boolean cellHasFocus)
	    {
		    String val = (String)value;
		    // Only the background follows selection, and the indicator is asked on every paint, so
		    // a change of units shows on the next repaint.
		    sepLabel.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		    if(mmInchIndc.isMmUnit())
		    {
			    sepLabel.setText(val);
		    }
			else
			{
				try
				{
					// A value that does not parse, such as null or a non-numeric string, falls to
					// the catch and is shown unchanged.
					double d = Double.parseDouble(val);
					d = BUnitUtils.mmToInches(d, 4);
					String valIn = String.valueOf(d);
					sepLabel.setText(valIn);
				}
				catch(Exception ex)
				{
					sepLabel.setText(val);				
				}
			}
			return sepLabel;
		    }
	    }
}
