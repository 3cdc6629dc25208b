/*
 * Gives the gates their connectors. Every lookup is passed on to the MultiConnectorsManager
 * instance. The factory itself only adds three things: creating a default socket connector from
 * parameters, lifecycle calls that do nothing and return false when no connector is found, and
 * random GUIDs for request and calback IDs. The one instance is made lazily under a lock.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IConnectorFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.UUID;

/**
 * Hands out the socket connectors kept by MultiConnectorsManager. Initialize with parameters
 * opens a SocketConnector on them and makes it the default; Initialize(null) keeps the
 * connectors that Resources/MultiConnectorsManagerConfig.xml configures.
 */
public class SimpleDimeConnectorFactory implements IConnectorFactory
{
    public static final String DEFAULT_CONNECTOR_ID = "SimpleDimeConnector";

    private static SimpleDimeConnectorFactory m_Instance = null;

    private SimpleDimeConnectorFactory()
    {
    }

    public static synchronized SimpleDimeConnectorFactory getInstance()
    {
        if (m_Instance == null)
        {
            m_Instance = new SimpleDimeConnectorFactory();
        }
        return m_Instance;
    }

    public boolean Initialize(IDataGroup parameters)
    {
        MultiConnectorsManager manager = MultiConnectorsManager.getInstance();
        // Without parameters nothing is made; success only means that a default connector already
        // exists.
        if (parameters == null)
        {
            return manager.getDefaultConnector() != null;
        }
        SocketConnector connector = new SocketConnector();
        // A connector that fails to initialize is neither registered nor made the default, and the
        // previous default stays.
        if (!connector.Initialize(parameters))
        {
            return false;
        }
        // The calback is registered before the connector is handed to the manager, so it is in
        // place before any gate can look the connector up.
        connector.RegisterCalback(new ReceiveUnKnownCalback(parameters));
        manager.addNewConnector(DEFAULT_CONNECTOR_ID, connector);
        manager.setDefaultConnector(DEFAULT_CONNECTOR_ID);
        return true;
    }

    public IConnector GetConnector()
    {
        return MultiConnectorsManager.getInstance().getDefaultConnector();
    }

    /**
     * Null when no connector is registered under the ID and none is configured to be made for it.
     */
    public IConnector GetConnectorByID(String GUID)
    {
        return MultiConnectorsManager.getInstance().getConnectorFromID(GUID);
    }

    public boolean IsConnectorPresents(String GUID)
    {
        // Presence checks and Disconnect/Reconnect by ID use getDexConnector, not the
        // getConnectorFromID lookup that GetConnectorByID uses.
        return MultiConnectorsManager.getInstance().getDexConnector(GUID) != null;
    }

    public boolean Disconnect(String GUID)
    {
        IConnector connector = MultiConnectorsManager.getInstance().getDexConnector(GUID);
        return connector != null && connector.Finalize();
    }

    public boolean Disconnect()
    {
        IConnector connector = GetConnector();
        return connector != null && connector.Finalize();
    }

    public boolean Reconnect(String GUID)
    {
        IConnector connector = MultiConnectorsManager.getInstance().getDexConnector(GUID);
        return connector != null && connector.Reconnect();
    }

    public boolean Reconnect()
    {
        IConnector connector = GetConnector();
        return connector != null && connector.Reconnect();
    }

    public String GenerateGUID()
    {
        // A random version 4 UUID in its 36-character text form. Gate and GateSynchr use it for
        // request and calback IDs.
        return UUID.randomUUID().toString();
    }
}
