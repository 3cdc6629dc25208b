/*
 * Tracks login sessions for a users directory reached through JNDI and enforces login quotas with
 * counters kept in one static Properties table shared by every instance. The constructor takes the
 * principal, credentials and limits from the environment and the table. login looks the user up
 * under "Users", compares the stored userPassword and, unless the client is special, checks and
 * raises the total, per-user and per-host counters before writing the table to
 * usersInformation.dat and building a BSessionInfo. logout lowers the same three counters, and
 * clear then releases the socket and identity fields.
 */
package com.obnetia.brisque.common.spi.ug;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;
import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.common.util.BUtils;

import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.rmi.server.UID;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.LdapContext;

/* package */class BUsersAdminSession {
	// private vars
	private static final boolean IS_USERNAME_CASE_SENSITIVE = false;
	/**
	 * Stored as the administrator's attempts limit in initialize; 0 here means no limit on
	 * attempts.
	 */
	private static final short LOGIN_UNLIMITED = 0;
	private static final short DEFAULT_MAX_LOGIN_ATTMPS = 3;
	private static final short DEFAULT_MAX_USERS_LOGINS = Short.MAX_VALUE;
	private static final short DEFAULT_MAX_USER_LOGINS = Short.MAX_VALUE;
	private static final short DEFAULT_MAX_USERS_FOR_HOST_LOGINS = Short.MAX_VALUE;
	/**
	 * Keys that start with a dot get a user name or host prefix, e.g. "alice" + ".userLoginsCount"
	 * gives "alice.userLoginsCount"; keys without a dot are global to the table.
	 */
	private static final String LOGINS_ATTMPS_KEY = ".loginAttemptsCount";
	private static final String USER_LOGINS_KEY = ".userLoginsCount";
	private static final String USERS_LOGINS_KEY = "usersLoginsCount";
	private static final String MAX_LOGINS_ATTMPS_KEY = ".maxLoginAttemptsCount";
	private static final String MAX_USER_LOGINS_KEY = ".maxUserLoginsCount";
	private static final String MAX_USERS_LOGINS_KEY = "maxUsersLoginsCount";
	private static final String USERS_LOGINS_FOR_HOST_KEY = ".usersLoginsForHostCount";
	private static final String MAX_USERS_LOGINS_FOR_HOST_KEY = "maxUsersLoginsForHostCount";
	private static final String INFO_FILE = "usersInformation.dat";
	// internal information
	private static Properties infoProp = null;
	private static BLog classLog = null;
	/**
	 * Static, so the table and log are created once, by the first session constructed; later
	 * sessions reuse them.
	 */
	private static boolean defaults_initialized = false;
	// private fields
	private String userName;
	private String userPasswd;
	private Hashtable env;
	private String connOrigin;
	private UID sessionID;
	private Socket socket;
	private int maxUserLoggedInCount;
	private int maxUsersLoggedInCount;
	private int maxUsersLoggedInForHostCount;
	private int userMaxLoginAttemptsCount;
	private BSessionInfo info;
	private boolean isSpecialClient = false;

	/**
	 * The first call creates an empty table, so counters start from zero for the first session of
	 * a process.
	 */
	private void initialize() {
		if (!defaults_initialized) {
			infoProp = new Properties();
			// Set default max user logins of the administrator to '1'.
			String brisqueAdmin = BUsersAdministrator.getBrisqueAdministrator();
			// The administrator may hold one counted login at a time, and gets the 0 attempts
			// limit.
			setIntInProperties(brisqueAdmin + MAX_USER_LOGINS_KEY, 1);
			setIntInProperties(brisqueAdmin + MAX_LOGINS_ATTMPS_KEY, LOGIN_UNLIMITED);
			// UG log
			classLog = new BLog(BUsersAdminSession.class.getName());
			defaults_initialized = true;
		}
		// Runs on every construction, so each new session reads the license again and overwrites
		// the global limit.
		initializeMaxLogins();
	}

	private void initializeMaxLogins() {
		BrisqueLicense license = new BrisqueLicense();
		String platform = license.getCurrentPlatformName();
		classLog.info("Platform : " + platform);
		int maxAllowed = license.getMaxNumOfClients(platform);
		// The lower of the platform limit and the licensed total wins, e.g. platform 10 and total
		// 4 give 4 concurrent counted logins.
		int allowed = Math.min(maxAllowed, license.getTotalNumOfClients());
		classLog.info("Currently Max Clients Allowed : " + allowed);
		setIntInProperties(MAX_USERS_LOGINS_KEY, allowed);
	}

	// package CTOR
	BUsersAdminSession(Hashtable env, String connectionOrigin) {
		initialize();
		this.env = env;
		try {
			userName = ((String) env.get(Context.SECURITY_PRINCIPAL));
			// A missing principal makes toLowerCase throw; the error is logged, userName stays
			// null, and basicValidation later turns that into result 32.
			userName = (IS_USERNAME_CASE_SENSITIVE ? userName : userName.toLowerCase());
		} catch (Exception ex) {
			classLog.error(ex);
		}
		userPasswd = ((String) env.get(Context.SECURITY_CREDENTIALS));
		connOrigin = connectionOrigin;
		// Limits are read once per session; the lowercased name makes "Brisque_Admin" find
		// "brisque_admin.maxUserLoginsCount" set in initialize.
		maxUserLoggedInCount = getIntFromProperties(userName + MAX_USER_LOGINS_KEY, DEFAULT_MAX_USER_LOGINS);
		maxUsersLoggedInCount = getIntFromProperties(MAX_USERS_LOGINS_KEY, DEFAULT_MAX_USERS_LOGINS);
		maxUsersLoggedInForHostCount = getIntFromProperties(MAX_USERS_LOGINS_FOR_HOST_KEY,
				DEFAULT_MAX_USERS_FOR_HOST_LOGINS);
		userMaxLoginAttemptsCount = getIntFromProperties(userName + MAX_LOGINS_ATTMPS_KEY, DEFAULT_MAX_LOGIN_ATTMPS);
		checkForSpecialClient();
	}

	private void checkForSpecialClient() {
		// The key's presence alone, whatever its value, marks the client as special; special
		// clients skip the counters in both login and logout.
		isSpecialClient = ((env != null) && env.containsKey("IS_COUNTED"));
	}

	/**
	 * Writes each name:object pair to stdout; a NamingException during enumeration stops printing
	 * and dumps the trace.
	 */
	static void printBindings(String msg, NamingEnumeration bl) {
		System.out.println(msg);
		if (bl == null) {
			System.out.println("No items in list");
		} else {
			try {
				while (bl.hasMore()) {
					Binding b = (Binding) bl.next();
					System.out.println(b.getName() + ":" + b.getObject());
				}
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Created lazily, then stable for the session; BUsersAdministrator keys its session table on
	 * it, so it must stay the same between login and logout.
	 */
	final UID getSessionID() {
		if (sessionID == null) {
			sessionID = new UID();
		}
		return sessionID;
	}

	/**
	 * Reads the attributes of the user entry itself (empty name) and compares the first
	 * userPassword value to the credential with equals, so a stored value that is not a String
	 * never matches.
	 */
	private boolean checkLoginCredentials(LdapContext ctx) {
		try {
			if (ctx == null) {
				return false;
			}
			// check user password
			Attributes attrs = ctx.getAttributes("");
			Attribute passwd = attrs.get("userPassword");
			if (passwd == null) {
				// no password set for this user, accept an empty password only
				return (userPasswd == null || userPasswd.length() == 0);
			}
			return passwd.get().equals(userPasswd);
		} catch (NamingException nex) {
			nex.printStackTrace();
			return false;
		}
	}

	/**
	 * Steps run in order: lookup (validation plus directory), attempt limit, password, quota;
	 * every early failure returns before any counter or the file is touched.
	 */
	final synchronized LDAPResult login() {
		classLog.info("Login Attempt For " + userName);
		// The socket leaves env before lookupUser builds an InitialDirContext from env; it is kept
		// here for sweep's probe and closed in clear.
		socket = (Socket) env.remove(BUsersAdministrator.SOCKET);
		LdapContext userCtx = null;
		LDAPResult result = null;
		try {
			userCtx = lookupUser();
		} catch (NameNotFoundException nnfex) {
			nnfex.printStackTrace();
			result = new LDAPResult(32);
			result.setErrorMessage("Invalid user name or the specific user does not exist.");
		} catch (NoInitialContextException nicex) {
			nicex.printStackTrace();
			result = new LDAPResult(1);
			result.setErrorMessage("Could not connect to the Login server!");
		} catch (Exception ex) {
			ex.printStackTrace();
			result = new LDAPResult(49, "Login Failed");
		}
		if (result != null) {
			return result;
		}
		if (maxUserLoginAttemptsReached(userCtx)) {
			return new LDAPResult(100);
		}
		if (!checkLoginCredentials(userCtx)) {
			return new LDAPResult(49);
		}
		// For special clients result stays null and the quota check is skipped entirely.
		if (!isSpecialClient) {
			result = countAttempt();
		}
		if (result == null) {
			// successful login, clear counter
			infoProp.put(userName + LOGINS_ATTMPS_KEY, "0");
			saveSession();
			// else all is OK, validation passed
			createSessionInfo();
			result = new LDAPResult(0);
		}
		return result;
	}

	/**
	 * Returns null when admitted, or 11 when any counter has reached its limit; all three are
	 * checked before any increment, so a rejection changes nothing. E.g. the administrator with a
	 * count of 1 and limit 1 gets 11.
	 */
	private LDAPResult countAttempt() {
		int totalUsersLoggedInCount, specificUserLoggedInCount, usersLoggedInForHostCount;
		totalUsersLoggedInCount = getIntFromProperties(USERS_LOGINS_KEY, 0);
		specificUserLoggedInCount = getIntFromProperties(userName + USER_LOGINS_KEY, 0);
		usersLoggedInForHostCount = getIntFromProperties(connOrigin + USERS_LOGINS_FOR_HOST_KEY, 0);
		if (totalUsersLoggedInCount >= maxUsersLoggedInCount) {
			return new LDAPResult(11);
		}
		if (specificUserLoggedInCount >= maxUserLoggedInCount) {
			return new LDAPResult(11);
		}
		if (usersLoggedInForHostCount >= maxUsersLoggedInForHostCount) {
			return new LDAPResult(11);
		}
		specificUserLoggedInCount++;
		usersLoggedInForHostCount++;
		totalUsersLoggedInCount++;
		// save data
		setIntInProperties(USERS_LOGINS_KEY, totalUsersLoggedInCount);
		setIntInProperties(userName + USER_LOGINS_KEY, specificUserLoggedInCount);
		setIntInProperties(connOrigin + USERS_LOGINS_FOR_HOST_KEY, usersLoggedInForHostCount);
		classLog.info("Login Success for " + userName + " from host " + connOrigin);
		return null;
	}

	private void createSessionInfo() {
		info = new BSessionInfo();
		// Login time and identity are fixed once; only the counters change later.
		info.setFixedData(userName, connOrigin, new Date(), getSessionID());
		info.setMaxCounters(maxUserLoggedInCount, maxUsersLoggedInForHostCount, maxUsersLoggedInCount);
	}

	/**
	 * Null until a successful login; each call reloads the three counters from the shared table,
	 * so the values include other sessions' logins.
	 */
	public BSessionInfo getSessionInfo() {
		if (info != null) {
			int total = getIntFromProperties(USERS_LOGINS_KEY, 0);
			int count = getIntFromProperties(userName + USER_LOGINS_KEY, 0);
			int hostCount = getIntFromProperties(connOrigin + USERS_LOGINS_FOR_HOST_KEY, 0);
			info.setVolatileData(count, hostCount, total);
		}
		return info;
	}

	private boolean maxUserLoginAttemptsReached(LdapContext ctx) {
		// login attempts are currently not limited
		return false;
	}

	/**
	 * Always returns 0; each counter is clamped at zero, e.g. 0 becomes -1 and then 0 again.
	 * Session info and fields stay set until clear.
	 */
	final synchronized LDAPResult logout() {
		if (!isSpecialClient) {
			int totalUsersLoggedInCount, specificUserLoggedInCount, usersLoggedInForHostCount;
			totalUsersLoggedInCount = getIntFromProperties(USERS_LOGINS_KEY, 0);
			specificUserLoggedInCount = getIntFromProperties(userName + USER_LOGINS_KEY, 0);
			usersLoggedInForHostCount = getIntFromProperties(connOrigin + USERS_LOGINS_FOR_HOST_KEY, 0);
			specificUserLoggedInCount--;
			totalUsersLoggedInCount--;
			usersLoggedInForHostCount--;
			specificUserLoggedInCount = (specificUserLoggedInCount < 0 ? 0 : specificUserLoggedInCount);
			totalUsersLoggedInCount = (totalUsersLoggedInCount < 0 ? 0 : totalUsersLoggedInCount);
			usersLoggedInForHostCount = (usersLoggedInForHostCount < 0 ? 0 : usersLoggedInForHostCount);
			// save data
			setIntInProperties(USERS_LOGINS_KEY, totalUsersLoggedInCount);
			setIntInProperties(userName + USER_LOGINS_KEY, specificUserLoggedInCount);
			setIntInProperties(connOrigin + USERS_LOGINS_FOR_HOST_KEY, usersLoggedInForHostCount);
			saveSession();
			classLog.info("Logout Success for " + userName + " from host " + connOrigin);
		}
		return new LDAPResult(0);
	}

	/**
	 * Close errors are ignored because the session is being discarded; counters and info are left
	 * as they are.
	 */
	void clear() {
		if (socket != null) {
			try {
				socket.close();
			} catch (Exception ex) {
				// do nothing
			}
		}
		socket = null;
		userName = null;
		userPasswd = null;
		env = null;
		connOrigin = null;
		sessionID = null;
	}

	/**
	 * Rejects null or whitespace-only names; the administrator passes only when the origin string
	 * exactly equals this machine's host name.
	 */
	private void basicValidation() throws NameNotFoundException {
		boolean passedCheck = (userName != null && !userName.trim().equals(""));
		if (passedCheck) {
			if (userName.equalsIgnoreCase(BUsersAdministrator.getBrisqueAdministrator())) {
				// checking that BRISQUE_ADMINISTRATOR logged from local host only.
				try {
					String local = InetAddress.getLocalHost().getHostName();
					// trusting in domain validation that the ip of host is the same as name of host.
					passedCheck = local.equals(connOrigin);
				} catch (UnknownHostException uhex) {
					uhex.printStackTrace();
					passedCheck = false;
				}
			}
		}
		if (!passedCheck) {
			throw new NameNotFoundException();
		}
	}

	/**
	 * Validation runs first, so rejected names never reach the directory; each call opens a new
	 * InitialDirContext with the stored env and its credentials.
	 */
	LdapContext lookupUser() throws NamingException {
		basicValidation();
		Context initctx = new InitialDirContext(this.env);
		DirContext ctx = (DirContext) initctx.lookup("Users");
		return ((LdapContext) ctx.lookup(userName));
	}

	int getIntFromProperties(String key, int defaultValue) {
		try {
			// A missing key gives null, and parseInt then throws, as it does for non-numeric text;
			// both fall back to defaultValue.
			return Integer.parseInt(infoProp.getProperty(key));
		} catch (Exception ex) {
			// there wasn't such a key, will return defaultValue
		}
		return defaultValue;
	}

	void setIntInProperties(String key, int value) {
		infoProp.put(key, String.valueOf(value));
	}

	void saveSession() {
		// Writes the whole shared table, including other sessions' counters, to the users DB path
		// plus the file name.
		BUtils.propertiesToFile(infoProp, BUsersAdministrator.getUsersDBPath() + INFO_FILE);
	}

	Socket getSocket() {
		return socket;
	}

	LDAPResult doExtendedRequest(ExtendedRequest req) {
		try {
			// Any failure in validation, lookup or the operation collapses to result 1; the
			// response is cast to LDAPResult.
			LdapContext user = lookupUser();
			return (LDAPResult) user.extendedOperation(req);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return new LDAPResult(1);
	}
}
