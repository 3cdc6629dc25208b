/*
 * Keeps one shared four-column table with a row for each connected finisher tray, plus the names
 * of those connected trays. Each refresh clears both, then checks the center tray group and then
 * the finisher tray group. A group gets a row only when its CONNECTED flag is true. The row's
 * status, stapler and staples cells map integer codes to display text through key prefixes and
 * fall back to the N_A text.
 */
package com.obnetia.spire.printermonitor.finisher.allagash;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Vector;

public class FinisherDoc extends SimplePrinterMonitorDoc{
	private static FinisherDoc m_thisDoc = null;

	// item name definition
	public static final String CENTER_TRAY_STATUS_NAME = "CenterTrayStatus";
	public static final String FINISHER_TRAY_STATUS_NAME = "FinisherTrayStatus";
	public static final String CONNECTED_NAME = "CONNECTED";
	public static final String STATUS_NAME = "Status";
	public static final String STAPLER_NAME = "Stapler";
	public static final String STAPLES_NAME = "Staples";
	
	private static final String TRAY_STATUS_KEY = "FinisherTrayStatusAllagash";
	private static final String STAPLER_KEY = "FinisherStaplerStatusAllagash";
	private static final String STAPLES_KEY = "FinisherStaplesStatusAllagash";
	private static final String N_A_KEY = "N_A";
	
	private static final int MODEL_COL = 4;
	private static final int MODEL_ROW = 1;

	private static final int ITEM_COL = 0;
	private static final int STATUS_COL = 1;
	private static final int STAPLER_COL = 2;
	private static final int STAPLES_COL = 3;
	
	
	
	protected FinisherDoc() {
		super("FinisherStatus");
		// Assigns the inherited table after super returns; the single initial row matters only
		// until a refresh clears all rows.
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);
	}
	
	public static FinisherDoc getInstance(){
		if (m_thisDoc == null){
			m_thisDoc = new FinisherDoc();
			m_thisDoc.initCurrentInfo();
		}
		return m_thisDoc;
	}
	
	/**
	 * Returns the live vector itself, whose contents are replaced on every refresh.
	 */
	public Vector getConnectedFinishers(){
		return m_connectedResources;
	}
	
	protected void analyzeCurrentInfo(IDataGroup resource){
		
		if (resource != null){
			try{
			// Clearing first keeps rows and connected names in step and stops repeated refreshes
			// from piling up rows.
			m_currentInfo.removeAllRows();
			m_connectedResources.removeAllElements();

			IDataGroup staplerGroup;
			// center tray
			staplerGroup = resource.getIDataGroupByName(CENTER_TRAY_STATUS_NAME);
			if (staplerGroup != null){
				addFinisherRow(staplerGroup);
			}
						
			staplerGroup = resource.getIDataGroupByName(FINISHER_TRAY_STATUS_NAME);
			if (staplerGroup != null){
				addFinisherRow(staplerGroup);
			}
			
			
			}catch(Exception e){
				logInfo("FinisherDoc:: analyzeCurrentInfo Exception: " + e.getMessage());
			}
			
		}
	}
	
	protected void addFinisherRow(IDataGroup finisherGroup){
		IDataParam param;
		boolean connected;
		
		// A missing CONNECTED parameter is handled like false: the group gets no row and no entry
		// in the connected list.
		param = finisherGroup.getIDataParamByName(CONNECTED_NAME);
		if(param !=null){
			connected = param.getBooleanValue();
			if (connected == true){
				m_connectedResources.addElement(finisherGroup.getName());
				Object[] rowValue = new Object[MODEL_COL]; 
				// The group name serves both as the connected-list entry and as the display key
				// for the item cell.
				String finisherDisplay = getPrinterMonitorDisplay(finisherGroup.getName());
				rowValue[ITEM_COL] = new PrinterMonitorCell(finisherDisplay);

				// add status, stapler and staples columns
				param = finisherGroup.getIDataParamByName(STATUS_NAME);
				addStatusCol(param,rowValue);
				param = finisherGroup.getIDataParamByName(STAPLER_NAME);
				addStaplerCol(param,rowValue);
				param = finisherGroup.getIDataParamByName(STAPLES_NAME);
				addStaplesCol(param,rowValue);
				// Each helper fills one fixed slot of rowValue, so all four columns are set before
				// the row is appended.
				m_currentInfo.addRow(rowValue);
			}
		}
	}
	
	/**
	 * A missing parameter or a value of -1 shows the N_A text; a value of 3 looks up
	 * "FinisherTrayStatusAllagash3".
	 */
	protected void addStatusCol(IDataParam statusParam, Object[] rowValue){
		int value;
		String display=getPrinterMonitorDisplay(N_A_KEY);
		if(statusParam !=null){
			value =statusParam.getIntValue();
			if (value!=-1){
				display = getPrinterMonitorDisplay(TRAY_STATUS_KEY +value);
			}
		}
		rowValue[STATUS_COL] = new PrinterMonitorCell(display);
	}
	/**
	 * Follows the same rule as the status column, using the stapler prefix and column 2.
	 */
	protected void addStaplerCol(IDataParam staplerParam, Object[] rowValue){
		int value;
		String display=getPrinterMonitorDisplay(N_A_KEY);
		if(staplerParam !=null){
			value =staplerParam.getIntValue();
			if (value!=-1){
				display = getPrinterMonitorDisplay(STAPLER_KEY +value);
			}
		}
		rowValue[STAPLER_COL] = new PrinterMonitorCell(display);
	}

	/**
	 * Follows the same rule again with the staples prefix, writing column 3.
	 */
	protected void addStaplesCol(IDataParam staplesParam, Object[] rowValue){
		int value;
		String display=getPrinterMonitorDisplay(N_A_KEY);
		if(staplesParam !=null){
			value =staplesParam.getIntValue();
			if (value!=-1){
				display = getPrinterMonitorDisplay(STAPLES_KEY +value);
			}
		}
		rowValue[STAPLES_COL] = new PrinterMonitorCell(display);
	}

	
}
