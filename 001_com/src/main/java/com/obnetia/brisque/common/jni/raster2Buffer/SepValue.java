/*
 * Read-only triple of a sep name, an integer value and an integer transparency, and PixelInfo
 * carries an array of these for one pixel.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class SepValue implements Serializable{
  
  private String sepName;
  private int value;
  private int transparency;

  public SepValue(String name, int val, int transp)
  {
    sepName = name;
    value = val;
    transparency = transp;
  }

  public String getSepName(){return sepName;}

  public int getValue(){return value;}
  public int getTransparency(){return transparency;}
  
}
