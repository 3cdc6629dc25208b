package com.obnetia.brisque.server.appserver;

import java.io.DataInputStream;

/**
 * BAppServiceInterface<br>
 * The interface used by any appropriate service<br>
 */
public interface BAppServiceInterface
{
    /**
     * get(dataInputStream)<br>
     * Retrieve information from the input stream
     * @param dataInputStream The stream containing the information
     */
    public Object get(DataInputStream dataInputStream);

    /**
     * accept(data, xwindowID)
     * <br> Determines if the data is accepted by the AppServer
     * @param data The incoming data
     * @param xwindowID The id of the requesting connection
     */
    public boolean accept(Object data, String xwindowID);
}
