/*
 * Execution payload that, when run, initialises the device configuration interface for "expose".
 * It copies the logical device name, media list and punch-system list into fields that the getters
 * return. DeviceDataLogi passes it to connector.execute and reads the object that comes back.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class DeviceData implements ExecutionInterface
{
  private String deviceName , cassetList[], punchSystemList[];
  private double minFilmFeed;

  public void execute()
    throws Exception
  {
    configJNI coJni = new configJNI();
    coJni.Init("expose", coJni.isDeviceAvailable("expose") );
    deviceName = coJni.getDevPropLogicalName();
    cassetList = coJni.getMediaList();
    punchSystemList = coJni.getPunchSystemList();
  }

  public String getDeviceName()
  {
    return deviceName;
  }

  public String[] getCassetList()
  {
    return cassetList;
  }

  public String[] getPunchSystemList()
  {
    return punchSystemList;
  }

  public double getMinFilmFeed()
  {
    return minFilmFeed;
  }
}
