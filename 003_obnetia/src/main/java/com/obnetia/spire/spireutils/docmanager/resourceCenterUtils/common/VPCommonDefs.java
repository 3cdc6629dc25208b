package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

/** 
  Contains the definition of most constants used in the Virtual Printers Classes 
 */
public abstract class VPCommonDefs
{  
	// Information Tags Constants
	public static final String DELETE_PRINTERS = "ResourceCenter.DeleteVirtualPrinters";
	/**
	 * Keys and XML tag names used by the virtual printer classes; they must match the names the
	 * other side reads and writes.
	 */
	public static final String CREATE_PRINTER = "ResourceCenter.CreateVirtualPrinter";
	public static final String MODIFIED_VIRTUAL_PRINTER = "ResourceCenter.ModifiedVirtualPrinter";
	public static final String PRINTER_NAME = "PRINTER_NAME";					
	public static final String PRINTER_NAMES = "PRINTER_NAMES";
	
	// Number of displayed columns in the virtual table
	public static final int NUMBER_VP_TABLE_COLUMNS = 8;
	
	// XML Tags Constants
	public static final String BEGIN_PRINTER_NAME = "BEGIN_PRINTER_NAME";			// Site Printer Name
	public static final String FINAL_PRINTER_NAME = "FINAL_PRINTER_NAME";			// User printer Name
	public static final String BASED_SHARED_NAME = "BASED_SHARED_NAME";
	public static final String PUBLISH = "PUBLISH";					
	public static final String COMMENTS = "COMMENTS";
	/**
	 * The spelling "ignorPPD" is the tag value itself, so changing it changes the tag used.
	 */
	public static final String IGNOR_PPD = "ignorPPD";
	public static final String SET_PAGE_DEVICE = "setPageDevice";
	public static final String COMMIT = "Commit";
	public static final String COMMIT_VIRTUAL_PRINTER = "ResourceCenter.CommitVirtualPrinter";
	
	// VP Properties Contants
	public static final boolean COMMIT_YES = true;
	public static final boolean COMMIT_NO = false;
	public static final String STATUS = "Status";
	public static final String TRUE = "true";
	
	// Virtual Printers table columns contants
	public static final String FUNCTION = "FUNCTION";
		
	/**
	 * Dialog titles for adding and editing a virtual printer.
	 */
	public static final String ADD_VP_TITLE = "Add Virtual Printer";
	public static final String EDIT_VP_TITLE = "Edit Virtual Printer";
}
