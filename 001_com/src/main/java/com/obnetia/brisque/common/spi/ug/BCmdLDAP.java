package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.LDAPMessage;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.net.Socket;
import java.rmi.server.UID;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;

/**
 * Command that carries one LDAP message of a client to the users/groups administration of the
 * server and brings back its result and the session id. The client's environment names the
 * client's own context factory; on the server the server's users/groups provider is used.
 */
public class BCmdLDAP implements ExecutionInterface {
	private static final long serialVersionUID = 1L;

	private Hashtable m_Env;
	private LDAPMessage m_Message;
	private String m_Origin;
	private UID m_SessionID;
	private Properties m_ClientVersion;
	private LDAPResult m_Result;
	/**
	 * Not serialized: it does not travel with the command.
	 */
	private transient Socket m_Socket;

	public BCmdLDAP(Hashtable env, LDAPMessage msg) {
		m_Env = env;
		m_Message = msg;
	}

	/**
	 * A reply that holds only a result.
	 */
	public BCmdLDAP(LDAPResult result) {
		m_Result = result;
	}

	public void execute() throws Exception {
		// A copy, so the environment sent in the command stays as it was.
		Hashtable env = (m_Env == null) ? new Hashtable() : (Hashtable)m_Env.clone();
		// The client's factory name is dropped so that the server's own provider is used.
		env.remove(Context.INITIAL_CONTEXT_FACTORY);
		if (m_Socket != null) {
			env.put(BUsersAdministrator.SOCKET, m_Socket);
		}
		// The version goes on only when the client sent one.
		if (m_ClientVersion != null && m_ClientVersion.getProperty(BUsersAdministrator.VERSION) != null) {
			env.put(BUsersAdministrator.VERSION, m_ClientVersion.getProperty(BUsersAdministrator.VERSION));
		}
		m_Result = BUsersAdministrator.processRequest(env, m_Message, m_Origin, m_SessionID);
		// The session id the request ran under goes back in the reply.
		m_SessionID = BUsersAdministrator.getLastRequestSessionID();
		// Not kept past the call.
		m_Socket = null;
	}

	/**
	 * The socket of the client's login connection, known only on the server.
	 */
	public void setSocket(Socket socket) {
		m_Socket = socket;
	}

	public void setOrigin(String origin) {
		m_Origin = origin;
	}

	public void setSessionID(UID sessionID) {
		m_SessionID = sessionID;
	}

	public UID getSessionID() {
		return m_SessionID;
	}

	/**
	 * The client's version.properties; its PRODUCT_VERSION must match the server's version.
	 */
	public void setClientVersionProperties(Properties versionProperties) {
		m_ClientVersion = versionProperties;
	}

	public LDAPResult getResult() {
		return m_Result;
	}
}
