/*
 * Holds device data fetched through a connector: loadParams passes the current DeviceData to
 * connector.execute and keeps the object returned. The constructor loads once for the given
 * connector's host, and setDeviceData reloads only for a different host. Getters read the loaded
 * data, adding "Auto Size" before the cassette list and giving a one-item "None" list when no
 * punch systems are reported.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class DeviceDataLogi {
    
    private BConnector connector;
    private DeviceData deviceData;
    private String hostName ="";
    private final static String[] NONE_LIST = { "None" };

    //==========================================================================
    //  Constructors
    //==========================================================================
    public DeviceDataLogi(BConnector connector) {
            
            this.deviceData = new DeviceData();
          this.connector = connector;
          this.hostName = connector.getHostName();
          try {
                loadParams();
          } catch (Exception ex) {
                ex.printStackTrace();
          }
    }
    
    public void  setDeviceData(String hostName) {
        // Reconnects only when the host changes. hostName is recorded only after the connector
        // is created and the data is loaded, so a later call with the same host retries.
        if (this.hostName.equals( hostName )) {
          return ;
        } else {
            try {
                // The connector is replaced before loading, so if loading fails the new connector
                // stays while hostName and the data keep their old values.
                this.connector = new BConnector(hostName);
                DeviceData previous = this.deviceData;
                loadParams();
                if (this.deviceData != previous) {
                    this.hostName =hostName;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
  
    public void loadParams() {
          try {
                    System.out.println("---------------Device connector.execute---------------------------");
                    // On any exception the previous deviceData is kept and the stack trace is
                    // printed.
                    this.deviceData = (DeviceData)connector.execute(
                                                            deviceData, "Exp"
                                                                   );
          } catch (ConnectorException ce) {
                      ce.printStackTrace();
          } catch (Exception e) {
                e.printStackTrace();
          }
    }
    public String getDeviceName() {
      return deviceData.getDeviceName();
    }
    public String[] getCassetList() {
      String[] strA = deviceData.getCassetList();
      // Media {"A4","A3"} gives {"Auto Size","A4","A3"}. If no load has succeeded, the list is
      // null and a NullPointerException follows.
      String[] cassetList = new String[strA.length + 1];
      cassetList[0] = new String("Auto Size");
      for (int i = 0; i < strA.length; i++) {
        cassetList[i+1] = new String(strA[i]);
      }
      return cassetList;
    }    

    public String[] getPunchSystemList() {
      String[] punchSystemList = deviceData.getPunchSystemList();
      if (punchSystemList.length == 0) {
        // Returns the shared constant array, not a copy.
        return NONE_LIST;
      }
      return punchSystemList;
    }

    public double getMinFilmFeed() {
      return deviceData.getMinFilmFeed();
    }
}
