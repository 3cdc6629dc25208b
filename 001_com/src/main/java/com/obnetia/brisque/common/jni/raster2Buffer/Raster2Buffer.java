/*
 * Wraps one native raster handle and drives it through Raster2BufferJNI. getStatus must return 0
 * before image or pixel queries and before setImageDescription, and setImageDescription must run
 * before getDataStrip because it allocates the strip the native side fills. Strips are read into
 * one reused array until retVal turns nonzero, while getWholeFile returns an array allocated on
 * the native side instead.
 */
package com.obnetia.brisque.common.jni.raster2Buffer;

public class Raster2Buffer {
  
  private Raster2BufferJNI ras2BuffJNI;
  
  /**
   * Handle returned by createRas2Buff, where 0 means there is nothing to release. cleanup resets
   * it to 0, so the handle is released only once.
   */
  private int ptrRasterJNI;
  private String fileName;
  
  private ImageInfo imgInfo;
  private PixelInfo pInfo;
  private byte [] strip;
  private int width;
  
  public Raster2Buffer(String name)
  {
    ras2BuffJNI = new Raster2BufferJNI();
    imgInfo = new ImageInfo();
    pInfo = new PixelInfo();
    width = 0;
    
    fileName = name;
    
    ptrRasterJNI = ras2BuffJNI.createRas2Buff(fileName);
    
  }  
  
  public Raster2Buffer(String name, String layoutName, boolean isMask)
  {
    ras2BuffJNI = new Raster2BufferJNI();
    imgInfo = new ImageInfo();
    pInfo = new PixelInfo();
    width = 0;
    
    fileName = name;
    
    ptrRasterJNI = ras2BuffJNI.createRas2Buff(fileName, layoutName, isMask);
    
  }
  
  public int getStatus() 
  {
    return ras2BuffJNI.getStatus(ptrRasterJNI); 
  }
  
  protected void finalize() throws Throwable
  {
     cleanup();
     super.finalize();
  }
  
  public void cleanup()
  {
    if(ptrRasterJNI != 0)
    {
      ras2BuffJNI.removeRas2Buff(ptrRasterJNI);
      // Nulling the JNI object makes a second cleanup do nothing silently, and no other method may
      // be called after cleanup.
      ras2BuffJNI = null;
      ptrRasterJNI = 0;
    }
    else if(ras2BuffJNI != null)
      {
        System.out.println("\n ptrRasterJNI == 0 ! Nothing to cleanup !!!!!!!!!\n");
      }
  }
  
  public ImageInfo getImageInfo() 
  {
    if(getStatus() == 0)
    {
      imgInfo = ras2BuffJNI.getImageInfo(ptrRasterJNI);
    }
    else{
          System.out.println("Failed to get Image Info - check status!!!");
          System.out.println("Error code:"+getStatus()) ;
        }
    // When the status check fails this returns the previous imgInfo, which before any success is
    // the empty default instance.
    return imgInfo;
  }
  
  public PixelInfo getPixelInfo(int x, int y)
  {
    if(getStatus() == 0)
    {
      pInfo = ras2BuffJNI.getPixelInfo(ptrRasterJNI, x, y);
    }
    
    return pInfo;
  }
  
  public boolean setImageDescription(BufferProperties buffProp) 
  {
    boolean status = false;
    if(getStatus() == 0)
    {
      status = ras2BuffJNI.initBuffer(buffProp, ptrRasterJNI);

      // strip holds 15 lines of 4-byte pixels at the final width
      int currentWidth = (int)Math.round(buffProp.getFinalWidth());
      if( strip == null || width != currentWidth)
      {
        width = currentWidth;
        // Fifteen rows of four bytes per pixel, so a width of 332 gives 15*332*4 = 19920 bytes.
        // The array is kept when a later call uses the same rounded width.
        strip = new byte[15*width*4];
      }
    }
    else
      System.out.println("Failed to set Image Description - check status!!!");
    
    return status;
  }
  
  public byte[] getDataStrip(RasBufferStatus bufStatus)
  {
    // fillBuffer writes into strip and bufStatus, and the array returned is the shared strip, so
    // its contents change on the next call.
    if(ras2BuffJNI.fillBuffer(strip, bufStatus, ptrRasterJNI) == null)
      return null;

    return strip;
  }

  public byte[] getWholeFile(RasBufferStatus bufStatus)
  {
    return ras2BuffJNI.fillWholeBuffer(bufStatus, ptrRasterJNI);
  }
  
  public int[] getMaskRegions()
  {
    return ras2BuffJNI.getMaskRegions(ptrRasterJNI);
  }

  
  public static void main(String[] args) 
  {
    Raster2Buffer ras2Buff = new Raster2Buffer("C:/vobs/TestFiles4Preview/cyan.lw");
     
    ImageInfo fInfo = ras2Buff.getImageInfo();
    if(ras2Buff.getStatus() != 0)
       return;
    fInfo.printImageInfo();
    BufferProperties buffProps = new BufferProperties(0, 0, fInfo.getFileWidth(), fInfo.getFileHeight(), 332, 332, 0, 0, 0, "Cyan");

    boolean stat = ras2Buff.setImageDescription(buffProps);
    
    int count = 0;
    
    if(!stat)
    {
     return;
    }
    
    RasBufferStatus bufStatus = new RasBufferStatus();
    while(bufStatus.getRetVal() == 0)
      {
        ras2Buff.getDataStrip(bufStatus);
        
        count ++;
        System.out.println("isProc = "+bufStatus.getRetVal()+ " count tiles = "+count);
        
      }
    
    System.out.println("Count tiles ="+count);
  }
}
