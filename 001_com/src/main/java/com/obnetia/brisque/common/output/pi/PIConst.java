/*
 * Holds the integer node-type codes that PIData, PIDataLogic and PINode compare node types
 * against, and the relative icon resource paths PIData assigns to tree nodes according to job kind
 * (plain, imposition, pack), node kind, raster file type and validation result.
 */
package com.obnetia.brisque.common.output.pi;

public class PIConst {

	/**
	 * Type codes are plain ints; PIData also passes the literals 1, 2 and 3 directly when creating
	 * nodes, so these values must stay equal to those literals.
	 */
	public static final int ROOT_NODE = 			0;
	public static final int JOB_NODE = 				1;
	public static final int LAYOUT_NODE = 			2;
	public static final int PAGE_NODE = 			3;
	
	/**
	 * Protected, so only classes in this package, such as PIData, pick icons from these paths.
	 */
	protected static final String ICON_IMPO_JOB =	"filetypes/job_impo16.gif"; 
	protected static final String ICON_ELTEZO_JOB = "filetypes/job16.gif"; 
	protected static final String ICON_PACK_JOB =	"filetypes/job_pack16.gif"; 
	protected static final String ICON_LAYOUT =	"filetypes/layout_impo16.gif";
	protected static final String ICON_PACK_LAYOUT ="filetypes/layout_pack16.gif";
	protected static final String ICON_PAGE =		"filetypes/page16.gif";
	protected static final String ICON_PACK_PAGE =	"filetypes/page_pack16.gif";
	protected static final String ICON_IMPO_PAGE =	"filetypes/page_impo16.gif";
	protected static final String ICON_CT =		"filetypes/ct16.gif";
	protected static final String ICON_LW =		"filetypes/lw16.gif";
	protected static final String ICON_NLW =		"filetypes/lw_n16.gif";
	protected static final String ICON_TIFF =		"filetypes/tiff16.gif";
	/**
	 * The two invalid icons replace a page or layout icon when PIData finds a layout child whose
	 * children names cannot be read.
	 */
	protected static final String ICON_INVALID_PAGE = "impocheck/page_missing_16.gif";
	protected static final String ICON_INVALID_LAYOUT = "impocheck/layout_incomplete_16.gif";
	
}
