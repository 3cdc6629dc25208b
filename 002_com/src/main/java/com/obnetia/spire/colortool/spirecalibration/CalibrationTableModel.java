/*
 * Swing table model that lists calibration points as two Float columns, file value then printer
 * value. Rows come from CalibrationData.getListForTable under a key. The key is CYAN_CM when data
 * is set, and afterwards the separation name followed by the screen method stored through
 * setSceenMethod. Both paths fire a full data-changed event.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationData;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CalibrationTableModel extends AbstractTableModel
{
	private ArrayList m_data = new ArrayList();

	private CalibrationData m_calibrationData;

	protected int   currCol;
	protected Vector ascendCol;
  protected Integer one = new Integer(1);
	protected Integer minusOne = new Integer(-1);
	private String screenMethod;

	public String[] m_colNames = { CommonDef.getDisplayString("_FileValue"),
                                 CommonDef.getDisplayString("_PrinterValue")};

	public Class[] m_colTypes  = { Float.class,
                                 Float.class
										           };

	public int getRowCount()
	{
		return m_data.size();
	}

	/**
	 * Needs setCalibrationData to have stored non-null data first. The key is the separation plus
	 * screenMethod, so with no method set it ends in "null".
	 */
	public void switchSeparation(String newSeparation)
	{
		m_data = m_calibrationData.getListForTable(newSeparation + screenMethod);

		fireTableDataChanged();
	}

	public int getColumnCount()
	{
		return m_colNames.length;
	}

	public String getColumnName(int col)
	{
		return m_colNames[col];
	}

	public Class getColumnClass(int col)
	{
		return m_colTypes[col];
	}

	public void clear()
	{
		m_data.clear();
	}

	public Object getValueAt(int row, int col)
	{
		CalibrationData.Point item = (CalibrationData.Point)m_data.get(row);

		switch (col) {
			case 0: return new Float(item.getRoundInput());
			case 1: return new Float(item.getRoundOutput());
		}

		// Returned only for a column index other than 0 and 1.
		return " ";
	}

  public void setCalibrationData(CalibrationData newData)
  {
    m_calibrationData = newData;

    if (m_calibrationData != null)
  	m_data = m_calibrationData.getListForTable(CalibrationData.CYAN_CM);

  	fireTableDataChanged();
  }

public void setSceenMethod(String newMethod)
  {

	screenMethod = newMethod;

  }

	public String getSceenMethod()
  {

	return screenMethod;
  }

}
