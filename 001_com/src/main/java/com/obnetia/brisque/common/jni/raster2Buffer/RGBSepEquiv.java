/*
 * Read-only record pairing a sep name with its equivalent RGB and CMYK components stored as
 * shorts. ImageInfo holds an array of these, and printSepEquiv prints each component in the order
 * r, g, b, c, m, y, k.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class RGBSepEquiv implements Serializable{
  
  private String sepName;
  
  private short red;
  private short green;
  private short blue;
  
  private short cyan;
  private short magenta;
  private short yellow;
  private short black;
  
  public RGBSepEquiv(String name, short r, short g, short b, short c, short m, short y, short k)
  {
    sepName = name;
    
    red = r;
    green = g;
    blue = b;
    
    cyan = c;
    magenta = m;
    yellow = y; 
    black = k;
  }
  
  public String getSepName(){return sepName;}
  
  public short getRedEquiv(){return red;}
  public short getGreenEquiv(){return green;}
  public short getBlueEquiv(){return blue;}
  
  public short getCyanEquiv(){return cyan;}
  public short getMagentaEquiv(){return magenta;}
  public short getYellowEquiv(){return yellow;}
  public short getBlackEquiv(){return black;}

}
