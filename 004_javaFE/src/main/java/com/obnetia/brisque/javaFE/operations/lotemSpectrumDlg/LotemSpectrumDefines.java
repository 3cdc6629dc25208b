/*
 * Holds the property name of the paper-size change event that the media tab fires.
 */
package com.obnetia.brisque.javaFE.operations.lotemSpectrumDlg;

public class LotemSpectrumDefines {

    public final static String PAPER_SIZE_CHANGED_EVENT = "paperSizeEvent";
    }
