package com.obnetia.brisque.javaFE.connector;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorDialogRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionTest;
import com.obnetia.brisque.javaFE.connector.shared.LaunchAgent;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsTest;

import java.io.EOFException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.Naming;
import java.rmi.UnmarshalException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Brisque Basic Connector class, used to manage RMI calls and/or any future ways to call JAgents.
 */
public final class BConnector implements ConnectorInterface {
	/**
	 * Results of resolveExceptionCause. IS_DOWN and WAS_DOWN choose different recovery paths; UP
	 * means no recovery is tried.
	 */
	private static final int SERVER_STATUS_IS_DOWN = 0;
	private static final int SERVER_STATUS_WAS_DOWN = 1;
	private static final int SERVER_STATUS_UP = 2;


	private static final String s_propFile = "BConnector.properties";
	private static final String PROP_END = "Agent";
	/**
	 * Shared by all connectors and loaded once. findStub may add default entries to it at run
	 * time.
	 */
	private static Properties s_properties;
	private String m_HostName = null;
	private String m_HostAddr = null;
	/**
	 * Maps an agent name (the registry name without the "Agent" suffix) to its RMI stub.
	 */
	private Hashtable m_StubTable = null;
	/**
	 * Reused buffer. Everything after "brisque." is cut off and rebuilt by each buildPropertyKey
	 * call, so calls must not overlap.
	 */
	private final StringBuffer m_stubKey;
	private int m_StubStartIndex = -1;
	private BLog m_instanceLog = null;
	/**
	 * Counts recovery attempts that are nested in one another through retries. It is guarded by
	 * the BConnector class lock and reset to 0 when a recovery ends.
	 */
	private static volatile int s_AttemptsCounter = 0;

	/////////////////////////////////////////////////////////////////////////
	///////////////////////////// Constructor ///////////////////////////////
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Creates an instance of this class, used for communication with Agent Objects which were exported and
	 * are listening for incoming invokations on the given hostName.
	 * @param hostName hostname of the host where Agents are running
	 * @throws InstantiationException if unable to connect to the host
	 */
	public BConnector(String hostName) throws InstantiationException {
		// Resolve the address first. An unknown host fails the constructor before any registry
		// access.
		initHostName(hostName);
		m_StubTable = new Hashtable(2);
		m_stubKey = new StringBuffer("brisque.");
		// Index just after "brisque.". buildPropertyKey truncates back to this point.
		m_StubStartIndex = m_stubKey.length();
		m_instanceLog = new BLog(getClass().getName() + " - host: " + m_HostName);
		// Must come last, because init uses the stub table, the key buffer and the log set above.
		init();
	}

	/////////////////////////////////////////////////////////////////////////
	////////////////////////// Private Methods //////////////////////////////
	/////////////////////////////////////////////////////////////////////////

	private void initHostName(String hostName) throws InstantiationException {
		m_HostName = hostName;
		try {
			m_HostAddr = InetAddress.getByName(m_HostName).getHostAddress();
		} catch (UnknownHostException ex) {
			ex.printStackTrace();
			throw new InstantiationException(ex.getMessage());
		}
	}

	/**
	 * Loader of BConnector properties
	 * Must call this method before retrieving stubs.
	 */
	private void init() throws InstantiationException {
		// Properties must exist before refreshStubList, which looks up keys in them.
		if (s_properties == null)
			s_properties = BAAUtils.loadProperties(s_propFile);
		refreshStubList();
	}  // End of init

	/**
	 * The name of a host to which this connector servers.
	 * @return a hostname
	 */
	public String getHostName() {
		return m_HostName;
	}

	/**
	 * The address of a host to which this connector servers.
	 * @return an address
	 */
	public String getHostAddress() {
		return m_HostAddr;
	}

	/**
	 * Filter stub list received from rmiregistry on server side, make it extract
	 * from this list only stubs with actual java agents in the server side.
	 */
	private Vector filterArray(String[] arr) {
		Vector vec = new Vector(arr.length);
		for (int i = 0; i < arr.length; i++) {
			if (isAgent(arr[i]))
				vec.addElement(arr[i]);
		}
		vec.trimToSize();
		return vec;
	}  // End of filterArray

	/**
	 * Checks if the supplied str ends with "Agent" string.
	 */
	private boolean isAgent(String str) {
		return str.endsWith(PROP_END);
	}  // End of isAgent

	/**
	 * Extracts name of the agent from full stub string,
	 * fullStub is built as ::rmi://host:port/agentName
	 * <br><br>
	 * Note:Method implementation trusts "Agent" to take last five characters of the stub string !
	 */
	private String extractAgentName(String fullStub) {
		return fullStub.substring(fullStub.lastIndexOf("/") + 1, fullStub.length() - PROP_END.length());
	}  // End of extractAgentName

	/**
	 * Builds the full key of the property for a given agent name, adding to the
	 * property key part designated by @param key .
	 *
	 * @param key the agent name to search for.
	 */
	private String buildPropertyKey(String key) {
		// Builds "brisque.<key>.Agent". For example, key "foo" gives "brisque.foo.Agent".
		m_stubKey.setLength(m_StubStartIndex);
		m_stubKey.append(key);
		m_stubKey.append('.');
		m_stubKey.append(PROP_END);
		return m_stubKey.toString();
	}  // End of buildPropertyKey

	/**
	 * Loops through the properties table looking for matching key, if found returns the value.
	 * Assumes initialize method was called, otherwise null is returned.
	 *
	 * @param key the key to search for.
	 * @return the corresponding value (stub) in the properties table.
	 */
	private ConnectorRmiInterface findStub(String key) {
		// Null only if init has not run.
		if (s_properties == null)
			return null;
		String propKey = buildPropertyKey(key);
		//check if properties file contain this key
		if (!s_properties.containsKey(propKey)) {
			m_instanceLog.error("Property " + propKey +
					" does not exist in properties file. putting default value " + key);
			// An unknown key is added to the shared properties with the key itself as its value,
			// so later calls skip this branch.
			s_properties.put(propKey, key);
			refreshStubList(key);
		}
		String stubKey = s_properties.getProperty(propKey);
		// The property value is the agent name used as the stub-table key.
		ConnectorRmiInterface retVal = (ConnectorRmiInterface) m_StubTable.get(stubKey);
		if (retVal == null) {
			m_instanceLog.debug("Agent for key " + key + " not found, trying to refresh list.");
			// One refresh from the registry before reporting not found. Null still means no such
			// agent is bound.
			refreshStubList(stubKey);
			retVal = (ConnectorRmiInterface) m_StubTable.get(stubKey);
		}
		return retVal;
	}  // End of findStub

	/**
	 * Loops through all the registered stubs to find the one that is alive,
	 * skipping the erred agent.
	 */
	private ConnectorRmiInterface findLiveStub(String erredAgentKey) {
		ConnectorRmiInterface retVal = null;
		Vector filteredVec;
		try {
			filteredVec = getFilteredHostAgents();
		} catch (Exception ex) {
			filteredVec = new Vector(0);
		}
		int size = filteredVec.size();
		for (int i = 0; i < size; i++) {
			try {
				String currStub = (String) filteredVec.elementAt(i);
				String agentName = extractAgentName(currStub);
				// The agent that just failed is skipped, so the LaunchAgent command goes to a
				// different agent.
				if (erredAgentKey.equals(agentName))
					continue;
				retVal = (ConnectorRmiInterface) Naming.lookup(currStub);
				if (testAgent(retVal))
					return retVal;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Reset so that a failed last candidate returns null rather than a stub that did not
			// respond.
			retVal = null;
		}
		return retVal;
	}  // End of findLiveStub

	/**
	 * Returns a list of agents (stubs in rmiregistry) for this host.
	 *
	 * @return a list of all the agents deployed on this host.
	 */
	private Vector getFilteredHostAgents() throws InstantiationException {
		try {
			StringBuffer buff = new StringBuffer("rmi://");
			buff.append(m_HostAddr);
			buff.append(":");
			// Registry port used for every agent lookup on this host.
			buff.append(1199);
			String[] arr = Naming.list(buff.toString());
			// take only Java Agents
			return filterArray(arr);
		} catch (ConnectException ce) {
			m_instanceLog.error("Can't connect to registry, registry in host <" + m_HostName + "> is down.");
			throw new InstantiationException("Can't connect to registry, registry in host <" + m_HostName + "> is down.");
		} catch (Exception ex) {
			m_instanceLog.error("Can't connect to host <" + m_HostName + "> , host unavailable.");
			return new Vector(0);
		}
	}  // End of getFilteredHostAgents

	/**
	 * Removes this key from m_StubTList,
	 * called when connection to agent was lost, to clear the "junk" agent from table.
	 */
	private void removeStub(String key) {
		if (s_properties == null)
			return;
		String propKey = buildPropertyKey(key);
		if (s_properties.containsKey(propKey)) {
			// Get the actual full key of the stub in table
			String stubKey = s_properties.getProperty(propKey);
			// Only the cached stub is removed. The property entry stays, so a later findStub
			// refreshes again.
			m_StubTable.remove(stubKey);
			m_instanceLog.debug("removed key " + key + ", stub key " + propKey);
		} else {
			m_instanceLog.warn("failed to remove key " + key);
		}
	}  // End of removeStub

	/**
	 * Called in case a user requested for a certain agent that was not found.
	 * This method looks up the agent with the given key among the agents in host and puts it in the stub table,
	 * this is called in order to invoke an agent that was lately created/deployed in remote host and was not initialized in current instance.
	 *
	 * @param key the key of the requested agent.
	 */
	private void refreshStubList(String key) {
		Vector filteredVec;
		try {
			filteredVec = getFilteredHostAgents();
		} catch (Exception ex) {
			filteredVec = new Vector(0);
		}
		ConnectorRmiInterface javaAgent = null;
		int size = filteredVec.size();
		for (int i = 0; i < size; i++) {
			String currStub = (String) filteredVec.elementAt(i);
			String agentName = extractAgentName(currStub);
			// Only the requested agent is looked up. Unlike the full refresh, it needs no
			// properties entry.
			if (agentName.equals(key))
				try {
					javaAgent = (ConnectorRmiInterface) Naming.lookup(currStub);
					m_StubTable.put(agentName, javaAgent);
				} catch (Exception ex) {
					m_instanceLog.error("Connection to " + agentName + " in host <" + m_HostName + "> Could not be established." + "\nReason : < " + ex.getMessage() + " >");
				}
		}
	}  // End of refreshStubList

	/**
	 * Refreshes this connector keeping a list of available agents (just like at connector instantiation).
	 *
	 * @return true if was able to refresh list, false if failed obtaining list from host.
	 */
	public boolean refresh() {
		try {
			refreshStubList();
		} catch (InstantiationException ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Fills up the stub table for this connector with all the available agents, called at connector instatiation.
	 */
	private void refreshStubList() throws InstantiationException {
		Vector filteredVec = getFilteredHostAgents();
		m_instanceLog.debug("Agents = " + filteredVec);
		ConnectorRmiInterface javaAgent = null;
		for (int i = 0; i < filteredVec.size(); i++) {
			String currStub = (String) filteredVec.elementAt(i);
			String agentName = extractAgentName(currStub);
			// Agents already cached are not looked up again, so a full refresh never replaces a
			// stale stub.
			if (!m_StubTable.containsKey(agentName)) {
				// Verify that the key exists in properties
				// (a case of extra agents were sent for processing but are not described in properties file)
				String propKey = buildPropertyKey(agentName);
				// Agents on the host with no properties entry are ignored.
				if (s_properties.containsKey(propKey))
					try {
						javaAgent = (ConnectorRmiInterface) Naming.lookup(currStub);
						m_StubTable.put(agentName, javaAgent);
					} catch (Exception ex) {
						m_instanceLog.error("failed looking up " + currStub + " for key " + agentName);
						m_instanceLog.error(ex);
					}
			}
		}
	} // End of refreshStubList

	/////////////////////////////////////////////////////////////////////////
	////////////////////// Implementation of ConnectorInterface /////////////
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Passes the given ParamsInterface to the load method of the ConnectorDialogRmiInterface associated with key
	 *
	 * @throws ConnectorException if wrong kind of stub associated with given key,
	 *                            or if no stub found for the given key.
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#loadParams(ParamsInterface, String)
	 */
	public ParamsInterface loadParams(ParamsInterface pi, String key) throws ConnectorException {
		ConnectorDialogRmiInterface cdri = null;
		try {
			// A null stub causes a NullPointerException, reported as "can't find agent". A stub of
			// the wrong interface causes a ClassCastException, reported as "does not support
			// method".
			cdri = (ConnectorDialogRmiInterface) findStub(key);
			return cdri.load(pi);
		} catch (NullPointerException npe) {
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		} catch (ClassCastException ccex) {
			throw new ConnectorException("Agent for key " + key + " in host <" + m_HostName + "> does not support method.");
		} catch (Exception ex) {
			// Any other failure, such as an RMI error during the call, goes to recovery, which may
			// retry the call.
			return attemptRecovery(ex, cdri, pi, key, true);
		}
	}  // End of loadParams

	/**
	 * Passes the given ParamsInterface to the save method of the ConnectorDialogRmiInterface associated with key
	 *
	 * @throws ConnectorException if wrong kind of stub associated with given key,
	 *                            or if no stub found for the given key.
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#saveParams(ParamsInterface, String)
	 */
	public ParamsInterface saveParams(ParamsInterface pi, String key) throws ConnectorException {
		ConnectorDialogRmiInterface cdri = null;
		try {
			cdri = (ConnectorDialogRmiInterface) findStub(key);
			return cdri.save(pi);
		} catch (NullPointerException npe) {
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		} catch (ClassCastException ccex) {
			throw new ConnectorException("Agent for key " + key + " in host <" + m_HostName + "> does not support method.");
		} catch (Exception ex) {
			return attemptRecovery(ex, cdri, pi, key, false);
		}
	}  // End of saveParams

	/**
	 * Tests connection to a ConnectorExecuteRmiInterface associated with key
	 *
	 * @return true if connection Ok, otherwise false (Agent down or does not exist).
	 */
	public boolean testExecutionAgent(String key) {
		try {
			// Both a missing agent and a stub of the wrong type give false rather than an
			// exception.
			return testAgent((ConnectorExecuteRmiInterface) findStub(key));
		} catch (ClassCastException ccex) {
			m_instanceLog.error("Agent for key " + key + " does not support method");
			return false;
		}
	}  // End of testExecutionAgent

	/**
	 * Tests connection to a ConnectorDialogRmiInterface associated with key
	 *
	 * @return true if connection Ok, otherwise false (Agent down or does not exist).
	 */
	public boolean testParamsAgent(String key) {
		try {
			return testAgent((ConnectorDialogRmiInterface) findStub(key));
		} catch (ClassCastException ccex) {
			m_instanceLog.error("Agent for key " + key + " does not support method");
			return false;
		}
	}  // End of testParamsAgent

	/**
	 * Checks if the given ConnectorExecuteRmiInterface is bound and connected to server
	 *
	 * @param ceri ConnectorExecuteRmiInterface to check
	 * @return true if connection Ok, otherwise false (Agent down or non-existent).
	 * @see ExecutionTest
	 */
	private boolean testAgent(ConnectorExecuteRmiInterface ceri) {
		// The agent counts as live only if a real ExecutionTest call returns without an exception.
		if (ceri != null) {
			try {
				ExecutionTest test = new ExecutionTest();
				ceri.execute(test);
				return true;
			} catch (Exception exTest) {
				m_instanceLog.warn("Connection to Agent in host <" + m_HostName + "> was lost.");
				return false;
			}
		}
		return false;
	}  // End of testAgent

	/**
	 * Checks if the given ConnectorRmiInterface is a ConnectorDialogRmiInterface or a
	 * ConnectorExecuteRmiInterface and it's live, check is done via the matching testAgent method.
	 *
	 * @param cri ConnectorRmiInterface to check
	 * @return true if connection Ok and the stub is alive, otherwise false.
	 */
	private boolean testAgent(ConnectorRmiInterface cri) {
		// Dialog agents are checked first, so a stub that implements both interfaces is tested
		// through load.
		if (cri instanceof ConnectorDialogRmiInterface) {
			return testAgent((ConnectorDialogRmiInterface) cri);
		}
		if (cri instanceof ConnectorExecuteRmiInterface) {
			return testAgent((ConnectorExecuteRmiInterface) cri);
		}
		return false;
	}  // End of testAgent

	/**
	 * Checks if the given ConnectorDialogRmiInterface is bound and connected to server
	 *
	 * @param cdri ConnectorDialogRmiInterface to check
	 * @return true if connection Ok, otherwise false (Agent down or non-existent).
	 * @see ParamsTest
	 */
	private boolean testAgent(ConnectorDialogRmiInterface cdri) {
		// The agent counts as live only if a real ParamsTest load returns without an exception.
		if (cdri != null) {
			try {
				ParamsTest test = new ParamsTest();
				cdri.load(test);
				return true;
			} catch (Exception exTest) {
				m_instanceLog.warn("Connection to Agent in host <" + m_HostName + "> was lost.");
				return false;
			}
		}
		return false;
	}  // End of testAgent

	/**
	 * Passes the given ExecutionInterface to the execute method of the ConnectorExecuteRmiInterface
	 * associated with key.
	 *
	 * @see com.obnetia.brisque.javaFE.connector.ConnectorInterface#execute(ExecutionInterface, String)
	 */
	public ExecutionInterface execute(ExecutionInterface ei, String key) throws ConnectorException {
		ConnectorExecuteRmiInterface ceri = null;
		try {
			ceri = (ConnectorExecuteRmiInterface) findStub(key);
			return ceri.execute(ei);
		} catch (NullPointerException npe) {
			throw new ConnectorException("Can't find Agent for key " + key + " in host <" + m_HostName + "> .");
		} catch (ClassCastException ccex) {
			throw new ConnectorException("Agent for key " + key + " in host <" + m_HostName + "> does not support method.");
		} catch (Exception ex) {
			return attemptRecovery(ex, ceri, ei, key);
		}
	}  // End of execute

	/**
	 * Returns a printable version of rootException as a String.
	 */
	private String getStackTraceAsString(Exception rootException) {
		StringWriter sw = new StringWriter(100);
		// The trace is logged as fatal here and is also passed to the host with the relaunch
		// command.
		rootException.printStackTrace(new PrintWriter(sw, true));
		String stackTrace = sw.toString();
		m_instanceLog.fatal(stackTrace);
		return stackTrace;
	}

	/**
	 * Tries to recover from an exception happened during call to loadParams or saveParams.
	 * Attempts to silently relaunch the X agent if necessary,  if failed, throws the last exception.
	 *
	 * @param rootException the root exception from which to start recovery.
	 * @param cdri          ConnectorDialogRmiInterface of type Agent that this exception occured on.
	 * @param pi            ParamsInterface that started the recovery attempt.
	 * @param key           key that identifies the Agent.
	 * @param isLoad        <code>true</code> if call was to loadParams, false if call was  to saveParams
	 * @return agent result of the recovered call
	 * @exception ConnectorException
	 */
	private ParamsInterface attemptRecovery(Exception rootException,
											ConnectorDialogRmiInterface cdri,
											ParamsInterface pi,
											String key,
											boolean isLoad) throws ConnectorException {
		// if the stub that caused the exception is ConnectorInterface,
		// quit the processing & throw exception to the calling class
		if ("BAppServer".equalsIgnoreCase(key))
			throw new ConnectorException("Exception in execute method.", rootException);

		// The trace is taken before locking, so the log and the relaunch command carry the
		// original failure.
		String stackTrace = getStackTraceAsString(rootException);

		// Recovery is serialized across all connectors. The retries inside re-enter this same
		// lock, which the thread already holds, and each one raises the shared counter.
		synchronized (BConnector.class) {
			s_AttemptsCounter++;
			try {
			switch (resolveExceptionCause(rootException)) {
				case SERVER_STATUS_IS_DOWN: {
					// relaunch agent with current instance of pi, then wait until
					// the restarted agent is responsive before retrying the call.
					if (relaunchAgent(key, pi.getClass().getName(), stackTrace)) {
						// checkAttemptsCount stops retrying once more than 2 recoveries are
						// nested, and the user sees an error dialog. Without it, a failing retry
						// would recurse again.
						if (!checkAttemptsCount() && checkIsResponsive(key)) {
							if (isLoad)
								return loadParams(pi, key);
							else
								return saveParams(pi, key);
						}
					}
				}
				break;

				case SERVER_STATUS_WAS_DOWN: {
					// relaunch the java agent specified, test it.
					// if failed relaunching it, try finding another agent alive within the host.
					removeStub(key);
					if (!testAgent(cdri) &&
							relaunchAgent(key, null, stackTrace)) {
						if (!checkAttemptsCount() && checkIsResponsive(key)) {
							if (isLoad)
								return loadParams(pi, key);
							else
								return saveParams(pi, key);
						}
					}
				}
				break;
			}
			} finally {
				// Reset when this recovery ends, so the next failure starts counting from zero.
				s_AttemptsCounter = 0;
			}
		}
		throw new ConnectorException("Exception in execute method.", rootException);
	}  // End of attemptRecovery

	/**
	 * Tries to recover from an exception happened during call to execute.
	 * Attempts to silently relaunch the X agent if necessary,  if failed, throws the last exception.
	 *
	 * @param rootException the root exception from which to start recovery.
	 * @param ceri          ConnectorExecuteRmiInterface of type Agent that this exception occured on.
	 * @param ei            execution interface that started the recovery attempt.
	 * @param key           key that identifies the Agent.
	 * @return agent result of the recovered call
	 * @exception ConnectorException
	 */
	private ExecutionInterface attemptRecovery(Exception rootException,
											   ConnectorExecuteRmiInterface ceri,
											   ExecutionInterface ei,
											   String key) throws ConnectorException {
		// if the stub that caused the exception is ConnectorInterface,
		// quit the processing & throw exception to the calling class
		if ("BAppServer".equalsIgnoreCase(key))
			throw new ConnectorException("Exception in execute method.", rootException);

		String stackTrace = getStackTraceAsString(rootException);

		synchronized (BConnector.class) {
			s_AttemptsCounter++;
			try {
			switch (resolveExceptionCause(rootException)) {
				case SERVER_STATUS_IS_DOWN: {
					// relaunch agent with current instance of ei, then retry the call.
					if (relaunchAgent(key, ei.getClass().getName(), stackTrace)) {
						// This path retries without checkIsResponsive, so the call goes out as
						// soon as the relaunch reports success.
						if (!checkAttemptsCount())
							return execute(ei, key);
					}
				}
				break;

				case SERVER_STATUS_WAS_DOWN: {
					// relaunch the java agent specified, test it.
					// if failed relaunching it, try finding another agent alive within the host.
					removeStub(key);
					if (!testAgent(ceri) &&
							relaunchAgent(key, null, stackTrace)) {
						if (!checkAttemptsCount() && checkIsResponsive(key)) {
							return execute(ei, key);
						}
					}
				}
				break;
			}
			} finally {
				s_AttemptsCounter = 0;
			}
		}
		throw new ConnectorException("Exception in execute method.", rootException);
	}  // End of attemptRecovery

	/**
	 * Checks a few times, sleeping in between, if the agent with the given key is communicable,
	 * if found to be communicable breaks and returns true, else false.
	 *
	 * @param key key that identifies the stub.
	 * @return true if a testable stub was found, else false.
	 */
	private synchronized boolean checkIsResponsive(String key) {
		// clear all traces of possibly bad stub from table.
		removeStub(key);
		// Up to four checks, with waits of 4500, 3000 and 1500 ms in between (9 s in total). An
		// interrupt ends the loop after the current check.
		for (int count = 3; count >= 0; count--) {
			ConnectorRmiInterface cri = findStub(key);
			if ((cri != null) && testAgent(cri)) {
				return true;
			}
			// A stub that fails the test is removed, so the next findStub looks it up again in the
			// registry.
			removeStub(key);
			if (count > 0) {
				try {
					Thread.sleep(1500 * count);
				} catch (InterruptedException ex) {
					count = 0;
				}
			}
		}
		return false;
	}  // End of checkIsResponsive

	/**
	 * Returns true, after showing an error dialog, if number of attempts for processing is high,
	 * meaning greater than 2.
	 */
	private synchronized static boolean checkAttemptsCount() {
		// Allows 2 nested recoveries. A third one shows the dialog and stops.
		if (s_AttemptsCounter > 2) {
			ResourceBundle resources = BUtils.getResourceBundle("MessageBundleDesktop");
			String title = BUtils.getString(resources, "BCR_Title");
			// Falls back to a built-in title when the bundle has no BCR_Title text.
			if (title.length() == 0)
				title = "Brisque Communication Error";
			String[] body = BUtils.stringToArray(BUtils.getString(resources, "BCR_Message"));
			BOptionPane.showMessageDialog(null, body, title, JOptionPane.ERROR_MESSAGE);
			return true;
		}
		return false;
	}  // End of checkAttemptsCount

	/**
	 * Resolve the cause of exception in communicating with the java agents.
	 * @return int error code which identifies the type of error that occured.
	 */
	private int resolveExceptionCause(Exception rootException) {
		// ConnectException gives WAS_DOWN. ConnectIOException, and an UnmarshalException caused by
		// a socket error or EOF, give IS_DOWN. Anything else counts as UP, so no recovery is
		// tried.
		if (rootException instanceof ConnectException) {
			return SERVER_STATUS_WAS_DOWN;
		} else if (rootException instanceof ConnectIOException) {
			return SERVER_STATUS_IS_DOWN;
		} else if (rootException instanceof UnmarshalException) {
			Throwable cause = rootException.getCause();
			if (cause instanceof SocketException || cause instanceof EOFException) {
				return SERVER_STATUS_IS_DOWN;
			}
		}
		return SERVER_STATUS_UP;
	}  // End of resolveExceptionCause

	/**
	 * Relaunches a java agent specified by key by sending a LaunchAgent command
	 * to another agent currently alive in the host, then sends the client log file to the host.
	 *
	 * @param key            key of java agent on server host
	 * @param className      the class name of the agent, if <code>null</code> no new command object is constructed.
	 * @param rootStackTrace additional information on the reason relaunch is made
	 * @return true if relaunch succeeded, otherwise false
	 * @see LaunchAgent
	 */
	private boolean relaunchAgent(String key, String className, String rootStackTrace) {
		// clear all traces of possibly bad stub from table.
		removeStub(key);

		ConnectorRmiInterface cri = null;
		LaunchAgent cmd = new LaunchAgent(key, className, rootStackTrace);
		try {
			// The relaunch request goes through any other live agent on the same host. If none is
			// found, the command is never sent and success() decides the result.
			cri = findLiveStub(key);
			if (cri != null) {
				if (cri instanceof ConnectorExecuteRmiInterface)
					cmd = (LaunchAgent) ((ConnectorExecuteRmiInterface) cri).execute(cmd);
				else if (cri instanceof ConnectorDialogRmiInterface)
					cmd = (LaunchAgent) ((ConnectorDialogRmiInterface) cri).load(cmd);
			}
			// send the client's log file to host's logs.
			sendClientLogFile(key);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reports the command's own success flag, which is the object returned by the remote agent
		// whenever the call completes.
		return cmd.success();
	}  // End of relaunchAgent

	/**
	 * Sends FE log to host logs.
	 *
	 * @param key the key of the Java Agent that failed and now was relaunched.
	 */
	private void sendClientLogFile(String key) {
		// The log file name is read from the BLog configuration, with "brisque5.log" as the
		// default.
		Properties p = BAAUtils.loadProperties(System.getProperty("BLog.configuration", "BLog.config"));
		String fileName = p.getProperty("log4j.appender.A1.file", "brisque5.log");
		BFtpClient.sendTextFile(getHostAddress(), "root", "FTP_PASSWORD",
				fileName, "/eltezo/version/logs/Brisque5.log", null, "666");
	}  // End of sendClientLogFile

}
