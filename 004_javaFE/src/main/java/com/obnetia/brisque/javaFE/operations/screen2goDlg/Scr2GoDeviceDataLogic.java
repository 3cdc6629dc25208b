/*
 * Connects DeviceTab to Scr2GoDeviceData. loadParams runs the data object through the connector
 * with "Exp" and keeps the returned object. The other methods reload when the device or media
 * changes and then push the media list and exposure sizes into the tab.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.javaFE.connector.BConnector;

public class Scr2GoDeviceDataLogic 
{
	private BConnector connector;
	private Scr2GoDeviceData deviceData = new Scr2GoDeviceData();
	private String hostName;
	private DeviceTab deviceTab;
	
	public Scr2GoDeviceDataLogic(BConnector connector, DeviceTab tab)
	{
		this.connector = connector;
		hostName = connector.getHostName();
		deviceTab = tab;
		loadParams();
	}

	/**
	 * The object returned by connector.execute replaces deviceData. When the call throws, the old
	 * reference stays, and setExposeArea uses that to detect failure.
	 */
	private void loadParams()
	{
        try 
        {
            System.out.println("----------Scr2GoDeviceData connector.execute " + connector.getHostName() + " ------------------");
        	deviceData = (Scr2GoDeviceData) connector.execute(deviceData, "Exp");
        }
        catch(NullPointerException e){
            System.out.println("DeviceDataLogi.NullPointerException");
            //todo handle error
        }
        catch(Exception e){e.printStackTrace();}
	}

	public void initDeviceTab()
	{
		try
		{
			deviceTab.setMediaList(deviceData.getCassetList());
		}
		 catch(java.lang.NullPointerException e){
            System.out.println("DeviceDataLogi.CTOR.NullPointerException");
            //todo handle error
        }
} 
	/**
	 * "None" only hides the area items. The same media as the stored one shows the stored sizes
	 * without reloading. A new media triggers a reload, and the sizes are shown as String.valueOf
	 * text, so 30.0 becomes "30.0".
	 */
	public void setExposeArea(String mediaName)
	{
	    if (mediaName.equals("None"))
	    {
	          deviceTab.setVisibleAreaItems(false);
	          return;
	    }
	    
	    // if new media name is chosen - connect Device to get the expose area size
	    if (deviceData.getMediaName().equals(mediaName) == false)
	    {
	        Scr2GoDeviceData previousData = deviceData;
	        String previousMediaName = deviceData.getMediaName();
	        deviceData.setMediaName(mediaName);
	        loadParams();
	        // An unchanged reference means loadParams caught an exception. The old media name is
	        // restored so the next request for the new media retries.
	        if (deviceData == previousData)
	        {
	            // the device could not be reached - do not show the earlier media's area
	            deviceData.setMediaName(previousMediaName);
	            deviceTab.setVisibleAreaItems(false);
	            return;
	        }
	    }

      	deviceTab.setExposeAreaW(String.valueOf(deviceData.getExpAreaW()));
      	deviceTab.setExposeAreaH(String.valueOf(deviceData.getExpAreaH()));
	    
	    deviceTab.setVisibleAreaItems(true);	    
	}


  /**
   * Setting the name before loadParams makes execute initialise the new device and pick a legal
   * media for it.
   */
  public void setNewDevice(String deviceName)
	{
    deviceData.setDeviceName(deviceName);
    loadParams();
    deviceTab.setMediaList(deviceData.getCassetList());
    // This runs after setMediaList, whose media-set fire may let a listener show the area, so the
    // area items end up hidden regardless.
    deviceTab.setVisibleAreaItems(false);
    deviceTab.setExposeAreaW(String.valueOf(deviceData.getExpAreaW()));
    deviceTab.setExposeAreaH(String.valueOf(deviceData.getExpAreaH()));
	}

  public String getDeviceName()
  {
      return deviceData.getDeviceName(); 
  }

}
