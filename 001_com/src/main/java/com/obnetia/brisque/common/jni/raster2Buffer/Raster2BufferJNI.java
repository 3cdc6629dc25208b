/*
 * Declares the native entry points of the raster library and loads that library once when the
 * class initializes. Every call except refreshMarks takes the int handle returned by
 * createRas2Buff. The instance methods are synchronized on the object, so calls through one
 * instance run one at a time, while separate instances do not block each other. main shows the
 * expected order: create, check status, read image info, initBuffer, query, fill, then
 * removeRas2Buff.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

import java.io.Serializable;

public class Raster2BufferJNI implements Serializable{
  
  static {
    try {
      // If loading fails the error is only printed, so class setup still succeeds and the first
      // native call then throws UnsatisfiedLinkError.
      System.loadLibrary("job2Buffer_JNIDLL");       
    }
    catch(UnsatisfiedLinkError er) {
        System.out.println("Can't load JNI ");
        er.printStackTrace();
    }
  }

  public Raster2BufferJNI()
  {
  }
  
  /**
   * @param layoutName - the entire path to a layout resource file
   * @param isMask - true if the file contains a mask
   * @return native pointer to the created module
   */
  
  public synchronized native int createRas2Buff(String fileName, String layoutName, boolean isMask);
  
  public synchronized int createRas2Buff(String fileName)
  {
    // Delegates with an empty layout name and isMask set to false.
    return createRas2Buff(fileName,"", false);
  }
  
  public synchronized native void removeRas2Buff(int ptrRaster);
  
  public synchronized native int getStatus(int ptrRaster);
  
  public synchronized native ImageInfo getImageInfo(int ptrRaster);
  
  public synchronized native PixelInfo getPixelInfo(int ptrRaster, int x, int y);
  
  public synchronized native boolean initBuffer(BufferProperties buffProp, int ptrRaster);
  
  public synchronized native byte[] fillBuffer(byte[] strip, RasBufferStatus bufStatus, int ptrRaster);
  
  public synchronized native byte[] fillWholeBuffer(RasBufferStatus bufStatus, int ptrRaster);
  
  public synchronized native int[] getMaskRegions(int ptrRaster);
  
  /**
   * Being static and synchronized, this locks the class rather than an instance, and it takes no
   * handle.
   */
  public synchronized native static void  refreshMarks();
  
  public static void main(String[] args) 
  {
    ImageInfo fInfo  = new ImageInfo();

    Raster2BufferJNI ras2BuffJNI = new Raster2BufferJNI();
    
    int ptrRaster = ras2BuffJNI.createRas2Buff("C:/vobs/TestFiles4Preview/Spots-P1.nlw");
    
    int status = ras2BuffJNI.getStatus(ptrRaster); 
    if(status == 0)
    {
      fInfo = ras2BuffJNI.getImageInfo(ptrRaster);
    }
    String mySep = "Cyan,Magenta";
      
    BufferProperties buffProps = new BufferProperties(0, 0, fInfo.getFileWidth(), fInfo.getFileHeight(), fInfo.getFileWidth(), fInfo.getFileHeight(), 0, 0, 0, mySep);
    
    ras2BuffJNI.initBuffer(buffProps, ptrRaster);
    status = ras2BuffJNI.getStatus(ptrRaster); 
    
    ras2BuffJNI.getPixelInfo(ptrRaster, 4, 4);
      
    int count = 0;
     
    RasBufferStatus bufStatus = new RasBufferStatus();
    if(status == 0)
    {
      ras2BuffJNI.fillWholeBuffer(bufStatus, ptrRaster);
      
      System.out.println("Status = "+bufStatus.getRetVal());
    }
    
    ras2BuffJNI.removeRas2Buff(ptrRaster);
  }
}
