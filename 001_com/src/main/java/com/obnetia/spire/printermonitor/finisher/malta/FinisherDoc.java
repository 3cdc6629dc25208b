/*
 * Builds the finisher status table for a second printer kind from named groups in the resource
 * data. analyzeCurrentInfo clears the shared table model and the connected-names vector. It then
 * looks up five finisher groups in fixed order (OCT, HCS1, HCS2, HCSS, DFA) and passes each group
 * that is present to addFinisherRow. A group gets a row only when its CONNECTED param is true.
 * That row has six cells, each built from one named integer param by appending its value to a
 * display-key prefix and localizing the result, and a missing param shows the N_A key. getInstance
 * creates the single instance lazily and calls initCurrentInfo on it.
 */
package com.obnetia.spire.printermonitor.finisher.malta;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Vector;

public class FinisherDoc extends SimplePrinterMonitorDoc
{


  private static FinisherDoc m_thisDoc = null;

	//Status table model
	private static final int MODEL_COL = 6;
	private static final int MODEL_ROW = 1;

	/**
	 * Column indices into each row array; they must match the six headers set by the panel, in the
	 * same order.
	 */
	private static final int ITEM_COL = 0;
	private static final int TOP_TRAY_COL = 1;
	private static final int STACK_TRAY_COL = 2;
	private static final int OFFSET_COL = 3;
	private static final int STAPLER_COL = 4;
	private static final int STAPLES_COL = 5;

	//Group and param names in the resource data

	public static final String OCT_STATUS_NAME = "OCT_Status";
	public static final String HCS1_STATUS_NAME = "HCS1_Status";
	public static final String HCS2_STATUS_NAME = "HCS2_Status";
	public static final String HCSS_STATUS_NAME = "HCSS_Status";
	public static final String CSS_STATUS_NAME = "CSS_Status";
	public static final String DFA_STATUS_NAME = "DFA_Status";
	public static final String CONNECTED_NAME = "CONNECTED";
	public static final String TOP_TRAY_NAME = "TopTray";
	public static final String STACK_TRAY_NAME = "StackTray";
	public static final String OFFSET_NAME = "Offset";
	public static final String STAPLER_NAME = "Stapler";
	public static final String STAPLES_NAME = "Staples";

	//Key to access localized string
	private static final String OCT_STATUS_KEY = OCT_STATUS_NAME;
	private static final String HCS1_STATUS_KEY = HCS1_STATUS_NAME;
	private static final String HCS2_STATUS_KEY = HCS2_STATUS_NAME;
	private static final String HCSS_STATUS_KEY = HCSS_STATUS_NAME;
	private static final String DFA_STATUS_KEY = DFA_STATUS_NAME;

	/**
	 * Prefixes completed by a param's integer value; e.g. a tray value of 2 gives the key
	 * FinisherTrayStatus2.
	 */
	private static final String TRAY_KEY = "FinisherTrayStatus";
	private static final String OFFSET_KEY = "FinisherOffsetStatus";
	private static final String STAPLER_KEY = "FinisherStaplerStatus";
	private static final String STAPLES_KEY = "FinisherStaplesStatus";

	private static final String N_A_KEY = "N_A";

  /**
   *  Protected constructor for Finisher doc class
   */
  protected FinisherDoc()
  {
    super("FinisherStatus");

		//create current info table
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);

  }

  /**
   *  Singleton pattern, always return m_thisDoc of the class
   *
   *  @return   The instance value.
   */
  static public FinisherDoc getInstance()
  {
    // initCurrentInfo runs only on the first call, after the constructor has created the table
    // model.
    if (m_thisDoc == null)
    {
      m_thisDoc = new FinisherDoc();
			m_thisDoc.initCurrentInfo();
    }

    return m_thisDoc;
  }

  /**
   * Returns the shared vector itself; it holds the group names of connected finishers, refilled by
   * each analyzeCurrentInfo call.
   */
  public Vector getConnectedFinishers()
  {
    return m_connectedResources;
  }

  /**
   *  Method to convert resource data info to table model.
	 * Override the abstract method
   */
  @Override
  protected void analyzeCurrentInfo(IDataGroup resource)
  {
    // A null resource leaves both the table and the vector as they were.
    if (resource != null)
    {
      m_currentInfo.removeAllRows();
      m_connectedResources.removeAllElements();
			// The lookup order here fixes the row order in the table; absent groups are skipped.
			IDataGroup oct = resource.getIDataGroupByName(OCT_STATUS_NAME);
			if ( oct != null )
			{
				addFinisherRow(oct);
			}

			IDataGroup hcs1 = resource.getIDataGroupByName(HCS1_STATUS_NAME);
			if ( hcs1 != null )
			{
				addFinisherRow(hcs1);
			}

			IDataGroup hcs2 = resource.getIDataGroupByName(HCS2_STATUS_NAME);
			if ( hcs2 != null )
			{
				addFinisherRow(hcs2);
			}
			IDataGroup hcss = resource.getIDataGroupByName(HCSS_STATUS_NAME);
			if ( hcss!= null )
			{
				//The resource name is treated as CSS to look up its display string
				hcss.setName(CSS_STATUS_NAME);
				addFinisherRow(hcss);
			}

			IDataGroup dfa = resource.getIDataGroupByName(DFA_STATUS_NAME);
			if ( dfa != null )
			{
				addFinisherRow(dfa);
			}

    }
    return;
  }

	protected void addFinisherRow(IDataGroup finisher)
	{
		// A missing CONNECTED param, or a false one, adds neither a row nor a name.
		IDataParam connected = finisher.getIDataParamByName(CONNECTED_NAME);
		if ( connected != null )
		{
			boolean isConnected = connected.getBooleanValue();
			if ( isConnected )
			{
				m_connectedResources.addElement(finisher.getName());

				Object[] rowValue = new Object[MODEL_COL]; //6 columns
				// The group name doubles as the display key for the item cell.
				String finisherDisplay = getPrinterMonitorDisplay(finisher.getName());
				rowValue[ITEM_COL] = new PrinterMonitorCell(finisherDisplay);

				IDataParam topTray = finisher.getIDataParamByName(TOP_TRAY_NAME);
				addTopTrayCol(topTray, rowValue);

				IDataParam stackTray = finisher.getIDataParamByName(STACK_TRAY_NAME);
				addStackTrayCol(stackTray, rowValue);

				IDataParam offset = finisher.getIDataParamByName(OFFSET_NAME);
				addOffsetCol(offset, rowValue);

				IDataParam stapler = finisher.getIDataParamByName(STAPLER_NAME);
				addStaplerCol(stapler, rowValue);

				IDataParam staples = finisher.getIDataParamByName(STAPLES_NAME);
				addStaplesCol(staples, rowValue);

				m_currentInfo.addRow(rowValue);
			}
		}
	}
	/**
	 * A missing param shows N_A; otherwise, e.g., a value of 1 shows the string for
	 * FinisherTrayStatus1. The stack tray shares this prefix.
	 */
	protected void addTopTrayCol(IDataParam topTray, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( topTray != null )
		{
			int value = topTray.getIntValue();
			display = getPrinterMonitorDisplay(TRAY_KEY + value);
		}
		rowValue[TOP_TRAY_COL] = new PrinterMonitorCell(display);
	}

	protected void addStackTrayCol(IDataParam stackTray, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( stackTray != null )
		{
			int value = stackTray.getIntValue();
			display = getPrinterMonitorDisplay(TRAY_KEY + value);
		}
		rowValue[STACK_TRAY_COL] = new PrinterMonitorCell(display);
	}


	/**
	 * Same scheme as the tray columns, with the FinisherOffsetStatus prefix.
	 */
	protected void addOffsetCol(IDataParam offset, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( offset != null )
		{
			int value = offset.getIntValue();
			display = getPrinterMonitorDisplay(OFFSET_KEY + value);
		}
		rowValue[OFFSET_COL] = new PrinterMonitorCell(display);
	}

	/**
	 * Same scheme with the FinisherStaplerStatus prefix.
	 */
	protected void addStaplerCol(IDataParam stapler, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( stapler != null )
		{
			int value = stapler.getIntValue();
			display = getPrinterMonitorDisplay(STAPLER_KEY + value);
		}
		rowValue[STAPLER_COL] = new PrinterMonitorCell(display);
	}

	/**
	 * Same scheme with the FinisherStaplesStatus prefix, filling the last column.
	 */
	protected void addStaplesCol(IDataParam staples, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( staples != null )
		{
			int value = staples.getIntValue();
			display = getPrinterMonitorDisplay(STAPLES_KEY + value);
		}
		rowValue[STAPLES_COL] = new PrinterMonitorCell(display);
	}


}
