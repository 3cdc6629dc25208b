/*
 * Converts booleans to the localized Yes and No words from the ResourceCenterRes bundle, and back
 * again.
 */
package com.obnetia.spire.resourcecenter.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class Converter {

  private static ResourceBundle res =  null;

  public static String YES;
  public static String NO;

  // define the language resource
  static {
        Locale l = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", l);
        YES = res.getString("Yes");
        NO  = res.getString("No");
  }

  public Converter() {
  }

  public static String bool_To_String(boolean bool){
    String sConverter = null;
    if(bool)
       sConverter = new String(YES);
    else
       sConverter = new String(NO);
    return sConverter;
  }

  /**
   * Returns true only for an exact, case-sensitive match with YES; NO or any other text gives
   * false, and null throws NullPointerException.
   */
  public static boolean string_To_bool(String converter){

    if(converter.equals(YES))
      return true;
    else
      return false;
  }
}
