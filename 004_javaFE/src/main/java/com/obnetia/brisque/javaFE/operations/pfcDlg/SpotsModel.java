/*
 * Shows the spot colours as a table of four columns, one SpotsFile per row, in the order of the
 * array passed to the constructor with null entries left out. The rows are fixed when the model is
 * built. There is no setValueAt, and AbstractTableModel's default isCellEditable returns false, so
 * the table is read-only.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the spot colors of the PFC report: one SpotsFile per row, with the columns
 * spot name, separation number, overprint and opacity.
 */
class SpotsModel extends AbstractTableModel
{
  private String[] columns = {"Spot Name", "Separation", "Overprint", "Opacity"};
  private ArrayList values = new ArrayList();

  SpotsModel(SpotsFile[] firstValue)
  {
    if (firstValue != null)
    {
      for (int i = 0; i < firstValue.length; i++)
      {
        // The given objects themselves are stored, so later changes to a SpotsFile show on the
        // next repaint. A null array gives an empty table.
        if (firstValue[i] != null) values.add(firstValue[i]);
      }
    }
  }

  public SpotsFile getSpot(int index)
  {
    return (SpotsFile)values.get(index);
  }

  public String getColumnName(int col)
  {
    return columns[col];
  }

  public int getColumnCount()
  {
    return columns.length;
  }

  public int getRowCount()
  {
    return values.size();
  }

  public Object getValueAt(int rowIndex, int colIndex)
  {
    SpotsFile spot = getSpot(rowIndex);
    switch (colIndex)
    {
      case 0: return spot.getSpotName();
      // Columns 1 and 3 are declared Integer and column 2 Boolean in getColumnClass, so the table
      // picks a number renderer and a check box for them.
      case 1: return spot.getSepNumber();
      case 2: return spot.getOverprint();
      case 3: return spot.getOpacity();
      // Out-of-range columns give an empty string rather than throwing; row indexes are not
      // checked.
      default: return "";
    }
  }

  public Class getColumnClass(int columnIndex)
  {
    switch (columnIndex)
    {
      case 1:
      case 3:
        return Integer.class;
      case 2:
        return Boolean.class;
      default:
        return String.class;
    }
  }
}
