/*
 * Integer codes 0 to 6 for the testOrder argument of Ftyper and createFtyper; main passes
 * dataRsrcExt_e, value 6.
 */
package com.obnetia.brisque.common.jni.ftyper;

public class FtyperTestOrder {
    public static final int data_e          = 0;
    public static final int extension_e     = 1;
    public static final int rsrc_e          = 2;
    public static final int rsrcData_e      = 3;
    public static final int dataExt_e       = 4;
    public static final int extData_e       = 5;
    public static final int dataRsrcExt_e   = 6;
}
