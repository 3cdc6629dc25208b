/*
 * Contract for a factory that hands out IConnector instances and looks up, disconnects or
 * reconnects them by a string GUID or without an ID; it also generates GUIDs.
 */
package com.obnetia.spire.SoNET.Connector;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public interface IConnectorFactory {
    public boolean Initialize(IDataGroup Parameters);
    public IConnector GetConnector();
    public IConnector GetConnectorByID(String GUID);
    public boolean IsConnectorPresents(String GUID);
    public boolean Disconnect(String GUID);
    public boolean Disconnect();
    public boolean Reconnect(String GUID);
    public boolean Reconnect();
    public String GenerateGUID();
}
