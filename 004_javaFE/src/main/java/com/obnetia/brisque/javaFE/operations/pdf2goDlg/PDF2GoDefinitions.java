/*
 * Shared constants for the PDF export dialog: job-ticket key names, the strings shown in its combo
 * boxes, integer indexes into those lists, and per-preset default tables. The panels implement
 * this interface so they can use the names unqualified. Each DEFAULT_*_ARRAY holds four entries
 * ordered screen, print, press, then the plain default, which is the order of
 * JOB_OPTIONS_GUI_VALUES. One preset index therefore picks a whole column of defaults, and the
 * general panel reads the optimize and compatibility tables this way.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

public interface PDF2GoDefinitions {
	public final static String OPERATION_NAME = "ExportPDF";

	public final static String DIALOG_NAME = "ExportPDF_Dlg";

	// JobOption Section
	public final static String[] JOB_OPTIONS_GUI_VALUES = {
			"Screen Optimized", "Print Optimized", "Press Optimized", "Custom" };

	/**
	 * The entry at index 3, "Custom", is the last preset, and its defaults sit in the fourth slot
	 * of every DEFAULT_*_ARRAY.
	 */
	public final static String JOB_OPTION_DEFAULT = JOB_OPTIONS_GUI_VALUES[3];

	/**
	 * The general panel expects this event's new value to be an Integer index into
	 * JOB_OPTIONS_GUI_VALUES, and it matches the name by reference, so fire it with this constant.
	 */
	public final static String PROPERTY_CHANGE_JOB_OPTION = "JobOptionChanged";

	// General Panel

	public final static String EXPORT_MENU = "ExportMode";

	public final static String COMPATABILTY_MENU = "Compatability";

	public final static String ENCODING_MENU = "representation";

	public final static String TB_SAVE_OPTIMIZE = "SaveOptimize";

	public final static String TB_CREATE_THUMBNAILS = "CreateThumbs";

	public final static String PDF_FILE_NAME = "PDF_FileName";

	public final static String PDF_FILE_PATH = "DestinationFolder";

	// General Panel Constants
	public final static String[] EXPORT_MENU_GUI = { "CT and LW", "No CT",
			"CT as Gray" };

	/**
	 * These are indexes into EXPORT_MENU_GUI, in the order of its three strings; the general panel
	 * fires an export-mode change with true only for EXPORT_MENU_CT_LW.
	 */
	public final static int EXPORT_MENU_CT_LW = 0;

	public final static int EXPORT_MENU_NO_CT = 1;

	public final static int EXPORT_MENU_CT_GRAY = 2;

	public final static String[] COMPATABILTY_MENU_GUI = { "PDF 1.2", "PDF 1.3",
			"PDF/X-1a:2001" };

	/**
	 * This is the index of "PDF/X-1a:2001" in COMPATABILTY_MENU_GUI; selecting it makes the
	 * general panel report true on PROPERTY_CHANGE_COMPATIBILITY.
	 */
	public final static int COMPATABILTY_PDFX = 2;

	public final static String[] ENCODING_GUI = { "Binary", "ASCII" };

	public final static boolean DEFAULT_OPTIMIZE = false;
	public final static boolean DEFAULT_OPTIMIZE_SCREEN = true;
	public final static boolean DEFAULT_OPTIMIZE_PRINT = true;
	public final static boolean DEFAULT_OPTIMIZE_PRESS = false;
	/**
	 * With the screen, print, press, default order, preset 0 ("Screen Optimized") turns optimizing
	 * on and preset 3 ("Custom") turns it off.
	 */
	public final static boolean[] DEFAULT_OPTIMIZE_ARRAY = { DEFAULT_OPTIMIZE_SCREEN, DEFAULT_OPTIMIZE_PRINT, DEFAULT_OPTIMIZE_PRESS, DEFAULT_OPTIMIZE };

	/**
	 * Every preset uses compatibility index 1, which is "PDF 1.3" in COMPATABILTY_MENU_GUI.
	 */
	public final static int DEFAULT_COMPATABILTY = 1;
	public final static int DEFAULT_COMPATABILTY_SCREEN = 1;
	public final static int DEFAULT_COMPATABILTY_PRINT = 1;
	public final static int DEFAULT_COMPATABILTY_PRESS = 1;
	public final static int [] DEFAULT_COMPATABILTY_ARRAY = {	DEFAULT_COMPATABILTY_SCREEN, 
																DEFAULT_COMPATABILTY_PRINT, 
																DEFAULT_COMPATABILTY_PRESS, 
																DEFAULT_COMPATABILTY };

	public final static String TB_SAMPLE_CT = "SubSampleCT";

	public final static String SAMPLE_CT_MENU = "SampleCtRes";

	public final static String TB_SAMPLE_LW = "SubSampleLW";

	public final static String SAMPLE_LW_MENU = "SampleLwRes";

	public final static String COMPRESSION_CT_MENU = "Compression";

	public final static String COMPRESSION_LW_MENU = "LwCompression";

	/**
	 * The last entry of each sample menu is "Custom", and the SAMPLE_*_JT_* values hold the same
	 * numbers as the menu's numeric labels.
	 */
	public final static String[] SAMPLE_CT_GUI = { "72", "150", "Custom" };

	public final static int SAMPLE_CT_JT_72 = 72;

	public final static int SAMPLE_CT_JT_150 = 150;

	public final static String[] SAMPLE_LW_GUI = { "72", "150", "300", "600",
			"Custom" };

	public final static int SAMPLE_LW_JT_72 = 72;

	public final static int SAMPLE_LW_JT_150 = 150;

	public final static int SAMPLE_LW_JT_300 = 300;

	public final static int SAMPLE_LW_JT_600 = 600;

	/**
	 * Compression codes 1 to 9 are numbered separately from the COMPRESSION_*_GUI_* menu indexes
	 * below, which start at 0, so keep the two apart.
	 */
	public final static int COMPRESSION_LZW = 1;

	public final static int COMPRESSION_ZIP = 2;

	public final static int COMPRESSION_CCITT4 = 3;

	public final static int COMPRESSION_JPEG = 4;

	/**
	 * Codes 5 to 9 run from High to Low, in the same order as QUALITY_GUI.
	 */
	public final static int COMPRESSION_High = 5;

	public final static int COMPRESSION_MediumHigh = 6;

	public final static int COMPRESSION_Medium = 7;

	public final static int COMPRESSION_MediumLow = 8;

	public final static int COMPRESSION_LOW = 9;

	/**
	 * These indexes follow COMPRESSION_CT_GUI's order of LZW, ZIP, JPEG.
	 */
	public final static int COMPRESSION_CT_GUI_LZW = 0;

	public final static int COMPRESSION_CT_GUI_ZIP = 1;

	public final static int COMPRESSION_CT_GUI_JPEG = 2;

	/**
	 * These indexes follow COMPRESSION_LW_GUI's order of CCITT Group 4, LZW, ZIP.
	 */
	public final static int COMPRESSION_LW_GUI_CCITT = 0;

	public final static int COMPRESSION_LW_GUI_LZW = 1;

	public final static int COMPRESSION_LW_GUI_ZIP = 2;

	public final static String[] COMPRESSION_CT_GUI = { "LZW", "ZIP", "JPEG" };

	public final static String[] COMPRESSION_LW_GUI = { "CCITT Group 4", "LZW",
			"ZIP" };

	public final static String QUALITY_HIGH = "High";

	public final static String QUALITY_MEDIUM_HIGH = "Medium-High";

	public final static String QUALITY_MEDIUM = "Medium";

	public final static String QUALITY_MEDIUM_LOW = "Medium-Low";

	public final static String QUALITY_LOW = "Low";

	public final static String[] QUALITY_GUI = { QUALITY_HIGH,
			QUALITY_MEDIUM_HIGH, QUALITY_MEDIUM, QUALITY_MEDIUM_LOW,
			QUALITY_LOW };

	public final static boolean DEFAULT_CT_LW_SAMPLE = true;
	public final static boolean DEFAULT_CT_LW_SAMPLE_SCREEN = true;
	public final static boolean DEFAULT_CT_LW_SAMPLE_PRINT = true;
	public final static boolean DEFAULT_CT_LW_SAMPLE_PRESS = false;
	/**
	 * This table uses the same screen, print, press, default order, and only the press preset
	 * defaults to false.
	 */
	public final static boolean [] DEFAULT_CT_LW_SAMPLE_ARRAY = {	DEFAULT_CT_LW_SAMPLE_SCREEN, 
																	DEFAULT_CT_LW_SAMPLE_PRINT, 
																	DEFAULT_CT_LW_SAMPLE_PRESS, 
																	DEFAULT_CT_LW_SAMPLE };

	
	/**
	 * Across the presets, only screen uses index 0; print, press and the default use 2.
	 */
	public final static int DEFAULT_CT_SAMPLE_RES = 2;
	public final static int DEFAULT_CT_SAMPLE_RES_SCREEN = 0;
	public final static int DEFAULT_CT_SAMPLE_RES_PRINT = 2;
	public final static int DEFAULT_CT_SAMPLE_RES_PRESS = 2;
	public final static int [] DEFAULT_CT_SAMPLE_RES_ARRAY = {	DEFAULT_CT_SAMPLE_RES_SCREEN, 
																DEFAULT_CT_SAMPLE_RES_PRINT, 
																DEFAULT_CT_SAMPLE_RES_PRESS, 
																DEFAULT_CT_SAMPLE_RES };

	
	public final static int DEFAULT_LW_SAMPLE_RES = 2;
	public final static int DEFAULT_LW_SAMPLE_RES_SCREEN = 0;
	public final static int DEFAULT_LW_SAMPLE_RES_PRINT = 2;
	public final static int DEFAULT_LW_SAMPLE_RES_PRESS = 2;
	public final static int [] DEFAULT_LW_SAMPLE_RES_ARRAY = {	DEFAULT_LW_SAMPLE_RES_SCREEN, 
																DEFAULT_LW_SAMPLE_RES_PRINT, 
																DEFAULT_LW_SAMPLE_RES_PRESS, 
																DEFAULT_LW_SAMPLE_RES };

	
	/**
	 * Here the plain default is 0, while screen and press use 1 and print uses 2.
	 */
	public final static int DEFAULT_COMPRESS_RES = 0;
	public final static int DEFAULT_COMPRESS_RES_SCREEN = 1;
	public final static int DEFAULT_COMPRESS_RES_PRINT = 2;
	public final static int DEFAULT_COMPRESS_RES_PRESS = 1;
	public final static int [] DEFAULT_COMPRESS_RES_ARRAY = {	DEFAULT_COMPRESS_RES_SCREEN, 
																DEFAULT_COMPRESS_RES_PRINT, 
																DEFAULT_COMPRESS_RES_PRESS, 
																DEFAULT_COMPRESS_RES };


	/**
	 * Press quality has a single default rather than a per-preset table.
	 */
	public final static String DEFAULT_COMPRESS_QUALITY_PRESS = QUALITY_MEDIUM_LOW;

	// Security Panel

	public final static String TB_NOT_ALLOW_PRINTING = "EnablePrinting";

	public final static String TB_NOT_ALLOW_EDITING = "EnableEditing";

	public final static String TB_NOT_ALLOW_SAVING = "EnableSaving";

	public final static String TB_NOT_ALLOW_ADD_NOTES = "EnableNotes";

	public final static String TF_PASSWORD_OPEN = "OpenDocumentPass";

	public final static String TF_PASSWORD_CHANGE = "ChangeSecurity";

	public final static String TVI_SECURITY = "SecurityOn";

	// color Section
	public final static String TB_CHOOSE_ICC = "TagICCProfile"; // if TB_CHOOSE_ICC is set <TF_PROFILE_NAME /> should contain a value-
																// Name of ICC profile

	public final static String TF_PROFILE_NAME = "ProfileName";

	public final static String COLOR_CONVERT_MODE = "ConvertColor";

	/**
	 * Of the color conversion defaults, only the screen preset uses 1.
	 */
	public final static int DEFAULT_COLOR_CONVERT_SCREEN = 1;
	public final static int DEFAULT_COLOR_CONVERT_PRINT = 0;
	public final static int DEFAULT_COLOR_CONVERT_PRESS = 0;
	public final static int DEFAULT_COLOR_CONVERT = 0;
	public final static int [] DEFAULT_COLOR_CONVERT_ARRAY = { DEFAULT_COLOR_CONVERT_SCREEN, 
																DEFAULT_COLOR_CONVERT_PRINT, 
																DEFAULT_COLOR_CONVERT_PRESS, 
																DEFAULT_COLOR_CONVERT };

	//	Image Tranformation
	public final static String ROTATE_MENU = "RotatationAngle";

	public final static String FLIP_MENU = "FlipMode";
	
	/**
	 * The general panel fires both of these names with boolean values; see COMPATABILTY_PDFX and
	 * EXPORT_MENU_CT_LW for when the new value is true.
	 */
	public final static String PROPERTY_CHANGE_COMPATIBILITY = "CompatibilityChanged";

	public final static String PROPERTY_CHANGE_EXPORT_MODE = "ExportModeChanged";

	public final static String PROFILES_FOLDER = "/eltezo/version/SharedItems/ICC_Profiles";

	/**
	 * Allowed subsample resolutions run from 72 to 1200 for CT and from 72 to 4500 for LW, and
	 * DEFAULT_CUSTOM_RES of 300 lies inside both ranges.
	 */
	public final static double MIN_SUBSAMPLE_CT_RES = 72.;

	public final static double MIN_SUBSAMPLE_LW_RES = 72.;

	public final static double MAX_SUBSAMPLE_CT_RES = 1200.;

	public final static double MAX_SUBSAMPLE_LW_RES = 4500.;

	public final static double DEFAULT_CUSTOM_RES = 300;
}
