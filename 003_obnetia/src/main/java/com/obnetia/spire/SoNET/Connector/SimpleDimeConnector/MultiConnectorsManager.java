/*
 * Holds the process-wide set of connectors keyed by ID and relays dump-mode changes to them.
 * getInstance builds a single instance whose constructor reads
 * Resources/MultiConnectorsManagerConfig.xml, creates each configured connector by reflection,
 * records the default HTTP connector class and config and the Dex config path, and starts a
 * low-priority DumpController thread. That thread calls dumpConfig, which stores the current dump
 * state and forwards it to every stored connector. Connectors added later receive the stored state
 * once any dump command has arrived. Lookups for unknown IDs create a connector from the default
 * HTTP settings and keep it under that ID.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.SoNET.Connector.DexConnector.DexConnector;
import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class MultiConnectorsManager
		implements
			com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.IConnectorController
{

	/**
	 * Single instance, created and read only under the sync lock in the getInstance methods.
	 */
	private static MultiConnectorsManager manager = null;

	private static String CONNECTORS_CONFIG			= "Resources/MultiConnectorsManagerConfig.xml";

	/**
	 * Maps a connector ID or Dex GUID to its connector. Configured, lazily created and externally
	 * added connectors all share this table.
	 */
	private Hashtable connectorsTable = new Hashtable();
	private String defaultConnectorID = null;
	
	private boolean isInit = false;	

	
	protected DumpController controller = null;
	protected Thread controllerThread = null;
	
	private String defaultHTTPConnectorXML = null;
	private String defaultHTTPConnectorClass = null;
	
	private String defaultDexConnectorXML = null;
	
	/**
	 * isDumpOnDemind becomes true on the first dumpConfig call and stays true. isDumpOnDemind_On
	 * and dumpFolder hold the latest requested state.
	 */
	private boolean  isDumpOnDemind_On = false;
	private String dumpFolder = null;
	private boolean isDumpOnDemind = false;
	private static Object sync = new Object();

	private MultiConnectorsManager()
	{
		initialize();
	}
	
	private MultiConnectorsManager(String applicationName)
	{
		initialize(applicationName);
	}
	
	public boolean isInitialized()
	{
		return isInit;
	}

	private void initialize()
	{
		 initialize(null);
	}
	
	/**
	 * Clears the table, then loads the config. With an application name, only the connector whose
	 * ConnectorID equals that name is created. Without one, every connector is created except
	 * those whose isDFEUsed is false, and a missing isDFEUsed counts as true. isInit becomes true
	 * only if the whole load and thread start finish without an exception; for example, a missing
	 * CONNECTORS_CONFIG group leaves it false.
	 */
	private void initialize(String applicationName)
	{
		IConnector connector = null;
		connectorsTable.clear();
		IDataDoc m_configDataDoc = null;
		DataDocUtils ddu = new DataDocUtils();
		IDataGroup body = null;
		
		try
		{
			m_configDataDoc = ddu.loadFromClassPathNoEncription(CONNECTORS_CONFIG);
			body = m_configDataDoc.getBody();
			// Relative paths use a backslash as the group separator within the config document.
			IDataGroup dg_defaultHTTPConfig = body.GetGroupByRelPath("DEFAULT_CONFIG\\HTTP_CONNECTOR");
			if (dg_defaultHTTPConfig != null)
			{
				IDataParam dp_ClassName = dg_defaultHTTPConfig.getIDataParamByName("ConnectorClass");
				if (dp_ClassName != null)
				{
					defaultHTTPConnectorClass = dp_ClassName.getStringValue();
				}
				IDataParam  dp_ConnConfig = dg_defaultHTTPConfig.getIDataParamByName("ConnectorFilePathConfig");
				if (dp_ConnConfig != null)
				{
					defaultHTTPConnectorXML = dp_ConnConfig.getStringValue();
				}			
			}
			
			IDataGroup dg_defaultDexConfig = body.GetGroupByRelPath("DEFAULT_CONFIG\\DEX_CONNECTOR");
			if (dg_defaultDexConfig != null)
			{
				IDataParam  dp_ConnConfig = dg_defaultDexConfig.getIDataParamByName("ConnectorFilePathConfig");
				if (dp_ConnConfig != null)
				{
					defaultDexConnectorXML = dp_ConnConfig.getStringValue();
				}								
			}
			
			IDataGroup dg_ConnectorsConfig = body.getIDataGroupByName("CONNECTORS_CONFIG");
			
			dg_ConnectorsConfig.rewind();
			IDataGroup dg_Connector = dg_ConnectorsConfig.nextIDataGroup();
			while (dg_Connector != null)
			{
				IDataParam  dp_ClassName = dg_Connector.getIDataParamByName("ConnectorClass");
				String className = null;
				if (dp_ClassName != null)
				{
					className = dp_ClassName.getStringValue();
				}
				IDataParam  dp_ConnConfig = dg_Connector.getIDataParamByName("ConnectorFilePathConfig");
				String ConnectorConfig = null;
				if (dp_ConnConfig != null)
				{
					ConnectorConfig = dp_ConnConfig.getStringValue();
				}
				// A missing ConnectorID gives null. Such a connector is still created but is not
				// stored, since the put below requires an ID.
				String connectorID =  (dg_Connector.getIDataParamByName("ConnectorID") == null) ? null : 
										dg_Connector.getIDataParamByName("ConnectorID").getStringValue();
				boolean isUsedByDFE = (dg_Connector.getIDataParamByName("isDFEUsed") == null) ? true :
										dg_Connector.getIDataParamByName("isDFEUsed").getBooleanValue();
				if (applicationName != null)
				{
					if (!applicationName.equals(connectorID))
					{
						dg_Connector = dg_ConnectorsConfig.nextIDataGroup();
						continue;
					}
				}
				else if (!isUsedByDFE)
				{
					dg_Connector = dg_ConnectorsConfig.nextIDataGroup();
					continue;
				}
				connector = createConnectorFromClassPath(className, ConnectorConfig);
				if ((connector != null) && (connectorID != null))
				{
					connectorsTable.put(connectorID, connector);
					// When several stored connectors are marked Is_Default, the last one in the
					// loop wins.
					boolean connectorIsDefault = (dg_Connector.getIDataParamByName("Is_Default") == null) ? false :
							dg_Connector.getIDataParamByName("Is_Default").getBooleanValue();
					if (connectorIsDefault)
					{
						defaultConnectorID = connectorID;
					}					
				}
				dg_Connector = dg_ConnectorsConfig.nextIDataGroup();
			}
			
			// The dump thread starts only after the table is filled, so its first dumpConfig
			// reaches all configured connectors. Connectors put into the table directly in the
			// loop above get no replay of the dump state.
			controller = new DumpController(this);
			controllerThread = new Thread(controller);
			controllerThread.setPriority(Thread.MIN_PRIORITY);
			controllerThread.start();
			
			isInit = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Every stored connector must also implement IConnectorController, because each one is cast to
	 * it here. Turning dump off passes a null folder whatever was supplied. The loop runs over an
	 * array snapshot of the table's values.
	 */
	public void dumpConfig(boolean isDump,String dumpFolderRes)
	{
	
		isDumpOnDemind = true;
		isDumpOnDemind_On = isDump;
		dumpFolder = (isDumpOnDemind_On) ? dumpFolderRes : null; 
		System.out.println("dumpConfig: " + isDumpOnDemind_On + " : " + dumpFolderRes);

		Object[] tmp = connectorsTable.values().toArray();
		for (int i = 0; i < tmp.length; i++)
		{
			IConnectorController c = (IConnectorController) tmp[i];
			c.dumpConfig(isDumpOnDemind_On, dumpFolder);
		}
	}
	
	/**
	 * Rejects a null connector with false. Otherwise it replays the stored dump state before
	 * storing, so the new connector matches those already held. An existing entry under the same
	 * ID is replaced without being finalized.
	 */
	public boolean addNewConnector(String connectorID, IConnector connector)
	{
		if (connector == null)
			return false;
		if (isDumpOnDemind)
		{
			((IConnectorController)connector).dumpConfig(isDumpOnDemind_On, dumpFolder);
		}
		connectorsTable.put(connectorID, connector);
		return true;
	}
	
	/**
	 * Finalizes the connector before dropping it. Unknown IDs do nothing.
	 */
	public void removeConnector(String connectorID)
	{
		IConnector connector = null;
		connector = (IConnector) connectorsTable.get(connectorID);
		if (connector != null)
		{
			connector.Finalize();
			connectorsTable.remove(connectorID);
		}
	}
	
	/**
	 * The class needs a public no-argument constructor. The connector is initialized with the body
	 * of its own config document. On success, an unknown-response callback built from that same
	 * body is registered; on a false result, the connector is finalized and dropped. Any failure,
	 * including an unknown class or an unreadable config, returns null.
	 */
	private IConnector createConnectorFromClassPath(String classPath, String connectorConfig)
	{
		
		IConnector m_IConnector = null;

		try
		{
			if ((classPath != null) && classPath.length()>0)
			{
				Class pmClass = Class.forName(classPath);
				Class parameters[] = new Class[] {};
				Constructor methodCall = pmClass.getConstructor(parameters);
				Object obj[] = new Object[] {};
				m_IConnector = (IConnector) methodCall.newInstance(obj);
				if (m_IConnector != null)
				{
					IDataDoc m_configDataDoc = null;
					DataDocUtils ddu = new DataDocUtils();
		
					IDataGroup body = null;
		
					try
					{
						m_configDataDoc = ddu.loadFromClassPathNoEncription(connectorConfig);
						body = m_configDataDoc.getBody();
						boolean bRet = m_IConnector.Initialize(body);
						if (bRet)
						{
							ReceiveUnKnownCalback receiveUnKnownCalback = new ReceiveUnKnownCalback(
								body);
							m_IConnector.RegisterCalback(receiveUnKnownCalback);
						}
						else
						{
							m_IConnector.Finalize();
							m_IConnector = null;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						m_IConnector = null;
					}
				}
			}
		} catch (Exception e)
		{
			// Reflection failures return null without printing anything, unlike the config
			// failures above.
			m_IConnector = null;
		}

		return m_IConnector;
	}

	public int getConnectorsCount()
	{
		return connectorsTable.size();
	}

	/**
	 * A known ID always returns its stored connector. For an unknown ID, e.g. "appX", a connector
	 * is built from the default HTTP class and config, stored under "appX" and given the current
	 * dump state. Null comes back only if that creation fails.
	 */
	public IConnector getConnectorFromID(String connectorID)
	{
		IConnector connector = null;
		connector = (IConnector) connectorsTable.get(connectorID);
		if (connector == null)
		{
			connector = createConnectorFromClassPath(defaultHTTPConnectorClass, defaultHTTPConnectorXML);
			if (connector != null)
			{
				connectorsTable.put(connectorID, connector);
				if (isDumpOnDemind)
					((IConnectorController)connector).dumpConfig(isDumpOnDemind_On, dumpFolder);
			}
		}
		return connector;
	}
	
	public IConnector getDexConnector(String connectorGUID)
	{
		return (IConnector) connectorsTable.get(connectorGUID);
	}
	
	public void addDexConnector(String guid, IConnector connector)
	{
		connectorsTable.put(guid, connector);
	}
	
	public void removeDexConnector(String guid)
	{
		connectorsTable.remove(guid);
	}
	
	/**
	 * Casts to DexConnector. An unknown GUID or a connector of another type is ignored without
	 * notice, and the entry stays in the table either way.
	 */
	public void shutdownDexConnector(String guid)
	{
		try
		{
			DexConnector dConnector = (DexConnector) connectorsTable.get(guid);
			dConnector.Finalize();
		}
		catch(Exception ex)
		{
			
		}
	}

	public boolean isDumpConfigNeeded()
	{
		return isDumpOnDemind;
	}
	
	/**
	 * Pushes the stored state whether or not a dump command has arrived. Before the first one,
	 * that state is off with a null folder.
	 */
	public void dumpConfig(IConnectorController connector)
	{
		connector.dumpConfig(isDumpOnDemind_On, dumpFolder);
	}
	
	/**
	 * Returns null when no default was configured or set.
	 */
	public IConnector getDefaultConnector()
	{
		IConnector connector = null;
		if ((defaultConnectorID != null) && (defaultConnectorID.length() > 0))
		{
			connector = (IConnector) connectorsTable.get(defaultConnectorID);
		}
		return connector;
	}
	
	/**
	 * Goes through getConnectorFromID, so an unknown ID creates a default HTTP connector, which
	 * becomes the default if creation succeeds.
	 */
	public void setDefaultConnector(String connectorID)
	{
		IConnector connector = getConnectorFromID(connectorID);
		if (connector != null)
		{
			defaultConnectorID = connectorID;
		}
	}
	
	public static MultiConnectorsManager getInstance()
	{
		synchronized(sync)
		{
			if(manager == null)
			{
				manager = new MultiConnectorsManager();
			}
			return manager;
		}
	}
	
	/**
	 * The name matters only on the first call. Once an instance exists, from either method, that
	 * instance is returned unchanged.
	 */
	public static MultiConnectorsManager getInstance(String applicationName)
	{
		synchronized(sync)
		{
			if(manager == null)
			{
				manager = new MultiConnectorsManager(applicationName);
			}
			return manager;
		}
	}
	
	/**
	 * Reloads the Dex config from the class path on every call and returns its body, or null if
	 * loading fails.
	 */
	public IDataGroup getDexConnectorInitGroup()
	{
		IDataDoc m_configDataDoc = null;
		IDataGroup initializeGroup = null;
		DataDocUtils ddu = new DataDocUtils();
		try
		{
			m_configDataDoc = ddu.loadFromClassPathNoEncription(defaultDexConnectorXML);
			initializeGroup = m_configDataDoc.getBody();		
		}
		catch(Exception  e)
		{
			e.printStackTrace();
			initializeGroup = null;
		}		
		return initializeGroup;
	}
	
	
	public static void main(String args[])
	{

		MultiConnectorsManager.getInstance();

	}
}
