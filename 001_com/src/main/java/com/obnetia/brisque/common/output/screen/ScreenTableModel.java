/*
 * Read-only Swing table model whose rows come either from a string grid or from a vector of
 * ScreenSetData. A vector row is built by each item's getVecOfItems.
 */
package com.obnetia.brisque.common.output.screen;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ScreenTableModel extends DefaultTableModel
{
	/**
	 * Set only by the vector constructor when seven columns are requested, and passed to
	 * getVecOfItems for every row.
	 */
	boolean	isHasCommentCol = false;

	public ScreenTableModel ()
	{
		super();
	}

	public ScreenTableModel (String screenStr[][])
	{
		// Takes the column count from the first row, so an empty array throws
		// ArrayIndexOutOfBoundsException.
		super (screenStr.length, screenStr[0].length);
		setDataVector(screenStr);
	}

	public ScreenTableModel (Vector screenVec, int columnCount)
	{
		super(screenVec.size(), columnCount);

		if (columnCount == 7)
			isHasCommentCol = true;

		setDataVector(screenVec);
	}

	private void removeAll()
	{
		for (int i = 0; i < getRowCount(); i++) removeRow(0);
		setNumRows(0);
	}

	public void setDataVector(String[][] screenStr)
	{
		// Existing rows are cleared before the new rows are appended.
		removeAll();

		for (int i = 0; i < screenStr.length; i++)
			addRow(screenStr[i]);
	}

	public void setDataVector(Vector screenVec)
	{
		removeAll();
		for (int i = 0; i < screenVec.size(); i++)
			addRow(((ScreenSetData)screenVec.elementAt(i)).getVecOfItems(isHasCommentCol));
	}

	@Override
	public boolean isCellEditable(int row, int col)
    {
		return false;
	}
}
