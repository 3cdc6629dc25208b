package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.LDAPMessage;
import com.obnetia.brisque.common.jndi.ldap.LDAPProtocolOp;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.LDAPURL;
import com.obnetia.brisque.common.jndi.ldap.ops.BindRequest;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.server.UID;
import java.util.Hashtable;

public class BLDAPSocketConnector {

	private Hashtable	env;
	private LDAPURL		url;
	private String		originHostName;
	private BConnector conn;
	private boolean		isValidConnection = false;
	private UID			sessionID;
	private Socket		m_Socket;

	/**
	 * this class acts like a connector factory for a provider initialization
	 * 
	 * @param env The environment from javax.naming.Context
	 * @param url Refer to ldapURL
	 */
	public BLDAPSocketConnector(Hashtable env, LDAPURL url) {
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
	 * this method returs the connector Socket, or null if no bind has been made yet.
	 * 
	 * @return the socket to the server
	 */
	public Socket getConnectionSocket() {
		return m_Socket;
	}

	/**
	 * handles a single LDAPMessage. Before a socket exists only a bind request
	 * is accepted; afterwards any operation will be send to the server.
	 * 
	 * @param msg the message to handle
	 * @return the result returned by the server, or an error result
	 */
	public LDAPResult process(LDAPMessage msg) {
		LDAPResult rv;
		// A null socket means no bind has succeeded yet, because a failed bind closes and clears
		// it. So only a bind may come first.
		if( m_Socket == null ) {
			LDAPProtocolOp ldapOp = msg.getProtocolOp();
			if (ldapOp.getOpType() == LDAPProtocolOp.BIND_REQUEST) {
				rv = bindToServer(
						(BindRequest) ldapOp.getOp(),
						msg
						);
			} else {
				// Any other first operation is thrown to the caller rather than returned as a
				// result.
				throw new IllegalStateException("Not initialized correctly!"); 
			}
		} else {
			if( isValidConnection ) {
				// After the bind, operations do not use the socket. They go through a BConnector
				// for the URL host, created on first use.
				if( conn == null ) {
					/*
					 * Local connection
					 */
					try {
						conn = new BConnector( url.getHost() );
					} catch( InstantiationException ex ) {
						ex.printStackTrace();
						return new LDAPResult(LDAPResult.PROTOCOL_ERROR);
					}
				}
				/*
				 * Execute the command
				 * */
				BCmdLDAP cmd = new BCmdLDAP(env,msg); 
				cmd.setOrigin(originHostName);
				cmd.setSessionID( sessionID );
				try {
					cmd = (BCmdLDAP)conn.execute(cmd,"BAppServer" );
				} catch (Exception ex) {
					ex.printStackTrace();
					return new LDAPResult(LDAPResult.CANNOT_CONNECT_LDAP_SERVER);
				} 
				return cmd.getResult();
			} else {
				return new LDAPResult(LDAPResult.CANNOT_CONNECT_LDAP_SERVER);
			}
		}
		return rv;
	}

	/**
	 * Opens the socket to the server, sends the bind command and keeps the
	 * returned sessionID.
	 */
	private LDAPResult bindToServer(BindRequest req,LDAPMessage msg) {
		String nameToBind = req.getName();
		LDAPResult rv; 
		// The bind name must equal the URL host exactly; otherwise INVALID_DN_SYNTAX is returned
		// and no socket is opened.
		if (nameToBind != null && nameToBind.equals(url.getHost())) {
			try {
				// open the connection
				m_Socket = new Socket(nameToBind, url.getPort());
				m_Socket.setKeepAlive(true);
				originHostName = InetAddress.getLocalHost().getHostName();

				BCmdLDAP cmd = new BCmdLDAP(env,msg);
				cmd.setOrigin(originHostName);
				String versionFile = "version.properties";
				String versionPath = System.getProperty( "brisque.VersionFilePath" );
				// A blank property keeps the bare file name; e.g. " /opt/b " gives
				// "/opt/b/version.properties" on a "/" separator system.
				if( versionPath != null && versionPath.trim().length() > 0 ) {
					versionFile = new StringBuffer( versionPath.trim() ).append( File.separatorChar ).append( versionFile ).toString();
				}
				cmd.setClientVersionProperties( 
						BAAUtils.loadProperties( versionFile )
					);
				//open object streams
				ObjectOutputStream oOut = new ObjectOutputStream( new BufferedOutputStream(m_Socket.getOutputStream()) );
				// The output side is written and flushed before the input stream is built, since
				// the ObjectInputStream constructor blocks reading the peer's stream header. The
				// buffer would otherwise hold the header and the command.
				oOut.writeObject(cmd);
				oOut.flush();
				ObjectInputStream oIn = new ObjectInputStream( new BufferedInputStream(m_Socket.getInputStream()) );
				cmd = (BCmdLDAP)oIn.readObject();
				sessionID = cmd.getSessionID();
				if (sessionID != null)
					isValidConnection = true;
				rv = cmd.getResult();
			} catch(InvalidClassException icex) {
				// The reply's classes do not match the local ones, reported as VERSION_MISMATCH.
				icex.printStackTrace();
				rv = new LDAPResult(LDAPResult.VERSION_MISMATCH);
			} catch (Exception ex) {
				ex.printStackTrace();
				rv = new LDAPResult(LDAPResult.CANNOT_CONNECT_LDAP_SERVER);
			} 
			// A reply without a session ID, or any exception, drops the socket, so the next
			// message must be a bind again.
			if( !isValidConnection && m_Socket != null ) {
				try {
					m_Socket.close();
				} catch (Exception ignore) {
				}
				m_Socket = null;
			}
		} else {
			rv = new LDAPResult(LDAPResult.INVALID_DN_SYNTAX);
		}
		return rv;
	}
}
