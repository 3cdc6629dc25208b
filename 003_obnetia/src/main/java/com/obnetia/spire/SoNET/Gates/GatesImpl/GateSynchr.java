/*
 * SendReceive blocks the caller until the calback stores the answer or the timeout passes. It
 * returns null on timeout, interruption, a failed send or when no connector is found.
 */
package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Gates.IGateSynchr;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Registers a one-time calback under a new GUID, sends, and waits for the answer.
 */
class GateSynchr extends Gate implements IGateSynchr
{
  public static final long DEFAULT_TIMEOUT = 30000;

  GateSynchr(String connectorID)
  {
    super(connectorID);
  }

  public IDataDoc SendReceive(IDataDoc doc)
  {
    return SendReceive(doc, DEFAULT_TIMEOUT);
  }

  public IDataDoc SendReceive(IDataDoc doc, long timeOut)
  {
    IConnector connector = getConnector();
    if (connector == null)
    {
      return null;
    }
    WaitingCalback calback = new WaitingCalback(SimpleDimeConnectorFactory.getInstance().GenerateGUID());
    stamp(doc, calback.GetCalbackID());
    IDataDoc result = null;
    // The lock is taken before sending. Calback is synchronized on the same object, so an early
    // answer waits until wait releases the lock and cannot be missed.
    synchronized (calback)
    {
      if (connector.Send(doc, calback))
      {
        // wait can return before the time is up, so the remaining time is recomputed from a fixed
        // deadline. With 30000 ms and a wake-up after 10000 ms, 20000 ms are left.
        long end = System.currentTimeMillis() + timeOut;
        long left = timeOut;
        while (calback.m_Result == null && left > 0)
        {
          try
          {
            calback.wait(left);
          }
          catch (InterruptedException ex)
          {
            break;
          }
          left = end - System.currentTimeMillis();
        }
        result = calback.m_Result;
      }
    }
    // Unregistered on every path, timeout included, so the one-time calback does not stay with the
    // connector.
    connector.UnregisterCalback(calback);
    return result;
  }

  static class WaitingCalback implements IReceiveCalback
  {
    String m_strID;
    IDataDoc m_Result = null;

    WaitingCalback(String id)
    {
      m_strID = id;
    }

    public synchronized void Calback(IDataDoc doc)
    {
      m_Result = doc;
      notifyAll();
    }

    public String GetCalbackID()
    {
      return m_strID;
    }
  }
}
