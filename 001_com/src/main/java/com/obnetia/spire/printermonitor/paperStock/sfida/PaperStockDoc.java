package com.obnetia.spire.printermonitor.paperStock.sfida;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedListener;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * paper stock information & relivent status

 */

public class PaperStockDoc extends SimplePrinterMonitorDoc {

	// singleton pattern
	protected static PaperStockDoc m_thisDoc = null;

	// default properties keys - images & display
	// trays status values
	private static final String TRAY_REMAIN_PAPER_KEY = "TrayRemainPaper";

	private static final String TRAY_STATUS_KEY = "TrayStatus";

	// tray type values
	private static final String TRAY_TYPE_COATED_KEY = "TrayTypeCoated";

	private static final String TRAY_TYPE_TRANSPARENCY_KEY = "TrayTypeTransparency";

	// tray paper size key
	private static final String TRAY_SIZE_SEF_KEY = "PaperSizeSEF";

	private static final String TRAY_SIZE_LEF_KEY = "PaperSizeLEF";
	
	// thumbnail graphics
	private static final String TRAY_INHIBIT = "TrayInhibit";
			

	// information column list of items
	private String[] ColumnIdentifiers = {"Tray","Status","Size","Paper_Type","Weight"};

	// model row & colmn
	public static final int MODEL_COL = 5;
	public static final int MODEL_ROW = 1;

	// column position
	public static final int ITEM_COL = 0;
	public static final int STATUS_COL = 1;
	public static final int SIZE_COL = 2;
	public static final int TYPE_COL = 3;
	public static final int WEIGHT_COL = 4;

	
	private IDataGroup m_resource = null;

	private PaperSizeUtils m_paperSizeUtils = null;

	// weight values information - key : name
	private Hashtable m_weightInfoHash = new Hashtable();

	protected PaperStockDoc() {
		super("Trays");
		// table data model initialization
		m_currentInfo = new PrinterMonitorTableModel(MODEL_ROW, MODEL_COL);
		m_currentInfo.setColumnIdentifiers(ColumnIdentifiers);
		// get the paper size utils to get the paper size display
		m_paperSizeUtils = PaperSizeUtils.getInstance();
		if(m_paperSizeUtils != null){
			// Paper size display strings come from PaperSizeUtils, so the table is rebuilt when
			// they change. Before the first analysis m_resource is null, and the rebuild then does
			// nothing.
			m_paperSizeUtils.addPaperSizeUpdatedListener(new PaperSizeUpdatedListener() {					
				public void paperSizeInfoUpdated(PaperSizeUpdatedEvent e) {
					// refrash the data when we get the information changes
					analyzeCurrentInfo(m_resource);
				}
			});
		}
		// init the weight 
		initWeightInfo();
		logInfo("PaperStockDoc:: PrinterStatusDoc() end");
	}

	/**
	 * fill the weight hash with the weight widget values
	 */
	protected void initWeightInfo() {
		WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
		
		Vector weightValuesVactor = widgetsUtils.getWidgetsInfo("Weight");
		Enumeration enumer = weightValuesVactor.elements();
		while (enumer.hasMoreElements()) {
			WidgetInfo info = (WidgetInfo)enumer.nextElement();
			// The key is the widget's value and the entry is its display text; getTrayWeight looks
			// rows up by the tray's weight number.
			m_weightInfoHash.put(info.getValue(),info.toString());
		}
		logInfo("PaperStockDoc:: initWeightInfo() end");
	}

	/**
	 * get singleton instance
	 * 
	 */
	public static PaperStockDoc getInstance() {
		if (m_thisDoc == null) {
			// getInstance is not synchronized, so it should be called from a single thread such as
			// the UI thread.
			m_thisDoc = new PaperStockDoc();
			m_thisDoc.initCurrentInfo();			
		}
		return m_thisDoc;
	}

	/**
	 * @return the connected trays
	 */
	public  Vector getConnectedTrays() {
		// This returns the live list that analyzeCurrentInfo clears and refills, not a copy.
		return m_connectedResources;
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
				// The resource is kept so the paper-size listener can re-run this analysis later
				// with the last data seen.
				m_resource = resource;
				// remove all data and reset the connected devices
				m_currentInfo.removeAllRows();
				m_connectedResources.removeAllElements();
				// get the data fron the resource 
				ValueList list = new ValueList();
				list.initData(resource);
				
				list.rewind();
				TrayInfo trayObj = (TrayInfo)list.nextValue();
				while(trayObj != null){
					addPaperStockRow(trayObj);
					trayObj = (TrayInfo)list.nextValue();
				}
				
			}
		}
		catch (Exception e) {
		}
		logInfo("PaperStockDoc:: analyzeCurrentInfo - end");

	}
	
	/**
	 * @param trayObj
	 * join paper stock row to the model
	 */
	protected void addPaperStockRow(TrayInfo trayObj) {
	    // This value is assigned and never used; the row is appended at the end by addRow.
	    int index  = m_currentInfo.getRowCount();
	    boolean connected = false;
		Boolean exist = trayObj.getExist();
		// Only trays reporting exist == true become rows. A tray with a null JT value still gets a
		// row but is not added to the connected list.
		if (exist != null){
		    connected = exist.booleanValue();
		    if (connected){
		    	String jtValue = trayObj.getJTValue();
		    	if (jtValue != null){
			    	m_connectedResources.addElement(jtValue);
				    logInfo("PaperStockDoc:: addPaperStockRow - connected " + jtValue);
		    	}
		    	Object[] rowValue = new Object[MODEL_COL];
		    	// set the attributes according the the paper stock information
		    	setTrayAttributes(trayObj, rowValue);
			    m_currentInfo.addRow(rowValue);
		    }
		}
	}
	
	/**
	 * @param trayObj
	 * @param rowValue
	 * put the paper stock information in row 
	 */
	protected void setTrayAttributes(TrayInfo trayObj, Object[] rowValue) {
		if (trayObj != null){
			rowValue[ITEM_COL] = getTrayItem(trayObj);
		    rowValue[STATUS_COL] = getTrayStatus(trayObj);
		    rowValue[SIZE_COL] = getTrayPaperSize(trayObj);
		    rowValue[TYPE_COL] = getTrayType(trayObj);
		    rowValue[WEIGHT_COL] = getTrayWeight(trayObj);
		}
		
	}
	
	/**
	 * @param trayObj
	 * map the tray name and inhibit icon to a cell
	 */
	protected PrinterMonitorCell getTrayItem(TrayInfo trayObj) {
		PrinterMonitorCell resCell = null;
		if (trayObj != null){
			
			String display = trayObj.toString();
			ImageIcon icon = null;
			Boolean inhibit = trayObj.getInhibit();
			// The inhibit icon is shown only when getInhibit() is explicitly false; when it is
			// null or true, the cell shows text only.
			if (inhibit != null && !inhibit.booleanValue()){
				icon = loadPrinterMonitorIcon(TRAY_INHIBIT);
				if (display != null){
					// The tray name is set as the icon's description so the icon carries the same
					// text as the cell.
					icon.setDescription(display);
				}
			}
			logInfo("PaperStockDoc:: getTrayItem : " + display);
		    resCell =  new PrinterMonitorCell(icon,display);
		}
		return resCell;	
	}

	/**
	 * @param trayObj
	 * map the status (image + display) to the paper stock status
	 */
	protected PrinterMonitorCell getTrayStatus( TrayInfo trayObj) {
		PrinterMonitorCell resCell = null;
		if (trayObj != null){
			String imageKey = null;
			String displayKey = null;
			Integer status = trayObj.getStatus();
			if (status != null){
				// The status number is appended to the key. For example, status 2 looks up
				// "TrayStatus2". remainPaper does the same for the image, as in
				// "TrayRemainPaper0". A null value leaves that key null.
				displayKey = TRAY_STATUS_KEY + status.intValue();
			}
			Integer remainPaper = trayObj.getRemainPaper();
			if (remainPaper != null){
				imageKey = TRAY_REMAIN_PAPER_KEY + remainPaper.intValue();
			}
			logInfo("PaperStockDoc:: getTrayStatus: image key " + imageKey + 
					"display key " + displayKey);
		    resCell =  getPrinterMonitorCell(imageKey,displayKey);
		}
		return resCell;
	}

	/**
	 * @param trayObj
	 * map the state values to string(transparency/coated/uncoatd)
	 */
	protected PrinterMonitorCell getTrayType(TrayInfo trayObj) {
		PrinterMonitorCell resCell = null;
		if (trayObj != null){
			String typeKey = null;
    		String type = trayObj.getMediaType();
			// A transparency tray is labelled as a transparency no matter what its coating flag
			// says.
			if (type != null && "Transparency".equals(type)){
				typeKey = TRAY_TYPE_TRANSPARENCY_KEY;
			}
			else{
				Boolean coated = trayObj.getPaperCoating();
				if (coated != null){
					boolean coatedValue = coated.booleanValue();
					// The key becomes "TrayTypeCoatedtrue" or "TrayTypeCoatedfalse". A null
					// coating leaves the key null.
					typeKey = TRAY_TYPE_COATED_KEY + coatedValue ;
				}
			}
			logInfo("PaperStockDoc:: getTrayType: key " + typeKey);
			resCell =  getPrinterMonitorCell(null,typeKey);
	
		}
		return resCell;
	}
	
	
	/**
	 * @param trayObj
	 * get the weight displayed values from the model key
	 */
	protected PrinterMonitorCell getTrayWeight(TrayInfo trayObj) {
		String weight = "";
		String type = trayObj.getMediaType();
		// Transparencies show an empty weight. Other trays map the weight number through the
		// widget table and fall back to "" when there is no match.
		if (type == null || !"Transparency".equals(type)){		
		    Integer weightValue = trayObj.getPaperWeigth();
		    if (weightValue != null){
			    weight = (String)m_weightInfoHash.get(weightValue);
		    }
		    if (weight == null){
		    	weight = "";
		    }
		}
		logInfo("PaperStockDoc:: getTrayWeight: " + weight);	    
	    return new PrinterMonitorCell(weight);
	}

	protected PrinterMonitorCell getTrayCalibration(TrayInfo trayObj) {
		return null;
	}

	/**
	 * @param trayObj
	 * map the tray paper size to a cell
	 */
	protected PrinterMonitorCell getTrayPaperSize(TrayInfo trayObj) {
		
		PrinterMonitorCell resCell = null;
		if (trayObj != null && m_paperSizeUtils != null){
			// get  trays stock information paper stock information
	    	String size = trayObj.getPaperName();
	    	String leading = trayObj.getLeadingEdge();
	    	Float h = trayObj.getPaperHeigth();
	    	Float w = trayObj.getPaperWidth();
	    	String sizeDisplay = getSizeDispaly(h,w,size,leading);
			logInfo("PaperStockDoc:: getTrayPaperSize: " + sizeDisplay);	    
			resCell = new PrinterMonitorCell(sizeDisplay);
		}
		return resCell;
	}

	/**
	 * @param h
	 * @param w
	 * @param leading
	 * @return the size display built from the dimensions and the leading edge
	 */
	protected String buildDispaly(Float h, Float w, String leading) {
		String display = null;
		
		if (h != null && w != null){
			display = m_paperSizeUtils.buildSizeDispaly(h,w);
			String leadindSTR = null;
			//get the edge orientation description
			boolean sef = "SEF".equals(leading);
			if (sef){	
				// Any leading value other than "SEF", including null, gets the LEF description.
				leadindSTR = getPrinterMonitorDisplay(TRAY_SIZE_SEF_KEY);
			}
			else{
				leadindSTR = getPrinterMonitorDisplay(TRAY_SIZE_LEF_KEY);
			}			
			// If no description is found for the edge key, the dimensions are shown alone.
			if (leadindSTR != null){
			    display = display + " " + leadindSTR;
			}
		}
		return display;
	}

	/**
	 * @param h
	 * @param w
	 * @param size
	 * @param leading
	 * @return
	 * get the paper size information from the hash table if not found build the display string automaticly
	 */
	protected String getSizeDispaly(Float h, Float w, String size,
			String leading) {
		String display = null;
		try{
		    if (m_paperSizeUtils != null){
		    	// get the size display from the hash table acoording to the name
		    	if (size != null && leading != null){
			    	if(m_paperSizeUtils.isCustomSize(size)){
						display = buildDispaly(h,w,leading);
					}
			    	else{
						Integer leadingInt = new Integer(2);
						if ("SEF".equals(leading)){
							leadingInt = new Integer(3);
						}
						display = m_paperSizeUtils.findSizeDispaly(size,leadingInt);				    		
			    	}
		    		
		    	}
		    	// if not found get the size display from the hash owp or opw + leading
		    	if (display == null && h != null && w != null && leading != null){
		    		Integer leadingInt = new Integer(2);
		    		if ("SEF".equals(leading)){
		    			leadingInt = new Integer(3);
		    		}
			    	display = m_paperSizeUtils.findSizeDispaly(h,w,leadingInt);
		    	}
		    	// if not found get the size display from the hash , according to owp/opw values
		    	if (display == null && h != null && w != null ){
			    	display = m_paperSizeUtils.findSizeDispaly(h,w);
		    	}
		    	// if not found build the display string
				if (display == null) {
			    	display = buildDispaly(h,w,leading);
				 }
		    }
		}
		catch(Exception ex){}
		return display;
	}

}
