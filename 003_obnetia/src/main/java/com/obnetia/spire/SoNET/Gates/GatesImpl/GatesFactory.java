/*
 * Hands out one shared factory and builds a new gate object on every call. The no-argument
 * creators pass a null connector ID to the gate's constructor, and the one-argument creators pass
 * the caller's ID through unchanged.
 */
package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Gates.IGateAsynchr;
import com.obnetia.spire.SoNET.Gates.IGateDocUpdater;
import com.obnetia.spire.SoNET.Gates.IGateSignal;
import com.obnetia.spire.SoNET.Gates.IGateSynchr;
import com.obnetia.spire.SoNET.Gates.IGatesFactory;

/**
 * Makes gates over the SimpleDime connector factory's connectors: the default one, or the one
 * registered under a connector ID.
 */
public class GatesFactory implements IGatesFactory
{
  /**
   * Created on the first getInstance call and kept for the life of the class.
   */
  private static GatesFactory m_Instance = null;

  private GatesFactory()
  {
  }

  /**
   * Synchronized so that two threads making the first call cannot each build and return a separate
   * instance.
   */
  public static synchronized GatesFactory getInstance()
  {
    if (m_Instance == null)
    {
      m_Instance = new GatesFactory();
    }
    return m_Instance;
  }

  public IGateSynchr CreateGateSynchr()
  {
    return CreateGateSynchr(null);
  }

  public IGateSynchr CreateGateSynchr(String connectorID)
  {
    return new GateSynchr(connectorID);
  }

  public IGateAsynchr CreateGateAsynch()
  {
    // The asynchronous gate is built with a null connector ID in every case.
    return new GateAsynchr(null);
  }

  public IGateSignal CreateGateSignal()
  {
    return CreateGateSignal(null);
  }

  public IGateSignal CreateGateSignal(String connectorID)
  {
    return new GateSignal(connectorID);
  }

  public IGateDocUpdater CreateGateDocUpdater()
  {
    return CreateGateDocUpdater(null);
  }

  public IGateDocUpdater CreateGateDocUpdater(String connectorID)
  {
    return new GateDocUpdater(connectorID);
  }
}
