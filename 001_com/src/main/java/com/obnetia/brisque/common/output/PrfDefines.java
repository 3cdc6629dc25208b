/*
 * Shared constants for the proofing output screens: application and display names, attribute and
 * event keys, layout choices paired with code strings, separation icons and message keys, plus two
 * helpers, one returning the icon for a process colour name and one converting dots per millimetre
 * to dots per inch. Most entries are plain strings. The nameAndDef arrays pair a display name with
 * the code string that goes with it. The ImageIcon fields are built when the class is first
 * loaded.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;

import javax.swing.ImageIcon;

public class PrfDefines  
 { 
  
  /**
   * Starts with a space, unlike the other keys.
   */
  public static final String MSG_DIALOG=" dialog";
    
    /**
     * Application identifiers in lower case, each followed by the name shown to the user.
     */
    public static final String IMPROOF_APPLICATION_NAME = "improof";
    public static final String IMPROOF_SHOW_NAME        = "Improof";
    public static final String PROOF_APPLICATION_NAME   = "proof";
    public static final String PROOF_SHOW_NAME          = "Proof";
    public static final String SPECTRUM_APPLICATION_NAME = "spectrum";
    public static final String SPECTRUM_SHOW_NAME        = "Spectrum";
    public static final String KODAK_XP_APPLICATION_NAME   = "kodakXP";
    public static final String KODAK_XP_SHOW_NAME          = "KodakXP";
    public static final String LOTEM_SPECTRUM_SHOW_NAME    = "LotemSpectrum";
    
    //General
    public static final String NONE_STRING      = "None";
    /**
     * A one-entry array holding only NONE_STRING.
     */
    public static final String[] emptyVector   =    
      {
	NONE_STRING
      };
    /**
     * Attribute key strings, not display text.
     */
    public static final String DEVICE_NAME="DevLogicName";
    public static final String JOB_TICKET_DESCRIPTION= "JobTicketDescriptionDialog";
    public static final String JOB_TICKET_COMMON_APPL= "JobTicketCommonAppl";
    public static final String JOB_TICKET_COMMON_DLG= "JobTicketCommonDialog";
    public static final String JT_QUEUE_DEVICE="JT_QueueDevice";
    public static final String INDICATION="Indication";
         
      //EVENTS
  public static final String DEVICE_NAME_CHANGED_EVENT = "DevNameEvent";
  public static final String DEVICE_PROF_CHANGED_EVENT = "DevProfEvent";
  public static final String USE_DEVPROF_CHANGED_EVENT = "UseDevProfEvent";
  public static final String ARRANGE_CHECKED_EVENT= "ArrangeChecked";
  public static final String TABLE_SELECTED_EVENT= "TableSelectedEvent";
  public static final String DOUBLE_SIDE_EVENT= "DoubleSideEvent";
  public static final String ARRANGE_TYPE_EVENT= "ArrangeTypeEvent";
  public static final String PARAMS_CLOSE_EVENT = "ParamsCloseEvent";
  public static final String DONOR_REMOVED_CHANGED_EVENT ="donorRemovedEvent";
  public static final String DONOR_REFRESH_CHANGED_EVENT ="donorRefreshEvent";
  public static final String USE_ICC_EVENT ="IccEvent";
  public static final String PRINT_TEST_EVENT ="PrintTestEvent";
    
  //Global Parameters   
  public static final  Color BACKGROUND_COLOR = new Color(238,238,238);
  /**
   * Absolute server path.
   */
  public static final String TONE_REP_PATH="/eltezo/version/tone_rep";
  //Fittings
  public static final String MANUAL_FIT     = "Manual Scale";
  public static final String SCALE_TO_FIT   = "Scale to Fit";
  public static final String CLIP_CENTER    = "Clip Center";
  public static final String CLIP_OFFSET    = "Clip Offset";
  public static final String TILING_FIT     = "Tiling";
 
  /**
   * These instances are reused inside FITTING_NAMEDEFS, so a code changed here changes there too.
   */
  public static final nameAndDef SCALE_TO_FIT_NAD = new nameAndDef(SCALE_TO_FIT,"2");
  public static final nameAndDef TILING_NAD       = new nameAndDef(TILING_FIT,"4");
  public static final nameAndDef CLIP_OFFSET_NAD       = new nameAndDef(CLIP_OFFSET,"0");
  public static final nameAndDef CLIP_CENTER_NAD       = new nameAndDef(CLIP_CENTER,"1");
  

 /**
  * The order differs from the code order: Manual is "3", then Clip Offset "0", Clip Center "1",
  * Scale to Fit "2" and Tiling "4".
  */
 public static final nameAndDef[] FITTING_NAMEDEFS = 
  {new nameAndDef(MANUAL_FIT, "3"),
   CLIP_OFFSET_NAD,
   CLIP_CENTER_NAD,
   SCALE_TO_FIT_NAD,
   TILING_NAD};
  
  /**
   * Equals the number of entries in FITTING_NAMEDEFS, so the two must change together.
   */
  public static final int     FITTING_COUNT = 5;
 
   //Position
  public static final String POSITION_CENTER = "Center"; 
  public static final String POSITION_OFFSET = "Offset";
  
  /**
   * Center maps to "0" and Offset to "1".
   */
  public static final nameAndDef[] POSITION_NAMEDEFS = 
  {new nameAndDef(POSITION_CENTER, "0"),
   new nameAndDef(POSITION_OFFSET, "1")};
  
  
  
  public static final String ROTATE_90_NAME = "90";
  /**
   * Rotation choices: "0" carries "false" and "90" carries "true".
   */
  public static final nameAndDef[] ROTATE_NAMEDEFS = 
  {new nameAndDef("0", "false"),
   new nameAndDef(ROTATE_90_NAME, "true")};
  
  /**
   * Same names as ROTATE_NAMEDEFS but with the flags reversed: "0" carries "true" and "90" carries
   * "false".
   */
  public static final nameAndDef[] ROT_SPCTRM_NAMEDEFS = 
  {new nameAndDef("0", "true"),
   new nameAndDef(ROTATE_90_NAME, "false")};
  
  
  //ArrangeModes
  public static final String AUTO_ARRANGE_ARRANGE     = "Auto Arrange";
  public static final String STEP_AND_REPEAT_ARRANGE   = "Step & Repeat";  
  public static final String READER_SPREAD_ARRANGE   = "Reader Spread";  
  public static final String  EMPTY_PANEL                 = "EmptyPanel";
   
  /**
   * Loaded through BAAUtils when the class initialises.
   */
  public static final ImageIcon PRF_VERTICAL_ICON   = BAAUtils.loadImageIcon("images/Vertical.gif");
  public static final ImageIcon PRF_HORIZONTAL_ICON = BAAUtils.loadImageIcon("images/Horizontal.gif");
  
  
  //Arrenge Modes
 public static final String[]  ARRANGE_NAMES  =  
      { 
        AUTO_ARRANGE_ARRANGE,
	STEP_AND_REPEAT_ARRANGE,READER_SPREAD_ARRANGE
      };
 public static final int[] ARRANGE_MODES      = 
     {
       3,
       4,
       2
     };
  //Seps Colors
  public static final ImageIcon CYAN_ICON       = SepIcon.getIcon(Color.cyan);
  public static final ImageIcon MAGENTA_ICON    = SepIcon.getIcon(Color.magenta);
  public static final ImageIcon YELLOW_ICON     = SepIcon.getIcon(Color.yellow);
  public static final ImageIcon BLACK_ICON      = SepIcon.getIcon(Color.black);
  /**
   * The three label places listed in ARR_SR_MARKS_PLACE.
   */
  public static final String    ONCE_LABEL_PLACE      = "Once";
  public static final String    PER_COPY_LABEL_PLACE  = "Per Copy";
  public static final String    OUTSIDE_LABEL_PLACE   = "Outside";
  

 /**
  * Case-sensitive exact match against "Cyan", "Magenta", "Yellow" and "Black", the same strings as
  * the PROCESS_COLORS_ values; any other name returns null, and a null name throws
  * NullPointerException because equals is called on it.
  */
 public static ImageIcon getCMYKIcon(String name)
  {
  if  (name.equals("Cyan"))
    return CYAN_ICON;
    if  (name.equals("Magenta"))
    return MAGENTA_ICON;
      if  (name.equals("Yellow"))
    return YELLOW_ICON;
      if  (name.equals("Black"))
    return BLACK_ICON;
    return null;
  }
  
  /**
   * Holds Once, Per Copy and Outside in that order.
   */
  public static final String[]    ARR_SR_MARKS_PLACE  =    
      {ONCE_LABEL_PLACE,PER_COPY_LABEL_PLACE, OUTSIDE_LABEL_PLACE
      };
  public static final String[]   BOUNDS= 
{"Left Bound", "Right Bound"};

//ProcessColors
 
	public static final String PROCESS_COLORS_C="Cyan";
	public static final String PROCESS_COLORS_M="Magenta";
	public static final String PROCESS_COLORS_Y="Yellow";
	public static final String PROCESS_COLORS_B="Black";
	public static final String PROCESS_COLORS_CYCL="Cyclic";
	public static final String[] CMYK_COLS= 
		{PROCESS_COLORS_C,PROCESS_COLORS_M,PROCESS_COLORS_Y,PROCESS_COLORS_B};
		
	/**
	 * Attribute keys; the method values that follow are numeric codes held as strings, "0" to "5".
	 */
	public static final String   SPOT_METHOD     = "SpotMethod";
  public static final String   SEP_METHOD = "SepMethod";
  public static final String   CLASSIC_METHOD     = "0";
  public static final String   GLOBAL_LBR_METHOD  = "1";
  public static final String   ADVANCED_METHOD    = "2";
  public static final String   DONORS_METHOD      = "3";
  public static final String   RECIPE_METHOD      = "4";
  public static final String   MAP_METHOD         = "5";
	public static final String   SPOT_LIBRARY_GLOBAL = "SpotLibrary";

	public static final String FILE_EQUIV = "File Equivalence";
	public static final String ASSIGN_TO_DONOR = "Assign To Donor";
	/**
	 * The same four colours as CMYK_COLS.
	 */
	public static final String[] VARNISH_TABLE_CHOICE={PROCESS_COLORS_C,PROCESS_COLORS_M,PROCESS_COLORS_Y,
	                                      PROCESS_COLORS_B};
	/**
	 * Five entries: Cyclic first, then the four process colours.
	 */
	public static final String[] VARNISH_CHOICE={PROCESS_COLORS_CYCL,PROCESS_COLORS_C,PROCESS_COLORS_M,PROCESS_COLORS_Y,
	                                      PROCESS_COLORS_B};
	public static final String LAB_SPOT_TYPE="Lab";
	/**
	 * Lab sits at index 1, between "CMYK" and "CMYKOG".
	 */
	public static final String[] SPOT_TYPE_DEFS={"CMYK",LAB_SPOT_TYPE,"CMYKOG"};
	public static final int PRF_PRECISION=2;
	public static final String MATCH_SUFFIX="Match Suffix";
	/**
	 * Spot search modes with codes "0" to "2"; the third reuses MATCH_SUFFIX as its name.
	 */
	public static final nameAndDef[] SEARCH_SPOT_BY={
								new nameAndDef("Full Spot Name","0"),
	                              new nameAndDef("Short PANTONE Name","1"),
	                              new nameAndDef(MATCH_SUFFIX,"2")};
	public static final String PANTONE_PREFIX="PANTONE";
	/**
	 * Derived from the prefix, so it is 7 for "PANTONE".
	 */
	public static final int PANTONE_LENGTH=PANTONE_PREFIX.length(); 							  
 	/**
 	 * Attribute key strings.
 	 */
 	public static final String THERE_IS_LAB   = "ThereIsLab";
 	public static final String DEVICE_PROF_NAME   = "DeviceProfileName";
 	public static final String USE_DEVICE_PROF   = "UseDeviceProfile";
	public static final String PROOF_DONORS   = "proofDonor";
	public static final String DONORS_LIST   = "DonorsOrder";
	public static final String PROOF_SEPS   = "proofSep";
	public static final String SEPS_LIST   = "sepName";
	public static final String SPOTS_CHANGED   = "SpotsChanged";
	public static final String USE_ICC= "UseIcc";
	public static final String SPOT_LIBRARIES= "spotLibrary";
	public static final String CHANGE_COL= "ChangeCol";
	public static final String ICC_TYPE= "IccProfileType";
	public static final String RENDER_INTENT= "IccRendIntent";
	public static final String ICC_LINK_PROFILE= "IccLinkProfile";
	public static final String ICC_DEVICE_PROFILE= "IccDeviceProfile";
	public static final String ICC_TARGET_PROFILE= "IccTargetProfile";
	public static final String ARRANGE_CHECK_BOX_WIDG ="ArrangeChoosed";
	public static final String ARRANGE_MODE= "CB_Arrange";
	public static final String PIPELINE_STEP ="pltAutoPipeLine";
	public static final String ONE_JT_FOR_SOME_IMPOS= "oneJtForSomeImpos";
	public static final String INTEGRIS_MACHINE = "Integris";
	
	/**
	 * Millimetres per inch.
	 */
	public static final double INCH_MM_KOEF = 25.4;

	/**
	 * Multiplies by 25.4, which turns a dots-per-millimetre value into a dots-per-inch value;
	 * for example 100 gives 2540.
	 */
	public static  double dpmToDpi(double dpm)
	{
		return dpm*INCH_MM_KOEF;
	}
	 
	/**
	 * Message key strings rather than display text, so changing a value breaks lookups that use
	 * the old key.
	 */
	public static final String MISSING_DONOR = "missing_donor";
	public static final String MISSING_DONORS = "missing_donors";
	public static final String DONOR_NOT_IN_USE = "donor_not_in_use";
	public static final String DONORS_NOT_IN_USE = "donors_not_in_use";

	/**
	 * Message key strings for device, set, colour-table, separation-table and layout errors.
	 */
	public static final String PRF_NO_DEVICE = "Proof_no_device";
	public static final String PRF_DS_NO_SETS = "Proof_DS_no_Sets";
	public static final String PRF_DS_WRONG_ICC = "Proof_DS_wrong_icc";
	public static final String PRF_DS_WRONG_CALIB = "Proof_DS_wrong_calib";
	public static final String PRF_COLOR_SET_ERROR = "Proof_ColorSet_error";
	public static final String PRF_DS_DCPSET_MISSING = "Proof_DS_dcpSet_missing";
	public static final String PRF_DS_PROOFERSET_MISSING = "Proof_DS_prooferSet_missing";
	public static final String PRF_DS_PRECISIONSET_MISSING = "Proof_DS_precisionSet_missing";
	public static final String RECONFIG_FAILED = "Proof_ReconfigFailed";
	public static final String IMPR_COL_TAB_NO_ICC = "Improof_ColTab_NoICCfound";
	public static final String PRF_LAB_ERROR = "Prf_ColTab_LAB_error";
	public static final String PRF_SEP_TAB_ASSIGN_DONOR_ERROR = "Prf_SepTab_AssignDonor";	
	public static final String PRF_SEP_TAB_NO_VARNIS_IN_JOB = "Prf_SepTab_NoVarnish_InJob";
	public static final String PRF_SEP_TAB_NONE_DONOR_NOT_SAVED = "Prf_SepTab_NoneDonor_CantBeSaved";

	public static final String PRF_LAY_TAB_WRONG_AR_MODE = "Prf_LayTab_WrongArMode";
	public static final String PRF_LAY_TAB_WRONG_TILE = "Prf_LayTab_Wrong_Tile";
	public static final String CONFIG_NO_DEVICE_CONFIGURED = "Config_No_Device_Configured";
	public static final String CONFIG_DEVICE_NOT_CNFG_ANYMORE = "Device_Not_Configured_Anymore";
	public static final String ARRANGE_FREEZE = "Arrange_Freeze_PageInv_Open";
	public static final String HALFTONE_RECONFIG_FAILED = "HalfTone_Reconfig_Failed";
}
