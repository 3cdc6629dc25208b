/*
 * Table model for the screen-set parameter table, with one row per separation and the nine columns
 * named in columnName and indexed by the constants. Row data sit in a static vector, so every
 * instance shows and changes the same rows. Editability flags are kept per instance in a table
 * keyed "row.col". setValueAt notifies listeners and updateValueAt does not, and both cast the new
 * and old values to String.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/////////////////////////////////////////////////////////////
// DESCRIPTION / NOTES
// A table model for the editor's upper (parames) table
/////////////////////////////////////////////////////////////

public class ScrSetEditorTableModel	extends AbstractTableModel {

    public static final int SEP_NAME = 0;
    public static final int ANGLE = 1;
    public static final int SCREEN_FREQ = 2;
    public static final int DOT_SHAP = 3;
    public static final int SPOT_SIZE = 4;
    public static final int G_RATIO = 5;
    public static final int D_RATIO = 6;
    public static final int DUPLI = 7;//duplication / Turbo FM spot size
    public static final int DENSITY = 8;

	public static final String columnName[] = {	"      ",	
													 "Angle",	"Screen Freq",
													 "Dot Shape", "Spot Size",
													 "G-Ratio" ,"D-Ratio" ,
													 "Dupli" , "Density"};
	static final Vector dataVec = new Vector();
	public static int mode = 0;
	// for each cell, true means that it's editable and false - not editable
	Hashtable editableCell = new Hashtable(); 
	
	public int getColumnCount() 
	{
		return columnName.length;
	}

    public String getColumnName(int col) 
		{
			return columnName[col];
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
			// An out-of-range row falls back to the last row. With no rows, the fallback index is
			// -1 and the call still throws.
			return (Vector) dataVec.elementAt(getRowCount()-1);
		}
	}
	
	public int getRowCount() 
	{
		return dataVec.size();
	}
	
	public void SetCellEditable(int row, int col, boolean bEditable)
		{
			// The key for row 2, column 7 is "2.7". Flags follow the index, so after removeRow
			// they apply to whichever row takes that index.
			editableCell.put(String.valueOf(row) + "." + String.valueOf(col), new Boolean(bEditable));
		}

	public boolean isCellEditable(int row,int col)
 	{
 		if (col == 0) return false;
 		Boolean b = (Boolean) editableCell.get(String.valueOf(row) + "." + String.valueOf(col)); 
 		if (b == null) return true;
 		return b.booleanValue();
 	}
	
	public void setValueAt(Object value, int row, int col) 
	{
		if (dataVec == null) return;
		Vector tmpVect = (Vector) dataVec.elementAt(row);
		String oldOne = (String) tmpVect.get(col);
		// An unchanged value is not rewritten, but the update event still fires.
		if (!((String) value).equals(oldOne))
		{
			tmpVect.setElementAt(value, col);
			dataVec.setElementAt(tmpVect, row);
		}
		fireTableCellUpdated(row, col);
	}

	// same as setValueAt, but without notifying the listeners
	public void updateValueAt(Object value, int row, int col){
		if (dataVec == null) return;
		Vector tmpVect = (Vector) dataVec.elementAt(row);
		String oldOne = (String) tmpVect.get(col);
		if (!((String) value).equals(oldOne))
		{
			tmpVect.setElementAt(value, col);
			dataVec.setElementAt(tmpVect, row);
		}
	} 

	public Class getColumnClass(int c) 
	{
        // The column class is read from row 0, so the table must hold a row before this is called.
        return getValueAt(0, c).getClass();
    }
	
	public void removeRow(int row) {
	    if ( dataVec.size() != 0)
	    {
	    	dataVec.removeElementAt(row);
	    	fireTableRowsDeleted(row, row);
	    }	  
	}
	  
	public void addRow(Vector vec)
	{
		// Copies the elements, so later changes to the caller's vector do not alter the stored
		// row.
		Vector tmp = new Vector();
		for (int i = 0; i < vec.size(); i++)
	    		tmp.addElement(vec.elementAt(i));		
	    dataVec.addElement(tmp);
	    // The event covers the new last row only.
	    newRowsAdded(new TableModelEvent(this, getRowCount()-1, getRowCount()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}
	    
	public void newRowsAdded(TableModelEvent e) {
			fireTableChanged(e);
	}
	
}
