/*
 * Remote interface of the configuration service: a status code and a list of sheet-size strings.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PltConfigRMI extends Remote {

  public int getStatus() throws RemoteException;

  public String[] getSheetSizeList(boolean name) throws RemoteException;

}
