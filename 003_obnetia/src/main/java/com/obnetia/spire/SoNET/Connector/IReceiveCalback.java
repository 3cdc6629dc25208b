/*
 * Receiver of IDataDoc documents that identifies itself by a string ID.
 */
package com.obnetia.spire.SoNET.Connector;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

public interface IReceiveCalback {
    public void Calback(IDataDoc DataDoc);
    public String GetCalbackID();
}
