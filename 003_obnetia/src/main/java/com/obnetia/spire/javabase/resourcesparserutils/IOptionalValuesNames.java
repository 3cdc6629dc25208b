package com.obnetia.spire.javabase.resourcesparserutils;

/**
 * <br>
 * <br>
 * <code>IOptionalValuesNames</code> class keeps all static strings for
 * optional values names discovered during the runtime
 */
public class IOptionalValuesNames
{
	/**
	 * poperty for the entire Trays
	 */
	public static final String OP_TRAY = "Trays";

	/**
	 * poperty for the entire DFAs
	 */
	public static final String OP_DFA = "DFA";

	/**
	 * property for the entire Paper Sizes' PaperSizeInfo
	 */
	public static final String OP_PAPER_SIZE = "PaperSizes";

	/**
	 * poperty for the entire Trim Sizes
	 */
	public static final String OP_TRIM_SIZE = "TrimSizes";

	/**
	 * poperty for the entire Calibrations
	 */
	public static final String OP_CALIBRATION = "Calibrations";

	/**
	 * poperty for the entire Destination Profiles
	 */
	public static final String OP_DESTINATION_PROFILE = "DestinationProfiles";

	/**
	 * property for the entire Source CMYK Emulations
	 */
	public static final String OP_CMYK_EMULATION = "SourceCMYKEmulations";

	/**
	 * poperty for the entire Gradations
	 */
	public static final String OP_GRADATION = "Gradations";

	/**
	 * poperty for the entire PaperSets
	 */
	public static final String OP_PAPER_SETS = "PaperSets";

	/**
	 * poperty for the entire RGB Profiles
	 */
	public static final String OP_PRGB_PROFILES = "RGBProfiles";

	/**
	 * poperty for the entire Screening
	 */
	public static final String OP_SCREENING = "Screenings";

	/**
	 * poperty for the entire Imposition Templates
	 */
	public static final String OP_IMP_TEMPLATES = "ImpositionTemplates";
	
	/**
	 * property for the entire color list
	 */
	public static final String OP_COLOR = "Colors";
	
	/**
	 * property for the entire Virtual Printers
	 */
	public static final String OP_VIRTUAL_PRINTERS = "VirtualPrinters";
	
	/**
	 * property for the entire Finishers
	 */
	public static final String OP_FINISHERS = "FinisherStatus";
	
	/**
	 * property for the entire Feeders
	 */
	public static final String OP_FEEDERS = "FeederStatus";
	
	/**
	 * property for the entire Presses
	 */
	public static final String OP_PRESSES = "Presses";

	/**
	 * property for the entire DEX GUI's Coating values list
	 */
	public static final String OP_COATING = "CoatingList";

	/**
	 * property for the entire DEX GUI's Drilled values list
	 */
	public static final String OP_DRILLED = "DrilledList";

	/**
	 * property for the entire DEX GUI's Finish values list
	 */
	public static final String OP_FINISH = "FinishList";

	/**
	 * property for the entire DEX GUI's Grain values list
	 */
	public static final String OP_GRAIN = "GrainList";

	/**
	 * property for the entire DEX GUI's Media Type values list
	 */
	public static final String OP_MEDIA_TYPE = "MediaTypeList";

	/**
	 * property for the entire DEX GUI's Modulus values list
	 */
	public static final String OP_MODULUS = "ModulusList";

	/**
	 * property for the entire DEX GUI's Weight values list
	 */
	public static final String OP_WEIGHT = "WeightList";

	/**
	 * property for the entire DEX GUI's XY Dimension values list
	 */
	public static final String OP_XY_DIMENSION = "XYDimensionList";
	
	/**
	 * property for the entire Stock Rules
	 */
	public static final String OP_STOCK_RULES = "StockRules";
	
	/**
	 * property for the entire Default Stock Rules
	 */
	public static final String OP_DEFAULT_STOCK_RULES =  "DefaultStockRules";
	
	/**
	 * property for the entire Color Sets 
	 */
	public static final String OP_COLOR_SETS = "ColorSets";
	
	/**
	 * property for the entire Image Qualities
	 */
	public static final String OP_IMAGE_QUALITY = "ImageQualities";
	
	/**
	 * property for the entire Media Types
	 */
	public static final String OP_MEDIA_TYPES ="MediaTypes";
}
