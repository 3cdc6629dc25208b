/*
 * Keeps one shared three-row, two-column table of consumable statuses and refreshes it from a data
 * group. Each refresh writes a display label into the left column of each fixed row. Where the
 * group holds the matching integer parameter, it also writes a status cell into the right column,
 * looked up by the key prefix plus that value. Callers get the instance through getInstance and
 * hand its table to a view.
 */
package com.obnetia.spire.printermonitor.consumables.sfida;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

public class ConsumablesDoc extends SimplePrinterMonitorDoc{
	private static ConsumablesDoc m_thisDoc = null;

	/**
	 * Sized from the constants below; this class only overwrites cells in place, so each item
	 * keeps its fixed row.
	 */
	protected PrinterMonitorTableModel m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);

	// item name definition
	private static final String BOTTELE_STATUS_NAME = "BotteleStatus";
	private static final String FUSER_OIL_STATUS_NAME = "FuserOilStatus";
	private static final String HEAT_ROLL_WEB_STATUS_NAME = "HeatRollWebStatus";
	
	/**
	 * These are the same strings as the NAME constants, but they are used for parameter lookup and
	 * as the status key prefix rather than for the labels.
	 */
	private static final String BOTTELE_STATUS_KEY = "BotteleStatus";
	private static final String FUSER_OIL_STATUS_KEY = "FuserOilStatus";
	private static final String HEAT_ROLL_WEB_STATUS_KEY = "HeatRollWebStatus";
	
	private static final int MODEL_COL = 2;
	private static final int MODEL_ROW = 3;
	
	
	private static final int BOTTELE_ROW = 0;
	private static final int FUSER_OIL_ROW = 1;
	private static final int HEAT_ROLL_WEB_ROW = 2;


	private static final int ITEM_COL = 0;
	private static final int STATUS_COL = 1;
	
	
	
	protected ConsumablesDoc() {
		super("ConsumablesStatus");
	}
	
	/**
	 * Creates the instance and runs initCurrentInfo only on the first call; later calls return
	 * that same object.
	 */
	public static ConsumablesDoc getInstance(){
		if (m_thisDoc == null){
			m_thisDoc = new ConsumablesDoc();
			m_thisDoc.initCurrentInfo();
		}
		return m_thisDoc;
	}
	
	public PrinterMonitorTableModel getCurrentInfo(){
		return m_currentInfo;
	}
	
	protected void analyzeCurrentInfo(IDataGroup resource){
		
		// A null group leaves the table as it was.
		if (resource != null){
			String name;
			PrinterMonitorCell cell;					
			
			// add left column items
			name =getPrinterMonitorDisplay(BOTTELE_STATUS_NAME);
			m_currentInfo.setValueAt(new PrinterMonitorCell(name), BOTTELE_ROW, ITEM_COL);
			name =getPrinterMonitorDisplay(FUSER_OIL_STATUS_NAME);
			m_currentInfo.setValueAt(new PrinterMonitorCell(name), FUSER_OIL_ROW, ITEM_COL);
			name =getPrinterMonitorDisplay(HEAT_ROLL_WEB_STATUS_NAME);
			m_currentInfo.setValueAt(new PrinterMonitorCell(name), HEAT_ROLL_WEB_ROW, ITEM_COL);
			
			//display right status column items
			IDataParam param;
			int value;
		
			// A missing parameter leaves the earlier status cell in its row. For a value of 2 the
			// key is "BotteleStatus2", passed as both arguments to getPrinterMonitorCell.
			param = resource.getIDataParamByName(BOTTELE_STATUS_KEY);
			if(param !=null){
				value =param.getIntValue();
				cell = getPrinterMonitorCell(BOTTELE_STATUS_KEY+value,BOTTELE_STATUS_KEY+value);
				m_currentInfo.setValueAt(cell,BOTTELE_ROW,STATUS_COL);
			}
			param = resource.getIDataParamByName(FUSER_OIL_STATUS_KEY);
			if(param !=null){
				value =param.getIntValue();
				cell = getPrinterMonitorCell(FUSER_OIL_STATUS_KEY+value,FUSER_OIL_STATUS_KEY+value);
				m_currentInfo.setValueAt(cell,FUSER_OIL_ROW,STATUS_COL);
			}
			
			param = resource.getIDataParamByName(HEAT_ROLL_WEB_STATUS_KEY);
			if(param !=null){
				value =param.getIntValue();
				cell = getPrinterMonitorCell(HEAT_ROLL_WEB_STATUS_KEY+value,HEAT_ROLL_WEB_STATUS_KEY+value);
				m_currentInfo.setValueAt(cell,HEAT_ROLL_WEB_ROW,STATUS_COL);
			}
		
		
		}
	}

}
