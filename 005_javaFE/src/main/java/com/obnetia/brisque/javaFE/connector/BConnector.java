package com.obnetia.brisque.javaFE.connector;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorDialogRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionTest;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsTest;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Java connector for Brisque.
 * 
 */
public final class BConnector implements ConnectorInterface
{
	private static final String s_propFile = "BConnector.properties";
	private static final String PROP_END = "Agent";

	// connector properties.
	private static Properties s_properties = null;

	private String m_HostName = null;
	private String m_HostAddr = null;

	// agent stubs.
	private Hashtable m_StubTable = null;

	// for creating properties keys to use.
	private final StringBuffer m_stubKey;
	private int m_StubStartIndex = -1;

	private BLog m_instanceLog = null;

	/**
	 * Ctor.
	 * 
	 * @param hostName
	 *            java host name.
	 * @throws InstantiationException
	 */
	public BConnector(String hostName) throws InstantiationException
	{
		initHostName(hostName);
		//stubs are mapped by agent name.
		m_StubTable = new Hashtable(2);
		m_stubKey = new StringBuffer("brisque.");
		m_StubStartIndex = m_stubKey.length();

		m_instanceLog = new BLog(getClass().getName() + " - host: " + m_HostName);
		init();
	}

	private void initHostName(final String hostName) throws InstantiationException
	{
		m_HostName = hostName;
		try 
		{
			InetAddress addr = InetAddress.getByName(m_HostName);
			m_HostAddr = addr.getHostAddress();
		}
		catch(UnknownHostException ex)
		{
			ex.printStackTrace();
			throw new InstantiationException(ex.getMessage());
		}
	}

	private void init() throws InstantiationException
	{
		// The properties are loaded once and shared by all connectors, so later edits through
		// findStub are seen by every host.
		if (s_properties == null)
			s_properties = BAAUtils.loadProperties(s_propFile);
			
		refreshStubList();
	}

	/**
	 * Get host name.
	 * 
	 * @return host name.
	 */
	public String getHostName()
	{
		return m_HostName;
	}
	
	/**
	 * Get host address.
	 *  
	 * @return host address.
	 */
	public String getHostAddress()
	{
		return m_HostAddr;
	}

	/**
	 * Filters String array returned from RMI.
	 * 
	 * @param arr
	 *            filter array.
	 * @return array containing only brisque stubs.
	 */
	private Vector filterArray(final String[] arr)
	{
		Vector vec = new Vector(arr.length);
		for (int i = 0; i < arr.length; i++){
			if (isAgent(arr[i])){
				vec.addElement(arr[i]);
			}
		}
		vec.trimToSize();
		return vec;
	}

	/**
	 * Tests if stub key is indeed brisque key.
	 * 
	 * @param str
	 *            stub key.
	 * @return true if is brisque key, false otherwise.
	 */
	private boolean isAgent(final String str)
	{
		// Only names ending in Agent pass, which also guarantees that extractAgentName can strip
		// those five characters.
		return str.endsWith(PROP_END);
	}

	/**
	 * Extracts agent name from stub key.
	 * 
	 * @param fullStub
	 *            stub key. e.g. //localhost/IngestAgent.
	 * @return agent name, the string between the last '/' and 'Agent'. e.g. Ingest.
	 */
	private String extractAgentName(final String fullStub)
	{
		// For //localhost/IngestAgent, lastIndexOf gives 11, so subBegin is 12 and subEnd is 25 -
		// 5 = 20, which yields Ingest.
		int subBegin = fullStub.lastIndexOf("/") + 1;
		//5 = length of 'Agent'
		int subEnd = fullStub.length() - PROP_END.length();

		return fullStub.substring(subBegin, subEnd);
	}

	/**
	 * Builds property key from agent key.
	 * 
	 * @param key
	 *            agent key.
	 * @return property key. e.g. for key ME --> brisque.ME.Agent.
	 */
	private String buildPropertyKey(final String key)
	{
		// Resetting the length to the prefix reuses the shared buffer, so the previous key never
		// leaks into the next one. For key ME the result is brisque.ME.Agent.
		m_stubKey.setLength(m_StubStartIndex);
		m_stubKey.append(key);
		//.Agent
		m_stubKey.append('.');
		m_stubKey.append(PROP_END);
		return m_stubKey.toString();
	}

	/**
	 * Finds RMI stub by key value.
	 * 
	 * @param key
	 *            stub key.
	 * @return RMI stub.
	 */
	private ConnectorRmiInterface findStub(final String key)
	{
		if (s_properties == null)
			return null;

		String propKey = buildPropertyKey(key);

		// A missing key is written into the shared static properties as mapping to itself, so
		// every later connector sees it too.
		if (!s_properties.containsKey(propKey))
		{
			m_instanceLog.error("Property " + propKey + " does not exist in properties file. putting default value " + key);
			s_properties.put(propKey, key);
			//try to get stub for new property. 
			refreshStubList(key);
		}

		//get key for stubs map.
		String stubKey = s_properties.getProperty(propKey);
		// The stub table is keyed by agent name, which is the value the property maps to, not the
		// property key.
		ConnectorRmiInterface retVal = (ConnectorRmiInterface) m_StubTable.get(stubKey);
		if (retVal == null)
		{
			m_instanceLog.debug("Agent for key " + key + " not found, trying to refresh list.");
			//if null try to refresh stub list.
			refreshStubList(stubKey);
			retVal = (ConnectorRmiInterface) m_StubTable.get(stubKey);
		}

		return retVal;
	}

	/**
	 * Gets all brisque stubs on the current running host.
	 * 
	 * @return stub names of the brisque agents.
	 */
	private Vector getFilteredHostAgents() throws InstantiationException
	{
		try
		{
			StringBuffer buff = new StringBuffer("rmi://");
			buff.append(m_HostAddr);
			buff.append(":");
			buff.append(1199);

			// The registry is listed by numeric address on port 1199, so every host name that
			// resolves to the same address shares one registry.
			String[] arr = Naming.list(buff.toString());
			return filterArray(arr);
		}
		catch (ConnectException ce)
		{
			m_instanceLog.error("Can't connect to registry, registry in host <" + m_HostName + "> is down.");
			throw new InstantiationException("Can't connect to registry, registry in host <" + m_HostName + "> is down.");
		}
		catch (Exception ex)
		{
			m_instanceLog.error("Can't connect to host <" + m_HostName + "> , host unavailable.");
			//return empty vector, just to be safe.
			return new Vector(0);
		}
	}

	/**
	 * Removes a stub from stub table.
	 * 
	 * @param key
	 *            stub to remove.
	 */
	private void removeStub(final String key)
	{
		if (s_properties == null)
			return;

		String propKey = buildPropertyKey(key);
		if (s_properties.containsKey(propKey))
		{
			String stubKey = s_properties.getProperty(propKey);
			//remove stub stored in the connector.
			m_StubTable.remove(stubKey);
			m_instanceLog.debug("removed key " + key + ", stub key " + propKey);
		}
	}

	/**
	 * Refresh stub list for specific key.
	 * 
	 * @param key
	 *            requested key val.
	 */
	private void refreshStubList(final String key)
	{
		Vector filteredVec = null;
		try
		{
			// Any failure, including a registry that is down, is treated as no agents, so this
			// overload never throws.
			filteredVec = getFilteredHostAgents();
		}
		catch (Exception ex)
		{
			//wrong host name or registry down, return empty vec.
			filteredVec = new Vector(0);
		}

		String currStub = null;
		String agentName = null;
		ConnectorRmiInterface javaAgent = null;

		int size = filteredVec.size();
		for (int i = 0; i < size; i++)
		{
			currStub = (String) filteredVec.elementAt(i);
			agentName = extractAgentName(currStub);
			// This overload ignores the properties file and looks up any listed agent whose name
			// equals the key.
			if (agentName.equals(key))
			{
				try
				{
					javaAgent = (ConnectorRmiInterface) Naming.lookup(currStub);
					m_StubTable.put(agentName, javaAgent);
				}
				catch (Exception ex)
				{
					m_instanceLog.error("Connection to " + agentName + " in host <" + m_HostName + "> Could not be established.\nReason : < "+ex.getMessage()+" >");
				}
			}
		}
	}

	/**
	 * Refresh connections to agents.
	 * @return true - refresh success, false - otherwise.
	 */
	public boolean refresh()
	{
		try
		{

			// Only a registry that is down reports false, since other listing failures leave the
			// table unchanged and still report true.
			refreshStubList();
			return true;
		}
		catch (InstantiationException ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Refresh stub list.
	 * @throws InstantiationException 
	 * 
	 */
	private void refreshStubList() throws InstantiationException
	{
		Vector filteredVec = getFilteredHostAgents();
		m_instanceLog.debug("Agents = " + filteredVec);
		String currStub = null;
		String agentName = null;
		ConnectorRmiInterface javaAgent = null;

		for (int i = 0; i < filteredVec.size(); i++)
		{
			currStub = (String) filteredVec.elementAt(i);
			agentName = extractAgentName(currStub);
			// Stubs already present are kept as they are, so a stale stub is replaced only after
			// removeStub drops it.
			if (!m_StubTable.containsKey(agentName))
			{
				String propKey = buildPropertyKey(agentName);
				// Only agents that have a brisque.<name>.Agent entry in the properties file are
				// bound here.
				if (s_properties.containsKey(propKey))
				{
					try
					{
						javaAgent = (ConnectorRmiInterface) Naming.lookup(currStub);
						m_StubTable.put(agentName, javaAgent);
					}
					catch (Exception ex)
					{
						m_instanceLog.error("failed looking up " + currStub + " for key " + agentName);
						m_instanceLog.error(ex);
					}
				}
			}
		}
	}

	/**
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#loadParams(ParamsInterface,String)
	 */
	public ParamsInterface loadParams(final ParamsInterface pi, final String key) throws ConnectorException
	{
		ConnectorDialogRmiInterface cdri = null;
		ParamsInterface parRet = null;

		try
		{
			cdri = (ConnectorDialogRmiInterface) findStub(key);
			parRet = cdri.load(pi);
		}
		catch (NullPointerException npe)
		{
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		}
		catch (Exception ex)
		{
			// The agent is probed with a test load. The stub is dropped only when the probe fails,
			// so the next call looks it up again.
			if (!testAgent(cdri))
			{
				removeStub(key);
				throw new ConnectorException("Connection to Agent for key " + key + " in host <" + m_HostName + "> was lost.", ex);
			}
			else
			{

				throw new ConnectorException("Exception in loadParams method.", ex);
			}
		}
		return parRet;
	}

	/**
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#saveParams(ParamsInterface,String)
	 */
	public ParamsInterface saveParams(final ParamsInterface pi, final String key) throws ConnectorException
	{
		ConnectorDialogRmiInterface cdri = null;
		ParamsInterface parRet = null;

		try
		{
			cdri = (ConnectorDialogRmiInterface) findStub(key);
			parRet = cdri.save(pi);
		}
		catch (NullPointerException npe)
		{
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		}
		catch (Exception ex)
		{
			if (!testAgent(cdri))
			{
				removeStub(key);
				throw new ConnectorException("Connection to Agent for key " + key + " in host <" + m_HostName + "> was lost.", ex);
			}
			else
				throw new ConnectorException("Exception in saveParams method.", ex);
		}
		return parRet;
	}

	/**
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#testExecutionAgent(java.lang.String)
	 */
	public boolean testExecutionAgent(String brisqueAgentKey)
	{
		// The cast is unchecked until the stub is used, so a stub that is not an executor throws
		// ClassCastException here.
		return testAgent((ConnectorExecuteRmiInterface) findStub(brisqueAgentKey));
	}

	/**
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#testParamsAgent(java.lang.String)
	 */
	public boolean testParamsAgent(final String key)
	{
		return testAgent((ConnectorDialogRmiInterface) findStub(key));
	}

	/**
	 * The probe succeeds only if a test execution completes without throwing. A null stub reports
	 * false.
	 */
	private boolean testAgent(ConnectorExecuteRmiInterface ceri)
	{
		if (ceri != null)
		{
			try
			{
				ExecutionTest test = new ExecutionTest();
				ceri.execute(test);
				return true;
			}
			catch (Exception exTest)
			{
				m_instanceLog.error("Connection to Agent in host <" + m_HostName + "> was lost.");
			}
		}
		return false;
	}

	/**
	 * The probe succeeds only if a test load completes without throwing. A null stub reports
	 * false.
	 */
	private boolean testAgent(ConnectorDialogRmiInterface cdri)
	{
		if (cdri != null)
		{
			try
			{
				ParamsTest test = new ParamsTest();
				cdri.load(test);
				return true;
			}
			catch (Exception exTest)
			{
				m_instanceLog.error("Connection to Agent in host <" + m_HostName + "> was lost.");
			}
		}
		return false;
	}

	/**
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#execute(com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface, java.lang.String)
	 */
	public ExecutionInterface execute(final ExecutionInterface ei, final String key) throws ConnectorException
	{
		ConnectorExecuteRmiInterface ceri = null;
		ExecutionInterface eiRet = null;
		try
		{
			ceri = (ConnectorExecuteRmiInterface) findStub(key);
			eiRet = ceri.execute(ei);
		}
		catch (NullPointerException npe)
		{
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		}
		catch (Exception ex)
		{
			// The same lost-connection rule as in loadParams applies, probed with an
			// ExecutionTest.
			if (!testAgent(ceri))
			{
				removeStub(key);
				throw new ConnectorException("Connection to Agent for key " + key + " in host <" + m_HostName + "> was lost.", ex);
			}
			else
				throw new ConnectorException("Exception in execute method.", ex);
		}

		return eiRet;
	}
}
