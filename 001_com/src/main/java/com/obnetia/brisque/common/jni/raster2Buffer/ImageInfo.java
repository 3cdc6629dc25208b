/*
 * Describes an opened raster as returned by the native getImageInfo call: its file name, width,
 * height, x and y resolution, and a sep count with one RGBSepEquiv per sep holding its RGB and
 * CMYK values. Raster2Buffer returns the no-argument instance when its status check fails, so in
 * that case the numbers read zero and the sep array is null.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class ImageInfo  implements Serializable{
  //Data Members
  private String fileName = new String("");
  private double fileWidth;
  private double fileHeight;
  private double fileXRes;
  private double fileYRes;
  
  private int numOfSeps;
  /**
   * The length of this array is set apart from numOfSeps, and setRGBSepInfo replaces the array
   * without touching the count.
   */
  private RGBSepEquiv[] sepsEquiv;

  //Methods
  //Constructors
  public ImageInfo()  
  {
  }
  
  public ImageInfo(String name, double width, double height, double xRes, double yRes, int sepsNum,  RGBSepEquiv[] equiv)
  {
    fileName = name;
    fileWidth = width;
    fileHeight = height;
    fileXRes = xRes;
    fileYRes = yRes;
    
    numOfSeps = sepsNum;
    sepsEquiv = equiv;
  }
  
  public void setRGBSepInfo(RGBSepEquiv[] equiv)
  {
    sepsEquiv = equiv;
  }
  
  public String getFileName(){return fileName;}
  
  public double getFileWidth(){return fileWidth;}
  public double getFileHeight(){return fileHeight;}
  public double getFileXRes(){return fileXRes;}
  public double getFileYRes(){return fileYRes;}
  
  public int getSepNum(){return numOfSeps;}
  public RGBSepEquiv[] getSepEquiv(){return sepsEquiv;}
  
  public void printImageInfo()
  {
    System.out.println(getFileName());
    System.out.println("Width = "+getFileWidth());
    System.out.println("Height = "+getFileHeight());
    System.out.println("Seps number = "+getSepNum());
    System.out.println("XRes = "+getFileXRes());
    System.out.println("YRes = "+getFileYRes());
    
    printSepEquiv();
  }
  
  /**
   * Walks indexes 0 to numOfSeps-1 of sepsEquiv, so the array must hold at least numOfSeps
   * entries. On the no-argument instance the count is zero and nothing prints.
   */
  public void printSepEquiv()
  {
    for(int i = 0; i < numOfSeps; i++)
    {
      System.out.print("SepName = "+sepsEquiv[i].getSepName());
      System.out.print("  r = "+sepsEquiv[i].getRedEquiv());
      System.out.print("  g = "+sepsEquiv[i].getGreenEquiv());
      System.out.print("  b = "+sepsEquiv[i].getBlueEquiv());
      
      System.out.print("  c = "+sepsEquiv[i].getCyanEquiv());
      System.out.print("  m = "+sepsEquiv[i].getMagentaEquiv());
      System.out.print("  y = "+sepsEquiv[i].getYellowEquiv());
      System.out.print("  k = "+sepsEquiv[i].getBlackEquiv());
      System.out.println();
    }
  }
  
}
