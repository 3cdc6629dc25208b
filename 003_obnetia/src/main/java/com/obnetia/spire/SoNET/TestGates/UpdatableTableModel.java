/*
 * Provides a two-column Swing table model that lists one entry per reply group. Each call to
 * addUpdate appends a string taken from the group and notifies listeners of the single new row.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class UpdatableTableModel extends AbstractTableModel
{
  public UpdatableTableModel()
  {
  }

  final String[] columnNames = {"Num.", "Update"};

  public int getRowCount()
  {
  return m_TableCollection.size();
  }

  public int getColumnCount()
  {
  return columnNames.length;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
  Object ret = null;
  if (columnIndex == 0)
  {
    // The first column shows the zero-based row index, not a stored value.
    ret = new Integer(rowIndex);
  }
  else
  {
    ret = m_TableCollection.elementAt(rowIndex);
  }
  return ret;
  }

  public String getColumnName(int col)
  {
  return columnNames[col];
  }

  /**
   * Stores RESPONSEID from the RESPONSE subgroup, or "Update" when the group or parameter is
   * missing. The method always returns true. For example, the third call appends at index 2 and
   * fires an insert for rows 2 to 2.
   */
  public boolean addUpdate(IDataGroup group)
  {
  boolean bRet = true;
  String strUpdate = "Update";
  IDataGroup response = null;
  if (group != null)
  {
    response = group.getIDataGroupByName("RESPONSE");
  }
  if (response != null)
  {
    IDataParam param = response.getIDataParamByName("RESPONSEID");
    if (param != null)
    {
      strUpdate = param.getStringValue();
    }
  }
  m_TableCollection.add(strUpdate);
  final int row = m_TableCollection.size() - 1;

  this.fireTableRowsInserted(row, row);
  return bRet;
  }

  Vector m_TableCollection = new Vector();
}
