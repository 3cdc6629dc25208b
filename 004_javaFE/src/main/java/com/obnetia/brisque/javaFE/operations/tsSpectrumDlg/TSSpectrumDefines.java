/*
 * Holds the dialog name, its resource file name built from it ("spectrum.properties") and the
 * event name fired when the media set changes.
 */
package com.obnetia.brisque.javaFE.operations.tsSpectrumDlg;

/**
 * Constants shared by the spectrum dialog classes.
 */
//----------------------------------------------------------------------
public class TSSpectrumDefines
{
    public static final String SPECTRUM_DIALOG_NAME = "spectrum";
    public static final String SPECTRUM_RESOURCE = SPECTRUM_DIALOG_NAME + ".properties";

    public final static String PAPER_SIZE_CHANGED_EVENT = "paperSizeEvent";
}
