package com.obnetia.brisque.javaFE.connector;

import java.rmi.RemoteException;

/**
 * Extends RemoteException, so callers that catch RemoteException also catch this.
 */
public class ConnectorException extends RemoteException {
    public ConnectorException(String message) {
        super(message);
    }

    public ConnectorException(String message, Exception cause) {
        super(message, cause);
    }
}
