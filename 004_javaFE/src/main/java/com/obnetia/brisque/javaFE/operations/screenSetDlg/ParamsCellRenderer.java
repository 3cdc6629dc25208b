package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/////////////////////////////////////////////////////////////
// DESCRIPTION:
// A non-editable cell renderer
/////////////////////////////////////////////////////////////

/**
 * Class A non-editable cell renderer
 * 
 */
public class ParamsCellRenderer extends DefaultTableCellRenderer
{
	private Component m_renderer = null;

	// /////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * @param renderer -
	 *        Which component should be rendered (BUnitTextField, JTextField or JComboBox)
	 * 
	 */
	// /////////////////////////////////////////////////////////////////////////////////////////

	public ParamsCellRenderer(Component renderer)
	{
		super();
		m_renderer = renderer;
		// A black background is only the starting color, because each render call sets the
		// background again.
		if (m_renderer instanceof JComboBox)
		{
			( (JComboBox) m_renderer).setBackground(Color.black);
			m_renderer.setFont(BUI.getPlainFont());
		}
		else if (m_renderer instanceof JTextField)
		{
			( (JTextField) m_renderer).setBorder(null);
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * The renderer itself
	 * 
	 * @param table -
	 *        The table to render in
	 * @param value -
	 *        The value to set
	 * @param isSelected -
	 *        Is the column selected?
	 * @param hasFocus -
	 *        Has the column focus?
	 * @return Component -
	 *         The cell to render
	 * 
	 */
	// /////////////////////////////////////////////////////////////////////////////////////////
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (isSelected)
		{
			m_renderer.setBackground(UIManager.getColor("Table.selectionBackground"));
			m_renderer.setForeground(UIManager.getColor("Table.selectionForeground"));
		}
		else
		{
			m_renderer.setForeground(UIManager.getColor("Table.foreground"));
			m_renderer.setBackground(UIManager.getColor("Table.background"));
		}

		// Shows non-editable cells as disabled, so the look follows the table model's editability.
		m_renderer.setEnabled(table.getModel().isCellEditable(row, column));

		if (m_renderer instanceof BUnitTextField)
		{
			BUnitTextField txt = (BUnitTextField) m_renderer;
			// Throws for a null value; the JComboBox branch accepts null and shows an empty combo.
			txt.setValue(value.toString());
		}
		else if (m_renderer instanceof JTextField)
		{
			( (JTextField) m_renderer).setText((String) value);
		}
		else if (m_renderer instanceof JComboBox)
		{
			JComboBox cb = (JComboBox) m_renderer;
			// The combo is rebuilt with only the current value, because a renderer only has to
			// display it.
			cb.removeAllItems();
			if (value != null)
			{
				cb.addItem(value);
				cb.setSelectedIndex(0);
			}
		}

		return m_renderer;
	}
}
