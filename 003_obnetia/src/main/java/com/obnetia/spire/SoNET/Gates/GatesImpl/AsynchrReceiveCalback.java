package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Calback for one asynchronous answer: it unregisters itself from its connector when the answer
 * arrives and hands the document to ProcessCalback.
 */
public abstract class AsynchrReceiveCalback implements IReceiveCalback
{
  /**
   * Set by GateAsynchr.Send to the connector the request goes through; while null there is nothing
   * to unregister from.
   */
  protected IConnector m_Connector = null;
  protected String m_strCalbackID = null;

  public AsynchrReceiveCalback(IConnector connector, String calbackID)
  {
    m_Connector = connector;
    m_strCalbackID = calbackID;
  }

  public void Calback(IDataDoc doc)
  {
    if (m_Connector != null)
    {
      // Unregistering comes first, so the calback leaves the connector even when ProcessCalback
      // throws.
      m_Connector.UnregisterCalback(this);
    }
    try
    {
      ProcessCalback(doc);
    }
    catch (Exception ex)
    {
      // Exceptions from ProcessCalback are printed and go no further, so they never reach the
      // connector's caller.
      ex.printStackTrace();
    }
  }

  public String GetCalbackID()
  {
    return m_strCalbackID;
  }

  protected abstract void ProcessCalback(IDataDoc doc);
}
