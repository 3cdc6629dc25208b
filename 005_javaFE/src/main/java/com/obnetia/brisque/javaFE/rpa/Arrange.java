/*
 * Preview palette variant that reports the fixed id ARRANGE and the title Arrange.
 */
package com.obnetia.brisque.javaFE.rpa;

public class Arrange extends PreviewPalette
{
  
  public static String APP_ID = "ARRANGE";  
  private String APP_TITLE = "Arrange";
  
  public Arrange() 
  {
    
  }

  public String getAppID()
  {
     return APP_ID;  
  }
  
  public String getAppTitle()
  {
    return APP_TITLE;
  }
  
}
