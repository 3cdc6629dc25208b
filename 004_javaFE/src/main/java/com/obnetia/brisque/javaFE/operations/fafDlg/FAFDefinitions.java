package com.obnetia.brisque.javaFE.operations.fafDlg;

/**
 * Interface definition of constants and static values used 
 * by the classes of the FAF operation.
 *  
 */
public interface FAFDefinitions {

    //operation and input values

    /**
     * The FAF operation name.
     */
    public final static String OPERATION_NAME = "faf";

    /**
     * The FAF dialog name. 
     */
    public final static String DIALOG_NAME = "RIPro_FAF";

    // Job Ticket Items
    public static final String COMMON_APPLICATION = "JobTicketCommonAppl";
    public static final String COMMON_DIALOG = "JobTicketCommonDialog";
    public static final String JT_INPUT_FILES = "JobTicketInputFiles";

    // FAF Settings in	Disign and Editing
    public static final String USE_INTERACTIVE_WF = "TB_UseInteractiveWorkflow";
    public static final String CREATE_FDL_FILE = "TB_CreateFDL";
    public static final String USE_EMBED_FDL_FILE = "TB_UseFDL";
    public static final String FRAME_THICKNESS = "TFV_FrameThick1";
    public static final String FRAME_PROCESS_COLORS = "TB_FrameProcessColors";
    public static final String PRESERVE_COLOR_PROTECTION = "TB_UseSmallTextProtection1";
    public static final String AUTO_WHITE_FRAME = "TB_WhiteFrame";
    public static final String AUTO_WHITE_FRAME_VALUE = "TFV_FrameThick2";
    public static final String AUTO_ZONE_PROTECTION = "TB_ZonesProtection";
    public static final String CREATE_BACKUP = "TB_Backup_flag";
    public static final String MITER_JOIN = "TB_MiterJoin";
    public static final String MAX_MITER_ANGLE = "TFV_MaxMiterAngle";

    // FAF Settings in	Fine Tuning
    public static final String FAF_MODE_FLAG = "Faf_mode_flag";
    public static final String FAF_MODE_FDL_AND_HOLD_MODE = "CreateFDLAndHold_MODE";
    public static final String FAF_MODE_UPDATE_MODE = "UPDATE_MODE";
    public static final String FAF_MODE_FDL_AND_TRAP = "FAF_MODE_AND_DECISION_MODE";
    public static final String INK_STRENGTH_CYAN = "TFV_StrengthOfInk_C2";
    public static final String INK_STRENGTH_MAGENTA = "TFV_StrengthOfInk_M2";
    public static final String INK_STRENGTH_YELLOW = "TFV_StrengthOfInk_Y2";
    public static final String INK_STRENGTH_BLACK = "TFV_StrengthOfInk_B2";
    public static final String MIN_DIFF_SAMESEP_CYAN = "TFV_MinDiffInSameSep_C2";
    public static final String MIN_DIFF_SAMESEP_MAGENTA = "TFV_MinDiffInSameSep_M2";
    public static final String MIN_DIFF_SAMESEP_YELLOW = "TFV_MinDiffInSameSep_Y2";
    public static final String MIN_DIFF_SAMESEP_BLACK = "TFV_MinDiffInSameSep_B2";
    public static final String MIN_DIFF_SAMESEP_SPOT = "TFV_MinDiffInSameSep_Spot";
    public static final String MAX_COMMON_DARKNESS = "TFV_MaxCommonDarkness2";
    public static final String MAX_DIFF_SPLIT_FRAME = "TFV_MaxDiffForSplitFrame2";
    public static final String FRAME_COLOR_REDUCTION_C = "TFV_FrameColorReduction_C2";
    public static final String FRAME_COLOR_REDUCTION_M = "TFV_FrameColorReduction_M2";
    public static final String FRAME_COLOR_REDUCTION_Y = "TFV_FrameColorReduction_Y2";
    public static final String FRAME_COLOR_REDUCTION_B = "TFV_FrameColorReduction_B2";
    public static final String FRAME_COLOR_REDUCTION_S = "TFV_FrameSpotReduction_S1";
    public static final String START_VALUE_FOR_BLACK = "TFV_StartingValueForBlack_B2";
    /**
     * The constant name says yellow start value, but the key string is a yellow min-diff key; both
     * are kept as they stand.
     */
    public static final String START_VALUE_FOR_YELLOW =
        "TFV_Yellow_MinDiffInSameSep_Y2";
    public static final String MIN_CMYK_DARKNESS = "TFV_MinCMYDarkness2";

    // FAF Settings in	Separation Handling
    public static final String SPEC_YELLOW_TREATMENT = "TB_SpecialYellowTreatment1";

    // FAF Setting in CT Handling Tab
    public final static String CT_TO_CT_HANDLING = "TB_CT2CT";
    public final static String CT_TO_LW_HANDLING = "TB_CttoLW1";
    /**
     * Job ticket keys are matched by exact string, so renaming a value here breaks reading and
     * writing of the stored setting.
     */
    public final static String FRAME_DIRECTION_TOWARDS_CT =
        "TB_AlwaysOverlapTransparents1";
    public final static String USE_CT_DATA = "TB_UseCTdata1";
    public final static String USE_VALUE_TRANSP_SEPS = "TB_ValuesOfTransparentSeps1";
    public final static String VALUE_TRANSP_SEP_CYAN = "TFV_ValuesOfTransSep_C2";
    public final static String VALUE_TRANSP_SEP_MAGENTA = "TFV_ValuesOfTransSep_M2";
    public final static String VALUE_TRANSP_SEP_YELLOW = "TFV_ValuesOfTransSep_Y2";
    public final static String VALUE_TRANSP_SEP_BLACK = "TFV_ValuesOfTransSep_B2";
    public final static String VALUE_TRANSP_SEP_SPOT = "TFV_ValuesOfTransSep_S";

    //FAF Setting in Separation Handling Tab
    public final static String IGNORED_SEPARATIONS = "UnusedSeparations";

    //Property tags
    /**
     * The FAF workflow property change tag. 
     */
    public final static String PROPERTY_CHANGE_FAF_WORKFLOW = "FafWorkflowChanged";

    //Parse tags
    /**
     * The input file name tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_INPUT_FILE_NAME = "InputFileName";
    /**
     * The separation prefix tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_SEPARATION_PREFIX = "S";
    /**
     * The separation number tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_SEPARATION_COUNT = "SepNumber";
    /**
     * The ignored separations prefix tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_IGNORED_SEPARATION_PREFIX = "I";
    /**
     * The ignored separations number tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_IGNORED_SEPARATION_COUNT =
        "IgnoredSepNumber";
    /**
     * The ignored separations names tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_IGNORED_SEPARATIONS = "ignoredSeps";
    /**
     * The separation CMYK equivalent prefix tag in the parse file information.
     */
    public final static String PARSE_PROPERTY_SEP_CMYK_EQUIV_PREFIX = "SE";
    /**
     * The ignored separations equivalent values prefix tag 
     * in the parse file information.
     */
    public final static String PARSE_PROPERTY_IGN_CMYK_EQUIV_PREFIX = "IE";

    //color defenition
    public int ColorCyan = 0;
    public int ColorMagenta = 1;
    public int ColorYellow = 2;
    public int ColorBlack = 3;
    String CMYK_STRINGS[] = { "Cyan", "Magenta", "Yellow", "Black" };

    // RIP spot handling elements
    public final static String RIP_SPOT_NAME = "PB_Name1_";
    public final static String RIP_SPOT_MASTER = "Master_";
    public final static String RIP_SPOT_COLOR_GROUP = "Color_Group_";
    public final static String RIP_SPOT_COLOR_EQUIV = "Color_Equiv_";
    public final static String RIP_SPOT_NUMBER = "Spot_nums";

    public final static String RIP_TF_INPUT_FILE_NAME = "TF_ORIGINAL_INPUT";

    public final static String RIP_OPERATION_NAME_RIP = "psrip";
    public final static String RIP_DIALOG_NAME_RIP = "DLGpsrip";

    public final static String RIP_SPOT_HANDLING_OPTION_MENU = "SpotMenu";
    public final static String RIP_SPOT_HANDLING_PROCESS = "PB_All_to_Process";
    /**
     * A fixed numeric RIP value used together with the spot handling keys above.
     */
    public final static int RIP_PROCESS_NUMBER = 75;

}
