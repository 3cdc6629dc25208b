package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Gates.IDataDocUpdatable;
import com.obnetia.spire.SoNET.Gates.IGateDocUpdater;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Keeps an UpdatableCalback registered under the update ID; requests sent through it ask for
 * their answers under that ID, and so do the server's later updates.
 */
class GateDocUpdater extends Gate implements IGateDocUpdater
{
  protected UpdatableCalback m_Calback = null;
  protected String m_strUpdateID = null;

  GateDocUpdater(String connectorID)
  {
    super(connectorID);
  }

  public boolean Init(IDataDocUpdatable updatable, String updateID)
  {
    // Until Init has run, Send returns false.
    m_strUpdateID = updateID;
    m_Calback = new UpdatableCalback(updatable, updateID);
    IConnector connector = getConnector();
    return connector != null && connector.RegisterCalback(m_Calback);
  }

  /**
   * The calback is registered again at each send, since a connector that reconnected has
   * forgotten it.
   */
  public boolean Send(IDataDoc doc)
  {
    IConnector connector = getConnector();
    if (connector == null || m_Calback == null)
    {
      return false;
    }
    // Every request carries the update ID as its response ID, so all its answers reach the same
    // calback.
    stamp(doc, m_strUpdateID);
    return connector.Send(doc, m_Calback);
  }

  public void Release()
  {
    IConnector connector = getConnector();
    if (connector != null && m_Calback != null)
    {
      connector.UnregisterCalback(m_Calback);
    }
    // After Release, Send returns false until Init is called again.
    m_Calback = null;
  }
}
