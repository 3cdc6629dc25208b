/*
 * Holds the result of a native pixel query: an integer position, the per-sep values as SepValue
 * entries with their count, an int color and a char index. Raster2Buffer.getPixelInfo keeps the
 * last result and returns it again when its status check fails.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class PixelInfo implements Serializable{
  
  private int xPos;
  private int yPos;
  
  private SepValue[] seps; 
  private int count;
  private int color;
  private char indexInServer;
  
  public PixelInfo()  
  {
  }
  
  public PixelInfo(int x, int y, SepValue[] s, int sepCount, int pixelColor, char index)
  {
    xPos = x;
    yPos = y;
    seps = s;
    count = sepCount;
    color = pixelColor;
    indexInServer = index;
  }
  
  public int getXPos(){return xPos;}
  public int getYPos(){return yPos;}

  public SepValue[] getSeps(){return seps;}
  public int getCount(){return count;}
  public int getColor(){return color;}
  public char getIndexInServer(){return indexInServer;}
  

  public void printPixelInfo()
  {
    System.out.println("Pixel Info:");
    System.out.println("xPos = "+getXPos());
    System.out.println("yPos = "+getYPos());
    System.out.println("Seps number = "+getCount());
    System.out.println("Color = "+getColor());
    System.out.println("Index in server = "+getIndexInServer());
    printSeps();
  }
  
  /**
   * Prints only the first count entries of seps, so count must not exceed the array length. A
   * default instance has count zero and prints nothing.
   */
  public void printSeps()
  {
    for(int i = 0; i < count; i++)
    {
      System.out.print("SepName = "+seps[i].getSepName());
      System.out.print(" Value = "+seps[i].getValue());
      System.out.print(" Transparency = "+seps[i].getTransparency());
      System.out.println();
    }
    
  }
}
