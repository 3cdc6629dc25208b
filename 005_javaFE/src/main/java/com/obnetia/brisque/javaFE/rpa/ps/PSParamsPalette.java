/*
 * Supplies the fixed id and title by which the PS preview registers, shows, hides and recognises
 * its parameters palette.
 */
package com.obnetia.brisque.javaFE.rpa.ps;

import com.obnetia.brisque.javaFE.rpa.PreviewPalette;

public class PSParamsPalette extends PreviewPalette {

  public static String APP_ID = "PS_PARAMS_PALETTE";
  private String APP_TITLE = "Parameters";

  public String getAppID() {
    return APP_ID;
  }//getAppID()

  public String getAppTitle() {
    return  APP_TITLE;
  }//getAppTitle()

}//class
