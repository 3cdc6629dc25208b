/*
 * Holds the shared constants of the normalize dialog: operation and dialog names, the tag names
 * under which each tab's settings are kept, the fixed item lists shown in its combo boxes, and
 * per-job-option default tables. Each DEFAULT_..._ARRAY has four entries in the order of
 * JOB_OPTIONS_GUI_VALUES, so one index chosen from that list selects a whole column of defaults.
 * The fonts panel reads its three font tables this way when it receives a
 * PROPERTY_CHANGE_JOB_OPTION event. Being interface fields, all of these are implicitly public,
 * static and final.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

public interface NormalizerDefinitions
{
	//Operation
 	public static String OPERATION_NAME = "Normalize";

	// Names of tags in file 
	public static String DIALOG_NAME = "Normalize_dlg";
 	
	//--------------------------------------------------------------------------------------------------
	public static final String CommonApplication 		= "JobTicketCommonAppl";
	public static final String CommonDialogName 		= "JobTicketCommonDialog";
		
	// panel1
	public static final String MAX_WIDTH 			= "MaxWidth";
	public static final String MAX_HEIGHT 			= "MaxHeight";
	public static final String COMPATIBILITY 		= "Compatibilty";
	public static final String BINARY_ENCODING 		= "BinaryEncoding";
	public static final String BINDING 			= "Binding";
	public static final String OPTIMIZE_PDF			= "Optimize";		
	public static final String GENERATE_THUMNAILS	= "DoThumbs";
	public static final String PDF_FILE_NAME		= "PDFDstName";		
	public static final String PDF_FILE_PATH		= "PDFDstDir";

	// panel2
	public static final String COLOR_IMAGE_SAMPLE			= "SampleColorImages";
	public static final String GRAY_IMAGE_SAMPLE			= "SampleGrayImages";
	public static final String MONO_IMAGE_SAMPLE			= "SampleMonoImages";
	public static final String COLOR_IMAGE_SAMPLE_MENU		= "ColorImagesSampleMode";
	public static final String GRAY_IMAGE_SAMPLE_MENU		= "GrayImagesampleMode";
	public static final String MONO_IMAGE_SAMPLE_MENU		= "MonoImagesampleMode";
	public static final String COLOR_RESOLUTION				= "ColorImagesResolution";
	public static final String GRAY_RESOLUTION				= "GrayImagesResolution";
	public static final String MONO_RESOLUTION				= "MonoImagesResolution";
	public static final String COLOR_IMAGE_COMPRESS			= "CompressColorImages";
	public static final String GRAY_IMAGE_COMPRESS			= "CompressGrayImages";
	public static final String MONO_IMAGE_COMPRESS			= "CompressMonoImages";
	public static final String COLOR_IMAGE_COMPRESS_MENU	= "EncodeColorImages";
	public static final String GRAY_IMAGE_COMPRESS_MENU		= "EncodeGrayImages";
	public static final String MONO_IMAGE_COMPRESS_MENU		= "EncodeMonoImages";
	public static final String COLOR_IMAGE_QUALITY_MENU		= "ColorCompressionQuality";
	public static final String GRAY_IMAGE_QUALITY_MENU		= "GrayCompressionQuality";
	public static final String COMPRESS_TEXTLINEART			= "CompressPageText";
	public static final String COLOR_RESOLUTION_ABOVE		= "ColorImagesResolutionAbove";
	public static final String GRAY_RESOLUTION_ABOVE		= "GrayImagesResolutionAbove";
	public static final String MONO_RESOLUTION_ABOVE		= "MonoImagesResolutionAbove";

	// Panel 3
	public static final String EMBEDDED_FONTS 				= "EmbedAllFonts";
	public static final String SUBSET_EMB_FONTS 			= "SubsetAllEmbededFonts";
	public static final String SUBSET_USAGE 				= "SubsetFontsPrecentage";
	public static final String REPLACEMENT_FONTS 			= "AllowReplacement";
	public static final String DEFAULT_FONTS 				= "DefaultFont";
	
	// Panel 4
	public static final String OPEN_DOC_PASSW				= "TF_OpenDoc";	
	public static final String CHANGE_SEC_PASSW 			= "TF_ChangeSecuritySetting";	
	public static final String PRINTING_ALLOWED  			= "TB_Printing";	
	public static final String CHANGING_ALLOWED  			= "TB_ChangeDocument";	
	public static final String SELECTION_ALLOWED 			= "TB_SelectText";	
	public static final String ADDING_ALLOWED    			= "TB_AddNotes";

	// Panel 5
	public static final String PRESERVE_OVERPRINT 			= "PreserveOverprint";
	public static final String PRESERVE_UCR 				= "UnderColorRemoval";
	public static final String PRESERVE_TRANSFER 			= "TransferFuncMode";
	public static final String PRESERVE_HALFTONE 			= "PreserveHalftoneInfo";
  
	// panel6
	public static final String SAVE_JT_IN_PDF 			    = "TB_SavePJTInFile";	
	public static final String PRESERVE_DOCINFO	 			= "TB_PreserveDocumentInfo";
	public static final String PRESERVE_EPSINFO			 	= "TB_PreserveEPSInfo";
	public static final String PRESERVE_OPI					= "TB_PreserveOPIComments";
	public static final String EMBED_OPI					= "TB_EmbedOPI";
	
	//----------------------------------------------------------------------------------------

	//compatibility
	public static final String compatibility_Acrobat4 = "Acrobat 4.0";
	public static final String compatibility_Acrobat5 = "Acrobat 5.0";

	/**
	 * Holds the same two strings as compatibility_Acrobat4 and compatibility_Acrobat5, in that
	 * order, so position 0 is Acrobat 4.0 and position 1 is Acrobat 5.0.
	 */
	public static String[] compatibilityItems = {"Acrobat 4.0", "Acrobat 5.0"};

	/**
	 * Each job ticket code is the matching label's position in compatibilityItems plus one:
	 * Acrobat 4.0 is at position 0 with code 1, and Acrobat 5.0 is at position 1 with code 2.
	 */
	public static final int compatibility_Acrobat4_JT = 1;
	public static final int compatibility_Acrobat5_JT = 2;
	
	/**
	 * The order of these two-entry lists fixes the index each choice gets; for example, Binary is
	 * 0 and ASCII is 1.
	 */
	public static String[] encodingItems = {"Binary", "ASCII"};
	public static String[] bindingItems = {"Left", "Right"};
	
	/**
	 * Order matters here: the sample menu default tables store indexes into this list, so 0 is
	 * Subsample to, 1 Downsample to and 2 Bicubic Downsample to.
	 */
	public static String[] sampleItems = {"Subsample to", "Downsample to", "Bicubic Downsample to"};
	/**
	 * compressItems serves color and gray images and compressItemsMono serves mono images; the
	 * compress menu defaults index into these lists, so a 2 means ZIP in both.
	 */
	public static String[] compressItems = {"Automatic", "JPEG", "ZIP"};
	public static String[] compressItemsMono = {"CCITT group 4", "Run Length", "ZIP"};
	
	/**
	 * The quality menu defaults index this list, so 0 is High and 2 is Medium; qualityItemsZIP has
	 * only one entry.
	 */
	public static String[] qualityItemsAutoJPEG = {"High", "Med-High", "Medium", "Med-Low", "Low"};
	public static String[] qualityItemsZIP = {"8 bit"};
	
	public static final int defaultPageWidth 	= 320;
	public static final int defaultPageHeight 	= 465;

	public static final int defaultFontBelow = 100;
	

  //  JOB OPTION ACTIONS
  //----------------------------
  public static String[] JOB_OPTIONS_GUI_VALUES = {"Screen Optimized", "Print Optimized", "Press Optimized", "Custom"};
  
    //  THIS VALUE MUST SHOW THE INDEX LOCATION
    //  (IN THE ABOVE ARRAY)
    //  AS TO WHICH THE DEFAULT TO USE.
    //----------------------------------------
	public static String JOB_OPTION_DEFAULT = JOB_OPTIONS_GUI_VALUES[3];
  
  /**
   * Property name the fonts panel matches in propertyChange; the event's new value must be an
   * Integer index into JOB_OPTIONS_GUI_VALUES, and that panel ignores any index outside 0 to 3.
   */
  public static String PROPERTY_CHANGE_JOB_OPTION = "JobOptionChanged";
  
  /**
   * Compatibility default for the Custom job option; it also becomes the fourth entry of
   * DEFAULT_COMPATABILTY_ARRAY.
   */
  public static int DEFAULT_COMPATABILTY = 1;
  

    // Format is in order by {screen optimized, print optimized, press optimized, custom };
    //-------------------------------------------------------------------------------------
    public static int DEFAULT_COMPATABILTY_SCREEN = 0;
    public static int DEFAULT_COMPATABILTY_PRINT = 1;
    public static int DEFAULT_COMPATABILTY_PRESS = 1;
    /**
     * Read by job option index: index 0 (Screen Optimized) gives 0, and Print Optimized, Press
     * Optimized and Custom each give 1.
     */
    public static int[] DEFAULT_COMPATABILTY_ARRAY = {DEFAULT_COMPATABILTY_SCREEN, DEFAULT_COMPATABILTY_PRINT, DEFAULT_COMPATABILTY_PRESS, DEFAULT_COMPATABILTY };


    // COLOR IMAGES
    //--------------
    public static boolean[] DEFAULT_CI_COMPRESS_ARRAY = { true, true, true, true };

    // Menu items for this array are:
    // {Automatic, JPEG, ZIP};
    //-----------------------------------
    public static int[] DEFAULT_CI_COMPRESS_MENU_ARRAY = { 0, 0, 2, 2 };
    
    // Menu items for this array are:
    // {High, Med-High, Medium, Med-Low, Low};
    //------------------------------------------
    public static int[] DEFAULT_CI_QUALITY_MENU_ARRAY = { 2, 0, 0, 0 };
    
    // GRAY IMAGES
    //-------------
    public static boolean[] DEFAULT_GI_COMPRESS_ARRAY = { true, true, true, true };
  
    // Menu items for this array are:
    // {Automatic, JPEG, ZIP};
    //-----------------------------------
    public static int[] DEFAULT_GI_COMPRESS_MENU_ARRAY = { 0, 0, 2, 2 };
    
    // Menu items for this array are:
    // {High, Med-High, Medium, Med-Low, Low};
    //------------------------------------------
    public static int[] DEFAULT_GI_QUALITY_MENU_ARRAY = { 2, 0, 0, 0 };
 
    // MONO IMAGES
    //-------------
    public static boolean[] DEFAULT_MN_COMPRESS_ARRAY = { true, true, true, true };
    
    // Menu items for this array are:
    // {CCITT group 4, Run Length, ZIP};
    //------------------------------------
    public static int[] DEFAULT_MN_COMPRESS_MENU_ARRAY = { 0, 0, 0, 0 };
    
    // COLOR IMAGES
    //--------------
    public static boolean[] DEFAULT_CI_SAMPLE_ARRAY = { true, true, true, true };
    
    // The menu array for this array is for:
    // (Subsample to, Downsample to, Bicubic Downsample to};
    //--------------------------------------------------------
    public static int[] DEFAULT_CI_SAMPLE_MENU_ARRAY = { 1, 2, 2, 0 };
    /**
     * Read the same way as the compress tables above, where {0, 0, 2, 2} picks Automatic for
     * Screen and Print and ZIP for Press and Custom, and quality {2, 0, 0, 0} picks Medium for
     * Screen and High for the rest. With the sample menu table just above, Screen downsamples
     * color images to 72, Print and Press use bicubic downsampling to 300, and Custom subsamples
     * to 300.
     */
    public static int[] DEFAULT_CI_SAMPLE_RES_ARRAY = { 72, 300, 300, 300 };


    // GRAY IMAGES
    //--------------
    public static boolean[] DEFAULT_GI_SAMPLE_ARRAY = { true, true, true, true };
    
    // The menu array for this array is for:
    // (Subsample to, Downsample to, Bicubic Downsample to};
    //--------------------------------------------------------
    public static int[] DEFAULT_GI_SAMPLE_MENU_ARRAY = { 1, 2, 2, 0 };
    /**
     * Gray defaults match the color ones entry for entry: 72 for Screen and 300 for the others,
     * with the same sample methods and the same compress and quality choices.
     */
    public static int[] DEFAULT_GI_SAMPLE_RES_ARRAY = { 72, 300, 300, 300 };


    // MONO IMAGES
    //--------------
    public static boolean[] DEFAULT_MN_SAMPLE_ARRAY = { true, true, true, true };
    
    // The menu array for this array is for:
    // (Subsample to, Downsample to, Bicubic Downsample to};
    //--------------------------------------------------------
    public static int[] DEFAULT_MN_SAMPLE_MENU_ARRAY = { 1, 2, 2, 0 };
    /**
     * Mono images use the same sample methods as color and gray, at 300, 600, 2400 and 2400 for
     * Screen, Print, Press and Custom; every mono compress entry is 0, which picks CCITT group 4.
     */
    public static int[] DEFAULT_MN_SAMPLE_RES_ARRAY = { 300, 600, 2400, 2400 };
  
    /**
     * Only Screen Optimized leaves Embed All Fonts unchecked; the fonts panel copies the entry at
     * the event's index into chbEmbedFonts.
     */
    public static boolean[] DEFAULT_EMBED_FONTS_ARRAY = { false,true,true,true };

    /**
     * Every job option turns on Subset All Embedded Fonts; the percentage table below supplies the
     * value put into the subset field, 100 for the three presets and 99 for Custom.
     */
    public static boolean[] DEFAULT_SUBSET_FONTS_ARRAY = { true,true,true,true };

    // Based on % from dialog
    public static int[] DEFAULT_SUBSET_FONTS_PERC_ARRAY = { 100, 100, 100, 99 };

}
