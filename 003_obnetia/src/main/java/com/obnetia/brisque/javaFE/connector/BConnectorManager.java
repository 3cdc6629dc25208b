package com.obnetia.brisque.javaFE.connector;

import com.obnetia.brisque.common.blog.BLog;

import java.net.InetAddress;
import java.util.Hashtable;

/**
* This object manages the connectors to remote hosts, one per resolved host address.
*/
public class BConnectorManager {

    /**
     * Maps resolved host address strings to BConnector instances. Hashtable does not accept null
     * keys.
     */
    private static final Hashtable s_table;
    private static final BLog classLog;
    static {
        s_table = new Hashtable(2);
        classLog = new BLog(BConnectorManager.class.getName());
    }

    /**
     * ctor is private to prevent the instantiation of this class.
     */
    private BConnectorManager() {
        // to prevent instantiation.
    }

    /**
     * Connect to the specified host.
     *
     * @param hostName the host name.
     * @see BConnector#BConnector(String hostName)
     */
    public static void connect(String hostName) {
        try {
            // An unresolvable host gives a null id, and containsKey(null) throws, so that case
            // ends in the catch and is logged as a failed connection.
            Object id = getIDForHost(hostName);
            if (! s_table.containsKey(id)) {
                BConnector conn = new BConnector(hostName);
                s_table.put(id, conn);
                classLog.info(hostName + " added.");
            }
            else {
                classLog.info(hostName + " already exists.");
            }
        }
        catch (Exception ex) {
            classLog.error("failed to connect to " + hostName);
        }
    }
    /**
     * Connect to the specified hosts.
     *
     * @param hostNames the host names.
     * @see BConnector#BConnector(String hostName)
     */
    public static void connectAll(String[] hostNames) {
        if (hostNames == null) {
            throw new IllegalArgumentException("Argument can't be null.");
        }
        // A null element is not rejected here. connect() logs it as a failure and the loop goes on
        // with the next name.
        for (int i = 0, length = hostNames.length; i < length; i++) {
            connect(hostNames[i]);
        }
    }
    /**
     * Get the BConnector for a specific host.
     *
     * @param host the host. A connector is created if none exists yet.
     * @return the BConnector for the host, or null if the host can't be resolved or the connector can't be created.
     */
    public static BConnector getBConnectorForHost(String host) { 
        // Lookup is by resolved address, so two names that resolve to the same address share one
        // connector.
        Object id = getIDForHost(host);
        if (id != null) {
            if (s_table.containsKey(id)) {
                return (BConnector) s_table.get(id);
            }
            else {
                // no connection yet, so create one.
                BConnector _newConn;
                try {
                    // Only InstantiationException is caught. The new connector is stored before
                    // returning, so later calls for this address reuse it.
                    _newConn = new BConnector(host);
                    s_table.put(id, _newConn);
                    return _newConn;
                }
                catch (InstantiationException ex) {
                    classLog.error("failed to create BConnector for host " + host);
                    return null;
                }
            }
        }
        return null;
    }
    /**
     * Release the BConnector for a specific host.
     *
     * @param host the host.
     */
    public static void releaseBConnectorForHost(String host) {
        // A null or unresolvable host does nothing. Only the table entry is dropped.
        Object id = getIDForHost(host);
        if (id != null)
        {
            if ( s_table.containsKey(id) )
            {
                s_table.remove(id);
            }
        }
    }

    /**
     * Drains the internal connectors table.
     */
    public static void shutdown() {    
        // After clearing, getBConnectorForHost creates connectors again on demand.
        s_table.clear();
         classLog.info("BConnector list was cleared.");
    }
    /**
     * Normalize the host name to a unique ID to use for the hashtable.
     * The ID is the resolved IP address of the host.
     *
     * @param host the host.
     * @return the host address, or null if the host is null or can't be resolved.
     */
    public static final Object getIDForHost(String host) { 
        // Any resolution failure returns null instead of throwing, so callers must check for null.
        String rv = null;
        if (host != null) {
            try {
                rv = InetAddress.getByName(host).getHostAddress();
            }
            catch (Exception ex) { /* silently ignore */ }
        }
        return rv;
    }


}
