/*
 * Keeps one shared table model listing the connected paper trays of a printer for a monitor view.
 * Each call to analyzeCurrentInfo with a non-null tray data group clears the rows and the
 * connected-tray list. It then walks the group's TrayInfo values and adds a four-cell row for each
 * tray whose exist flag is true. Per-column helpers turn tray fields into resource keys, display
 * text or paper-size strings. The last group analysed is stored so that a paper-size update from
 * PaperSizeUtils can rebuild the rows from it.
 */
package com.obnetia.spire.printermonitor.paperStock.allagash;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedListener;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;

import java.util.Hashtable;
import java.util.Vector;

public class PaperStockDoc extends SimplePrinterMonitorDoc  {
    
    /**
     * Shared instance; stays null until the first getInstance call.
     */
    protected static PaperStockDoc m_thisDoc = null;
    
    /**
     * Prefixes that get a number, flag or status appended to form lookup keys for status images
     * and display text.
     */
    private static final String TRAY_REMAIN_PAPER_KEY = "TrayRemainPaper";
    private static final String TRAY_REMAIN_PAPER_SMH_KEY = "TrayRemainSMH";
    private static final String TRAY_STATUS_KEY = "TrayStatusAllagash";
    private static final String TRAY_TYPE_KEY = "TrayMediaTypeAllagash";
    private static final String TRAY_SIZE_SEF_KEY = "PaperSizeSEF";
    private static final String TRAY_SIZE_LEF_KEY = "PaperSizeLEF";
    /**
     * Tray jt value that takes a different path: its status image comes from the status code and
     * it gets no size cell.
     */
    private static final String TRAY_SMH = "SMH";
    
    private String[] ColumnIdentifiers = { "Tray", "Status", "Size", "Paper_Type" };    
    
    public static final int MODEL_COL = 4;
    public static final int MODEL_ROW = 1;

    // Column numbers in table model    
    public static final int ITEM_COL = 0;
    public static final int STATUS_COL = 1;
    public static final int SIZE_COL = 2;
    public static final int TYPE_COL = 3;
    public static final int WEIGHT_COL = 4;
    /**
     * Last non-null group given to analyzeCurrentInfo; while it is still null, a paper-size update
     * rebuilds nothing.
     */
    private IDataGroup m_resource = null;
    
    private PaperSizeUtils m_paperSizeUtils = null;
    private Hashtable m_weightInfoHash = new Hashtable();
    
    
    protected PaperStockDoc() {
        super("Trays");
        m_currentInfo = new PrinterMonitorTableModel( MODEL_ROW, MODEL_COL );        
        m_currentInfo.setColumnIdentifiers( ColumnIdentifiers );  
        m_paperSizeUtils = PaperSizeUtils.getInstance();
        if( m_paperSizeUtils != null) {
            // Re-running the analysis on the stored group refreshes size text after paper-size
            // definitions change; without a PaperSizeUtils instance no listener is added and size
            // cells stay null.
            m_paperSizeUtils.addPaperSizeUpdatedListener(new PaperSizeUpdatedListener()
            {
                public void paperSizeInfoUpdated(PaperSizeUpdatedEvent e)
                {
                	analyzeCurrentInfo(m_resource);
                }
            });  
        }  
        logInfo("PaperStockDoc:: PrinterStatusDoc() end" );
    }
    
    public static PaperStockDoc getInstance() {
        if ( m_thisDoc == null ) {
            // Runs only on the first call, after the constructor has built the table model and
            // listener.
            m_thisDoc = new PaperStockDoc();
            m_thisDoc.initCurrentInfo();
        }
        return m_thisDoc;        
    }
    
    /**
     * Returns the same Vector that analyzeCurrentInfo clears and refills, so holders see later
     * changes.
     */
    public Vector getConnectedTrays() {
    	return m_connectedResources;
    }
    
    protected void analyzeCurrentInfo(IDataGroup resource) {
        logInfo("PaperStockDoc:: analyzeCurrentInfo - start" );
        try {
            if ( resource != null ) {
            	m_resource = resource;
                // Clearing both first keeps rows and jt values from piling up across repeated
                // calls.
                m_currentInfo.removeAllRows();
                m_connectedResources.removeAllElements();
                ValueList list = new ValueList();
                list.initData(resource);    
                list.rewind();
                // nextValue returns null past the last element; the cast expects only TrayInfo
                // values, and any exception during the walk ends it, keeping the rows already
                // added.
                TrayInfo info = (TrayInfo)list.nextValue();
                while (info != null) {
                	addPaperStockRow(info);
                	info = (TrayInfo)list.nextValue();
                }
            }
        }
        catch (Exception e) {}
        logInfo("PaperStockDoc:: analyzeCurrentInfo - end" );
    }
    
    /**
     * Only a tray whose exist flag is true gets a row; a null or false flag skips it. A null jt
     * value still gets a row but is left out of the connected list.
     */
    protected void addPaperStockRow(TrayInfo info) {
    	int count = m_currentInfo.getRowCount();
        Boolean exist = info.getExist();
        if ( exist != null  ) {
            boolean connected = exist.booleanValue();
            if ( connected == true ) {    		
                String jtValue = info.getJTValue();
                if (jtValue != null) {
                    m_connectedResources.addElement( jtValue );
                    logInfo("PaperStockDoc:: addPaperStockRow - connected " + jtValue);
                }                
                Object[] rowValue = new Object[4];
                setTrayAttributes(info, rowValue);
                m_currentInfo.addRow(rowValue);
            }
        }  
    }
    
    protected void setTrayAttributes(TrayInfo info, Object[] rowValue) {
        if(info != null)
		{
			rowValue[ITEM_COL] = getTrayItem(info);
			rowValue[STATUS_COL] = getTrayStatus(info);
			rowValue[SIZE_COL] = getTrayPaperSize(info);                
			rowValue[TYPE_COL] = getTrayType(info);
        }
    }
   
    protected PrinterMonitorCell getTrayItem(TrayInfo info) {
        PrinterMonitorCell resCell = null;
        if(info != null) {
			String display = info.toString();
            logInfo("PaperStockDoc:: getTrayItem : " +  display);
            resCell = new PrinterMonitorCell(null, display);
        }		
        return resCell;
    }
    
    /**
     * Display key is the status prefix plus the status number, e.g. status 2 gives
     * "TrayStatusAllagash2". For ordinary trays the image key is the remaining-paper prefix plus
     * its value, e.g. 50 gives "TrayRemainPaper50"; for the SMH tray it is "TrayRemainSMHtrue"
     * when status is 0 and "TrayRemainSMHfalse" otherwise. Either key stays null when its source
     * value is null.
     */
    protected PrinterMonitorCell getTrayStatus(TrayInfo info) {
        PrinterMonitorCell resCell = null;
        if(info != null) {
			String imageKey = null;
			String displayKey = null;
            Integer status = info.getStatus();
            if ( status != null ) {
                displayKey = TRAY_STATUS_KEY + status.intValue();
            }
           	String jtValue = info.getJTValue();
        	// A null jt value takes this branch, since "SMH".equals(null) is false.
        	if( !TRAY_SMH.equals(jtValue) ) {	
        		Integer remainPaper = info.getRemainPaper();
				if (remainPaper != null  ) {
					imageKey = TRAY_REMAIN_PAPER_KEY + remainPaper.intValue();
				}
        	}   
        	else {
            	if( status != null ) {
            		imageKey = TRAY_REMAIN_PAPER_SMH_KEY + new Boolean(status.intValue() == 0).toString();
            	}
        	}
            logInfo("PaperStockDoc:: getTrayStatus: image key " + imageKey + "display key " + displayKey);
            resCell = getPrinterMonitorCell(imageKey, displayKey);
        }		
        return resCell;        
    }
    
    /**
     * Display-only cell keyed by type number, e.g. type 3 gives "TrayMediaTypeAllagash3"; a null
     * type passes a null key.
     */
    protected PrinterMonitorCell getTrayType(TrayInfo info) { 
        PrinterMonitorCell resCell = null;
        if(info != null) {
			String typeKey = null;	
            Integer type = info.getPaperType();
            if ( type != null ) {
            	typeKey = TRAY_TYPE_KEY + type.intValue();
            }
            logInfo("PaperStockDoc:: getTrayType: key " + typeKey );
            resCell = getPrinterMonitorCell(null, typeKey);
        }
		return resCell;        

    }
    
    /**
     * Returns null for the SMH tray or when PaperSizeUtils is unavailable, leaving the size column
     * empty.
     */
    protected PrinterMonitorCell getTrayPaperSize(TrayInfo info) {
        PrinterMonitorCell resCell = null;
        if (info != null ) {
           	String jtValue = info.getJTValue();
        	if( !TRAY_SMH.equals(jtValue) && m_paperSizeUtils != null ) {
	        	String size = info.getPaperName();
	        	String leading = info.getLeadingEdge();
	        	Float h = info.getPaperHeigth();
	        	Float w = info.getPaperWidth();
	        	String sizeDisplay = getSizeDispaly(h, w, size, leading);
	        	logInfo("PaperStockDoc:: getTrayPaperSize: " + sizeDisplay);
	        	resCell = new PrinterMonitorCell(sizeDisplay);
        	}                    
		}
        return resCell;
    }
    
    /**
     * Builds text from the raw dimensions and appends the localized SEF label when leading is
     * "SEF" and the LEF label for anything else, null included. Returns null unless both h and w
     * are set; the label is skipped if its lookup gives null. Callers must ensure m_paperSizeUtils
     * is not null.
     */
    protected String buildDispaly(Float h, Float w, String leading) {
        String display = null;
        if (h != null && w != null) {
        	display = m_paperSizeUtils.buildSizeDispaly(h, w);
    		String leadindSTR = null;
    		boolean sef = "SEF".equals(leading);
    		if(sef) {
    			leadindSTR = getPrinterMonitorDisplay(TRAY_SIZE_SEF_KEY);
    		}
    		else  {
    			leadindSTR = getPrinterMonitorDisplay(TRAY_SIZE_LEF_KEY);
    		}
    		if( leadindSTR != null ) {
    			display += " " + leadindSTR;
    		}                    	
        }
    	return display;
    }
    
    /**
     * Tries sources in order until one gives text. With a size name and leading, a custom size is
     * built from the dimensions, and any other name is looked up with leading code 3 for SEF and 2
     * otherwise. Next comes a lookup by dimensions and the same code, then by dimensions alone,
     * and last, text built from the dimensions. E.g. name "A4", leading "LEF", not custom:
     * findSizeDispaly("A4", 2) runs, and the dimension steps follow only if it gives null. An
     * exception returns what was found so far.
     */
    protected String getSizeDispaly(Float h, Float w, String size, String leading) {
    	String display = null;
    	try {
    		if(m_paperSizeUtils != null) {
		        if (size != null && leading != null) {	
		           	if(m_paperSizeUtils.isCustomSize(size)) {
		        		display = buildDispaly(h, w, leading);
		        	}
		        	else {
		        		Integer leadingInt = new Integer(2);
		        		if( "SEF".equals(leading) ) {
		        			leadingInt = new Integer(3);
		        		}
		        		display = m_paperSizeUtils.findSizeDispaly(size, leadingInt);
		        	}
		        }
			    if(display == null && h != null && w != null && leading != null) {
		        	Integer leadingInt = new Integer(2);
		        	if( "SEF".equals(leading) ) {
		        		leadingInt = new Integer(3);
		        	}
		        	display = m_paperSizeUtils.findSizeDispaly(h, w, leadingInt);
		        }  
			    
			    if(display == null && h != null && w != null) {
				    display = m_paperSizeUtils.findSizeDispaly(h, w);
			    }
		        if(display == null)	{		        	
		        	display = buildDispaly(h, w, leading);
		        }
    		}
		}
		catch (Exception e) {}
    	return display;
    }
}
