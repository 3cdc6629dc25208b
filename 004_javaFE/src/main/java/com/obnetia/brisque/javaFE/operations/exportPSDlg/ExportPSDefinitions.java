/*
 * Shared constants for the PostScript export dialog: job-ticket tag names, the labels shown in its
 * combo boxes and the numeric codes written for them. Most menus come as a pair of parallel
 * arrays, a *_GUI array of labels and a *_JT array of codes, matched by position. A selected combo
 * index therefore reads its code directly. The panels implement this interface so they can use the
 * names unqualified.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

public interface ExportPSDefinitions
{

    // General tab GUI
    String OPERATION_NAME = "EltezoToPS";
    String DIALOG_NAME = "EltezoToPSDlg";

    String FILE_FORMAT = "SeparationMode";
    String CREATE_PREVIEW = "PreviewData";
    String ENCODING_MENU = "representation";

    String AUTO_RECOGNITION = "AutomaticRecognition";
    String X_RESOLUTION = "X_Resolution";
    String Y_RESOLUTION = "Y_Resolution";
    String PS_FILE_NAME = "PS_FileName";
    String PS_FILE_PATH = "DestinationFolder";


    /**
     * Matched by position with FILE_FORMAT_MENU_JT, so both arrays must keep six entries in the
     * same order.
     */
    String[] FILE_FORMAT_MENU_GUI = {"Composite PS", "Pre-Separated", "EPS", "DCS", 
    								 "DCS2.0 Single", "DCS2.0 Multiple"};
    
    int FILE_FORMAT_COMPOSITE = 13;
    int FILE_FORMAT_PRESEP = 20;
    /**
     * Example: "EPS" at index 2 maps to code 12, and "DCS2.0 Multiple" at index 5 maps to 18.
     */
    int[] FILE_FORMAT_MENU_JT = {FILE_FORMAT_COMPOSITE, FILE_FORMAT_PRESEP, 12, 16, 19, 18};

    String[] PREVIEW_MENU_GUI = {"Macintosh", "TIFF"};
    /**
     * Macintosh maps to 1 and TIFF to 2. PREVIEW_NONE (0) is in neither, so a stored 0 falls back
     * to the first entry when the widgets are filled.
     */
    int[] PREVIEW_MENU_JT = {1, 2};
    int PREVIEW_NONE = 0;

    String[] ENCODING_GUI = {"Binary", "ASCII"};

    	// Extended parameters
	String TB_SAMPLE_CT = "SubSampleCT";
	String SAMPLE_CT_MENU = "SampleCtRes";
	String TB_SAMPLE_LW = "SubSampleLW";
	String SAMPLE_LW_MENU = "SampleLwRes";
	String COMPRESSION_CT_MENU = "Compression";
	String COMPRESSION_LW_MENU = "LwCompression";
	
   		// Extended
    String[] SAMPLE_CT_GUI = {"72", "150", "Custom"};
    int SAMPLE_CT_JT_72 = 72;
    int SAMPLE_CT_JT_150 = 150;

    String[] SAMPLE_LW_GUI = {"72", "150", "300", "600", "Custom"};
    int SAMPLE_LW_JT_72 = 72;
    int SAMPLE_LW_JT_150 = 150;
    int SAMPLE_LW_JT_300 = 300;
    int SAMPLE_LW_JT_600 = 600;

    int COMPRESSION_ZIP = 2, COMPRESSION_CCITT4 = 3, COMPRESSION_JPEG = 4,
        COMPRESSION_High = 5, COMPRESSION_MediumHigh = 6, COMPRESSION_Medium = 7, COMPRESSION_MediumLow = 8,
        COMPRESSION_LOW = 9;

    String[] COMPRESSION_CT_GUI = {"ZIP", "JPEG"};
    int COMPRESSION_CT_ZIP = 0, COMPRESSION_CT_JPEG = 1;
    
    String[] COMPRESSION_LW_GUI = {"CCITT Group 4", "ZIP"};
    /**
     * These indices follow the order of COMPRESSION_LW_GUI, which lists CCITT first, so ZIP is 1
     * here but 0 in the CT pair above.
     */
    int COMPRESSION_LW_ZIP = 1, COMPRESSION_LW_CCITT = 0;

    String QUALITY_HIGH = "High", QUALITY_MEDIUM_HIGH = "Medium-High", QUALITY_MEDIUM = "Medium",
            QUALITY_MEDIUM_LOW = "Medium-Low", QUALITY_LOW = "Low";

    String[] QUALITY_GUI = {"High", "Medium-High", "Medium", "Medium-Low", "Low"};


    // transformation panel ( screen tab)

    int ALL_ROW = 0, CYAN_ROW = 1, MAGENTA_ROW = 2, YELLOW_ROW = 3, BLACK_ROW = 4, SPOT_ROW = 5;
    /**
     * Names start at Cyan, so each colour row constant is one higher than its name's index; for
     * example, MAGENTA_ROW is 2 while "Magenta" is at index 1.
     */
    String[] CMYK_SPOT_JT_NAMES = {"Cyan", "Magenta", "Yellow", "Black", "Spot"};


    // tags in the separation parameters structure in a job ticket
    String ANGLE = "Angle";
    String DOT_SHAPE = "DotShape";
    String FREQUENCY = "Frequency";

    String[] DOT_SHAPE_VALUES = {"Round", "Diamond", "Ellipse", "Line", "Square", "Cross"};
    int[] DOT_SHAPE_VALUES_JT = {0, 1, 2, 3, 4, 5};

    String USE_RIP_DEFAULT_SCREEN = "DefaultScreen";

    String ROTATE_MENU = "RotatationAngle";
    String FLIP_MENU = "FlipMode";


    String USE_MARKS = "UseMarks";

	String PROPERTY_CHANGE_COMPATIBILITY = "CompatibilityChanged";
	/**
	 * Fired by the general tab when the file format changes and heard by the main panel.
	 */
	String PROPERTY_CHANGE_FILE_FORMAT = "FileFormatChanged";
    
    String PROFILES_FOLDER = "/eltezo/version/SharedItems/ICC_Profiles/PDF2Go";


    // Minimum and Maximum Subsampling values
	double MIN_SUBSAMPLE_CT_RES = 72;
	double MIN_SUBSAMPLE_LW_RES = 72;
	double MAX_SUBSAMPLE_CT_RES = 800;
	double MAX_SUBSAMPLE_LW_RES = 3500;
	
	double DEFAULT_CUSTOM_RES = 300;
}
