package com.obnetia.spire.colortool.calibrationutils.colorconduit.utils;

/**
 * Contains constant values.
 */
public interface SizesConstants {


    /**
     * Instrument responses are split into lines on this pair.
     */
    static final String kXRDelimeter = "\r\n";
    /**
     * A status code comes wrapped in these brackets, as in SUCH_PORT_STATUS "<00>".
     */
    static final char kXRStatusBegin = '<';
    static final char kXRStatusEnd = '>';
    static final char		kXRPromt = '*'; /* the X-Rite prompt sign */

    static final short		kXRTpDataAvailEvent	= 	1;
    static final short		kXRPcDataAvailEvent	=	2;

    /**
     * Strip indexes, with STRIP_DEF (4) one past the last colour, so it equals
     * DEFAULT_STRIP_COUNT.
     */
    static final int STRIP_CAYN =  0;
    static final int STRIP_MAGN =  1;
    static final int STRIP_YELW =  2;
    static final int STRIP_BLCK =  3;
    static final int STRIP_DEF  =  4;

    static final int kXRDTP41 = 0;     // instrument is a DTP41
    static final int  kXRDTP34 = 1;     // instrument is a DTP34
    static final int  kI1    = 2;     // instrument is an I1
    static final String kXRDTP34_name = "DTP34";
    static final String kXRDTP32_name = "DTP32";
    static final String kXRDTP41_name = "DTP41";
    static final String kI1_name = "Eye1";

    /* always used by the user to try and clear any outstanding
     * error of the DTP41.
     */
    static final String CLEAR_ERR_COM = "CE";

    /* we issue this command if want the Instrument Type
     */
    static final String DEVICE_TYPE_COM = "1SV";
    /**
     * Value is in milliseconds.
     */
    static final long TIMEOUT = 1000; // 1 second


    static final int DEFAULT_STRIP_COUNT = 4;
    static final int DEFAULT_NUM_PATCH = 20;


    static final double DEFAULT_PATCH_WIDTH = 7.000;
    static final double DEFAULT_PATCH_GAP = 1.000;
    /**
     * Must stay in 0 to 99, since XRPass.toString writes the guide location as two digits.
     */
    static final int DEFAULT_GUIDE_LACATION = 15;

    static final String SUCH_PORT_STATUS = "<00>";
    static final String NO_SUCH_PORT = "NoSuchPort";
    static final String PORT_IN_USE = "PortInUse";
}
