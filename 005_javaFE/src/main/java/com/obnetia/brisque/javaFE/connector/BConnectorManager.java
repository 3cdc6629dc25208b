package com.obnetia.brisque.javaFE.connector;

import com.obnetia.brisque.common.blog.BLog;

import java.net.InetAddress;
import java.util.Hashtable;

/**
 * Java connector manager for Brisque.
 * 
 */
public class BConnectorManager
{
	//static properties and methods.
	private final static Hashtable s_table = new Hashtable(2);
	private final static BLog classLog = new BLog(BConnectorManager.class.getName());

	//no-op
	private BConnectorManager()
	{
	}

	/**
	 * Connect to the specified host, the host is added to the current connection list and can be used later on.<br>
	 * if the connection was already done, this method has no effect.
	 * 
	 * @param hostName
	 *            host to connect to.
	 */
	public static void connect(final String hostName)
	{
		// Connections are keyed by resolved address, so two names for one host share a single
		// connector.
		Object id = getIDForHost(hostName);
			
		try 
		{
			// An unresolvable host gives a null id, and Hashtable rejects a null key, so the
			// failure is only logged as a connect failure.
			if (!s_table.containsKey(id))
			{
				BConnector conn = new BConnector(hostName);
				s_table.put(id, conn);
				classLog.info(hostName + " added.");
			}
			else 
				classLog.info(hostName + " already exists.");
		}
		catch (Exception ex) 
		{
			classLog.error("failed to connect to "+hostName);
		}
	}
	
	/**
	 * Connect to all hosts in the array.
	 * @param hostNames names to which you would like to connect.
	 * @throws IllegalArgumentException if argument is null.
	 */
	public static void connectAll(final String[] hostNames)
	{
		if(hostNames != null)
		{
			// Each host is handled on its own, and a failure on one only gets logged, so the rest
			// are still tried.
			int lenght = hostNames.length;
			for (int i = 0; i < lenght; i++)
				connect(hostNames[i]);
		}
		else
			throw new IllegalArgumentException("Argument can't be null.");
	}


	/**
	 * Return BConnector instance for specific host.
	 * @param host
	 * @return BConnector for host, if not present create new.<br>
	 * if host does not exist null is returned.
	 */
	public static BConnector getBConnectorForHost(final String host)
	{
		Object id = getIDForHost(host);
		// A null id means the name could not be resolved, so null is returned without trying to
		// build a connector.
		if(id != null)
		{
			if (s_table.containsKey(id))
				return (BConnector)s_table.get(id);
			else
			{
				try
				{
					// A failed constructor leaves the table untouched, and the caller gets null.
					BConnector newConn = new BConnector(host);
					s_table.put(id,newConn);
					return newConn;
				}
				catch(Exception ex)
				{
					classLog.error("failed to create BConnector for host "+host);
				}
			}
		}
		return null;
	}
	
	/**
	 * Release all resources associated with this host.
	 * @param host
	 */
	public static void releaseBConnectorForHost(final String host)
	{
		Object id = getIDForHost(host);
		// The entry is only removed from the table; nothing on the connector is closed.
		if(id != null && s_table.containsKey(id))
			s_table.remove(id);
	}


	/**
	 * Release all resources and close all connections.
	 */
	public static void shutdown()
	{
		s_table.clear();
		classLog.info("BConnector list was cleared.");
	}
	
	/**
	 * Get an identifier for host.
	 * @param host
	 * @return host identifier or null if host address can't be resolved.
	 */
	public final static Object getIDForHost(final String host)
	{
		// A null host or one that cannot be resolved yields null, which callers treat as no
		// connector.
		if(host != null)
		{
			try
			{
				InetAddress inetAddr = InetAddress.getByName(host);
				return inetAddr.getHostAddress();
			}
			catch(Exception ex)
			{}
		}
		return null;
	}
}
