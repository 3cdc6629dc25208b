package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.LDAPMessage;
import com.obnetia.brisque.common.jndi.ldap.LDAPProtocolOp;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.LDAPURL;
import com.obnetia.brisque.common.jndi.ldap.ops.BindRequest;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.net.InetAddress;
import java.net.Socket;
import java.rmi.server.UID;
import java.util.Hashtable;

public class BLDAPConnector {

	private Hashtable env;
	private LDAPURL url;
	private BConnector conn;
	private String originHostName;
	private boolean isValidConnection = false;
	private UID sessionID;

	/**
	 * this class acts like a connector factory for a provider initialization
	 * 
	 * @param env The environment from javax.naming.Context
	 * @param url Refer to ldapURL
	 * 
	 */
	public BLDAPConnector(Hashtable env, LDAPURL url) {
		this.env = env;
		this.url = url;
	}

	/**
	 * this method check wether the connection has been correctly made or not.
	 * The connection is valid once the server has returned a sessionID.
	 * 
	 * @return true if a sessionID has been received
	 */
	public boolean isValidConnection() {
		return isValidConnection;
	}

	/**
	 * this method returs the connector Socket. This object uses a local/rmi
	 * connection, so the return value is always null.
	 * 
	 * @return null
	 */
	public Socket getConnectionSocket() {
		return null;
	}

	/**
	 * handles a single LDAPMessage. A bind request for the URL host creates the
	 * connector; every message is then sent to the server.
	 * 
	 * @param msg the message to handle
	 * @return the result returned by the server, or an error result
	 */
	public LDAPResult process(LDAPMessage msg) {
		LDAPProtocolOp ldapOp = msg.getProtocolOp();
		if (ldapOp.getOpType() == LDAPProtocolOp.BIND_REQUEST) {

			BindRequest req = (BindRequest) ldapOp.getOp();
			String nameToBind = req.getName();
			// Only a bind whose name equals the URL host exactly creates the connector. Any other
			// first message leaves conn null, and the execute below then ends in
			// CANNOT_CONNECT_LDAP_SERVER.
			if (nameToBind != null && nameToBind.equals(url.getHost())) {
				try {

					conn = new BConnector(nameToBind);
					originHostName = InetAddress.getLocalHost().getHostName();
				} catch (InstantiationException iex) {
					// No connector could be built, so nothing is sent and the caller gets
					// UNAVAILABLE.
					return new LDAPResult(LDAPResult.UNAVAILABLE);
				} catch (Exception ex) {
					ex.printStackTrace();
					// Any other failure, such as the local host name lookup, still sends the
					// message, with an empty origin.
					originHostName = "";
				}
			}// TODO else return ERROR ???
		}
		/*
		 * for any operations delegate the concrete operation to the server
		 */
		BCmdLDAP cmd = new BCmdLDAP(env, msg);
		cmd.setOrigin(originHostName);
		// sessionID stays null until a reply carries one, so the bind goes out without a session.
		cmd.setSessionID(sessionID);
		try {
			cmd = (BCmdLDAP) conn.execute(cmd, "BAppServer");
		} catch (Exception ex) {
			ex.printStackTrace();
			return new LDAPResult(LDAPResult.CANNOT_CONNECT_LDAP_SERVER);
		}
		/*
		 * as long as no valid session exists, take the sessionID from the
		 * server's reply
		 */
		if (!isValidConnection) {
			sessionID = cmd.getSessionID();
			if (sessionID != null)
				isValidConnection = true;
		}
		return cmd.getResult();
	}

}
