/*
 * Holds constants shared by the output setup: process colour names that also serve as separation
 * keys, icons and colours for dialogs, job ticket attribute names, and event names. It also
 * prefixes paths with a home directory property and offers two checked exceptions, each with an
 * instance method that throws it.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;

import javax.swing.ImageIcon;

public class OutputDefinitions   {
    public final static String CYAN = "Cyan";
    public final static String MAGENTA = "Magenta";
    public final static String YELLOW = "Yellow";
    public final static String BLACK = "Black";
    /**
     * Catch-all separation name; JtDataSource falls back to its number for unmatched names and
     * leaves it out of the serial count.
     */
    public final static String OTHER = "Others";
    
	private static final String PATH = "images/";

    /**
     * Icons are loaded once, when the class is initialised, from paths under "images/".
     */
    public final static ImageIcon II_VERTICAL = BAAUtils.loadImageIcon(PATH + "Vertical.gif");
    public final static ImageIcon II_HORIZONTAL = BAAUtils.loadImageIcon(PATH + "Horizontal.gif");
    public final static ImageIcon II_ERROR = BAAUtils.loadImageIcon(PATH + "Device_Fail.gif");
    public final static ImageIcon II_AXIS = BAAUtils.loadImageIcon(PATH + "output/axis_direction.gif");
	final static public Color DLGCOLOR = new Color(238,238,238);
	final static public Color TITLE_COLOR = new Color(55,114,164);
	final static public String EMPETY_STRING = "";

    final static public String  NONE = "None";
    final static public String  AUTO_SIZE = "Auto Size";

	final static public int     OUTPUT_PRECISION = 2; //decimals after . for reading/written values of output setup

	final static public double EPSILON = 0.01;
	
	final static public String EXPOSE_APPLICATION_NAME = "expose";
    final static public String SCREEN_2GO_APPLICATION_NAME = "Screen2Go";
    
	final static public String PLATE_EXPOSE_APPLICATION_NAME = "plateExp";
	
	final static public String RESOURCE_DIALOG_NAME = "Output.dialog.name";
	final static public String DLG_ONCE_OPEN = "dlgOnceOpen";
	final static public String NODE_SELECTED = "Indication";
	final static public String PAGE_INVENTORI_USED = "AfterDialog"; // the page imposition node has been used in this exposure
	final static public String ALL_NODE_SELECTED = "allNodeSelected"; // all node used
	final static public String RS_SELECTED = "RS_indication";
	
	
	
	final static public String JT_PUNCH = "punchSysListSelected";
	final static public String MEDIA_FIRE = "media";
	final static public String PUNCH_FIRE = "Punch";
	final static public String SCREEN_NAME_FIRE = "ScreenName";
    final static public String ARRANGE_ON_FIRE = "arrangeOn";
	final static public String SEP_PARAMS_FIRE = "SepParam";
     
	final static public int    COLUMN_COUNT_REG = 6;
	final static public int    COLUMN_COUNT_FULL = 7;
	
	/**
	 * SEP_LIST and BLUE_LINE_VER_LIST are read as plain keys. The other keys in this group get a
	 * separation number appended by JtDataSource, for example SEP_NAME with 4 gives "SepName4".
	 * PROCESS is a default value, not a key.
	 */
	final static public String SEP_LIST = "separationList";
	final static public String MERGE_LIST = "mergeList";
	final static public String VER_LIST = "verList";
	final static public String ACTIVE_VER_LIST = "activeVerList";
	final static public String BLUE_LINE_VER_LIST = "blueLineVerList";
	final static public String SEP_SCALE_Y  = "FlexoAlong";
    final static public String SEP_SCALE_X  = "FlexoAround";
    final static public String SEP_SWAP     = "SepSwap";
    final static public String SEP_HANDLING = "SepHandling";
    final static public String PROCESS      = "Process";
    final static public String SEP_ON       = "SepOn";
    final static public String SEP_NAME     = "SepName";
	final static public String SEP_SUPER_MERGE	= "SepSuper";
    final static public String BLUELINE     = "TFV_BlueLine";
    
    /**
     * JtDataSource drops the text up to and including "*", so these two keys are read as
     * "ignorePackCB" and "cyclicScreens".
     */
    final static public String SEP_IGNORE_PACK_CB = "separation*ignorePackCB";
    final static public String SEP_CYCLIC_SCREEN_CB = "separation*cyclicScreens";
     
    
    
    private static final String SCI_HOME = "SCI_HOME";
    
    /**
     * Joins the SCI_HOME property and the path by plain concatenation with no separator added;
     * when the property is unset, the path is returned unchanged. Either way the result is
     * printed.
     */
    public static String GetHomeRelative(String path)
    {
    	String sciHome = System.getProperty( SCI_HOME);
    	if (sciHome != null)
    	{
    		path = sciHome + path;
    	}
    	System.out.println("GetHomeRelative.return " + path);
    	return path;
    }
	
	/**
	 * Checked exception that carries the OutputDefinitions instance that raised it.
	 */
	public static class notOpenInvException extends Exception {
	    private final OutputDefinitions outputDefinitions;

	    public notOpenInvException(OutputDefinitions outputDefinitions) {
	        this.outputDefinitions = outputDefinitions;
	    }
	}
	
	public static class arrangeJobCantBeBuild extends Exception {
	    private final OutputDefinitions outputDefinitions;

	    public arrangeJobCantBeBuild(OutputDefinitions outputDefinitions,String str) {
	    	super(str);
	        this.outputDefinitions = outputDefinitions;
	    }
	}
	
	
	/**
	 * Always throws, so callers must declare or catch arrangeJobCantBeBuild; the message becomes
	 * the exception's message.
	 */
	public void sendArrangeCantBeBuildExc(String message) throws arrangeJobCantBeBuild {
	    throw new arrangeJobCantBeBuild(this,message);
	}
	
	/**
	 * Always throws notOpenInvException, which carries this instance.
	 */
	public void sendNotOpenPIExc() throws notOpenInvException {
	    throw new notOpenInvException(this);
	}
    
}
