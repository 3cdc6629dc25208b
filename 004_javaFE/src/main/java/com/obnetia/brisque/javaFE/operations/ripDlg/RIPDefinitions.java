/*
 * Shared constants for the "psrip" and "PCFRip" operations' dialog. Most strings are keys that
 * name dialog controls or job-ticket fields; the numbers are defaults, limits or indexes. Many
 * choices come as a *_JT array of stored values and a *_GUI array of displayed labels, and the two
 * entries at the same index are the same choice, so code can translate between them by index.
 * Because this is an interface, every field is implicitly public static final and needs no
 * instance. Array fields are final references only, so their elements can still be reassigned, and
 * such a change would be seen by every user.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

public interface RIPDefinitions {

    String OPERATION_NAME_RIP = "psrip";
    String OPERATION_NAME_PCF_RIP = "PCFRip";
    String DIALOG_NAME = "DLGpsrip";

    String CommonApplication = "JobTicketCommonAppl";
    String CommonDialogName = "JobTicketCommonDialog";
    String InputFiles = "JobTicketInputFiles";
    String DescriptionApplication = "JobTicketDescriptionAppl";
    String DescriptionDialog = "JobTicketDescriptionDialog";
    String StepsList = "JobTicketStepsList";
    String PARSE_BEEN_HERE_FLAG = "pfcBeenHere";

    String EXPOSE_OPERATION_NAME = "expose";
    String PLATE_EXPOSE_OPERATION_NAME = "plateExp";

    int DLG_MODE_TEMPLATE = 0;
    int DLG_MODE_JTE = 1;
    int DLG_MODE_QM = 2;

    /**
     * The default offsets are 0 and the default size is 225 wide by 300 high. This matches the
     * "Custom" row of CUSTOM_SIZE_VALUES and PS_DEF_CROPW/PS_DEF_CROPH.
     */
    double DEF_OFFSETH = 0.0;
    double DEF_OFFSETW = 0.0;
    double DEF_SIZEH = 300.0;
    double DEF_SIZEW = 225.0;

    int PS_DEF_MAX_LWRES = 500;
    int PS_DEF_MAX_CTRES = 32;
    double PS_DEF_LWRESH = 100.0;
    double PS_DEF_LWRESW = 100.0;
    double PS_DEF_CTRESH = 12.5;
    double PS_DEF_CTRESW = 12.5;
    double PS_DEF_CROPB = 0.0;
    double PS_DEF_CROPL = 0.0;
    double PS_DEF_CROPH = 300.0;
    double PS_DEF_CROPW = 225.0;
    double PS_DEF_ENLARGH = 100.0;
    double PS_DEF_ENLARGW = 100.0;
    double PS_DEF_CMYK_Cmax = 1.0;
    double PS_DEF_CMYK_Bmax = 0.95;
    double PS_DEF_CMYK_CMYstart = 0.3;
    double PS_DEF_CMYK_Bexp = 2.5;
    double PS_DEF_CMYK_UCRfactor = 0.3;
    double PS_DEF_TFV_SmallText = 12.0;

    String PS_DEF_UNITS = "M";
    double PS_DEF_LW_SIZE_H = 1024.0;
    double PS_DEF_LW_SIZE_W = 1024.0;

    String PS_BLEED_TOP = "Bleed_Top";
    String PS_BLEED_BOTTOM = "Bleed_Bottom";
    String PS_BLEED_RIGHT = "Bleed_Right";
    String PS_BLEED_LEFT = "Bleed_Left";

    String OFFSET_H = "OffsetH";
    String OFFSET_W = "OffsetW";
    String SIZE_H = "SizeH";
    String SIZE_W = "SizeW";

    String BB_OFFSET_H = "LB_BBox_Offset_H";
    String BB_OFFSET_W = "LB_BBox_Offset_W";
    String BB_SIZE_H = "LB_BBox_Size_H";
    String BB_SIZE_W = "LB_BBox_Size_W";

    String OFFSET_H_ORIGINAL = "OffsetH_Original";
    String OFFSET_W_ORIGINAL = "OffsetW_Original";
    String SIZE_H_ORIGINAL = "SizeH_Original";
    String SIZE_W_ORIGINAL = "SizeW_Original";

    String SCALE_H = "ScaleH";
    String SCALE_W = "ScaleW";

    String ROTATE_MENU = "rotateOptionMenu";
    String FLIP_MANU = "flipOptionMenu";
    /**
     * Each index here pairs with the same index in ROTATE_VALUES_GUI, so "Rotate90" is shown as
     * "90". Changing the order or length of one array requires the same change in the other.
     */
    String ROTATE_VALUES_JT[] = {"Rotate0", "Rotate90", "Rotate180", "Rotate270"};
    String ROTATE_VALUES_GUI[] = {"0", "90", "180", "270"};
    /**
     * Parallel to FLIP_VALUES_GUI by index; for example, index 2 is stored as "FlipVert" and shown
     * as "Vertical".
     */
    String FLIP_VALUES_JT[] = {"FlipNone", "FlipHoriz", "FlipVert", "FlipBoth"};
    String FLIP_VALUES_GUI[] = {"None", "Horizontal", "Vertical", "Both"};

    String TB_USE_PARAMS_OF = "TB_UseParamsOf";
    String SET_PAGE_CHB = "TB_SetPage";
    String SET_PAGE_MENU = "OM_SetPage";
    /**
     * SET_PAGE_ALL (0) and SET_PAGE_SIZE (1) are indexes into this array and into
     * SET_PAGE_VALUES_GUI. Index 1 is stored as "SizeOnly" and shown as "Size Only".
     */
    String SET_PAGE_VALUES_JT[] = {"Allparams", "SizeOnly"};
    int SET_PAGE_ALL = 0;
    int SET_PAGE_SIZE = 1;
    String SET_PAGE_VALUES_GUI[] = {"All", "Size Only"};

    String CUSTOM_SIZES_MENU = "OM_PapareSize";
    /**
     * The displayed names line up by index with CUSTOM_SIZE_VALUES_JT and CUSTOM_SIZE_VALUES. The
     * only label that differs from its stored name is "12\"*18\"", stored as "Tabloid_ex".
     */
    String CUSTOM_SIZE_VALUES_GUI[] = {"Custom", "US Letter", "US Legal", "Tabloid",
            "12\"*18\"", "A4", "A3"};

    String CUSTOM_SIZE_VALUES_JT[] = {"Custom", "US_Letter", "US_Legal", "Tabloid",
            "Tabloid_ex", "A4", "A3"};

    /**
     * Each row is {width, height} for the same index in the two size-name arrays. The values are
     * inch sizes multiplied by 25.4. For example, US Letter at 8.5 by 11 inches gives {215.9,
     * 279.4}, and 12 by 18 inches gives {304.8, 457.2}. Row 0 ("Custom") holds the 225 by 300
     * defaults.
     */
    double CUSTOM_SIZE_VALUES[][] = {{225.0, 300.0}, {215.9, 279.4}, {215.9, 355.6},
                                     {279.4, 431.8}, {304.8, 457.2}, {209.9, 297.04}, {297.04, 420.16}};


    String BOUNDING_BOX_CHB = "TB_BoundingBox";
    String KEEP_BLANK_CHB = "TB_BlankPages";
    String SINGLE_JOB_PAGE_CHB = "TB_JobPerPage";

    String EPS_LRS_CHB = "TB_EPSPagePreview";
    String EPS_LRS_MENU = "OM_EPS_LRS";
    String EPS_LRS_PATH = "TF_EPS_LRS_PATH";

    /**
     * The four stored values for the EPS low-res preview menu (EPS_LRS_MENU). No label array is
     * declared for them here.
     */
    String EPS_LRS_VALUES_JT[] = {"OM_36dpi", "OM_72dpi", "OM_144dpi", "OM_288dpi"};


    /**
     * OUTPUT_TYPE_COMPOSITE, OUTPUT_TYPE_CT_ONLY and OUTPUT_TYPE_NO_CT (0 to 2) index
     * OUTPUT_TYPE_VALUES_GUI and OUTPUT_TYPE_VALUES_JT. This key differs from CT_TYPE_MENU only by
     * that constant's trailing "1".
     */
    String OUTPUT_TYPE_MENU = "CTTypeOptionMenu";
    int OUTPUT_TYPE_COMPOSITE = 0;
    int OUTPUT_TYPE_CT_ONLY = 1;
    int OUTPUT_TYPE_NO_CT = 2;

    // Non-Composite CT support
    int OUTPUT_TYPE_NON_COMPOSITE = 3;
    /**
     * OUTPUT_TYPE_NON_COMPOSITE (3) has no entry in the three-element output-type arrays. Its
     * label and stored value are this string and NON_COMPOSITE_CT_JT, held as separate constants.
     */
    String NON_COMPOSITE_CT_GUI = "Non Composite CT";

    /**
     * Parallel to OUTPUT_TYPE_VALUES_JT, so "All to CT" at index 1 is stored as "CTTypeOnly".
     */
    String OUTPUT_TYPE_VALUES_GUI[] = {"CT & LW", "All to CT", "No CT"};
    String NON_COMPOSITE_CT_JT = "CTTypeReg";

    String OUTPUT_TYPE_VALUES_JT[] = {"CTTypeCom", "CTTypeOnly", "CTTypeNoCT"};

    String CT_RES_H = "CTResH";
    String CT_RES_W = "CTResW";

    String CT_TYPE_MENU = "CTTypeOptionMenu1";

    String CT_TYPE_MENU_VALUES_JT[] = {"CTTypenew", "CTTypenative", "CTTypeshake"};

    String COMPRESS_CT_CHB = "TB_CompressCT";

    String LW_RES_H = "LWResH";
    String LW_RES_W = "LWResW";

    String LW_TYPE_MENU = "LWTypeOptionMenu";

    String LW_TYPE_MENU_VALUES_JT[] = {"LWTypenew1", "LWTTypenative1", "LWTypeshake1"};

    String COMPRESS_LW_CHB = "TB_CompressLW";

    String LW_HALF_RES_CHB = "TB_LWHalfRes";

    String JOB_NAME_TF = "TF_FileOutput";

    String JOB_PATH_TF = "TF_DesOutput";

    String OVERWRITE_JOB_CHB = "TB_Overwrite";

    String TB_JOBPATH = "TB_JobPath";

    String TF_INPUT_FILE_NAME = "TF_ORIGINAL_INPUT";

    String TB_USE_RATIO_RES = "TB_USE_RATIO_RES";

    String OM_RATIO_RES_VALUE = "OM_RATIO_RES";

    /**
     * Each label lines up with RATIO_RES_VALUES at the same index. The label "1:N" holds N as the
     * integer, so "1:8" gives 8.
     */
    String RATIO_RES_VALUE_GUI[] = {"1:5", "1:6", "1:7", "1:8", "1:9", "1:10"};
    int RATIO_RES_VALUES[] = {5, 6, 7, 8, 9, 10};
    String DEFAULT_RATIO_RES_VALUE = "1:8";
    /**
     * Index 3 selects "1:8" and 8 in the two ratio arrays, which agrees with
     * DEFAULT_RATIO_RES_VALUE. The ratio option is off unless DEFAULT_USE_RATIO_RES is changed.
     */
    int DEFAULT_RATIO_RES_INDEX = 3;
    boolean DEFAULT_USE_RATIO_RES = false;

    // parse properties
    String PARSE_PROP_NUM_OF_PAGES = "LB_NumPages";
    String PARSE_PROP_SEPERATIONS_MODE_VALUE = "LB_Composite";
    String PARSE_PROP_FILENAME_INP = "LB_FileName_Value";
    String PARSE_PROP_CREATOR_INP = "LB_Creator_Value";
    String PARSE_PROP_SEPERATIONS_LABEL = "LB_Seperations";
    String PARSE_PROP_ROTATE_INP = "LB_Rotate";

    // GUI
    String PARSE_PROP_PRE_SEPARATED_STRING_GUI = "Pre Separated";
    String PARSE_PROP_COMPOSITE_SEP_STRING_GUI = "Composite";
    String PARSE_PROP_R_OFFSET_H = "TFV_BB_Offset_H";
    String PARSE_PROP_R_OFFSET_W = "TFV_BB_Offset_W";
    String PARSE_PROP_R_SIZE_H = "TFV_BB_Size_H";
    String PARSE_PROP_R_SIZE_W = "TFV_BB_Size_W";
    String PARSE_PROP_BOUNDING_BOX = "BB_EXISTS";


    String PARSE_PROP_PRECISION = "precision";
    String PARSE_PROP_MAX_LW = "max_lw";
    String PARSE_PROP_MAX_CT = "max_ct";
    String PARSE_PROP_MAX_COLORSPACE = "colorspace";
    String PARSE_PROP_UNIT = "units";
    String PARSE_PROP_CT2LW_ENABLED = "ct2lw";
    String PARSE_PROP_HASKANJI_ENABLED = "hasKanji";
    String PARSE_PROP_FILETYPE = "FileType";
    String PARSE_PROP_INPUT_FILE_NAME = "InputFileName";
    String PARSE_PROP_PDF_STATUS = "PDFstatus";

    String COLOR_SET_NAME = "TF_ColorSetName";
    String OUTPUT_PROFILE_NAME = "TF_OutputProfile";
    String TB_IGNORE_INPUT_PROFILE = "TB_Ignore_Input_Profile";
    String COLOR_CMYK_OPTION_MENU = "cmykOptionMenu";

    String COLOR_RGB_TO_CMYK_JT = "RGBToCMYK";
    String COLOR_RGB_TO_CMY_JT = "RGBToCMY";

    /**
     * Built from the two named constants, so index 0 is "RGBToCMYK" and index 1 is "RGBToCMY".
     * COLOR_OPTION_MENU_GUI lists "CMYK" and "CMY" in the same order.
     */
    String COLOR_CMYK_OPTION_MENU_JT[] = {COLOR_RGB_TO_CMYK_JT, COLOR_RGB_TO_CMY_JT};

    String COLOR_RGB_TO_CMYK_GUI = "CMYK";
    String COLOR_RGB_TO_CMY_GUI = "CMY";
    /**
     * Has the same text as COLOR_RGB_TO_CMY_JT, so the default is index 1 of
     * COLOR_CMYK_OPTION_MENU_JT.
     */
    String COLOR_RGB_TO_DEFAULT = "RGBToCMY";

    String COLOR_OPTION_MENU_GUI[] = {COLOR_RGB_TO_CMYK_GUI, COLOR_RGB_TO_CMY_GUI};

    String COLOR_TF_BLACK_MAX = "BlackMax";
    String COLOR_TF_CMYK_START = "CMYStart";
    String COLOR_TF_UCR_FACTOR = "UCRFactor";
    String COLOR_HANDLING_ADVANCED = "TB_ColorAdvanced";

    String SEPARATION_HANDLING_OPTION_MENU = "OM_SeparationHandling";

    String SEPARATION_HANDLING_AUTO = "TB_PreFlight";
    String SEPARATION_HANDLING_BW = "TB_BW";
    String SEPARATION_HANDLING_COMP = "TB_Color";
    String SEPARATION_HANDLING_PRESEP = "TB_ColorSeparated";

    /**
     * Lines up by index with SEPARATIONS_HANDLING_VALUES_GUI. Auto Recognition is stored as
     * "TB_PreFlight", B&W as "TB_BW", Composite as "TB_Color" and Pre-separated as
     * "TB_ColorSeparated".
     */
    String SEPARATIONS_HANDLING_VALUES_JT[] = {SEPARATION_HANDLING_AUTO, SEPARATION_HANDLING_BW, SEPARATION_HANDLING_COMP, SEPARATION_HANDLING_PRESEP};

    String SPOT_HANDLING_OPTION_MENU = "SpotMenu";

    String SPOT_HANDLING_SPECIFIC = "PB_Specific";
    String SPOT_HANDLING_ALL2SPOT = "PB_All_to_Spot";
    String SPOT_HANDLING_PROCESS = "PB_All_to_Process";

    String SPOT_HANDLING_OPTION_MENU_DEF = "All to Process";

    /**
     * Parallel to SPOT_HANDLING_VALUES_GUI. SPOT_HANDLING_OPTION_MENU_SPEC_IND, _SPOT_IND and
     * _DEF_IND (0, 1, 2) index both arrays.
     */
    String SPOT_HANDLING_VALUES_JT[] = {SPOT_HANDLING_SPECIFIC, SPOT_HANDLING_ALL2SPOT, SPOT_HANDLING_PROCESS};

    String SPOT_NUMBER = "Spot_nums";
    String SPOT_NUMBER_USER = "User_Spot_nums";
    String SPOT_MASTER = "Master_";

    String SPOT_COLOR_GROUP = "Color_Group_";
    /**
     * Equals SPOT_COLOR_GROUP followed by "0". This key and the spot keys below all end in an
     * underscore.
     */
    String SPOT_COLOR_GROUP_0 = "Color_Group_0";
    String SPOT_COLOR_EQUIV = "Color_Equiv_";
    String SPOT_NAME = "PB_Name1_";
    String SPOT_NAME_ORIG = "PB_ORG_NAME_";
    String SPOT_NAME_USER = "TF_Name1_";
    String SPOT_TYPE = "PB_No1_";
    String SPOT_MATCH = "SepMatch_";
    String SPOT_IS_PROCESS = "LB_Process_Table_";
    String SPOT_OVERPRINT = "TB_Overprint1_";
    String SPOT_OPACITY = "Opaq_val_";

    String SPOT_PRE_DEFINED = "PreDef";
    String SPOT_QUARK_EXT = "QuarkExt";
    String SPOT_USER_PREFIX = "User_";

    String SEPARATIONS_HANDLING_B_W = "Single Separation (B&W)";
    String SEPARATIONS_HANDLING_AUTO_RECOGNITION = "Auto Recognition";
    String SEPARATIONS_HANDLING_PRE_SEPARATED = "Pre-separated";


    String SEPARATIONS_HANDLING_VALUES_GUI[] = {SEPARATIONS_HANDLING_AUTO_RECOGNITION, SEPARATIONS_HANDLING_B_W, "Composite", "Pre-separated"};

    String SPOT_HANDLING_VALUES_GUI[] = {"Specific", "All to Spot", "All to Process"};
    int SPOT_HANDLING_OPTION_MENU_SPEC_IND = 0;
    int SPOT_HANDLING_OPTION_MENU_SPOT_IND = 1;
    /**
     * Index 2 is "All to Process" in SPOT_HANDLING_VALUES_GUI, which is the same text as
     * SPOT_HANDLING_OPTION_MENU_DEF.
     */
    int SPOT_HANDLING_OPTION_MENU_DEF_IND = 2;

    String PANTONE_SUFFIX_VALUES_GUI[] = {"CVC"};

    String COLOR_SPACE_VALUES_GUI[] = {"CMYK"};
    int COLOR_SPACE_CMYK = 0;
    int COLOR_SPACE_LAB = 1;


    /**
     * Index i holds the name of color number i + 1 in the ColorCyan to ColorBlack numbering below.
     * For example, ColorBlack (4) is CMYK_NAMES[3].
     */
    String CMYK_NAMES[] = {"Cyan", "Magenta", "Yellow", "Black"};

    /**
     * These numbers index SEP_MATCH_VALUES_GUI directly: 0 gives "Ignore" and 4 gives "Black".
     */
    int ColorIgnore = 0;
    int ColorCyan = 1;
    int ColorMagenta = 2;
    int ColorYellow = 3;
    int ColorBlack = 4;

    /**
     * The prefix ends with SEP_VERSION_DELIMITER; SEP_VERSION_NEW_DELIMITER is a separate
     * character.
     */
    String SEP_VERSION_PREFIX = "ver%";
    char SEP_VERSION_DELIMITER = '%';
    char SEP_VERSION_NEW_DELIMITER = '-';

    String SEP_TYPE_PROCESS = "Process";
    String SEP_TYPE_SPOT = "Spot";
    String SEP_TYPE_VERSION = "Version";
    String SEP_TYPE_VARNISH = "Varnish";
    String SEP_TYPE_SUBSPOT = "---------";
    String SEP_TYPE_OPAQUE = "Base";

    String SEP_MATCH_VALUES_GUI[] = {"Ignore", "Cyan", "Magenta", "Yellow", "Black"};

    String OVERPRINT_VALUE_YES = "Yes";
    String OVERPRINT_VALUE_NO = "No";
    String OVERPRINT_VALUE_INPUT = "As input";

    String OVERPRINT_VALUES_GUI[] = {OVERPRINT_VALUE_YES, OVERPRINT_VALUE_NO};
    /**
     * The same choices as OVERPRINT_VALUES_GUI with "As input" added first, so "Yes" moves from
     * index 0 to index 1. Index-based lookups must use the matching array.
     */
    String OVERPRINT_VALUES_GUI_TEMP[] = {OVERPRINT_VALUE_INPUT, OVERPRINT_VALUE_YES, OVERPRINT_VALUE_NO};

    /**
     * Numbering starts at 5, one past ColorBlack (4). Up to MAX_SPOT_COLORS (32) spots are
     * allowed.
     */
    int FIRST_AVAILABLE_SPOT_NUM = 5;
    int MAX_SPOT_COLORS = 32;

    int OPAQUE_NUMBER = 40;
    /**
     * The varnish range 41 to 72, counted inclusively, holds 32 numbers, the same as
     * MAX_SPOT_COLORS. OPAQUE_NUMBER (40) sits just below it and PROCESS_NUMBER (75) above it.
     */
    int VARNISH_BEGIN_NUMBER = 41;
    int VARNISH_END_NUMBER = 72;
    int PROCESS_NUMBER = 75;

    int OPACITY_MAX_VALUE = 5;

    String PAGE_RANGE = "Range";
    String PAGE_ALL = "All";
    /**
     * Lines up with PAGES_TO_RIP_JT_VALUES: All gives 1, First gives 5, Odd gives 3 and Even gives
     * 2. A page range uses PAGE_RANGE and PAGES2RIP_RANGE (4), which are not in either array.
     */
    String PAGES_TO_RIP_GUI_VALUES[] = {PAGE_ALL, "First", "Odd", "Even"};

    // PDF-related keys
    String PDF_PSWPROMPT = "TB_PDF_PswPrompt";
    String PDF_PSWABORT = "TB_PDF_PswAbort";
    String PDF_COMMON_PASSWORD = "PDF_Password";

    String PDF_PAGES_LIST = "PDF_PagesList_SL";
    int PDF_ALL_PAGES = 1;
    int PDF_FIRST_PAGE = 5;
    int PDF_EVEN_PAGES = 2;
    int PDF_ODD_PAGES = 3;
    int PAGES2RIP_RANGE = 4;
    /**
     * The order follows the labels, not the numbers, so this array cannot be indexed by the PDF_*
     * code values.
     */
    int PAGES_TO_RIP_JT_VALUES[] = {PDF_ALL_PAGES, PDF_FIRST_PAGE, PDF_ODD_PAGES, PDF_EVEN_PAGES};

    String PDF_PAGES_TO_CONVERT = "PDF_PagesToConvert_TFI";
    String PDF_USE_FLATTENER = "TB_USE_FLATTNER";
    String PDF_FLATTEN_14_ONLY = "TB_PDF_1_4";
    String PDF_FORMAT_ASCII = "TB_FORMAT_ASCII";
    String PDF_FORMAT_BINARY = "TB_FORMAT_BINARY";

    String PDF_QUALITY = "TransparensyQualityMenu";
    String[] PDF_QUALITY_JT_VALUES = {"OM_LOWEST", "OM_LOWER", "OM_MEDIUM", "OM_HIGHER", "OM_HIGHEST"};
    /**
     * Takes the last element, currently "OM_HIGHEST". Appending or reordering values in
     * PDF_QUALITY_JT_VALUES changes this default.
     */
    String PDF_QUALITY_DEFAULT = RIPDefinitions.PDF_QUALITY_JT_VALUES[PDF_QUALITY_JT_VALUES.length - 1];

    String PDF_FLATTENER_WAS_USED = "FlattenerWasUsed";


    String CT_OM_SMOOTH_SCALE = "OM_Smooth_Scale";

    String CT_OM_SMOOTH_SCALE_NONE = "PB_None";
    String CT_OM_SMOOTH_SCALE_NORMAL = "PB_Normal";
    String CT_OM_SMOOTH_SCALE_BICUBIC = "PB_Bicubic";
    /**
     * Parallel to SMOOTH_SCALE_GUI_VALUES ("None", "Normal", "Bicubic"). CT_OM_SMOOTH_SCALE_FINE
     * is not in either array.
     */
    String CT_SMOOTH_SCALE_JT_VALUES[] = {CT_OM_SMOOTH_SCALE_NONE, CT_OM_SMOOTH_SCALE_NORMAL, CT_OM_SMOOTH_SCALE_BICUBIC};
    String CT_SMOOTH_SCALE = "SmoothScale";
    String CT_OM_SMOOTH_SCALE_FINE = "PB_Fine";

    String CT_BORDER_OPTION_MENU = "borderOptionMenu";
    String CT_OM_BORDER_CT = "Normal";
    String CT_OM_BORDER_LW = "Sharp";
    String CT_OM_BORDER_BLUR = "Blur";
    /**
     * Parallel to CTonCT_BORDER_GUI_VALUES, so "Sharp" is shown as "LW Resolution" and "Normal" as
     * "CT Resolution".
     */
    String CTonCT_BORDER_JT_VALUES[] = {CT_OM_BORDER_LW, CT_OM_BORDER_CT};

    String CT_GRABS_OPTION_MENU = "grabsOptionMenu";
    String CT_OM_GRABS_CT = "CT";
    String CT_OM_GRABS_LW = "LW";
    /**
     * Parallel to SCREEN_GRABS_GUI_VALUES, so "CT" is shown as "CT Resolution" and "LW" as "LW
     * Resolution".
     */
    String SCREEN_GRABS_JT_VALUES[] = {CT_OM_GRABS_CT, CT_OM_GRABS_LW};

    String CT_CONVERT_CT2LW = "TB_ct2lw";

    String CT_TB_CT_OFFSET_0 = "TB_CT_Offset";
    String CT_BLEED = "TB_CT_Bleed";
    String CT_BLEED_VALUE = "TVF_CT_Bleed";
    int CT_BLEED_DAFAULT_VALUE = 1;

    String SMOOTH_SCALE_GUI_VALUES[] = {"None", "Normal", "Bicubic"};

    String CT_RES_VALUE = "CT Resolution";
    String LW_RES_VALUE = "LW Resolution";

    /**
     * Index 0 means LW and 1 means CT. This follows the order of CTonCT_BORDER_GUI_VALUES, while
     * SCREEN_GRABS_GUI_VALUES lists CT first.
     */
    int LW_RES_VALUE_INDEX = 0;
    int CT_RES_VALUE_INDEX = 1;
    int SMART_EDGE_VALUE_INDEX = 2;

    String SMART_EDGE_VALUE = "Smart Edge";

    String SCREEN_GRABS_GUI_VALUES[] = {CT_RES_VALUE, LW_RES_VALUE};
    String CTonCT_BORDER_GUI_VALUES[] = {LW_RES_VALUE, CT_RES_VALUE};

    String TB_FILL_CT_GAPS = "TB_FillCTGaps";

    String OM_FILL_CT_GAPS = "OM_FillCTGaps";
    String OM_FILL_CT_GAPS_WHITE = "OM_FillCTGaps_White";
    String OM_FILL_CT_GAPS_BLACK = "OM_FillCTGaps_Black";
    String OM_FILL_CT_GAPS_GUI[] = {"Black", "White"};
    /**
     * Parallel to OM_FILL_CT_GAPS_GUI. OM_FILL_CT_GAPS_DEF has the same text as index 0, so Black
     * is the default.
     */
    String OM_FILL_CT_GAPS_JT[] = {OM_FILL_CT_GAPS_BLACK, OM_FILL_CT_GAPS_WHITE};
    String OM_FILL_CT_GAPS_DEF = "OM_FillCTGaps_Black";

    String CT_OM_GRABS_KANJI_CT = "PB_CT";
    String CT_OM_GRABS_KANJI_LW = "PB_Auto";
    String CT_OM_GRABS_KANJI_CUSTOM = "PB_Custom";

    int CUSTOM_RES_VALUE_INDEX = 3;
    String CT_KANJI_RES_VALUE = "Screen Grabs to CT Resolution";
    String LW_KANJI_RES_VALUE = "Screen Grabs to LW Resolution";
    String CUSTOM_KANJI_RES_VALUE = "Custom Selection to LW Resolution";
    String SCREEN_GRABS_KANJI_GUI_VALUES[] = {CT_KANJI_RES_VALUE, LW_KANJI_RES_VALUE, CUSTOM_KANJI_RES_VALUE};

    // Color & Size custom rule support
    String TB_CUSTOM_COLOR = "TB_Custom_Color";
    String TB_CUSTOM_COLOR_RGB = "TB_Color_RGB";
    String TB_CUSTOM_COLOR_CMYK = "TB_Color_CMYK";
    String TB_CUSTOM_COLOR_GRAY = "TB_Color_Gray";
    String TB_CUSTOM_COLOR_SPOT = "TB_Color_Sep";
    String TB_CUSTOM_SIZE = "TB_Size";
    String TVF_CUSTOM_CT_SIZE_W = "TVF_CT_SizeW";
    String TVF_CUSTOM_CT_SIZE_H = "TVF_CT_SizeH";
    // Extension field
    String TB_CUSTOM_EXTENSION = "TB_Extension";
    String TF_CUSTOM_EXTENSION = "TF_Extension";

    // vignette - related properties
    String VIGN_2CT = "TB_Vignette2CT";
    boolean VIGN_2CT_DEFAULT = true;

    String VIGN_2CT_CMYK = "AVR_OP";

    String VIGN_2CT_CMYK_C = "AVR_C";
    String VIGN_2CT_CMYK_M = "AVR_M";
    String VIGN_2CT_CMYK_Y = "AVR_Y";
    String VIGN_2CT_CMYK_K = "AVR_K";

    int VIGN_2CT_CMYK_DEF = 6;

    String VIGN_TRAP = "TB_TrapVignette";

    // Hi-Res replacement - related properties
    String HIRES_REPLACE_OPTION_MENU = "APROptionMenu2";
    String HIRES_REPLACE_HIGHRES = "HighRes";
    String HIRES_REPLACE_PROOF = "ProofingData";

    /**
     * Parallel to HIRES_REPLACE_WITH_GUI_VALUES, so "ProofingData" is shown as "Proofing Data" and
     * "HighRes" as "HiRes File".
     */
    String HIRES_REPLACE_WITH_JT_VALUES[] = {HIRES_REPLACE_PROOF, HIRES_REPLACE_HIGHRES};
    String HIRES_REPLACE_DEFAULT = "HighRes";
    /**
     * Index 1 selects "HighRes", matching HIRES_REPLACE_DEFAULT.
     */
    int HIRES_REPLACE_DEFAULT_INDEX = 1;

    String HIRES_ERRHANDLING_OPTION_MENU = "PreviewOptionMenu1";
    String HIRES_ERROR_CONTINUE = "Continue";
    String HIRES_ERROR_ABORT = "Abort";
    String HIRES_ERROR_HANDLING_JT_VALUES[] = {HIRES_ERROR_CONTINUE, HIRES_ERROR_ABORT};
    String HIRES_ERROR_DEFAULT = HIRES_ERROR_ABORT;
    /**
     * Index 1 selects "Abort" in HIRES_ERROR_HANDLING_JT_VALUES, matching HIRES_ERROR_DEFAULT.
     */
    int HIRES_ERROR_DEFAULT_INDEX = 1;

    String HIRES_APR_MASK_OPTION_MENU = "MaskOptionMenu";
    String HIRES_APR_MASK_PSIMAGE = "PB_PSimage";
    String HIRES_APR_MASK_HIRES = "PB_HighRes";
    String HIRES_APR_MASK_BOTH = "PB_Both";
    String HIRES_APR_MASK_OPTION_DEFAULT = HIRES_APR_MASK_BOTH;    // "Both"
    int HIRES_APR_MASK_OPTION_DEFAULT_IND = 0; // "Both"
    /**
     * The default is placed first, so index 0 ("PB_Both") matches
     * HIRES_APR_MASK_OPTION_DEFAULT_IND. HIRES_USE_APR_MASK gives the labels in the same order:
     * "Search Both", then "PSImage File", then "HiRes File".
     */
    String HIRES_USE_APR_MASK_JT_VALUES[] ={HIRES_APR_MASK_OPTION_DEFAULT, HIRES_APR_MASK_PSIMAGE,HIRES_APR_MASK_HIRES};
      String HIRES_TB_APR="TB_APR";
      String HIRES_TB_OPI="TB_OPI";
      String HIRES_TB_DCS="TB_DCS";
      String PROOFING_DATA_GUI = "Proofing Data";


    String HIRES_REPLACE_WITH_GUI_VALUES[] = {PROOFING_DATA_GUI, "HiRes File"};
    String HIRES_ERROR_HANDLING_GUI_VALUES[] = {HIRES_ERROR_CONTINUE, HIRES_ERROR_ABORT};
    String HIRES_USE_APR_MASK[] = {"Search Both", "PSImage File", "HiRes File"};

    // Overprint-related properties
    String OVERPR_PS_OVPR = "PostScriptOP";
    String OVERPR_KNOCKOUT = "TB_KNOCKOUT_WHITE";
    String OVERPR_IGNORE_IMAGE_MASK = "TB_IGNORE_IMAGE_MASK";
    String OVERPR_BLACK_TEXT = "TB_BlackTextOP";
    String OVERPR_TRESHOLD = "TFV_BlackTextOPSize";
    String OVERPR_BLACK_TEXT_INCLUDE = "TB_BlackTextOPIncRichBlack";
    String OVERPR_BLACK_TEXT_BLANK_INC_PERC = "TFV_BlackTextOPBlankInkPerc";
    String OVERPR_BLACK_LINE_ART = "TB_BlackOPLineArt";
    String OVERPR_BLACK_LINE_ART_INCLUDE = "TB_BlackLineArtOPIncRichBlack";
    String OVERPR_BLACK_LINE_ART_BLANK_INC_PERC = "TFV_BlackLineArtOPBlankInkPerc";
    int OVERPR_TEXT_SIZE_DEFAULT = 24;
    int OVERPR_BLACK_INC_PERC_DEFAULT = 100;
    String OVERPR_ALLBLACK = "TB_AllBlacks";
    String OVERPR_BLACK = "TB_BlackOP";

    //  Flash attribute
    String ALLOW_TRAPPING = "TB_AllowTrapping";

    String FAF_TEXT_RECOGN_WHITE_FRAME = "TB_TextRecognition";
    String FAF_SMALL_TEXT_PROTECTION = "TB_ProtectText";
    String FAF_SMALL_TEXT_PROTECTION_VALUE = "TFV_SmallText";
    String FAF_ZONES_PROTECTION = "TB_TrapPI_Enable";
    String FAF_TRAP_ONEBIT_IMAGE = "TB_TRAP_1BIT_IMAGE";
    String FAF_TRAP_OVERPRINT_BLACKTEXT = "TB_TRAP_OP_BLACKTEXT";
    String FAF_TRAP_OVERPRINT_BLACKOBJECTS = "TB_TRAP_OP_BLACKOBJECTS";

    // Generic property change names
    String PROPERTY_CHANGE_OUTPUT_TYPE = "OutputTypeChanged";
    String PROPERTY_CHANGE_BT_OVERPRINT = "BTOP_Changed";
    String PROPERTY_CHANGE_BLA_OVERPRINT = "BLAOP_Changed";

    // Director-related

    // Flag for indicating whether Director for PCF execution exists
    String DIRECTOR_EXISTANCE_FLAG = "DFEProcessGUID";

    // JTModel-to-GUI changes names start
    String PROPERTY_CHANGE_INPUT_TYPE = "InputTypeChanged";
    String PROPERTY_CHANGE_SEP_TYPE = "SepHandTypeChanged";
    String PROPERTY_CHANGE_CT_BORDER = "CTBorderChanged";
    // JTModel-to-GUI changes names end

    // input types
    int INPUT_TYPE_UNKNOWN = -1;
    int INPUT_TYPE_PCF = 0;
    int INPUT_TYPE_EPS_LRS = 1;
    int INPUT_TYPE_REGULAR = 2;


}
