/*
 * Reads Screen2Go exposure sizes through configJNI, initialised by application name. The first
 * execute records the largest exposure area among all media and reads nothing else. Later calls
 * read the height and width for the media name set beforehand.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class Scr2GoDeviceItemsData  implements ExecutionInterface
{
    private double expAreaH;
    private double expAreaW;
	private double largeExpAreaH = 0;
    private double largeExpAreaW = 0;
    private String mediaName;

    boolean isStart = true;
	public Scr2GoDeviceItemsData(){}

	@Override
	public void execute() throws Exception 
	{
		configJNI coJni = new configJNI();
		
		coJni.InitByApplication("Screen2Go");
		
		// isStart is cleared inside findLargeExpArea, so only the first execute of this object
		// does the scan.
		if (isStart)
		{
		    findLargeExpArea (coJni);
		    return;
		}
		
		expAreaH = coJni.getMedExposeSizeH(mediaName);
		expAreaW = coJni.getMedExposeSizeW(mediaName);
	}

	// Configure through the Cassets of the device for the larget Expose Area
	private void findLargeExpArea (configJNI coJni) throws Exception
	{
	    isStart = false;
	    double curExpAreaH;
	    double curExpAreaW;
	    double largeCasset = 0;
	    
	    String[] cassetList = coJni.getMediaList();  
	    
	    for (int i = 0; i < cassetList.length; i++)
	    {
	       curExpAreaH = coJni.getMedExposeSizeH(cassetList[i]);
	       curExpAreaW = coJni.getMedExposeSizeW(cassetList[i]);
	       
	       // Media are compared by height times width, with a strict greater-than. For 30x40
	       // (1200) and 50x20 (1000) the first wins, ties keep the earlier media, and with no
	       // positive area the large sizes stay 0.
	       if (curExpAreaH * curExpAreaW  > largeCasset)
	       {
	           largeExpAreaH = curExpAreaH;
	           largeExpAreaW = curExpAreaW;
	           largeCasset = curExpAreaH * curExpAreaW;   
	       }           
	    }
	}
	 public double getExpAreaH() { return expAreaH; }

	 public double getExpAreaW() { return expAreaW; }
	 public void setMediaName(String mediaName) { this.mediaName = mediaName; }
	 public double getLargeExpAreaH() { return largeExpAreaH; }

	 public double getLargeExpAreaW() {return largeExpAreaW;}
}
