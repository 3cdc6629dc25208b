/*
 * Integer codes for units of measure, colour space, angle, percent, resolution and frequency,
 * passed as the unitConversion argument of JTAttrHandler; NONE_U_NONE (-1) asks for no conversion.
 */
package com.obnetia.brisque.common.jni.bjobticket;

/**
 * <p>Title: BJobTicket</p>
 *
 * <p>Description: JN  Constants that define units, input types.</p>
 *
 */

public class JTConsts {

  //-------------- units --------------//
  public static final int DEFAULT_UNITS=0;
  /**
   * Measure units use codes 1 to 4, the same values as textfv_mm_e through textfv_pixel_e, so the
   * two groups match value for value.
   */
  public static final int MEASURE_U_MM=1;
  public static final int MEASURE_U_INCH=2;
  public static final int MEASURE_U_POINT=3;
  public static final int MEASURE_U_PIXEL=4;

  public static final int COLORSPACE_U_PRECENT=5;

  public static final int COLORSPACE_U_SYSTEM=6;

  public static final int DEGREE_U_DEGREE=7;
  public static final int DEGREE_U_RADIAN=8;

  public static final int PRECENT_U_PRECENT=9;

  public static final int RESOLUTION_U_DPM=10;
  public static final int RESOLUTION_U_DPI=11;

  public static final int FREQUENCY_U_LPM=12;
  public static final int FREQUENCY_U_LPI=13;

  public static final int NONE_U_NONE=-1;

  //------------ for the TextFieldValidators only !!!!!! ---------------//
  public static final int textfv_default_e = 0;
  public static final int textfv_mm_e = 1;
  public static final int textfv_inch_e = 2;
  public static final int textfv_point_e = 3;
  public static final int textfv_pixel_e = 4;
  public static final int textfv_color_precent_e = 5;
  public static final int textfv_color_system_e = 6;
  public static final int textfv_degree_e = 7;
  /**
   * The text field group has no code 8 for radians, so after degree (7) it jumps to 10.
   */
  public static final int textfv_dpm_e = 10;
  public static final int textfv_dpi_e = 11;
  public static final int textfv_lpm = 12;
  public static final int textfv_lpi = 13;
  /**
   * Equals PRECENT_U_PRECENT (9) even though it is listed last.
   */
  public static final int textfv_precent_e = 9;
  /**
   * Equals NONE_U_NONE, so both groups use -1 for no unit.
   */
  public static final int textfv_none_e = -1;



}
