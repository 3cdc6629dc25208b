/*
 * Keeps one shared five-column table model of connected trays and feeders for a printer monitor
 * view. analyzeCurrentInfo takes either the "Trays" or the "FeederStatus" data group, fetches the
 * other one from the resource bean, clears the table and fills tray rows before feeder rows. Size
 * and media-type cells are translated from each tray's media object, and the fifth cell shows an
 * image-quality name matched from a resource list. The last group seen is stored so a paper-size
 * update can rebuild everything, and intrestedInResourceEvent accepts events for the feeder group
 * as well as its own.
 */
package com.obnetia.spire.printermonitor.paperStock.c2d;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil;
import com.obnetia.spire.javabase.resourcesparserutils.InternalMessageType;
import com.obnetia.spire.javabase.resourcesparserutils.MessageTranslationUtilFactory;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.event.PaperSizeUpdatedListener;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.SimplePrinterMonitorDoc;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.Vector;

public class PaperStockDoc extends SimplePrinterMonitorDoc  {
    
    protected static PaperStockDoc m_thisDoc = null;
    
    private static final String TRAY_REMAIN_PAPER_KEY = "TrayRemainPaper";
    /**
     * Status keys get either the unit-state text or the status number appended.
     */
    private static final String TRAY_STATUS_KEY = "TrayStatusC2D";
    private static final String TRAY_SIZE_SEF_KEY = "PaperSizeSEF";
    private static final String TRAY_SIZE_LEF_KEY = "PaperSizeLEF";
    /**
     * Jt value of the tray whose low paper levels map to the image for level 100 in getTrayStatus.
     */
    private static final String TRAY_MSI = "Tray5";
    private static final String SIDE_2 = " Side-2";
    
    private String[] ColumnIdentifiers = { "Tray", "Status", "Size", "Paper_Type", "Weight" };    
    
    /**
     * The fifth column, WEIGHT_COL, holds the image-quality cell.
     */
    public static final int MODEL_COL = 5;
    public static final int MODEL_ROW = 1;

    // Column numbers in table model    
    public static final int ITEM_COL = 0;
    public static final int STATUS_COL = 1;
    public static final int SIZE_COL = 2;
    public static final int TYPE_COL = 3;
    public static final int WEIGHT_COL = 4;
    /**
     * Last group analysed, either trays or feeders; the listener rebuilds from it, which fetches
     * the other group again.
     */
    private IDataGroup m_resource = null;
    
    private PaperSizeUtils m_paperSizeUtils = null;
    /**
     * Set from DocManager in initCurrentInfo and overwritten with the inherited m_beanResource at
     * the start of each analysis.
     */
    protected ResourceDocBean beanResource = null;
    
    /**
     * Stays null if the factory throws; getTrayType and getTrayPaperSize then fail inside their
     * try blocks and give null cells.
     */
    private IMessageTranslationUtil messageTranslationUtil = null;
    
    protected PaperStockDoc() {
        super("Trays");
        try
        {
        	messageTranslationUtil = MessageTranslationUtilFactory.createMessageTranslationInstance();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        m_currentInfo = new PrinterMonitorTableModel( MODEL_ROW, MODEL_COL );        
        m_currentInfo.setColumnIdentifiers( ColumnIdentifiers );  
        m_paperSizeUtils = PaperSizeUtils.getInstance();
        if( m_paperSizeUtils != null) {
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
            m_thisDoc = new PaperStockDoc();
            m_thisDoc.initCurrentInfo();
        }
        return m_thisDoc;        
    }
    
    public Vector getConnectedTrays() {
    	return m_connectedResources;
    }
    
    protected void analyzeCurrentInfo(IDataGroup resource) {
        logInfo("PaperStockDoc:: analyzeCurrentInfo - start" );    
        IDataGroup resourceFeeder = null;
        IDataGroup resourceTray = null;
        String resourceName  = null;     
        beanResource = m_beanResource;
        try {
            if ( resource != null ) {           	
            	m_resource = resource;
            	resourceName = resource.getName();
            	// A null name throws before the table is cleared, leaving it unchanged; a name
            	// other than the two groups leaves both locals null, so the table is cleared and
            	// stays empty.
            	if(resourceName.equals("Trays")){
            		resourceTray = resource;
            		// Without a bean only the given group's rows are shown.
            		if(beanResource != null)
            			resourceFeeder = beanResource.GetCurrentInfoForGroup("FeederStatus");
            	}
            	else if(resourceName.equals("FeederStatus")){
            		resourceFeeder = resource;
            		if(beanResource != null)
            			resourceTray = beanResource.GetCurrentInfoForGroup("Trays");
            	}         	
                m_currentInfo.removeAllRows();
                m_connectedResources.removeAllElements();
                
                // Trays go first, so tray rows come before feeder rows.
                fillInfo(resourceTray);
                fillInfo(resourceFeeder);
            }
        }
        catch (Exception e) {}
        logInfo("PaperStockDoc:: analyzeCurrentInfo - end" );
    }
    
    /**
     * A null group is ignored; a ComplexObjException ends only this group's walk, while other
     * exceptions such as a failed TrayInfo cast reach analyzeCurrentInfo and also skip the feeder
     * group.
     */
    protected void  fillInfo(IDataGroup resource)
    { 
    	if(resource != null){
        	ValueList list = new ValueList();
        	try {
    			list.initData(resource);
	            list.rewind();
	            TrayInfo info = (TrayInfo)list.nextValue();
	            while (info != null) {
	            	addPaperStockRow(info);
	            	info = (TrayInfo)list.nextValue();
	            }
			} catch (ComplexObjException e) {}	
        }
    }
    
    /**
     * Same rule as for trays: only a true exist flag adds a row, and only a non-null jt value
     * joins the connected list.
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
                Object[] rowValue = new Object[5];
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
			rowValue[WEIGHT_COL] = getImageQuality(info);      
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
     * The display key prefers the unit-state text and falls back to the status number when that
     * text is null, empty or its read throws, e.g. status 4 gives "TrayStatusC2D4". The image key
     * is the remaining-paper prefix plus the level, or null when the level is null.
     */
    protected PrinterMonitorCell getTrayStatus(TrayInfo info) {
        PrinterMonitorCell resCell = null;
        if(info != null) {
			String imageKey = null;
			String displayKey = null;
			String unitState = null;
			try
			{
				unitState = info.getUnitState();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			if(unitState != null && !unitState.equals(""))
			{
				displayKey = TRAY_STATUS_KEY + unitState;
			}
			else
			{
				Integer status = info.getStatus();
				if ( status != null ) {
					displayKey = TRAY_STATUS_KEY + status.intValue();
				}
			}
			Integer remainPaper = info.getRemainPaper();
			if (remainPaper != null  ) {
				int paper = remainPaper.intValue();
				String jtValue = info.getJTValue();
				// For Tray5 any level from 1 to 100 becomes 100, e.g. 40 gives
				// "TrayRemainPaper100"; 0 and values above 100 pass through, and other trays keep
				// their value.
				if(TRAY_MSI.equals(jtValue) && paper > 0 && paper <= 100)
				{
					paper = 100;
				}
				imageKey = TRAY_REMAIN_PAPER_KEY + paper;
			}
			logInfo("PaperStockDoc:: getTrayStatus: image key " + imageKey + "display key " + displayKey);
			resCell = getPrinterMonitorCell(imageKey, displayKey);
        }		
        return resCell;        
    }
    
    /**
     * info is not null-checked; a null info, media or translator lands in the catch and returns
     * null. The text is printed to standard output as well as logged.
     */
    protected PrinterMonitorCell getTrayType(TrayInfo info) { 
        PrinterMonitorCell resCell = null;
        try
        {
        	UPS paperUPS = info.getMedia();
        	String typeDisplay = messageTranslationUtil.messageTranslation( paperUPS, InternalMessageType.MEDIA_TYPE);
        	System.out.println("PaperStockDoc:: getTrayType: " + typeDisplay);
        	logInfo("PaperStockDoc:: getTrayType: " + typeDisplay);
        	resCell = new PrinterMonitorCell(typeDisplay);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
		return resCell;        

    }
    
    /**
     * Walks the "ImageQualities" optional values and takes the display text of the first whose jt
     * value equals the media's image quality. With no list or no match the cell is still created,
     * with null text; a null jt value on an entry, a null media or a non-ImageQuality element
     * throws and gives a null cell.
     */
    protected PrinterMonitorCell getImageQuality(TrayInfo info)
	{
		PrinterMonitorCell resCell = null;
		String displayValue = null;
		try
		{
			UPS ups = info.getMedia();
			String imageQuality = ups.getMediaImageQuality();
			ResourcesParser resourcesParser = ResourcesParser.getInstance();
			ValueList valueList = resourcesParser.getOptionalValues("ImageQualities");
			if(valueList != null)
			{
				valueList.rewind();
				Object value = valueList.nextValue();
				while(value != null)
				{
					if(((ImageQuality)value).getJTValue().equals(imageQuality))
					{
						displayValue = ((ImageQuality)value).toString();
						break;
					}
					value = valueList.nextValue();
				}
			}
			resCell = new PrinterMonitorCell(displayValue);
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return resCell;
	}
    
    /**
     * Size text comes from translating the tray's media as a paper size; any failure gives a null
     * cell.
     */
    protected PrinterMonitorCell getTrayPaperSize(TrayInfo info) {
        PrinterMonitorCell resCell = null;
        try
        {
        	UPS paperUPS = info.getMedia();
        	String sizeDisplay = messageTranslationUtil.messageTranslation( paperUPS, InternalMessageType.PAPER_SIZE);
        	logInfo("PaperStockDoc:: getTrayPaperSize: " + sizeDisplay);
        	resCell = new PrinterMonitorCell(sizeDisplay);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return resCell;
    }
    
    /**
     * After the inherited setup, fetches the resources bean and analyses its FeederStatus group,
     * which in turn pulls the Trays group so both are shown at start. A missing bean skips this;
     * exceptions are swallowed.
     */
    protected void initCurrentInfo(){
        super.initCurrentInfo();
        try {
        	beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
            if ( beanResource != null ) {
            	IDataGroup res = beanResource.GetCurrentInfoForGroup("FeederStatus");    
            	analyzeCurrentInfo(res);
            }
        }
        catch( Exception e) {}
    }
    
    /**
     * groupName must not be null, as equals is called on it.
     */
    protected boolean intrestedInResourceEvent(String groupName) {        
        return groupName.equals( m_groupName ) || groupName.equals("FeederStatus");
    }
}
