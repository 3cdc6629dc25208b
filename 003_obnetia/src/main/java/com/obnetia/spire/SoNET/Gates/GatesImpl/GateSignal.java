/*
 * Sends a document one way, with no calback and no REQUEST stamping. Returns false when no
 * connector is found or sending fails.
 */
package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Gates.IGateSignal;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

class GateSignal extends Gate implements IGateSignal
{
  GateSignal(String connectorID)
  {
    super(connectorID);
  }

  public boolean Send(IDataDoc doc)
  {
    IConnector connector = getConnector();
    return connector != null && connector.Send(doc);
  }
}
