package com.obnetia.spire.printermonitor.paperStock.igen;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.PaperStockMatchUtils;
import com.obnetia.spire.paperstock.DisplayValues;
import com.obnetia.spire.paperstock.PaperStockImageIcon;
import com.obnetia.spire.paperstock.PaperStockWeight;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * paper stock information & relivent status

 */

public class PaperStockDoc extends SimplePrinterMonitorDoc {

	// singleton pattern
	protected static PaperStockDoc m_thisDoc = null;
	
	private String[] ColumnIdentifiers = {"Paper_Load","Stock_Name","Size","Weight","Coating"};

	// model row & colmn
	public static final int MODEL_COL = 5;
	public static final int MODEL_ROW = 1;

	// column position
	public static final int LOAD_COL = 0;
	public static final int NAME_COL = 1;
	public static final int SIZE_COL = 2;
	public static final int WEIGHT_COL = 3;
	public static final int COATING_COL = 4;

	private PaperStockMatchUtils paperStockMatchUtils = PaperStockMatchUtils.getInstance();
	private Vector allStocks = null;
	
	private PaperStockImageIcon [] paperLoadIcon = new PaperStockImageIcon[4];
	
	protected PaperStockDoc() {
		super("PaperSets");
		try {

			jbInit();

		}

		catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Component initialization.
	 * 
	 * @exception Exception
	 *                any exception that occurred during the initiation
	 */
	private void jbInit() throws Exception {

		// table data model initialization
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW,MODEL_COL);
		m_currentInfo.setColumnIdentifiers(ColumnIdentifiers);

		// Slots 0 and 1 hold 8x8 empty icons with a blank description, so a loaded value of 1
		// shows a plain cell with no tray image.
		paperLoadIcon[0] = new PaperStockImageIcon(BImageUtils.createEmptyImageIcon(8, 8).getImage()," ");
		paperLoadIcon[1] = new PaperStockImageIcon(BImageUtils.createEmptyImageIcon(8, 8).getImage()," ");
		
		paperLoadIcon[2] = new PaperStockImageIcon(
				BAAUtils.loadImageIcon("Images/PaperStock/inTrayLef.gif").getImage(),"Lef");
		paperLoadIcon[3] = new PaperStockImageIcon(
				BAAUtils.loadImageIcon("Images/PaperStock/inTraySef.gif").getImage(),"Sef");

	}

	/**
	 * get singleton instance
	 * 
	 */
	public static PaperStockDoc getInstance() {
		if (m_thisDoc == null) {
			m_thisDoc = new PaperStockDoc();
			// initCurrentInfo runs only on first creation, after the constructor has built the
			// model and icons.
			m_thisDoc.initCurrentInfo();
		}
		return m_thisDoc;
	}


	/**
	 * get the current status from the resource
	 * 
	 * @param resource
	 *            data resource group
	 */
	@Override
	protected void analyzeCurrentInfo(IDataGroup resource) {
		logInfo("PaperStockDoc:: analyzeCurrentInfo - start");
		try{
			if (resource != null){
				
				// get the information from all stocks class and reset the model
				m_currentInfo.removeAllRows();
				// The rows come from the stocks list, not from the resource; the resource only has
				// to be non-null to trigger the refresh.
				allStocks = paperStockMatchUtils.getAllStocks();
				Enumeration enumer = allStocks.elements();
				UPS element = null;
				if(enumer != null){
					while(enumer.hasMoreElements()){
						element = (UPS)enumer.nextElement();
						// A stock whose loaded value is missing or fails to convert is skipped
						// here, so the other stocks still get rows.
						try{
							int loaded = element.getLoaded().intValue();
							// Only stocks with a loaded value of 1 to 3 get a row; 0 and other
							// values are left out of the table. The range matches the indices of
							// paperLoadIcon that getPaperLoad reads.
							if(loaded>=1 && loaded <=3){
								addUPS(element);
							}
						}
						catch(Exception ex){

						}
					}
				}
			}
		}
		catch (Exception e) {
		}

	}

	/**
	 * @param ups
	 * add a row in the model with an element infromation
	 */
	private void addUPS(UPS ups) {
		// The column indices below must stay in line with ColumnIdentifiers and MODEL_COL.
		Object[] data = new Object[MODEL_COL];
		data[LOAD_COL] = getPaperLoad(ups);
		data[NAME_COL] = getStockName(ups);
		data[SIZE_COL] = getSize(ups);
		data[WEIGHT_COL] = getWeight(ups);
		data[COATING_COL] = getCoating(ups);
		
		m_currentInfo.addRow(data);

	}

	/**
	 * @param ups
	 * get the paper load icon and description from ups object
	 */
	protected PrinterMonitorCell getPaperLoad(UPS ups) {
		PrinterMonitorCell resCell = null;
		if (ups != null) {
			String display = " ";
			ImageIcon icon = null;
			try {
				// The loaded value is used directly as an index into paperLoadIcon. For example, 2
				// selects the "Lef" icon and 3 selects "Sef". An index outside 0..3 throws, and
				// the cell then keeps a null icon and a blank display.
				icon = paperLoadIcon[ups.getLoaded()];
				display = icon.getDescription();
			}
			catch(Exception ex){
			}
			resCell = new PrinterMonitorCell(icon, display);
		}
		return resCell;
	}

	/**
	 * @param ups
	 * get stock name from ups object
	 */
	protected PrinterMonitorCell getStockName(UPS ups) {
		PrinterMonitorCell resCell = null;
		if (ups != null) {
			String display = ups.toString();
			resCell = new PrinterMonitorCell(display);
		}

		return resCell;
	}

	/**
	 * @param ups
	 * get size string from ups object
	 */
	protected PrinterMonitorCell getSize(UPS ups) {
		PrinterMonitorCell resCell = null;
		if (ups != null) {
			String display = " ";
			try{
				// A blank string stays as the display when the size lookup fails, so the cell is
				// never empty of text.
				display = DisplayValues.getSize(ups.getXY_dimensions());
			}
			catch(Exception ex){
				
			}
			resCell = new PrinterMonitorCell(display);
		}
		return resCell;
	}

	/**
	 * @param ups
	 * get weight string from ups object
	 */
	protected PrinterMonitorCell getWeight(UPS ups) {
		PrinterMonitorCell resCell = null;
		if (ups != null) {
			String display = " ";
			try{
				PaperStockWeight value = new PaperStockWeight(ups.getWeightFrom());
				display = value.toString();
			}
			catch(Exception ex){
				
			}
			resCell = new PrinterMonitorCell(display);
		}
		return resCell;
	}

	/**
	 * @param ups
	 * get coating string from ups object
	 */
	protected PrinterMonitorCell getCoating(UPS ups) {
		PrinterMonitorCell resCell = null;
		if (ups != null) {
			String display = " ";
			try{
				display = DisplayValues.getCoating(ups.getCoating());
			}
			catch(Exception ex){
				
			}
			resCell = new PrinterMonitorCell(display);
		}
		return resCell;
	}

}
