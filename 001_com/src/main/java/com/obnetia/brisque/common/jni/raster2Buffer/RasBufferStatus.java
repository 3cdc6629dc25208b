/*
 * Passed into the native fill calls so they can report back through it, and the strip loop in
 * Raster2Buffer.main keeps reading while retVal stays 0.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class RasBufferStatus implements Serializable{
  
  public int retVal;
  public int lines;
  
  public RasBufferStatus()
  {
    retVal = 0;
    lines = 0;
  }
  
  public RasBufferStatus(int val, int nOfLines)
  {
    retVal = val;
    lines = nOfLines;
  }
  
  public int getRetVal(){return retVal;}
  public int getLines(){return lines;}
}
