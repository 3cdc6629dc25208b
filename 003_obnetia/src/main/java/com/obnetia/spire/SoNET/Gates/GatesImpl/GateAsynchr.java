/*
 * Sends a document whose answer arrives later at an AsynchrReceiveCalback. Returns false when no
 * connector is found or the connector's Send fails.
 */
package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Gates.IGateAsynchr;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

class GateAsynchr extends Gate implements IGateAsynchr
{
  GateAsynchr(String connectorID)
  {
    super(connectorID);
  }

  public boolean Send(IDataDoc doc, AsynchrReceiveCalback calback)
  {
    IConnector connector = getConnector();
    if (connector == null)
    {
      return false;
    }
    // The calback keeps this connector so that it can unregister itself when the answer arrives.
    calback.m_Connector = connector;
    stamp(doc, calback.GetCalbackID());
    return connector.Send(doc, calback);
  }
}
