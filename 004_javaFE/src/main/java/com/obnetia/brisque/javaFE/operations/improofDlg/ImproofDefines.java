/*
 * Shared string constants for the improof dialog: its name, resource file and tone reproduction
 * path and key. Also the property event names, of which PrintQualPanel fires PRINT_QUALITY_EVENT.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

/**
 * Defines class for improof
 */
public class ImproofDefines {
    public static final String IMPROOF_DIALOG_NAME = "improof";
    public static final String IMPROOF_RESOURCE = "improof.properties";
    public static final String TONE_REP_PATH = "/eltezo/version/tone_rep";
    public static final String FTYPER_SPECIFIC_TONE_REP = "ToneRep";
    public static final String COLOR_MODE_EVENT = "colorModeEvent";
    public static final String PRINT_QUALITY_EVENT = "PrintQualEvent";
}
