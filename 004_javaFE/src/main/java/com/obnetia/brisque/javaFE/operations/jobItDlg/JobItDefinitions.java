/*
 * Constants for the JoBit dialog: its operation and dialog names, string identifiers for its
 * settings and file or separation lists, the numeric codes for the HF waiting type and the TIFF
 * convention, default counts, the CMYK name tables and the job file suffix. Because they are
 * interface fields, any implementing class can use them unqualified.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

public interface JobItDefinitions {
    
    public static final String OPERATION_NAME = "JoBit";
    public static final String DIALOG_NAME = "JoBit_dlg";
    
    public static final String DEST_DIR = "DestDir";
    public static final String DEST_NAME = "DestName";
    
    /**
     * Stored under TFI_HF_WAITING_TYPE; the matching limit is TFI_HF_WAITING_SEP_NUMBER for
     * separations or TFI_HF_WAITING_TIMEOUT for minutes.
     */
    public static final int HF_WAITING_TYPE_SEPARATIONS = 1;
    public static final int HF_WAITING_TYPE_MINUTES = 2;
    public static final String TFI_HF_WAITING_TYPE = "HfWaitingType";
    public static final String TFI_HF_WAITING_SEP_NUMBER = "HfWaitingForSepsNumber";
    public static final String TFI_HF_WAITING_TIMEOUT = "HfWaitingTimeout";
    
    public static final int DEFAULT_HF_WAIT_FOR_FILES_NUM = 4;
    public static final int DEFAULT_HF_WAITING_FOR_TIMEOUT = 1;
    
    /**
     * Only the codes 0 and 2 are defined here.
     */
    public static final int TIFF_CONVENTION_VENDOR = 0;
    public static final int TIFF_CONVENTION_MANUAL = 2;
    
    public static final String TFI_TIFF_CONVENTION = "TiffConventionType";
    public static final String TF_VENDOR_NAME = "VendorName";
    public static final String TB_USE_SPOT_DB = "UseSpotDB";
    public static final String TB_USE_SHORT_SPOT_NAME = "UseShortSpotNames";
    public static final String TF_SPOT_DB_GROUP = "SpotDBGroup";
    
    
    public static final String TB_DELETE_ORIG = "DeleteOriginal";
    public static final String TB_OVERWRITE_OUTPUT = "OverwriteOutJob"; 
    public static final String LIST_CMYK_FILES = "CmykFilesList";
    public static final String LIST_CMYK_SEPS = "CmykSepNamesList";
    public static final String LIST_SPOT_FILES = "SpotFilesList";
    public static final String LIST_SPOT_SEPS = "SpotSepNamesList";
    public static final String LIST_CMYK_EQUIV = "SpotCmykEquivList";
    
    /**
     * Both arrays follow C, M, Y, K order, the same order as ConversionParamsTableModel's columns
     * 2 to 5, so index i matches column i + 2.
     */
    public static final String[] CMYK_NAMES = {"Cyan", "Magenta", "Yellow", "Black"}; 
    public static final String[] CMYK_SHORT_NAMES = {"C:", "M:", "Y:", "K:"}; 
    
    /**
     * The same text as the ".job" literal that analyzeFiles appends to base names.
     */
    public static final String JOB_SUFFIX = ".job"; 
    
    public static final String JOBIT_DLG_FLAG = "JoBitDlgWasOpened"; 
    
}
