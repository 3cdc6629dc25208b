package com.obnetia.brisque.javaFE.connector.shared;

import java.rmi.RemoteException;

/**
 * This should be used for dialogs.
 * User can load data from and save data to a remote server.
 */
public interface ConnectorDialogRmiInterface extends ConnectorRmiInterface {

    /**
     *  Loads params on the server.
    */
    public ParamsInterface load(ParamsInterface params) throws RemoteException;

    /**
     *  Saves params on the server.
    */
    public ParamsInterface save(ParamsInterface params) throws RemoteException;
}
