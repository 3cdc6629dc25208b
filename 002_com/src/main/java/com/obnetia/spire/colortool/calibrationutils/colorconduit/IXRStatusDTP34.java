/*
 * Raw error numbers reported by the DTP34 device, package-private for DTP34.convertStatus. Only
 * nine of them have a case there; the rest, such as NEEDS_CALIBRATION (35), are converted to 769.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

/**
 * The numbering has gaps, e.g. 4, 6 and 8 have no constant.
 */
interface IXRStatusDTP34 {    
    public static final int NO_ERROR = 0;
    public static final int BAD_COMMAND = 1;
    public static final int PRM_RANGE_ERR = 2;
    public static final int DISPLAY_OVERFLOW_ERR = 3;
    public static final int INVALID_BOUD_RATE = 5;
    public static final int TIMEOUT = 7;
    public static final int INVALID_PASS = 9;
    public static final int INVALID_STEP = 10;
    public static final int NO_DATA_AVAILABLE = 11;
    public static final int MISSING_PARAM = 12;
    public static final int STRIP_RESTRAINED = 18;
    public static final int BAD_CAL_STRIP = 19;
    public static final int MOTOR_ERR = 20;
    public static final int INVALID_READING = 32;
    public static final int WRONG_COLOR = 33;
    public static final int NEEDS_CALIBRATION = 35;
    public static final int NO_VALID_DATA = 38;
    public static final int BAD_PATCH = 39;
    public static final int BAD_STR_LENGTH = 48;
    public static final int BAD_CHAR = 49;
    public static final int BAD_MEAS_TYPE = 50;
    public static final int BAD_COLOR = 51;
    public static final int BAD_STEPS = 52;
}
