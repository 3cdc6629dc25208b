package com.obnetia.spire.resourcecenter.impositiontemplate;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;

import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

/**
 * ImpositionTemplateTableModel class.
 */
public class ImpositionTemplateTableModel
extends DefaultTableModel
{
	private ArrayList m_ImpTemplateInfos = null;
	private static final int COLUMN_COUNT = 1;

	/**
	 * Constructor.
	 * @param impTemplateInfos
	 */
	public ImpositionTemplateTableModel(ArrayList impTemplateInfos)
	{
		// The row count given to the superclass is fixed here; later row counts come from the
		// overridden getRowCount, so a null list would fail at this line before that override can
		// help.
		super(impTemplateInfos.size(), COLUMN_COUNT);
		m_ImpTemplateInfos = impTemplateInfos;
	} 

	/**
	 * Get column count.
	 * @return int
	 */
	public int getColumnCount()
	{
		return COLUMN_COUNT;
	} 


	/**
	 * Get number of rows.
	 * @return int
	 */
	public int getRowCount()
	{
		int size = 0;
		if ( m_ImpTemplateInfos != null )
		{
			size = m_ImpTemplateInfos.size();
		}
		return size;
	}

	/**
	 * Set data.
	 * @param impTemplatesInfo
	 */
	public synchronized void setData(ArrayList impTemplatesInfo)
	{
		// A null or empty list is ignored and the previous rows stay visible, so the table can
		// never be cleared through this method.
		if (impTemplatesInfo != null && impTemplatesInfo.size() > 0)
			m_ImpTemplateInfos = impTemplatesInfo;
	}

	/**
	 * Get value at.
	 * @param rowIndex
	 * @param columnIndex
	 * @return Object
	 */
	public synchronized Object getValueAt ( int rowIndex, int columnIndex )
	{
		// Throws when rowIndex is outside the list; the column index is not checked and every
		// column returns the same template object.
		ImpTemplateInfo impTemplateInfo = (ImpTemplateInfo) m_ImpTemplateInfos.get(rowIndex);
		switch ( columnIndex )
		{
			// With one column the valid index is 0, so this case for 1 is never reached by the
			// table and falls through to the same result as default.
			case COLUMN_COUNT:
			default:
				return m_ImpTemplateInfos.get(rowIndex);
		}
	}


	/**
	 * Get Column Class.
	 * @param columnIndex
	 * @return Class
	 */
	public Class getColumnClass ( int columnIndex )
	{
		// Reads row 0, so this fails on an empty list; the column class is the runtime class of
		// the first template entry.
		return getValueAt ( 0, columnIndex ).getClass();
	}

	/**
	 * Is Cell Editable.
	 * @param rowIndex
	 * @param columnIndex
	 * @return boolean
	 */
	public boolean isCellEditable ( int rowIndex, int columnIndex )
	{
		// All cells are read-only, so setValueAt is only reached by direct calls, not by table
		// editing.
		return false;
	}

	/**
	 * Set value at.
	 * @param aValue
	 * @param rowIndex
	 * @param columnIndex
	 */
	public synchronized void setValueAt ( Object aValue, int rowIndex, int columnIndex )
	{
		((ImpTemplateInfo)m_ImpTemplateInfos.get(rowIndex)).setTemplateFileName(aValue.toString());

	}
}
