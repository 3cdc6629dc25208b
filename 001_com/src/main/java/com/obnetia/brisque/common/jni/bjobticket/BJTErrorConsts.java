/*
 * Status codes reported by the job ticket API: 0 means success and every error is an offset from a
 * base of 800, so callers compare a status value against these constants.
 */
package com.obnetia.brisque.common.jni.bjobticket;

/**
 * <p>Title: BJobTicket java api</p>
 *
 * <p>Description: constants to use for status errors</p>
 *
 */

public class BJTErrorConsts {
    /**
     * Base of the error range; changing it shifts every code below, for example BJT_BAD_VALUE is
     * 800 + 3 = 803.
     */
    private static final int START_ERROR_CODE=800;

    public static final int BJT_OK = 0;



    public static final int BJT_NO_MATCH = START_ERROR_CODE;

    public static final int BJT_NO_ANSFILE = START_ERROR_CODE+1;

    public static final int BJT_NO_WIDGET = START_ERROR_CODE+2;

    public static final int BJT_BAD_VALUE = START_ERROR_CODE+3;

    public static final int BJT_BAD_ANSFILE = START_ERROR_CODE+4;

    public static final int BJT_SAVE_ERROR = START_ERROR_CODE+5;

    //-------------- textFieldValidation ----------------
    public static final int BJT_TEXTFV_OK = START_ERROR_CODE+6;

    /**
     * Text field validation results run from 806 (BJT_TEXTFV_OK) to 813, so success in that group
     * is 806 rather than BJT_OK.
     */
    public static final int BJT_TEXTFV_VALUE = START_ERROR_CODE+7;

    public static final int BJT_TEXTFV_RANGE = START_ERROR_CODE+8;

    public static final int BJT_TEXTFV_EXPRESS = START_ERROR_CODE+9;

    public static final int BJT_TEXTFV_INTERNAL = START_ERROR_CODE+10;


    public static final int BJT_TEXTFV_CONVERSION = START_ERROR_CODE+11;//Can't convert between these units

    public static final int BJT_TEXTFV_TYPE_ERROR = START_ERROR_CODE+12;

    public static final int BJT_TEXTFV_UNIT_ERROR = START_ERROR_CODE+13;


    /**
     * Offsets 14 to 24 are not used, so the codes jump from 813 to 825.
     */
    public static final int BJT_REGISTRY_ERROR = START_ERROR_CODE+25;

    public static final int BJT_FATAL_PARSE_ERROR = START_ERROR_CODE+26;

    public static final int BJT_PARSE_ERROR = START_ERROR_CODE+27;

    public static final int BJT_NAME_CONVENTION_ERROR = START_ERROR_CODE+28;

    public static final int BJT_ILLEGAL_XML_NAME = START_ERROR_CODE+29;

}
