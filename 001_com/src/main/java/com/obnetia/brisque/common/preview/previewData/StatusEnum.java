package com.obnetia.brisque.common.preview.previewData;

/********************************************************************
 * 
 * <CODE>StatusEnum</CODE> reflects the various status codes available for <code>Job</code>s.<br><br>
 *
 */
public class StatusEnum {

    /**
     * Holds constants only and is not meant to be instantiated directly.
     */
    protected StatusEnum() { }
    
    /**
     * Job completed ok.
     */
    public final static int ok_e    = 0;
}
