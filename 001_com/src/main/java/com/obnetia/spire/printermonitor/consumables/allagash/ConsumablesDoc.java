/*
 * Turns a consumables resource data group into a ten-row, two-column status table for the
 * consumables view. One shared instance is made by getInstance, which runs initCurrentInfo on it
 * once. Each analyzeCurrentInfo call refills the item column, then overwrites status cells from
 * the toner and drum groups and the fuser and waste parameters. It reads each of these as an
 * integer and appends it to a key to look up a display cell. Rows the resource lacks keep whatever
 * status they held before.
 */
package com.obnetia.spire.printermonitor.consumables.allagash;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

public class ConsumablesDoc extends SimplePrinterMonitorDoc
{
	/**
	 * Holds the single instance; it is null until the first getInstance call.
	 */
	private static ConsumablesDoc m_thisDoc = null;

	// Current Info to be displayed in View.
	// Setting by analyzeCurrentInfo()
	protected PrinterMonitorTableModel m_currentInfo = new PrinterMonitorTableModel(10, 2);

	/**
	 * Names looked up in the resource; the four colour names are reused inside both the toner and
	 * the drum group.
	 */
	private final static String	TONER_STATUS_NAME = "TonerStatus";
	private final static String DRUM_STATUS_NAME = "DrumStatus";
	private final static String FUSER_UNIT_STATUS_NAME = "FuserUnitStatus";
	private final static String WASTE_STATUS_NAME = "WasteBottleStatus";
	private final static String CYAN_NAME = "Cyan";
	private final static String MAGENTA_NAME = "Magenta";
	private final static String YELLOW_NAME = "Yellow";
	private final static String BLACK_NAME = "Black";

	/**
	 * Key prefixes for cell lookup; status keys get the integer reading appended, so a toner
	 * reading of 2 gives TonerStatusAllagash2.
	 */
	private final static String TONER_STATUS_KEY = "TonerStatusAllagash";
	private final static String TONER_STATUS_C_KEY = "TonerCartridgeCyanAllagash";
	private final static String TONER_STATUS_M_KEY = "TonerCartridgeMagentaAllagash";
	private final static String TONER_STATUS_Y_KEY = "TonerCartridgeYellowAllagash";
	private final static String TONER_STATUS_K_KEY = "TonerCartridgeBlackAllagash";

	private final static String DRUM_STATUS_KEY = "DrumStatusAllagash";
	private final static String DRUM_STATUS_C_KEY = "DrumCRUCyanAllagash";
	private final static String DRUM_STATUS_M_KEY = "DrumCRUMagentaAllagash";
	private final static String DRUM_STATUS_Y_KEY = "DrumCRUYellowAllagash";
	private final static String DRUM_STATUS_K_KEY = "DrumCRUBlackAllagash";

	private final static String FUSER_UNIT_STATUS_KEY = "FuserUnitStatusAllagash";
	private final static String WASTE_STATUS_KEY = "WasteBottleStatusAllagash";

	/**
	 * Passed as the first lookup key for the item cells of the colour rows.
	 */
	private final static String CYAN_KEY = "Cyan";
	private final static String MAGENTA_KEY = "Magenta";
	private final static String YELLOW_KEY = "Yellow";
	private final static String BLACK_KEY = "Black";

	/**
	 * Match the 10 and 2 used to build the table; the row and column constants below index into it
	 * and stay within these bounds.
	 */
	private static final int MODEL_COL = 2;
	private static final int MODEL_ROW = 10;

	/**
	 * Row layout: four toner rows, then four drum rows in the same colour order, then fuser and
	 * waste.
	 */
	private static final int TONER_C_ROW = 0;
	private static final int TONER_M_ROW = 1;
	private static final int TONER_Y_ROW = 2;
	private static final int TONER_K_ROW = 3;
	private static final int DRUM_C_ROW = 4;
	private static final int DRUM_M_ROW = 5;
	private static final int DRUM_Y_ROW = 6;
	private static final int DRUM_K_ROW = 7;
	private static final int FUSER_ROW = 8;
	private static final int WASTE_ROW = 9;

	/**
	 * Column 0 holds each row's item label cell, column 1 its status cell.
	 */
	private static final int ITEM_COL = 0;
	private static final int STATUS_COL = 1;

	/** 
	 * Constructor.
	 */
	protected ConsumablesDoc()
	{
		super("ConsumablesStatus");
	}
	/**
	 * Creates the instance and runs initCurrentInfo on the first call only; later calls return the
	 * same object, so the panel and other callers share one table.
	 */
	public static ConsumablesDoc getInstance()
	{
		if (m_thisDoc == null)
		{
			m_thisDoc = new ConsumablesDoc();
			m_thisDoc.initCurrentInfo();
		}
		return m_thisDoc;
	}

	/**
	 * Get CurrentInfo.
	 * 
	 * @return PrinterMonitorTableModel
	 */
	@Override
	public PrinterMonitorTableModel getCurrentInfo()
	{
		// Overridden because this class declares its own m_currentInfo, hiding the superclass
		// field; the inherited getter would return that field, not this table.
		return m_currentInfo;
	}

	/** 
	 * This function is to fill the Current Info cells 
	 * to be displayed at the TableView in PrinterMonitorPanel
	 */
	@Override
	protected void analyzeCurrentInfo(IDataGroup resource)
	{
		// A null resource leaves the table unchanged.
		if (resource != null)
		{
			try
			{
				// Item labels are rewritten on every call, before any status cell.
				setItemCol();
				setTonerCartridgeStatusCol(resource);
				setDrumStatusCol(resource);

				IDataParam intParam = resource.getIDataParamByName(FUSER_UNIT_STATUS_NAME);
				if (intParam != null)
				{
					int retValue = intParam.getIntValue();
					// A fuser reading of 1, for example, looks up the key
					// FuserUnitStatusAllagash1.
					PrinterMonitorCell curCell = getPrinterMonitorCell(null, FUSER_UNIT_STATUS_KEY + retValue);
					m_currentInfo.setValueAt(curCell, FUSER_ROW, STATUS_COL);
				}

				intParam = resource.getIDataParamByName(WASTE_STATUS_NAME);
				if (intParam != null)
				{
					int retValue = intParam.getIntValue();
					PrinterMonitorCell curCell = getPrinterMonitorCell(null, WASTE_STATUS_KEY + retValue);
					m_currentInfo.setValueAt(curCell, WASTE_ROW, STATUS_COL);
				}
			}
			catch (Exception ex)
			{
				// An exception ends the update early: rows not yet reached keep their old status,
				// and only the message is logged.
				logInfo("ConsumablesDoc:: analyzeCurrentInfo Exception: " + ex.getMessage());
			}
		}
	}

	/**
	 * Fills column 0 for all ten rows; the fuser and waste rows pass null as the first key because
	 * they have no colour.
	 */
	protected void setItemCol()
	{
		m_currentInfo.setValueAt(getPrinterMonitorCell(CYAN_KEY, TONER_STATUS_C_KEY), TONER_C_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(MAGENTA_KEY, TONER_STATUS_M_KEY), TONER_M_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(YELLOW_KEY, TONER_STATUS_Y_KEY), TONER_Y_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(BLACK_KEY, TONER_STATUS_K_KEY), TONER_K_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(CYAN_KEY, DRUM_STATUS_C_KEY), DRUM_C_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(MAGENTA_KEY, DRUM_STATUS_M_KEY), DRUM_M_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(YELLOW_KEY, DRUM_STATUS_Y_KEY), DRUM_Y_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(BLACK_KEY, DRUM_STATUS_K_KEY), DRUM_K_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(null, FUSER_UNIT_STATUS_KEY), FUSER_ROW, ITEM_COL);
		m_currentInfo.setValueAt(getPrinterMonitorCell(null, WASTE_STATUS_KEY), WASTE_ROW, ITEM_COL);
	}

	/**
	 * Reads the Cyan, Magenta, Yellow and Black integers from the TonerStatus group into rows 0 to
	 * 3; a missing group or colour skips those cells.
	 */
	protected void setTonerCartridgeStatusCol(IDataGroup resource)
	{
		IDataGroup tonerStatusGroup = resource.getIDataGroupByName(TONER_STATUS_NAME);
		if (tonerStatusGroup != null)
		{
			IDataParam tonerStateParam = tonerStatusGroup.getIDataParamByName(CYAN_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				// Toner status cells use the same composed key for both lookup arguments, unlike
				// drum, fuser and waste cells, which pass null first.
				PrinterMonitorCell curCell = getPrinterMonitorCell(TONER_STATUS_KEY + retValue, TONER_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, TONER_C_ROW, STATUS_COL);
			}
			tonerStateParam = tonerStatusGroup.getIDataParamByName(MAGENTA_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(TONER_STATUS_KEY + retValue, TONER_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, TONER_M_ROW, STATUS_COL);
			}

			tonerStateParam = tonerStatusGroup.getIDataParamByName(YELLOW_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(TONER_STATUS_KEY + retValue, TONER_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, TONER_Y_ROW, STATUS_COL);
			}

			tonerStateParam = tonerStatusGroup.getIDataParamByName(BLACK_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(TONER_STATUS_KEY + retValue, TONER_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, TONER_K_ROW, STATUS_COL);
			}
		}
	}

	/**
	 * Same pattern as the toner method, but reads the DrumStatus group into rows 4 to 7, keyed by
	 * DrumStatusAllagash plus the reading.
	 */
	protected void setDrumStatusCol(IDataGroup resource)
	{
		IDataGroup tonerStatusGroup = resource.getIDataGroupByName(DRUM_STATUS_NAME);
		if (tonerStatusGroup != null)
		{
			IDataParam tonerStateParam = tonerStatusGroup.getIDataParamByName(CYAN_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(null, DRUM_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, DRUM_C_ROW, STATUS_COL);
			}
			tonerStateParam = tonerStatusGroup.getIDataParamByName(MAGENTA_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(null, DRUM_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, DRUM_M_ROW, STATUS_COL);
			}

			tonerStateParam = tonerStatusGroup.getIDataParamByName(YELLOW_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(null, DRUM_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, DRUM_Y_ROW, STATUS_COL);
			}

			tonerStateParam = tonerStatusGroup.getIDataParamByName(BLACK_NAME);
			if (tonerStateParam != null)
			{
				int retValue = tonerStateParam.getIntValue();
				PrinterMonitorCell curCell = getPrinterMonitorCell(null, DRUM_STATUS_KEY + retValue);
				m_currentInfo.setValueAt(curCell, DRUM_K_ROW, STATUS_COL);
			}
		}
	}
}
