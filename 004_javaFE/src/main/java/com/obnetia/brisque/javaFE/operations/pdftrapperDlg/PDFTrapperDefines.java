/*
 * Collects, as interface constants, the parameter keys and default values the trapper dialog reads
 * and writes, grouped by dialog section from general settings through ink sets. Most settings pair
 * a key string with a _DEF constant of the matching type: boolean for check boxes, double for
 * numeric fields and string for option menus. Option menus carry two parallel arrays, one of
 * labels shown and one of stored values, which must keep the same length and order. Ink-set
 * densities form tables indexed first by the NEUTRAL_DENSITY_* row and then by the CYAN..BLACK
 * column constants, and the per-channel arrays share that channel order.
 */
package com.obnetia.brisque.javaFE.operations.pdftrapperDlg;

public interface PDFTrapperDefines {

	/**
	 * Interface fields are implicitly public, static and final, so any implementing class can use
	 * these names unqualified.
	 */
	public static final String APPLICATION_NAME = "PDFTrapper";
	public static final String DIALOG_NAME = "PDFTrapperDlg";

	//GENERAL
	//reps
	public static final String TB_RETRAP_PAGES = "TB_RetrapTrappedPages";
	/**
	 * Key and default are kept as a pair; the key string, not the field name, is what gets stored,
	 * so editing the string changes which entry is read and written.
	 */
	public static final boolean TB_RETRAP_PAGES_DEF = true;

	//SIZE
	//reps
	public static final String TF_SIZE_WIDTH = "TFV_TrapWidth";
	/**
	 * Field prefixes and key prefixes do not always line up, as with TFV_ here against TVF_
	 * elsewhere, so look a setting up by its exact key string.
	 */
	public static final double TF_SIZE_WIDTH_DEF = 0.08;
	public static final String TF_SIZE_HEIGHT = "TFV_TrapHeight";
	public static final double TF_SIZE_HEIGHT_DEF = 0.08;

	//GEOMETRY
	public static final String TF_LINE_SPLIT = "TFV_LineSplits";
	public static final double TF_LINE_SPLIT_DEF = 200;
	/**
	 * This key holds the join style as one of the three strings below, while TF_LINE_SPLIT above
	 * is a separate numeric setting; the default is bevel.
	 */
	public static final String OM_LINE_SPLIT = "TV_LineJoins";
	public static final String OM_LINE_SPLIT_BEVEL = "bevel";
	public static final String OM_LINE_SPLIT_ROUND = "round";
	public static final String OM_LINE_SPLIT_MITER = "miter";
	public static final String OM_LINE_SPLIT_DEF = OM_LINE_SPLIT_BEVEL;

	public static final String TF_MITER_LIMIT = "TVF_LineJoinsMiterLimit";
	public static final double TF_MITER_LIMIT_DEF = 500;

	public static final String TB_MITERED_CORNER = "TB_ColorJoinsMiteredCorners";
	public static final boolean TB_MITERED_CORNER_DEF = false;
	public static final String TB_CLIPPED_CHOKES = "TB_ColorJoinsClippedChokes";
	public static final boolean TB_CLIPPED_CHOKES_DEF = false;

	//IMAGES
	public static final String TB_TRAP2_OBJECTS = "TB_TrapImageObjectBorder";
	public static final boolean TB_TRAP2_OBJECTS_DEF = true;
	public static final String TB_TRAP2_IMAGE = "TB_TrapImageImageBorder";
	public static final boolean TB_TRAP2_IMAGE_DEF = false;

	public static final String OM_DIRECTION = "TV_Direction";
	/**
	 * Labels and stored values are matched by position: the label at index 2, Into Image, stores
	 * intoImage, so a new choice must go into both arrays at the same index.
	 */
	public static final String[] OM_DIRECTION_GUI = {"Automatic", "Center", "Into Image", 	"Into Object"};
	public static final String OM_DIRECTION_JT_CENTER = "center";
	/**
	 * The default reuses the named center entry, so it always equals index 1 of this array.
	 */
	public static final String[] OM_DIRECTION_JT = {"automatic", OM_DIRECTION_JT_CENTER, "intoImage", 	"intoObject"};
	public static final String OM_DIRECTION_JT_DEF = OM_DIRECTION_JT_CENTER;

	public static final String OM_BITMAPS = "TV_Bitmaps";
	public static final String[] OM_BITMAPS_GUI = {"Ignore ComplexBitmaps", "Ignore All Bitmaps", "Trap All Bitmaps"};
	public static final String OM_BITMAPS_IGNORE_COMPLEX = "ignoreComplexBitmaps";
	/**
	 * Same positional pairing with three entries; the default is the value at index 0.
	 */
	public static final String[] OM_BITMAPS_JT = {OM_BITMAPS_IGNORE_COMPLEX, "ignoreAllBitmaps", "trapAllBitmaps"};
	public static final String OM_BITMAPS_DEFAULT = OM_BITMAPS_IGNORE_COMPLEX;

	public static final String TF_TRAP_RESOLUTION = "TVF_TrapResolution";
	public static final double TF_TRAP_RESOLUTION_DEF = 100;

	//BLACK HANDLING
	public static final String TF_WIDTH_SCALING = "TVF_BlackWidthScaling";
	public static final double TF_WIDTH_SCALING_DEF = 100;
	public static final String TF_COLOR_LIMIT = "TVF_BlackColorLimit";
	public static final double TF_COLOR_LIMIT_DEF = 95;
	public static final String TF_DENSITY_LIMIT = "TVF_BlackDensityLimit";
	public static final double TF_DENSITY_LIMIT_DEF = 1.6;
	public static final String TB_OP_BLACK_STROKES = "TB_OverprintBlackStrokes";
	public static final boolean TB_OP_BLACK_STROKES_DEF = true;
	public static final String TF_OP_BLACK_STROKES = "TVF_OverprintBlackStrokesUpTo";
	public static final double TF_OP_BLACK_STROKES_DEF = 1;
	public static final String TB_OP_BLACK_GRAPHICS = "TB_OverprintBlackGraphics";
	public static final boolean TB_OP_BLACK_GRAPHICS_DEF = false;
	public static final String TB_OP_BLACK_BITMAPS = "TB_OverprintBlackBitmaps";
	public static final boolean TB_OP_BLACK_BITMAPS_DEF = false;

	//TRAP
	public static final String TF_STEP_LIMIT = "TVF_StepLimit";
	public static final double TF_STEP_LIMIT_DEF = 25;
	
	public static final String TF_MIN_ABS_STEP_LIMIT = "TVF_MinimumAbsoluteStepLimit";
	public static final double TF_MIN_ABS_STEP_LIMIT_DEF = 5;

	public static final String TF_COMMON_DENSITY_LIMIT = "TVF_CommonDensityLimit";
	public static final double TF_COMMON_DENSITY_LIMIT_DEF = 0.5;
	public static final String TF_CENTER_TRAP_LIMIT = "TVF_CenterLineTrapLimit";
	public static final double TF_CENTER_TRAP_LIMIT_DEF = 100;
	public static final String TF_TRAP_COLOR_SCALE = "TVF_TrapColorScaling";
	public static final double TF_TRAP_COLOR_SCALE_DEF = 100;
	public static final String TB_KEEPAWAY_MODE = "TB_KeepawayMode";
	public static final boolean TB_KEEPAWAY_MODE_DEF = false;

	//SMALL TEXT
	public static final String TF_OP_BLACK_TEXT_LIMIT = "TVF_OverprintBlackSmallTextLimit";
	public static final double TF_OP_BLACK_TEXT_LIMIT_DEF = 12;

	public static final String TF_SMALL_TEXT_SIZE_LIMIT = "TVF_SmallTextSizeLimit";
	public static final double TF_SMALL_TEXT_SIZE_LIMIT_DEF = 6;
	public static final String TF_SMALL_TEXT_WIDTH = "TVF_SmallTextWidthScaling";
	public static final double TF_SMALL_TEXT_WIDTH_DEF = 75;

	//INK SETS
	public static final String OM_INK_SET = "TV_InkSet";
	public static final String OM_INK_SET_CUSTOM = "custom";
	public static final String OM_INK_SET_DEF = OM_INK_SET_CUSTOM;
	/**
	 * The order matches the NEUTRAL_DENSITY_* constants below (custom 0, swap 1, euro 2, toyo 3)
	 * and the row order of both density tables. The label Swop and the stored value swap are
	 * spelled differently, so compare stored values against this array, not against the labels.
	 */
	public static final String[] OM_INK_SET_JT = {OM_INK_SET_CUSTOM, "swap", "euro", "toyo"};
	public static final String[] OM_INK_SET_GUI = {"Custom", "Swop", "Euro", "Toyo"};

	public static final String TF_NEUTRAL_DENSITY_C = "TVF_CustomNeutralDensityOfCyan";
	public static final String TF_NEUTRAL_DENSITY_M = "TVF_CustomNeutralDensityOfMagenta";
	public static final String TF_NEUTRAL_DENSITY_Y = "TVF_CustomNeutralDensityOfYellow";
	public static final String TF_NEUTRAL_DENSITY_K = "TVF_CustomNeutralDensityOfBlack";

	public static final String TF_SWOP_DENSITY_C = "TVF_SwapNeutralDensityOfCyan";
	public static final String TF_SWOP_DENSITY_M = "TVF_SwapNeutralDensityOfMagenta";
	public static final String TF_SWOP_DENSITY_Y = "TVF_SwapNeutralDensityOfYellow";
	public static final String TF_SWOP_DENSITY_K = "TVF_SwapNeutralDensityOfBlack";

	public static final String TF_EURO_DENSITY_C = "TVF_EuroNeutralDensityOfCyan";
	public static final String TF_EURO_DENSITY_M = "TVF_EuroNeutralDensityOfMagenta";
	public static final String TF_EURO_DENSITY_Y = "TVF_EuroNeutralDensityOfYellow";
	public static final String TF_EURO_DENSITY_K = "TVF_EuroNeutralDensityOfBlack";

	public static final String TF_TOYO_DENSITY_C = "TVF_ToyoNeutralDensityOfCyan";
	public static final String TF_TOYO_DENSITY_M = "TVF_ToyoNeutralDensityOfMagenta";
	public static final String TF_TOYO_DENSITY_Y = "TVF_ToyoNeutralDensityOfYellow";
	public static final String TF_TOYO_DENSITY_K = "TVF_ToyoNeutralDensityOfBlack";

	/**
	 * Rows follow the ink-set order and columns follow CYAN_INDEX through BLACK_INDEX; for example
	 * [NEUTRAL_DENSITY_EURO][MAGENTA_INDEX] gives TVF_EuroNeutralDensityOfMagenta.
	 */
	public static final String[][] TF_NEUTRAL_DENSITY_CMYK = {
												{TF_NEUTRAL_DENSITY_C, TF_NEUTRAL_DENSITY_M, TF_NEUTRAL_DENSITY_Y, TF_NEUTRAL_DENSITY_K},
												{TF_SWOP_DENSITY_C, TF_SWOP_DENSITY_M, TF_SWOP_DENSITY_Y, TF_SWOP_DENSITY_K},
												{TF_EURO_DENSITY_C, TF_EURO_DENSITY_M, TF_EURO_DENSITY_Y, TF_EURO_DENSITY_K},
												{TF_TOYO_DENSITY_C, TF_TOYO_DENSITY_M, TF_TOYO_DENSITY_Y, TF_TOYO_DENSITY_K},
												};

	/**
	 * Row indexes into the density tables, equal to each ink set's position in OM_INK_SET_JT.
	 */
	public static final int NEUTRAL_DENSITY_CUSTOM = 0;
	public static final int NEUTRAL_DENSITY_SWOP = 1;
	public static final int NEUTRAL_DENSITY_EURO = 2;
	public static final int NEUTRAL_DENSITY_TOYO = 3;

	/**
	 * Column indexes shared by the density tables and by the per-channel step limit and scaling
	 * arrays.
	 */
	public static final int CYAN_INDEX = 0;
	public static final int MAGENTA_INDEX = 1;
	public static final int YELLOW_INDEX = 2;
	public static final int BLACK_INDEX = 3;

	/**
	 * Default densities with the same shape as the key table; euro magenta is 0.51, and the custom
	 * and swop rows hold identical values.
	 */
	public static final double [][] TF_NEUTRAL_DENSITY_CMYK_DEF = {
												{1.7, 0.61, 0.76, 0.16},
												{1.7, 0.61, 0.76, 0.16},
												{1.67, 0.51, 0.620, 0.04},
												{1.82, 0.58, 0.740, 0.080}
												};


	public static final String TF_STEP_LIMIT_C = "TVF_StepLimitOfCyan";
	public static final String TF_STEP_LIMIT_M = "TVF_StepLimitOfMagenta";
	public static final String TF_STEP_LIMIT_Y = "TVF_StepLimitOfYellow";
	public static final String TF_STEP_LIMIT_K = "TVF_StepLimitOfBlack";

	/**
	 * Per-channel step limit keys in cyan, magenta, yellow, black order, meant to be indexed with
	 * the *_INDEX constants.
	 */
	public static final String[] TF_STEP_LIMIT_CMYK = {
												TF_STEP_LIMIT_C,
												TF_STEP_LIMIT_M,
												TF_STEP_LIMIT_Y,
												TF_STEP_LIMIT_K
												};
	/**
	 * Every per-channel default is zero.
	 */
	public static final double [] TF_STEP_LIMIT_CMYK_DEF = {0, 0, 0, 0};


	public static final String TF_SCALING_C = "TVF_TrapColorScalingOfCyan";
	public static final String TF_SCALING_M = "TVF_TrapColorScalingOfMagenta";
	public static final String TF_SCALING_Y = "TVF_TrapColorScalingOfYellow";
	public static final String TF_SCALING_K = "TVF_TrapColorScalingOfBlack";

	/**
	 * Per-channel color scaling keys in the same channel order, separate from the general
	 * TF_TRAP_COLOR_SCALE key; their defaults below are also all zero.
	 */
	public static final String[] TF_SCALING_CMYK = {
												TF_SCALING_C,
												TF_SCALING_M,
												TF_SCALING_Y,
												TF_SCALING_K
												};
	public static final double [] TF_SCALING_CMYK_DEF = {0, 0, 0, 0};

}
