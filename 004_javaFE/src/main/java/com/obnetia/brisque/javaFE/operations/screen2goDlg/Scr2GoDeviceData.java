/*
 * Collects Screen2Go device data when run through the connector as an ExecutionInterface. On the
 * first execute it looks up the logical device names and the default device. Each execute then
 * initialises configJNI for the current device, reads its media list, keeps the current media if
 * it is in that list, and reads that media's exposure height and width. The results stay in fields
 * for the getters.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class Scr2GoDeviceData implements ExecutionInterface
{
	
	private String[] cassetList;
	private String[] devicesList;
	private String deviceName = "Screen2Go";
	private String mediaName;
	private String defaultDevice;
	private boolean isDeviceAvailable = false;
	private boolean isStart = true;
	
    private double expAreaH;
    private double expAreaW;
	
	public Scr2GoDeviceData(){}
	
	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
	 */
	@Override
	public void execute() throws Exception
	{
	  	// isStart makes the device lookup happen only on the first execute of this object.
	  	if (isStart == true)
    		StartParams();
	  	
		configJNI coJni = new configJNI();
		
		// With a logical device found, initialisation is by logical name; otherwise the fixed name
		// "Screen2Go" is passed with the availability flag false.
		if (isDeviceAvailable)
		    coJni.InitByLogicalName(deviceName);
		else
		    coJni.Init(deviceName, isDeviceAvailable);
		
		cassetList = coJni.getMediaList();
		
		// if existing media is legal - remain with it
		if (isLegalMedia(mediaName) == false)
		    mediaName = cassetList[0];
		
        // These sizes belong to the media settled on above, so after a failed legality check they
        // describe the first cassette in the list.
        expAreaH = coJni.getMedExposeSizeH(mediaName);
        expAreaW = coJni.getMedExposeSizeW(mediaName);
	}
	
	/**
	 * If any logical names exist, the default device replaces the "Screen2Go" name; with none
	 * found, deviceName and isDeviceAvailable keep their initial values.
	 */
	private void StartParams() throws Exception
	{
	    DevicePropertiesDbJNI devProp = new DevicePropertiesDbJNI();
	    devicesList = devProp.getAllAppLogicNames("Screen2Go");
	    
	    if (devicesList.length > 0) {
	    	defaultDevice = devProp.getDefaultDevice("Screen2Go");
	    	deviceName = defaultDevice;
	    	isDeviceAvailable = true;
	    }
	    
	    isStart = false;

	}
	
	// return true - if the media name is legal 
	private boolean isLegalMedia(String media)
	{
	    if (media == null)
	        return false;
	    
	    for (int i = 0; i < cassetList.length; i++) {
	        if (cassetList[i].equals(media))
	            return true;
	    }
	    
	    return false;
	}
	
	//  GETTERS & SETTERS
    public String[] getDeviceList() { 
	// With no logical devices found, returns a one-element list holding the current device name,
	// so a caller gets at least one entry.
	if (devicesList.length > 0)
	    return devicesList;
	else
	{
	    String[] list = new String[1];
	    list[0] = deviceName;
	    
	    return list;
	}
    }
	public String[] getCassetList() { return cassetList; }
	public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) {  this.deviceName = deviceName; }
    
    public double getExpAreaH() { return expAreaH; }

    public double getExpAreaW() { return expAreaW; }

    public void setMediaName(String mediaName) { this.mediaName = mediaName; }
    public String getMediaName() { return mediaName;    }
    public String getDefaultDevice(){return defaultDevice;}
}
