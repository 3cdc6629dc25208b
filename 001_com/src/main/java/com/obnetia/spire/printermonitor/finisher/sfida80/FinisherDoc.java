/*
 * Builds a status table with one row per connected finisher from a resource data group, and shares
 * it through one lazily created instance. analyzeCurrentInfo clears the table model and the
 * connected-name list, then checks five named groups in a fixed order and passes each one found to
 * addFinisherRow. That method keeps only groups whose CONNECTED flag is true and records the
 * group's own name. For HCS1 and HCS2 it labels the row with an EHCS display key instead. The five
 * status cells come from helpers that append an integer parameter to a key prefix, or show N_A
 * when the parameter is missing.
 */
package com.obnetia.spire.printermonitor.finisher.sfida80;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Vector;

public class FinisherDoc extends SimplePrinterMonitorDoc
{
	/**
	 * Single shared instance; null until getInstance first runs.
	 */
	private static FinisherDoc m_thisDoc = null;

	public static final String OCT_STATUS_NAME = "OCT_Status";
	public static final String HCS1_STATUS_NAME = "HCS1_Status";
	public static final String HCS2_STATUS_NAME = "HCS2_Status";
	/**
	 * The two EHCS names are used only as display keys for the HCS1 and HCS2 rows; no group is
	 * looked up by them.
	 */
	public static final String EHCS1_STATUS_NAME = "EHCS1_Status";
	public static final String EHCS2_STATUS_NAME = "EHCS2_Status";
	public static final String HCSS_STATUS_NAME = "HCSS_Status";
	public static final String DFA_STATUS_NAME = "DFA_Status";
	public static final String CONNECTED_NAME = "CONNECTED";
	public static final String TOP_TRAY_NAME = "TopTray";
	public static final String STACK_TRAY_NAME = "StackTray";
	public static final String OFFSET_NAME = "Offset";
	public static final String STAPLER_NAME = "Stapler";
	public static final String STAPLES_NAME = "Staples";

	private static final String OCT_STATUS_KEY = "OCT_Status";
	private static final String HCS1_STATUS_KEY = "HCS1_Status";
	private static final String HCS2_STATUS_KEY = "HCS2_Status";
	private static final String HCSS_STATUS_KEY = "HCSS_Status";
	private static final String DFA_STATUS_KEY = "DFA_Status";
	/**
	 * Prefixes that each integer status value is appended to before the display lookup.
	 */
	private static final String TRAY_KEY = "FinisherTrayStatus";
	private static final String OFFSET_KEY = "FinisherOffsetStatus";
	private static final String STAPLER_KEY = "FinisherStaplerStatus";
	private static final String STAPLES_KEY = "FinisherStaplesStatus";
	private static final String N_A_KEY = "N_A";

	/**
	 * Six columns: the item at 0 and the statuses at 1 to 5. The starting row count of one is
	 * discarded once analyzeCurrentInfo clears the rows.
	 */
	private static final int MODEL_COL = 6;
	private static final int MODEL_ROW = 1;
	private static final int ITEM_COL = 0;
	private static final int TOP_TRAY_COL = 1;
	private static final int STACK_TRAY_COL = 2;
	private static final int OFFSET_COL = 3;
	private static final int STAPLER_COL = 4;
	private static final int STAPLES_COL = 5;

	protected FinisherDoc()
	{
		super("FinisherStatus");
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);		
	}

	public static FinisherDoc getInstance()
	{
		// Construction and initCurrentInfo happen once; every later call returns the same object.
		if ( m_thisDoc == null )
		{
			m_thisDoc = new FinisherDoc();
			// The current info is initialized on first access
			m_thisDoc.initCurrentInfo();
		}

		return m_thisDoc;
	}

	public Vector getConnectedFinishers()
	{
		// Returns the field itself, holding raw group names such as HCS1_Status, not EHCS1_Status,
		// because the renaming affects only the display cell.
		return m_connectedResources;
	}

	@Override
	protected void analyzeCurrentInfo (IDataGroup resource)
	{
		// With a null resource, the previous table and name list stay as they were.
		if ( resource != null )
		{
	 		// Clearing first drops finishers that are no longer present or connected.
	 		m_currentInfo.removeAllRows();
			m_connectedResources.removeAllElements();				
			// Rows appear in the order OCT, HCS1, HCS2, HCSS, DFA. A group named EHCS1_Status or
			// EHCS2_Status in the resource is never looked up and adds no row.
			IDataGroup octGroup = resource.getIDataGroupByName(OCT_STATUS_NAME);				
			if ( octGroup != null )
			{
				addFinisherRow(octGroup);
			}
			IDataGroup hcs1Group = resource.getIDataGroupByName(HCS1_STATUS_NAME);								
			if ( hcs1Group != null )
			{								
				addFinisherRow(hcs1Group);				
			}
			IDataGroup hcs2Group = resource.getIDataGroupByName(HCS2_STATUS_NAME);				
			if ( hcs2Group != null )
			{
				addFinisherRow(hcs2Group);
			}
			IDataGroup hcssGroup = resource.getIDataGroupByName(HCSS_STATUS_NAME);								
			if ( hcssGroup != null )
			{								
				addFinisherRow(hcssGroup);				
			}
			IDataGroup dfaGroup = resource.getIDataGroupByName(DFA_STATUS_NAME);				
			if ( dfaGroup != null )
			{
				addFinisherRow(dfaGroup);
			}					
		}
	}

	protected void addFinisherRow(IDataGroup finisherGroup)
	{
		IDataParam connectedParam = finisherGroup.getIDataParamByName(CONNECTED_NAME);
		// A group with no CONNECTED parameter, or with it false, is left out of both the table and
		// the list.
		if ( connectedParam != null )
		{
			boolean connected = connectedParam.getBooleanValue();
			if ( connected )
			{
				// Names and rows are added together, so each name's list index matches its row
				// index.
				m_connectedResources.addElement(finisherGroup.getName());
				Object[] rowValue = new Object[MODEL_COL];
				// HCS groups are displayed under their EHCS names
				String finisherGroupName = finisherGroup.getName();
				// For example, HCS2_Status is labelled using the EHCS2_Status display key, while
				// OCT, HCSS and DFA use their own names.
				if ( HCS1_STATUS_NAME.equals(finisherGroupName) )
					finisherGroupName = EHCS1_STATUS_NAME;
				else if ( HCS2_STATUS_NAME.equals(finisherGroupName) )
					finisherGroupName = EHCS2_STATUS_NAME;

				String finisherDisplay = getPrinterMonitorDisplay(finisherGroupName);
        
				rowValue[ITEM_COL] = new PrinterMonitorCell(finisherDisplay);
				// Top Tray Status
				IDataParam topTrayParam = finisherGroup.getIDataParamByName(TOP_TRAY_NAME);
				addTopTrayCol(topTrayParam, rowValue);
				// Stack Tray Status
				IDataParam stackTrayParam = finisherGroup.getIDataParamByName(STACK_TRAY_NAME);
				addStackTrayCol(stackTrayParam, rowValue);
				// Offset Status
				IDataParam offsetParam = finisherGroup.getIDataParamByName(OFFSET_NAME);
				addOffsetCol(offsetParam, rowValue);
				// Stapler Status
				IDataParam staplerParam = finisherGroup.getIDataParamByName(STAPLER_NAME);
				addStaplerCol(staplerParam, rowValue);
				// Staples Status
				IDataParam staplesParam = finisherGroup.getIDataParamByName(STAPLES_NAME);
				addStaplesCol(staplesParam, rowValue);
				m_currentInfo.addRow(rowValue);
			}
		}
	}

	protected void addTopTrayCol (IDataParam topTrayParam, Object[] rowValue)
	{
		// Defaults to the N_A text; a present value 1 looks up FinisherTrayStatus1.
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( topTrayParam != null )
		{
			int value = topTrayParam.getIntValue();
			display = getPrinterMonitorDisplay(TRAY_KEY + value);
		}
		rowValue[TOP_TRAY_COL] = new PrinterMonitorCell(display);
	}

	protected void addStackTrayCol (IDataParam stackTrayParam, Object[] rowValue)
	{
		// Shares TRAY_KEY with the top tray, so both trays map equal values to the same text.
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( stackTrayParam != null )
		{
			int value = stackTrayParam.getIntValue();
			display = getPrinterMonitorDisplay(TRAY_KEY + value);
		}
		rowValue[STACK_TRAY_COL] = new PrinterMonitorCell(display);		
	}

	protected void addOffsetCol (IDataParam offsetParam, Object[] rowValue)
	{
		// Offset prefix plus value; for example, 3 looks up FinisherOffsetStatus3.
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( offsetParam != null )
		{
			int value = offsetParam.getIntValue();
			display = getPrinterMonitorDisplay(OFFSET_KEY + value);
		}
		rowValue[OFFSET_COL] = new PrinterMonitorCell(display);		
	}

	protected void addStaplerCol (IDataParam staplerParam, Object[] rowValue)
	{
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( staplerParam != null )
		{      
			int value = staplerParam.getIntValue();
			display = getPrinterMonitorDisplay(STAPLER_KEY + value);
		}
		rowValue[STAPLER_COL] = new PrinterMonitorCell(display);		
	}

	protected void addStaplesCol (IDataParam staplesParam, Object[] rowValue)
	{
		// Staples prefix plus value; a missing parameter shows the N_A text.
		String display = getPrinterMonitorDisplay(N_A_KEY);
		if ( staplesParam != null )
		{      
			int value = staplesParam.getIntValue();
			display = getPrinterMonitorDisplay(STAPLES_KEY + value);
		}
		rowValue[STAPLES_COL] = new PrinterMonitorCell(display);
	}
}
