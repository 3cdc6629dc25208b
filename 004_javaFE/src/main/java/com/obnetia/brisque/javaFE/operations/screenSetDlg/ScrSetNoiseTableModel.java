/*
 * Table model for the dot-noise table: column 0 holds a row label, column 1 an all-ranges value,
 * and columns 2 to 9 eight tone ranges of 12.5% each. Rows sit in a static vector, so every
 * instance shows and changes the same rows. An edit to a cell that already holds an Integer is
 * parsed to an Integer, and other cells take the value as given. Only the cell that changed is
 * announced to listeners.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/////////////////////////////////////////////////////////////
// DESCRIPTION / NOTES
// A model class for the editors lower (dots noise mange) table
/////////////////////////////////////////////////////////////

public class ScrSetNoiseTableModel	extends AbstractTableModel {

	public static final int ALL_SEPS = 0;
    public static final int ALL_RANGES = 1;
    public static final int RANGE_00 = 2;
    public static final int RANGE_01 = 3;
    public static final int RANGE_02 = 4;
    public static final int RANGE_03 = 5;
    public static final int RANGE_04 = 6;
    public static final int RANGE_05 = 7;
    public static final int RANGE_06 = 8;
    public static final int RANGE_07 = 9;


	public static final String columnName[] ={" ",	
													 "All Ranges",	"0-12.4%",
													 "12.5-24.9%", "25-37.4%" ,
													 "37.5-49.9%", "50-62.4%" ,
													 "62.5-74.9%", "75-87.4%",
													"87.5-100%"};
	
	static final Vector dataVec = new Vector();
	
	public int getColumnCount() 
	{
		return columnName.length;
	}

    public String getColumnName(int col) 
	{
		return columnName[col];
    }

	public int getRowCount() 
	{
		return dataVec.size();
	}

	
	public Object getValueAt(int row, int col) 
	{
		Vector tmpVect = (Vector) dataVec.elementAt(row);
		return tmpVect.elementAt(col);
	}
	
	public Vector getValueAt(int row) 
	{
		try 
		{
			return (Vector) dataVec.elementAt(row);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			// An out-of-range row falls back to the last row; an empty table still throws.
			return (Vector) dataVec.elementAt(getRowCount()-1);
		}
	}
	
	/**
	 * Every column except the label column is editable.
	 */
	public boolean isCellEditable(int row,int col){
		return (col > 0) ? true : false;
	}
	
	public void setValueAt(Object value, int row, int col) {
		if (dataVec == null) return;
		     Vector tmpVect = (Vector) dataVec.elementAt(row);
		     // The type already in the cell decides the parsing. "12" becomes Integer 12, while
		     // "1.5" or "" prints a message and keeps the old value, with no event.
		     if (tmpVect.elementAt(col) instanceof Integer) {
		     	try {
		     		tmpVect.setElementAt(new Integer((String)value), col);
		     		fireTableCellUpdated(row, col);
		     	} catch (NumberFormatException e) {
		     		System.out.println("The \"" + this.getColumnName(col) + "\" column accepts only integer values.");		
		     	}
		     }
		     else {
		     	tmpVect.setElementAt(value, col);	
				fireTableCellUpdated(row, col);
		     }
	}
	
	
	public Class getColumnClass(int c) 
	{
        // The table needs at least one row, because the class is read from row 0.
        return getValueAt(0, c).getClass();
    }
	  public void removeRow(int row) {
	    if ( dataVec.size() != 0)
	    {
	    	dataVec.removeElementAt(row);
	    	fireTableRowsDeleted(row, row);
	    }	  
	  }
	  
	  /**
	   * Both addRow forms copy the values into a new row vector and announce only the new last
	   * row.
	   */
	  public void addRow(Object[] rowData) {
	    Vector tmpVec = new Vector();
	    for (int i = 0; i < rowData.length; i++)
	    	tmpVec.addElement(rowData[i]);
	    dataVec.addElement(tmpVec);
	    newRowsAdded(new TableModelEvent(this, getRowCount()-1, getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	  }
	    
	  public void addRow(Vector vec)  {
	    Vector tmp = new Vector();
		for (int i = 0; i < vec.size(); i++){
	    		tmp.addElement(vec.elementAt(i));
	    	}	
	
	    dataVec.addElement(tmp);
	    newRowsAdded(new TableModelEvent(this, getRowCount()-1, getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	  }
	
	  public void newRowsAdded(TableModelEvent e) {
			fireTableChanged(e);
	}
}
