/*
 * Holds the job ticket key names and the value tables of the Print dialog, including the pairing
 * between what the GUI shows and what is written to the ticket.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

/**
 * 
 * The interface holds all keys used in Print Job Ticket
 *
 */
public interface PrintDefinitions {
    public static final String OPERATION_NAME = "Print";
    public static final String DIALOG_NAME = "PrintDlg";

    public static final String PRINTER_NAME = "LogicalName";
    public static final String PRINTER_REAL_NAME = "PrinterName";
    public static final String PRINTER_ZONE_NAME = "PrinterZone";

    public static final String COPIES_NUMBER = "NumCopies";
    public static final String SCALE = "Scale";
    public static final String SCALE_PERCENT = "ScaleRate";    
    public static final String ROTATE = "Rotate";
    public static final String PAPER_SIZE = "PaperSize";
    public static final String PAPER_SOURCE = "PaperSource";
    public static final String DUPLEX = "Duplex";

    /**
     * Entries line up by index with SCALE_JT_VALUES: "Scale to Fit" at index 0 maps to
     * SCALE_TO_FIT 0, and "Manual" at index 1 maps to SCALE_MANUAL 1.
     */
    public static final String[] SCALE_GUI_VALUES = {"Scale to Fit",    "Manual"};
    public static final int SCALE_TO_FIT = 0;
    public static final int SCALE_DAFAULT = 0;
    public static final int SCALE_DAFAULT_VALUE = 100;
    public static final int SCALE_MANUAL = 1;
    public static final int[] SCALE_JT_VALUES = {SCALE_TO_FIT,    SCALE_MANUAL};

    public static final String ROTATE_BEST_FIT_GUI = "Best Fit";
    /**
     * Shown rotation choices; "0" and "90" map to ROTATE_0_JT and ROTATE_90_JT, while "Best Fit"
     * maps to ROTATE_BEST_FIT_JT, a value kept apart from both angles.
     */
    public static final String[] ROTATE_GUI_VALUES = {"0", "90", ROTATE_BEST_FIT_GUI};
    public static final int ROTATE_BEST_FIT_JT = 100;
    public static final int ROTATE_0_JT = 0;
    public static final int ROTATE_90_JT = 90;
    public static final int ROTATE_DEFAULT = 0;
    public static final int COPIES_DEFAULT = 1;
    
    // neccessary for general part of JT
    public static final String DEVICE_QUEUE = "JT_QueueDevice";
    public static final String DescriptionDialog = "JobTicketDescriptionDialog";
}
