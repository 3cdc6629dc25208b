/*
 * Integer codes that select the branch BCmdJoBitUtils.execute runs; op_get_status, value 0, is its
 * default.
 */
package com.obnetia.brisque.common.jni.jobitUtils;

public class JoBitUtilsOperationCodes {
    public static final int op_get_status = 0;
    public static final int op_get_all_formats = 1;
    public static final int op_analyze_the_name = 2;
    public static final int op_is_OneBitTiff = 3;
    public static final int op_get_sep_sem = 4;

}
