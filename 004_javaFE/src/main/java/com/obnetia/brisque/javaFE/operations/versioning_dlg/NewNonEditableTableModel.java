/*
 * Lets at most one row be edited: the row chosen by allowEditing, and only while the model-wide
 * editing switch is on.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import javax.swing.table.DefaultTableModel;

class NewNonEditableTableModel extends DefaultTableModel
{
	int editableRowIndex = -1;
	FilePathRepresentation backupRowData = null;
	boolean mayTableBeEditable = true;

	public NewNonEditableTableModel()
	{
	}

	public NewNonEditableTableModel(boolean allowEditingMode)
	{
		mayTableBeEditable = allowEditingMode;
	}

	public void setTableEditableProperty(boolean isEditable)
	{
		mayTableBeEditable = isEditable;
	}

	/**
	 * Both conditions must hold: editing is allowed on the table, and the row equals
	 * editableRowIndex. Every column in that row is editable.
	 */
	public boolean isCellEditable(int row, int col)
	{
		if (!mayTableBeEditable)
		{
			return false;
		}

		if (editableRowIndex < 0)
		{
			return false;
		}
		return (row == editableRowIndex);
	}//end of isCellEditable(int, int)

	public void allowEditing(int rowIndex)
	{
		editableRowIndex = rowIndex;
		// rowIndex must be a valid row whose column 0 holds a FilePathRepresentation, or
		// getValueAt or the cast throws.
		backupRowData = (FilePathRepresentation)getValueAt(rowIndex, 0);
	}//end of allowEditing(int)

	public void disableEditing()
	{
		// backupRowData keeps the last snapshot.
		editableRowIndex = -1;
	}
}//end of class NewNonEditableTableModel
