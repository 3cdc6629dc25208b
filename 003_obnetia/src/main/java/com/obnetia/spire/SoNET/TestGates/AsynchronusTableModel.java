/*
 * Swing table model that keeps one row per reported call, holding its function name and duration
 * in milliseconds, in a Vector. Rows are only appended through addUpdate, which tells listeners
 * about the single inserted row. The number column is computed from the row index rather than
 * stored.
 */
package com.obnetia.spire.SoNET.TestGates;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table Implementation for Async synchronization.
 */
class AsynchronusTableModel extends AbstractTableModel
{
  final String[]  columnNames = { "Num.", "Function", "Duration(ms)" };
    
  Vector m_TableCollection    = new Vector();
  
  /**
   * Holds the stored values of one row; the row number is not kept here.
   */
  class RowElement
  {
    public String m_functionName =  null;
    public long   m_durationTimeMS = 0;
    
    public RowElement ( String functionName, long durationTime )
    {
      m_functionName = functionName;
      m_durationTimeMS = durationTime;
    }
  
  }
  
  /**
   * Constructor.
   */
  public AsynchronusTableModel()
  {
  }
  
  /**
   * See <code>javax.swing.table.AbstractTableModel#getRowCount()</code>
   */
  public int getRowCount()
  {
    return m_TableCollection.size();
  }
  
  /**
   * See <code>javax.swing.table.AbstractTableModel#getColumnCount()</code>
   */
  public int getColumnCount()
  {
    return 3;
  }
  public Object getValueAt( int rowIndex, int columnIndex )
  {
    Object ret = null;
    
    switch ( columnIndex )
    {
      case 0:
      {
        // Row numbers start at 0 and equal the index into the Vector.
        ret = new Integer ( rowIndex );
        break;
      }
      case 1:
      {
        ret = ( (RowElement) m_TableCollection.elementAt(rowIndex)).m_functionName;
        break;
      }
      case 2:
      {
        ret = new Long ( ( (RowElement) m_TableCollection.elementAt(rowIndex)).m_durationTimeMS);
        break;
      }
    } // switch
    
    // A column index outside 0 to 2 falls through the switch and returns null.
    return ret;
  }
    
  /**
   * See <code>javax.swing.table.AbstractTableModel#getColumnName(int)</code>
   */
  public String getColumnName( int col )
  {
    return columnNames[col];
  }
  
  /**
   * Add an update.
   * @param functionName  The function name.
   * @param duration      The duration time.
   * @return true if OK and false otherwise.
   */
  public boolean addUpdate(String functionName, long duration )
  {
    boolean bRet = true;
        
    m_TableCollection.add( new RowElement ( functionName, duration ) );

    // Index of the row just appended: with 3 rows before the add this is 3, so only row 3 is
    // reported as inserted.
    int row = m_TableCollection.size() - 1;
    
    fireTableRowsInserted(row, row);
    
    return bRet;
  } // addUpdate
  
} // AsynchronusTableModel
