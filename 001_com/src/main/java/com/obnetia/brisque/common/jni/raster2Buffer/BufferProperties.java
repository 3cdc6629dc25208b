/*
 * Carries the view settings that Raster2Buffer.setImageDescription hands to the native initBuffer
 * call. These are a source rectangle given by two corners, the output width and height, a rotation
 * angle, two integer modes and a string naming the seps to show. Fields are public and also
 * readable through getters, and the no-argument constructor leaves the numbers at zero and
 * displayedSep null.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class BufferProperties implements Serializable{
  
  public double topLeftX;
  public double topLeftY;
  
  public double bottomRightX;
  public double bottomRightY;
  
  /**
   * finalWidth also sizes the Java strip buffer, and Raster2Buffer rounds it first, so 331.6 gives
   * a 332-pixel row.
   */
  public double finalWidth;
  public double finalHeight;
  
  public double rotAngle;
  
  public int colorMode;
  public int displayMode;
  /**
   * The demo mains pass either a single name or a comma-separated list such as "Cyan,Magenta".
   */
  public String displayedSep;
  
  public BufferProperties()  
  {
  }
  
  public BufferProperties(double tlX, double tlY, double brX, double brY, double panelWidth, double panelHeight, double angle, int colMode, int dispMode, String seps2BeDisplayed)
  {
    topLeftX = tlX;
    topLeftY = tlY;
    
    bottomRightX = brX;
    bottomRightY = brY;
    
    finalWidth = panelWidth;
    finalHeight = panelHeight;
    
    rotAngle = angle;
    
    colorMode = colMode;
    displayMode = dispMode;
    displayedSep = seps2BeDisplayed;
  }
  public double getTopLeftX(){return topLeftX;}
  public double getTopLeftY(){return topLeftY;}
  
  public double getBottomRightX(){return bottomRightX;}
  public double getBottomRightY(){return bottomRightY;}
  
  public double getFinalWidth(){return finalWidth;}
  public double getFinalHeight(){return finalHeight;}
  
  public double getRotAngle(){return rotAngle;}
  
  public int getColorMode(){return colorMode;}
  public int getDisplayMode(){return displayMode;}
  public String getDisplayedSeps(){return displayedSep;}

  public void printBufferProperties()
  {
    System.out.print("("+getTopLeftX()+","+getTopLeftY()+"), ");
    System.out.print("("+getBottomRightX()+","+getBottomRightY()+"), ");
    System.out.print("(w="+getFinalWidth()+",h="+getFinalHeight()+"), " );
    System.out.print("angle="+getRotAngle()+", "  );
    System.out.print("colorMode="+getColorMode()+", ");
    System.out.print("displayMode="+getDisplayMode()+", ");
    System.out.println("seps="+getDisplayedSeps());

  }
}
