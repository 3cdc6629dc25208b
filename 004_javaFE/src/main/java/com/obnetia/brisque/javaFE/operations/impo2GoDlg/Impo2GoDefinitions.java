/*
 * Shared constants for the Impo2Go dialog: the operation and dialog names, string names for each
 * setting, and the integer codes and combo-box labels that the panel converts between. Interface
 * fields are implicitly public static final, so every entry here is a constant, including those
 * written without modifiers.
 */
package com.obnetia.brisque.javaFE.operations.impo2GoDlg;

public interface Impo2GoDefinitions
{
    public static final String OPERATION_NAME = "Impo2Go";
    final static String DIALOG_NAME = "Impo2Go_Dlg";

    final static String OUTPUT_MODE_SINGLE = "SingleFile";
    final static String COMPRESSION = "Compression";
    final static String CREATE_AS_GREYSCALE = "ConvertToGray";
    final static String SAVE_PARTIAL_JOB_ON_FAILURE = "KeepOnFailure";
    final static String CREATE_SINGLE_DOC_ON_FAILURE = "CreateSingleOnFailure";
    final static String DEST_DIR = "DestinationFolder";
    final static String DEST_NAME = "PDF_FileName";

    // This order must match the combobox list
    public final static String[] OUTPUT_MODE_GUI_VALUES =
                                       { "Multiple PDF Files (Single Layout)",
                                         "One PDF File (Multi-Layout)" };
    /**
     * These indexes point into OUTPUT_MODE_GUI_VALUES. Index 1 is the one-file entry and index 0
     * is the multiple-files entry, which is why the panel stores 1 only when the combo's second
     * entry is selected.
     */
    final static int OUTPUT_MODE_SINGLE_INDEX = 1;
    final static int OUTPUT_MODE_MULTI_INDEX = 0;

    /**
     * Code 0 means the compression checkbox is cleared, and 1 and 2 select LZW and ZIP. Codes 5 to
     * 9 are JPEG with a quality level, which the panel reads in reverse, so the High quality entry
     * is stored as COMPRESSION_LOW (9).
     */
    final static int COMPRESSION_NONE = 0;
    final static int COMPRESSION_LZW = 1;
    final static int COMPRESSION_ZIP = 2;
    final static int COMPRESSION_JPEG = 4;
    final static int COMPRESSION_High = 5;
    final static int COMPRESSION_MediumHigh = 6;
    final static int COMPRESSION_Medium = 7;
    final static int COMPRESSION_MediumLow = 8;
    final static int COMPRESSION_LOW = 9;
    // This order must match the combobox list
    public static String[] COMPRESSION_GUI = { "LZW", "ZIP", "JPEG" };

    // This order must match the combobox list
    public final static String QUALITY_HIGH = "High";
    public final static String QUALITY_MEDIUM_HIGH = "Medium-High";
    public final static String QUALITY_MEDIUM = "Medium";
    public final static String QUALITY_MEDIUM_LOW = "Medium-Low";
    public final static String QUALITY_LOW = "Low";
    public final static String [] QUALITY_GUI = { QUALITY_HIGH, QUALITY_MEDIUM_HIGH, QUALITY_MEDIUM, QUALITY_MEDIUM_LOW, QUALITY_LOW};
}
