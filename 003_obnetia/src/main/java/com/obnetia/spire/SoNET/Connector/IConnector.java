/*
 * Contract for a connector that is initialized from an IDataGroup, reports and restores its
 * connection, sends IDataDoc documents with or without a callback, and registers receivers; most
 * calls report their outcome as a boolean.
 */
package com.obnetia.spire.SoNET.Connector;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public interface IConnector {
    public boolean Initialize(IDataGroup Parameters);
    public boolean Finalize();
    public boolean IsConnected();
    public boolean Reconnect();
    public void setDumpOn(boolean value);    
    public boolean Send(IDataDoc DataDoc, IReceiveCalback ReceiveCalback);
    public boolean RegisterCalback(IReceiveCalback ReceiveCalback);
    public boolean UnregisterCalback(IReceiveCalback ReceiveCalback);
    public boolean Send(IDataDoc DataDoc);
}
