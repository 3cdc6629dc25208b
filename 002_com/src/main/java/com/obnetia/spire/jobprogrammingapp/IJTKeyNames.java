package com.obnetia.spire.jobprogrammingapp;

public interface IJTKeyNames {

     public final static String JTN_ADVANCED_KEY = "AdvancedValuesChanged";
   /*
    * information about initial configuration under which
    * initial JT information is packed
    */
   public final static String JOB_FLOW_INFO_PREFIX = "JobFlowInfo\u0004";

   public final static String JTN_AA = "AAExist";
   public final static String JTN_AA_FLOW = "AAFlow";
   public final static String JTN_FAF = "FAFExist";
   public final static String JTN_JOBFLOW = "JobFlow";
   public final static String JTN_DEL_TYPE = "JobDeletionOperationType";

    public final static String JTN_BLACK_OP = "BlackOverPrint";
    public final static String JTN_COLLATION = "Collation";
    public final static String JTN_COMP = "AVROp";
    public final static String JTN_COPIES = "CopiesNumber";
    public final static String JTN_BRIGHTNESS = "Brightness";
    public final static String JTN_CONTRAST = "Contrast";
    public final static String JTN_CUSTOM1DLUT = "Custom1DLut";
    public final static String JTN_ROTATE180 = "Rotate180";
    public final static String JTN_JOB_MIRROR = "JobMirror";
    public final static String JTN_OVERPRINT = "OverPrint";
    public final static String JTN_FONT_SUB = "FontSubstitute";
    public final static String JTN_PREFLIGHT = "PreflightCheck";
    public final static String JTN_CHECK_VI = "CheckVI_Elements";
    public final static String JTN_CHECK_COLOR = "CheckColor";
    public final static String JTN_CHECK_HI = "CheckHi_Res";
    public final static String JTN_CHECK_FONT = "CheckFonts";
    public final static String JTN_PIPELINE = "PipeLineMode";
    public final static String JTN_GALLOP_NUM = "GallopNumPages";

    public final static String JTN_ALL = "All";
    public final static String JTN_PAGES = "PrintRange";
    // Booklets
    public final static String JTN_BOOKLETS = "BookletRange";
    public final static String JTN_PAGES_PER_BOOKLETS = "PagesPerBooklet";
 

    public  final static String JTN_PAGES_NUM = "NumberOfPages";
    public  final static String JTN_FILE_TYPE = "InpFileType";
    public  final static String JTN_FILE_FULLY_RIPPED = "FullyRipped";
    public  final static String JTN_BOOKLET_NUM = "NumberOfBooklets";
    public  final static String JTN_DUPLEX = "Duplex_Mode";
    public  final static String JTN_SCALE_PAGE = "FitToPage";
    public  final static String JTN_SCALE_H = "EnlargeH";
    public  final static String JTN_SCALE_W = "EnlargeW";
    public  final static String JTN_SMOOTH_SCALE = "SmoothScale";
    public  final static String JTN_THICKNESS = "Thickness";
    public  final static String JTN_TEXT = "ProtectedTextSize";
    public  final static String JTN_NOISE = "AddNoiseToCT";

    public  final static String JTN_COLOR_MODE = "Color_Mode";
    public  final static String JTN_COLOR_TO_GRAY = "ColorToGray";
    public  final static String JTN_IS_OFFICE = "IsOffice";
    public  final static String JTN_RENDERING_INTENT_RGB = "RenderingIntentRGB";
    public  final static String JTN_OVERRIDE_RGBCSA = "OverrideRGBCSA";
    public  final static String JTN_DEFAULT_RGBCSA = "DefaultRGBCSA";
    public  final static String JTN_RGB_PROFILE = "RGBProfile";
    public  final static String JTN_COLOR_SET_NAME = "ColorSetName";

    public  final static String JTN_DEL_FAIL = "DeletePolicy";
    public  final static String JTN_TITLE = "JobNameForDisplay";
    public  final static String JTN_COMMENTS = "JobComments";
    public  final static String JTN_OWNER = "OwnerJobName";
    public  final static String JTN_ACCOUNT = "Account";
    public  final static String JTN_RECIPIENT = "Recipient";
    public  final static String JTN_DIVIDE_BOOKLETS = "DivideToBookletsNum";
    public  final static String JTN_CREATE = "CreateTime";
    public  final static String JTN_FACE_UP = "FaceUp";
    public  final static String JTN_REVERSE = "GuiRevertPrintOrder";
    public  final static String JTN_SPINE = "ImpositionSpineTrimSize";
    public  final static String JTN_GUTTER = "ImpositionGutterSize";
    public  final static String JTN_MARGIN = "ImpositionMarginSize";
    public  final static String JTN_CROP = "ImpositionCropMarks";
    public  final static String JTN_CROP_BOTH = "ImpositionCropMarksBothSize";
    public  final static String JTN_FOLD = "ImpositionFoldMarks";
    public  final static String JTN_TO_FOLD = "ImpositionToFold";
    public  final static String JTN_BLEED = "ImpositionBleed";
    public  final static String JTN_FIT_TO_SHEET = "ImpositionFitToSheet";
    public  final static String JTN_METHOD = "ImpositionMethod";
    public  final static String JTN_CREEP_AUTO = "ImpositionAutoCreep";
    public  final static String JTN_CREEP_OUT = "ImpositionStartCreepOut";
    public  final static String JTN_CREEP_IN = "ImpositionTotalCreepIn";
    public  final static String JTN_NUM_REPEAT_SET = "ImpNumRepeatSets";

    public  final static String JTN_RENDERING_INTENT_CMYK = "RenderingIntent";
    public  final static String JTN_OVERRIDE_CMYKCSA = "OverrideCMYKCSA";
    public  final static String JTN_CSA_EMULATION = "DefaultCMYKCSA";
    public  final static String JTN_DL_EMULATION = "CMYKProfile";
    public  final static String JTN_SOURCE_PAPER_TINT = "SourcePaperTint";

    public  final static String JTN_LOWRES = "DisplayLowRes";
    public  final static String JTN_MASK = "APRMask";
    public  final static String JTN_APR = "AprPath";
    public  final static String JTN_SEARCH_INPUT_DIR = "SearchInputDir";
    public  final static String JTN_SEARCH_SUB = "SearchSubDirs";

    public  final static String JTN_GCR = "InkSavingGCR";

    public  final static String JTN_GRAY_BALANCE_LUT = "GrayBalanceLut";
    public  final static String JTN_OUTPUT_PROFILE = "CMYKOutputProfile";

    public  final static String JTN_RERIP = "ReRip";
    public  final static String JTN_DEL_RESUBMIT = "ResubmitAfterDelete";
    public  final static String JTN_LEADING = "LeadingEdge";
    public  final static String JTN_LEADING_LEF = "LeadingEdgeLEF";
 
    public  final static String JTN_POS_SAME = "ImagePosSameSides";
    public  final static String JTN_POS1 = "ImagePosSide1";
    public  final static String JTN_POS2 = "ImagePosSide2";
    public  final static String JTN_POS_REAR1 = "ImageShiftX1";
    public  final static String JTN_POS_REAR2 = "ImageShiftX2";
    public  final static String JTN_POS_LEAD1 = "ImageShiftY1";
    public  final static String JTN_POS_LEAD2 = "ImageShiftY2";
    public  final static String JTN_TEMPLATE = "TemplateName";
    public  final static String JTN_SHEETW = "ImpositionSheetWidth";
    public  final static String JTN_SHEETH = "ImpositionSheetHeight";
    public  final static String JTN_SHEET_SIZE = "ImpositionSheetSize";
    public  final static String JTN_SHEET_L = "ImpositionSheetLeadingEdge";
    public  final static String JTN_TRIMW = "ImpositionTrimWidth";
    public  final static String JTN_TRIMH = "ImpositionTrimHeight";
    public  final static String JTN_TRIM_SIZE = "ImpositionTrimSize";
    public  final static String JTN_ORIENTATION_IMP = "ImpositionOrientation";
    public  final static String JTN_IMP_MEDIA_NAME = "ImpositionMedia_Name";

    public  final static String JTN_FULLY_RIPPED = "FullyRipped";
   
    public  final static String JTN_ORG_ORIENTATION = "OriginalOrientation";
    public  final static String JTN_PDF_OPTIMIZATION = "PDFOptimization";
    public  final static String JTN_PS_OPTIMIZATION = "PSOptimization";
    public  final static String JTN_CHECK_SPD_EXCEPTIONS = "CheckSPD_Exceptions";
    public  final static String JTN_AUTO_MEDIA_SIZE = "AMSEFlow";

    public  final static String JTN_CUTTING_EDGE = "CuttingEdge";
    public  final static String JTN_SIL = "SIL";
    public  final static String JTN_SUPPORT_RGB_SPOT_COLORS = "SupportRGBSpotColors";
    public  final static String JTN_SUPPORT_CMYK_SPOT_COLORS = "SupportCMYKSpotColors";
    public  final static String JTN_SUPPORT_GRAY_SPOT_COLORS = "SupportGraySpotColors";

    public  final static String JTN_IMP_MODE = "ImpositionMode";
    public  final static String JTN_IMP_PRINT_METHOD = "ImpositionPrintMethod";
    public  final static String JTN_IMP_ROTATE = "ImpositionRotate";
    
    public  final static String JTN_ORIGINAL_TRIM_SIZE = "OriginalTrimSize";
    public  final static String JTN_ORIGINAL_TRIM_H = "OriginalTrimHeight";
    public  final static String JTN_ORIGINAL_TRIM_W = "OriginalTrimWidth";

    public  final static String JTN_IMP_ROW = "ImpositionRows";
    public  final static String JTN_IMP_COL = "ImpositionColumns";
    
    public  final static String JTN_JOB_SLUG = "JobSlug";
    public  final static String JTN_JOB_SLUG_NAME = "JobSlugName";
    public  final static String JTN_JOB_SLUG_NUMBER = "JobSlugSheetNumber";
    public  final static String JTN_JOB_SLUG_DATE = "JobSlugDate";
    public  final static String JTN_JOB_SLUG_COMM = "JobSlugComment";
    public  final static String JTN_JOB_SLUG_COLOR_BAR = "JobSlugColorBar";
    public  final static String JTN_IMP_SCALE = "ImpositionScale";
    public  final static String JTN_IMAGE_SCALE = "ImageScale";
    
    public  final static String JTN_PAGES_PER_SHEET = "PagesPerSheet";

    public  final static String JTN_IMP_NORTH_SOUTH  = "ImpositionNorthSouth";

    public  final static String JTN_GUI_IMP_TYPE  = "GuiImpositionType";
    public  final static String JTN_IMP_BINDING  = "ImpositionBinding";

    public  final static String JTN_PRESERVE_PURE_COLOR  = "PreservePureColors";
    public  final static String JTN_EMULATE_RGB_ELEMEBTS  = "EmulateRGBElements";
    public  final static String JTN_IGNORE_SPOT_DICT  = "IgnoreSpotDict";
    public  final static String JTN_MAP_SPOT_COLORS_USING  = "MapSpotColorsUsing";


    public  final static String JTN_LOGICAL_PRINER_NAME  = "LogicalPrinter";
    public  final static String JTN_PRINTING_PRIORITY  = "PrintingPriority";

    public  final static String JTN_JOB_FLOW_STATUS  = "JobFlowStatus";


    public  final static String JTN_PSIZE = "Paper_Size";
    public  final static String JTN_PSIZEH = "PaperHeight";
    public  final static String JTN_PSIZEW = "PaperWidth";

    public  final static String JTN_ADMIN = "CoverPage";
    public  final static String JTN_ADMIN_SAME = "CoverPageSameAsJob";
    public  final static String JTN_BCOVER = "BCover";
    public  final static String JTN_BCOVER_SAME = "BCoverSameAsJob";
    public  final static String JTN_BCOVER_MODE = "BCoverDuplexMode";
    public  final static String JTN_FCOVER = "FCover";
    public  final static String JTN_FCOVER_SAME = "FCoverSameAsJob";
    public  final static String JTN_FCOVER_MODE = "FCoverDuplexMode";
    public  final static String JTN_TBPAGE = "TBlankPage";
    public  final static String JTN_TB_SAME = "TBlankSameAsJob";
    public  final static String JTN_SLIP_SHEET = "SlipSheet";
    public  final static String JTN_SLIP_SHEET_SAME = "SlipSheetSameAsJob";
    public  final static String JTN_SLIP_AFTERX_COPY = "SlipSheetAfterXCopy";
    public  final static String JTN_ZSORTING = "impositionZSorting";
    public  final static String JTN_CROPH = "CropHeight";
    public  final static String JTN_CROPW = "CropWidth";
    public  final static String JTN_JOB_LINK = "JobLink";
    // Pages range for layers
    public  final static String JTN_LAYER_PAGE_RANGE = "LAYER_PAGE_RANGE";
    public  final static String JTN_LAYER_INSERTS  = "LAYER_INSERTS";
     
    public  final static String JTN_PAPER_SET_ARRAY = "PaperSetAray";
    public  final static String JTN_SPD = "PageExceptionsThroughSPD";

    public  final static String JTN_PRINT_MODE = "PrintMode";
    public  final static String JTN_PROGRESSIVE_PRINTING = "ProgressivePrinting";
    public  final static String JTN_SCREENING = "ScreeningMethod";
    
    public  final static String JTN_TRAY = "Tray";
    public  final static String JTN_WEIGHT = "Weight";
    public  final static String JTN_COATING = "Coating";

    public  final static String JTN_SET_NAME = "PaperSetName";
    public  final static String JTN_TYPE = "Media_Type";
    
    public  final static String JTN_CUSTOM_PAPER_PROFILE = "CustomPaperProfile";

    public  final static String JTN_MEDIA_TYPE = "MediaType";

    public  final static String JTN_TRAYH = "TrayH";
    public  final static String JTN_IMP_TRAY = "ImpositionSheetTray";
    public  final static String JTN_IMP_TYPE = "ImpositionSheetType";
    public  final static String JTN_FORCE_TRAY = "ForceTray";
    public  final static String JTN_GLOSSY_FINISHING = "GlossyFinishing";
    
    public  final static String JTN_WEIGHTH = "WeightH";
    public  final static String JTN_WIDE_PAPER = "WidePaper";

    public  final static String JTN_BCOVER_SET_NAME = "BCPaperSetName";
    public  final static String JTN_BCOVER_TRAY = "BCoverTray";
    public  final static String JTN_BCOVER_LEADING = "BCoverLeadingEdge";
    public  final static String JTN_BCOVER_TYPE = "BCoverType";
    public  final static String JTN_BCOVER_SIZE = "BCPaper_Size";
    public  final static String JTN_BCOVER_HEIGHT = "BCPaperHeight";
    public  final static String JTN_BCOVER_WIDTH = "BCPaperWidth";
    
    public  final static String JTN_ADMIN_SET_NAME = "CPagePaperSetName";
    public  final static String JTN_ADMIN_TRAY = "CoverPageInputTray";
    public  final static String JTN_ADMIN_LEADING = "CoverPageLeadingEdge";
    public  final static String JTN_ADMIN_TYPE = "CoverPageType";
    public  final static String JTN_ADMIN_SIZE = "CPagePaper_Size";
    public  final static String JTN_ADMIN_HEIGHT = "CPagePaperHeight";
    public  final static String JTN_ADMIN_WIDTH = "CPagePaperWidth";

    public  final static String JTN_FCOVER_SET_NAME = "FCPaperSetName";
    public  final static String JTN_FCOVER_TRAY = "FCoverTray";
    public  final static String JTN_FCOVER_LEADING = "FCoverLeadingEdge";
    public  final static String JTN_FCOVER_TYPE = "FCoverType";
    public  final static String JTN_FCOVER_SIZE = "FCPaper_Size";
    public  final static String JTN_FCOVER_HEIGHT = "FCPaperHeight";
    public  final static String JTN_FCOVER_WIDTH = "FCPaperWidth";

    public  final static String JTN_SLIP_SHEET_SET_NAME = "SlipSheetPaperSetName";
    public  final static String JTN_SLIP_SHEET_TRAY = "SlipSheetInputTray";
    public  final static String JTN_SLIP_SHEET_LEADING = "SlipSheetLeadingEdge";
    public  final static String JTN_SLIP_SHEET_TYPE = "SlipSheetType";
    public  final static String JTN_SLIP_SHEET_SIZE = "SlipSheet_Size";
    public  final static String JTN_SLIP_SHEET_HEIGHT = "SlipSheetPaperHeight";
    public  final static String JTN_SLIP_SHEET_WIDTH = "SlipSheetPaperWidth";

    public  final static String JTN_TB_SET_NAME ="TBlankPaperSetName";
    public  final static String JTN_TB_TRAY = "TBlankPageTray";
    public  final static String JTN_TB_SHEET_LEADING = "TBlankLeadingEdge";
    public  final static String JTN_TB_SHEET_TYPE = "TBlankType";
    public  final static String JTN_TB_SHEET_SIZE = "TBlankPaper_Size";
    public  final static String JTN_TB_SHEET_HEIGHT = "TBlankPaperHeight";
    public  final static String JTN_TB_SHEET_WIDTH = "TBlankPaperWidth";

    public  final static String JTN_FINISHER = "Finisher";
    public  final static String JTN_FINISHER_TRAY = "FinisherTray";
    public  final static String JTN_FINISHER_OFFSET = "FinisherOffset";
    public  final static String JTN_STAPLE = "Staple";
    public  final static String JTN_FINISHER_PROFILE = "FinisherProfile";
    public  final static String JTN_FINISHER_FUNC1 = "FinisherDFAFunc1";
    public  final static String JTN_FINISHER_FUNC2 = "FinisherDFAFunc2";
    public  final static String JTN_STAPLE_OP = "StapleOption";
    public  final static String JTN_FINISHER_TRIM = "FinisherTrim";

    public  final static String JTN_STAPLE_POSITION = "StaplePosition";
    public  final static String JTN_PUNCH_POSITION = "PunchPosition";
    public  final static String JTN_FOLD_TYPE = "FoldType";
    public  final static String JTN_FINISHER_TRIM_METHOD = "FinisherTrimMethod";
    public  final static String JTN_FINISHER_TRIM_SIZE = "FinisherTrimSize";

    public  final static String JTN_MANUAL_DUPLEX = "ManualDuplex";
    public  final static String JTN_SHARPEN_EDGES = "SharpenEdges";
    public  final static String JTN_PRINT_QUALITY = "PrintQualityMode";
    public  final static String JTN_TRAY_ALIGNMENT = "TrayAlignmentFlow";
    public  final static String JTN_PRESERVE_PURE_CMYK100 = "PreservePureCMYK100";
    public  final static String JTN_PRESERVE_PURE_RGB = "PreservePureColorsRGB";
    public  final static String JTN_MAX_BLACK_APPEARANCE = "MaxBlackAppearanceForTextAndGraphics";
    public  final static String JTN_PRESERVE_PURE_BLACK = "PreservePureBlack";
    public  final static String JTN_SIDE2PRINT = "MediaSide2Print";
    public  final static String JTN_MEDIA_IMAGE_QUALITY = "MediaImageQuality";
    public  final static String JTN_FCOVER_PAGE_IMAGE_QUALITY = "FCoverPageImageQuality";
    public  final static String JTN_BCOVER_PAGE_IMAGE_QUALITY = "BCoverPageImageQuality";
    public  final static String JTN_ADMIN_PAGE_IMAGE_QUALITY = "CoverPageImageQuality";
    public  final static String JTN_SLIP_SHEET_IMAGE_QUALITY = "SlipSheetImageQuality";
    public  final static String JTN_TB_SHEET_IMAGE_QUALITY = "TBlankImageQuality";

    public  final static String JTN_FCOVER_FORCE_TRAY = "FCoverForceTray";
    public  final static String JTN_BCOVER_FORCE_TRAY = "BCoverForceTray";
    public  final static String JTN_ADMIN_FORCE_TRAY = "CoverPageForceTray";
    public  final static String JTN_SLIP_SHEET_FORCE_TRAY = "SlipSheetForceTray";
    public  final static String JTN_TB_SHEET_FORCE_TRAY = "TBlankForceTray";
    
    public  final static String JTN_TBLANK_STOCK_ID = "TBlankPageStockID";
    public  final static String JTN_COVER_PAGE_STOCK_ID = "CoverPageStockID";
    public  final static String JTN_SLIP_SHEET_STOCK_ID = "SlipSheetStockID";
    public  final static String JTN_BCOVER_STOCK_ID = "BCoverStockID";
    public  final static String JTN_FCOVER_STOCK_ID = "FCoverStockID";

    public  final static String JTN_BACK_SIDE_COATING = "Back_side_coating";
    public  final static String JTN_FRONT_SIDE_COATING = "Front_side_coating";
    public  final static String JTN_COLOR_TYPE_NAME = "Color_Type_Name";
    public  final static String JTN_DRILLED = "Drilled";
    public  final static String JTN_FINISH = "Finish";
    public  final static String JTN_MEDIA_ID = "Media_Id";
    public  final static String JTN_MEDIA_NAME = "Media_Name";
    public  final static String JTN_MEDIA_TYPE_NAME = "Media_Type_Name";
    public  final static String JTN_MODULUS = "Modulus";
    public  final static String JTN_MAIN_STOCK_WEIGHT = "MainStockWeight";
    public  final static String JTN_X_DIMENSION = "X_dimension";
    public  final static String JTN_Y_DIMENSION = "Y_dimension";

    public  final static String JTN_SAMPLE_JOB = "SampleJob";
    public  final static String JTN_SAMPLE_JOB_NUM_SETS = "SampleJobNumSets";


    public  final static String JTN_EXCEPTIONS_IN_SHEET = "ExceptionsInSheet";

    public final static String JTN_LOCKED_JT = "LockedJT";
    public final static String JTN_IGEN_FINISHER_TRAY = "IGenFinisherTray";
    public final static String JTN_DFA_FUNCTION = "DFAFunction";
    
    public final static String JTN_SET_OFFSET = "SetOffset";
    public final static String JTN_SET_OFFSET_NUM_SETS = "SetOffsetNumSets";
    public final static String JTN_WITHIN_SET_OFFSET = "WithinSetOffset";
    public final static String JTN_WITHIN_SET_NUM_PAGES = "WithinSetNumPages";

    public final static String JTN_TARGET_PRESS = "TargetPress";

    public final static String JTN_JOB_DELITION = "JobDeletion";
    public final static String JTN_JOB_DELITION_DAYS = "DeletionD";
    public final static String JTN_JOB_DELITION_HOURS = "DeletionH";
    public final static String JTN_JOB_DELITION_MINUTES = "DeletionM";
    
    public final static String JTN_MIRROR = "Mirror";
    
    public final static String JTN_REPEAT_BLACK = "RepeatBlack";


    public final static String JTN_GEN_STAPLE_POSITION = "GenStaplePosition";
    public final static String JTN_GEN_PUNCH_POSITION = "GenPunchPosition";
    public final static String JTN_GEN_FOLD_TYPE = "GenFoldType";

     //
    // Configuration
    //
    public final static String CONFIGURATION_PREFIX = "CONFIG_";
    
    public final static String JTN_UNITS_MM = CONFIGURATION_PREFIX + "IsMM";
    public final static String JTN_EMULATION_METHOD = CONFIGURATION_PREFIX + "EmulationMethod";
    public final static String JTN_DEF_GALLOP_NUM = CONFIGURATION_PREFIX + "DefaultGallopNumPages";
    public final static String JTN_CUSTOM_PAPER_FUNCTION  = CONFIGURATION_PREFIX + "CustomPaperFunction";
    public final static String JTN_PRINTER_MODE = CONFIGURATION_PREFIX + "PrinterMode";
    public final static String JTN_DEVICE_KIND = CONFIGURATION_PREFIX + "DeviceKind";
    public final static String JTN_IMAGE_NOISE_PATCH = CONFIGURATION_PREFIX + "ImageNoisePatch";
    public final static String JTN_IMPOSITION_TYPE = CONFIGURATION_PREFIX + "ImpositionType";
    public final static String JTN_DEF_FRAME_THICKNESS = CONFIGURATION_PREFIX + "FrameThickness";
    public final static String JTN_MIN_CROP_MARGIN = CONFIGURATION_PREFIX + "MinCrop";
    public final static String JTN_MIN_FOLD_MARGIN = CONFIGURATION_PREFIX + "MinFold";    
    public final static String JTN_MIN_CROP_FOLD_MARGIN = CONFIGURATION_PREFIX + "MinFoldCrop";

 }
