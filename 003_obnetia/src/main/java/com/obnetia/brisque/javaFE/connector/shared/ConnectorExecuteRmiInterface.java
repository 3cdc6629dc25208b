package com.obnetia.brisque.javaFE.connector.shared;

import java.rmi.RemoteException;

/**
 * This should be used for execute() type action.
 * User can send environment with runnable code to the remote server
 */
public interface ConnectorExecuteRmiInterface extends ConnectorRmiInterface {
    /**
     *  Execute something on the server.
    */
    public ExecutionInterface execute(ExecutionInterface code) throws RemoteException;
}
