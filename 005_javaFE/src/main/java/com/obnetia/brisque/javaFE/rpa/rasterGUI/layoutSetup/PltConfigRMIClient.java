/*
 * Wraps the remote configuration service for the layout panel. The constructor looks up the stub
 * at //host:1199/ConfigHiResServer and keeps it in a static field shared by all instances, so
 * later constructions skip the lookup. If the lookup fails the stub stays null and the next
 * construction retries. getStatus then returns -1 and getSheetSizeList returns null, as they also
 * do on a RemoteException.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.rmi.Naming;
import java.rmi.RemoteException;

public class PltConfigRMIClient {

  static PltConfigRMI pltConfigRMI = null;

  public PltConfigRMIClient(String serverHostName) {
    if(this.pltConfigRMI == null) {
      System.out.println("lookUpServer");
      StringBuffer serverNameBuf = new StringBuffer();
      try {
        serverNameBuf.append("//").append(serverHostName);
        serverNameBuf.append(":").append("1199").append("/").append("ConfigHiResServer");
        this.pltConfigRMI = (PltConfigRMI)Naming.lookup(serverNameBuf.toString());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public int getStatus() {
    if (pltConfigRMI == null) {
      return -1;
    }
    try {
      return pltConfigRMI.getStatus();
    }
    catch (RemoteException e) {
      e.printStackTrace();
    }
    return -1;
  }

  public String[] getSheetSizeList(boolean name){
    if (pltConfigRMI == null) {
      return null;
    }
    try {
      return pltConfigRMI.getSheetSizeList(name);
    }
    catch (RemoteException e) {
      e.printStackTrace();
    }
    return null;
  }
}
