package com.obnetia.brisque.server.shared.jpegLoader;

import com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface;

import java.rmi.RemoteException;

/**
 * JPEG Loader interface
 */
public
interface JPEGLoaderInterface
extends ConnectorExecuteRmiInterface {

/**
 * Starts loading the JPEG for a request.
 *
 * @param reqInfo JPEG request object
 * @return successful boolean
 * @throws RemoteException
 */
boolean loadJPEG(JPEGRequest reqInfo)
throws RemoteException;

}
