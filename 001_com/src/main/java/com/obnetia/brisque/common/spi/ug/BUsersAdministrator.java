/*
 * Dispatches users/groups directory requests from clients to per-login sessions, keeping all state
 * in static fields. processRequest, synchronized on the class, stores the request's env, origin
 * and session UID, then routes bind, unbind and extended operations, which read those fields. A
 * bind checks a license option and that the client's four-part version equals the server's, then
 * logs in a new BUsersAdminSession and, on success, registers it in s_Sessions under its UID.
 * Unbind and extended requests find the session again by the UID they carry. sweep probes each
 * registered session's socket and logs out those whose write fails.
 */
package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jndi.ldap.LDAPMessage;
import com.obnetia.brisque.common.jndi.ldap.LDAPProtocolOp;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.extended.GetSessionsListRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetSessionsListResponse;
import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;
import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;

import java.io.File;
import java.rmi.server.UID;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Manages the brisque users/groups login sessions.
 */
public final class BUsersAdministrator {
	private static final boolean IGNORE_REV_VERSION = false;
	private static boolean  s_IsInitialized = false;
	private static boolean  s_IsLicensed    = false;
	/**
	 * Maps session UID to session; only successful logins are put, and updateLogout removes them.
	 * Null until the first request runs initializeControls.
	 */
	private static Hashtable s_Sessions      ;
	/**
	 * Raised and lowered together with every put and remove on s_Sessions.
	 */
	private static int       s_SessionsCount = 0;
	private final static BLog s_logger      = new BLog(BUsersAdministrator.class.getName());
	private static BUsersAdminChecker s_Checker;
	private static final String USERS_ENV_VAR    = "brisque.users.path";
	private static final String BRISQUE_ADMIN_ID = "brisque_admin";
	private static final String BRISQUE_SUPPORT_ID = "brisque_support";
	private static String   s_Version       ;
	/**
	 * Major, minor, build and revision as logged; -1 marks a part that could not be parsed.
	 */
	private static int[]    s_VersionValues ;
	// protected vars
	protected static final String SOCKET  = "brisque.CLIENT_SCOKET";
	protected static final String VERSION = "PRODUCT_VERSION";
	// static vars
	static Hashtable env      ;
	static String  origin     ;
	static UID     sessionID  ;
	
	private BUsersAdministrator() {
	}

	public static String getBrisqueAdministrator() {
		return BRISQUE_ADMIN_ID;
	}
	
	public static String getBrisqueSupport() {
		return BRISQUE_SUPPORT_ID;
	}
	
	public static String getUsersDefaultDBPath() {
		return System.getProperty("java.io.tmpdir");
	}
	
	/**
	 * Ends with a separator so callers can append a file name, as saveSession does; an unset
	 * property or a folder that cannot be created falls back to java.io.tmpdir as returned.
	 */
	public static String getUsersDBPath() {
		// get property
		String usersDBPath = System.getProperty(USERS_ENV_VAR);
		if (usersDBPath == null) {
			System.err.println("Failed to get System property " + USERS_ENV_VAR);
			return getUsersDefaultDBPath();
		}
		// appand sub folder
		usersDBPath = BFileUtils.replaceFolderName(usersDBPath, "usersDB");
		// create if required
		if (!FSUtilities.folderExists(usersDBPath)) {
			System.out.println("Creating users db path " + usersDBPath);
			if (!FSUtilities.createFolder(usersDBPath)) {
				System.err.println("Failed to create users db path, returning default");
				return getUsersDefaultDBPath();
			}
		}
		return (usersDBPath + File.separator);
	}
	
	/**
	 * Case-insensitive match against the administrator and support ids; null gives false.
	 */
	public static boolean isHiddenUser(String name) {
		boolean rv = false;
		if (name != null) {
			rv = name.equalsIgnoreCase(BUsersAdministrator.getBrisqueAdministrator());
			if (!rv) {
				rv = name.equalsIgnoreCase(BUsersAdministrator.getBrisqueSupport());
			}
		}
		return rv;
	}
	
	/**
	 * Locks s_Sessions, not the class, while enumerating; sessions without info and hidden users
	 * are left out, and the count serves only as initial capacity.
	 */
	public static Vector getActiveSessionsInfo() {
		// check all the sessions first
		s_Checker.checkSessions();
		Vector rv = new Vector(s_SessionsCount);
		synchronized(s_Sessions) {
			Enumeration enumeration = s_Sessions.keys();
			while (enumeration.hasMoreElements()) {
				Object key = enumeration.nextElement();
				BUsersAdminSession currSession = (BUsersAdminSession)s_Sessions.get(key);
				if (currSession != null) {
					BSessionInfo currInfo = currSession.getSessionInfo();
					// do not display the brisque_admin and brisque_support sessions
					if ((currInfo != null) && (!isHiddenUser(currInfo.getUserName()))) {
						rv.add(currInfo);
					}
				}
			}
		}
		rv.trimToSize();
		return rv;
	}
	
	/**
	 * Reached only under the class lock from processRequest. The version comes first from VER_RO
	 * via a shell command; if the build part (index 2) is unresolved, a package query is tried.
	 */
	private static void initializeControls() {
		if (!s_IsInitialized) {
			s_logger.info("Initialize Controls.");
			s_Sessions = new Hashtable();
			s_SessionsCount = 0;
			s_Version = BUtils.execAndGetOutput("printenv VER_RO");
			if (s_Version != null) {
				s_Version = s_Version.trim();
			}
			else {
				s_Version = "";
			}
			s_VersionValues = getVersionValues(s_Version);
			if (s_VersionValues[2] == -1) {
				s_logger.error("Failed to resolve Major Version! <" + s_Version + ">");
				s_logger.info("trying to resolve version again.");
				s_Version = BUtils.execAndGetOutput("lslpp -l 'RiproOutput.last.obj' | tail +4 | awk '{print $2}'");
				if (s_Version != null) {
					s_Version = s_Version.trim();
				}
				else {
					s_Version = "";
				}
				s_VersionValues = getVersionValues(s_Version);
			}
			s_logger.info(
				"Server Version : " + s_Version +
				" - Major " + s_VersionValues[0] +
				" Minor " + s_VersionValues[1] +
				" Build# " + s_VersionValues[2] +
				" Revision# " + s_VersionValues[3]);
			// checker
			s_Checker = new BUsersAdminChecker();
			// Set before the checker starts, so this block runs once per process.
			s_IsInitialized = true;
			s_Checker.start();
		}
	}
	
	/**
	 * Parsing stops at the first missing or non-numeric part and leaves the rest at -1; e.g. if
	 * "5.2.7" splits into three parts, the result is [5, 2, 7, -1].
	 */
	private static int[] getVersionValues(String ver) {
		int[] rv = new int[4];
		Arrays.fill(rv, -1);
		try {
			String[] vers = BUtils.stringToArray(ver, ".");
			for (int i=0; i<4; i++) {
				rv[i] = Integer.parseInt(vers[i]);
			}
			return rv;
		}
		catch (Exception ex) {
			// does nothing
		}
		return rv;
	}
	
	/**
	 * Synchronized on the class, so requests, sweep, updateLogin and updateLogout run one at a
	 * time.
	 */
	static final synchronized LDAPResult processRequest(Hashtable env, LDAPMessage msg, String origin, UID sessionID) {
		BUsersAdministrator.env = env;
		BUsersAdministrator.origin = origin;
		BUsersAdministrator.sessionID = sessionID;
		if (!s_IsInitialized) {
			initializeControls();
		}
		LDAPProtocolOp ldapOp = msg.getProtocolOp();
		switch (ldapOp.getOpType()) {
			case 0 : {
				// bind request
				return doBindRequest();
			}
			case 2 : {
				// unbind request
				return doUnbindRequest();
			}
			case 23 : {
				// extended request
				return doExtendedRequest((ExtendedRequest)ldapOp.getOp());
			}
			default : {
				s_logger.error("Unhandled Message " + msg);
				System.err.println("Unhandled Message ");
				return new LDAPResult(1);
			}
		}
	}
	
	/**
	 * After a successful bind this holds the new session's UID rather than the UID the request
	 * carried.
	 */
	static final synchronized UID getLastRequestSessionID() {
		return sessionID;
	}
	
	private static LDAPResult doBindRequest() {
		// Cached only once true, so an unlicensed server checks option 41 again at every bind.
		if (!s_IsLicensed) {
			BrisqueLicense license = new BrisqueLicense();
			s_IsLicensed = license.hasOption(41);
		}
		LDAPResult result    ;
		BUsersAdminSession session = null;
		if (!s_IsLicensed) {
			result = new LDAPResult(110);
		}
		else {
			try {
				String ver = (String)env.get(VERSION);
				s_logger.info("User Version : " + ver);
				if (ver != null) {
					int[] vers = getVersionValues(ver);
					if (Arrays.equals(vers, s_VersionValues)) {
						session = new BUsersAdminSession(env, origin);
						result = updateLogin(session);
					}
					else {
						result = new LDAPResult(111);
					}
				}
				else {
					result = new LDAPResult(111);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				result = new LDAPResult(111);
			}
		}
		return result;
	}
	
	/**
	 * Failed sessions are not registered, and nothing here keeps a reference to them.
	 */
	private static synchronized LDAPResult updateLogin(BUsersAdminSession session) {
		LDAPResult rv = session.login();
		if (rv.getResultCode() == 0) {
			// put the session only if success
			sessionID = session.getSessionID();
			s_Sessions.put(sessionID, session);
			s_SessionsCount++;
			s_logger.info("Session opened " + sessionID + " From " + origin);
			s_logger.info("Currently Active Sessions " + s_SessionsCount);
		}
		return rv;
	}
	
	/**
	 * As shown, logout always returns 0, so the session is always removed; clear runs whatever the
	 * result.
	 */
	private static synchronized LDAPResult updateLogout(BUsersAdminSession session) {
		LDAPResult rv = session.logout();
		// remove the session by the return code
		if (rv.getResultCode() == 0) { 
			sessionID = session.getSessionID();
			s_Sessions.remove(sessionID);
			s_SessionsCount--;
			s_logger.info("Session closed " + sessionID + " From " + origin);
			s_logger.info("Currently Active Sessions " + s_SessionsCount);
		}
		// clear all the references
		session.clear();
		return rv;
	}
	
	/**
	 * Result 53 when the request has no UID or the UID is unknown, e.g. after sweep closed it.
	 */
	private static LDAPResult doUnbindRequest() {
		LDAPResult result;
		if (sessionID == null) {
			result = new LDAPResult(53);
		}
		else {
			BUsersAdminSession session = (BUsersAdminSession)s_Sessions.get(sessionID);
			if (session == null) {
				result = new LDAPResult(53);
			}
			else {
				result = updateLogout(session);
			}
		}
		return result;
	}
	
	/**
	 * The session list is built here from all sessions; any other request runs through the
	 * session's own directory lookup.
	 */
	private static LDAPResult doExtendedRequest(ExtendedRequest req) {
		if (sessionID == null) {
			return new LDAPResult(53);
		}
		BUsersAdminSession session = (BUsersAdminSession)s_Sessions.get(sessionID);
		if (session == null) {
			return new LDAPResult(53);
		}
		s_logger.info(
			"Session " + session.getSessionID() + " is performing Users/Groups DB activity");
		if (req instanceof GetSessionsListRequest) {
			return new GetSessionsListResponse(BUsersAdministrator.getActiveSessionsInfo());
		}
		else {
			return session.doExtendedRequest(req);
		}
	}

	/**
	 * Writes one byte to each session's socket; any failure, including a null socket, logs that
	 * session out. Returns true if at least one session was closed.
	 */
	protected static synchronized boolean sweep() {
		Enumeration enumeration = s_Sessions.keys();
		boolean rv = false;
		while (enumeration.hasMoreElements()) {
			Object key = enumeration.nextElement();
			BUsersAdminSession currSession = (BUsersAdminSession)s_Sessions.get(key);
			if (currSession != null) {
				try {
					// probe the client socket by writing a single byte
					currSession.getSocket().getOutputStream().write(5);
				}
				catch (Exception ex) {
					s_logger.debug("socket for " + key + " is NOT active");
					rv = true;
					updateLogout(currSession);
				}
			}
		}
		return rv;
	}
}
