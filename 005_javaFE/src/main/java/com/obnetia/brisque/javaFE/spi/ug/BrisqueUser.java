/*
 * Holds one user's JNDI connection settings in env and opens, checks and closes an
 * InitialLdapContext built from them. Every constructor and both argument-taking login overloads
 * go through init, which merges the non-null arguments into env and closes any open context.
 * login() then connects and stores any failure in userExcp, which the status getters read.
 * Permission checks are HasPermissionRequest extended operations on the open context, and
 * DBServices reads initctx directly and calls resetUserStatus after modifying this user.
 */
package com.obnetia.brisque.javaFE.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.LDAPException;
import com.obnetia.brisque.common.jndi.ldap.LDAPResult;
import com.obnetia.brisque.common.jndi.ldap.LDAPURL;
import com.obnetia.brisque.common.jndi.ldap.extended.HasPermissionRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.HasPermissionResponse;
import com.obnetia.brisque.common.security.BrisqueAllPermission;
import com.obnetia.brisque.common.spi.ug.BUserInfo;
import com.obnetia.brisque.common.spi.ug.BUsersAdministrator;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.security.acl.Permission;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.ldap.InitialLdapContext;

public class BrisqueUser {
	/**
	 * init only adds or replaces entries, so values from earlier calls stay when an argument is
	 * null; for example, login(name, pw) keeps the host given to the constructor.
	 */
	Hashtable env = new Hashtable(5, 0.75f);
	String userInfo;
	/**
	 * Non-null only while logged in; isUserLoggedIn, hasPermission, isAdministrator, logout and
	 * DBServices test it.
	 */
	InitialLdapContext initctx;
	/**
	 * Neither init nor a successful login clears this, so getReturnCode, isLicenseFailure,
	 * isFailureFatal and getMessage keep reporting it until another failure replaces it.
	 */
	LDAPException userExcp;
	boolean maxFailuresReached = false;
	private boolean isAdministrator = false;
	private boolean user_initialized = false;


    /**
	 * create user without parameters
	 */
	public BrisqueUser() {
		init(null, null, null);
	}

    /**
	 * create user initialized only with the host name
	 */
	public BrisqueUser(String hostName) {
		init(null, null, hostName);
	}

	/**
	 * create user with default parameters
	 */
	public BrisqueUser(String userName, String password, String hostName) {
		init(userName, password, hostName);
	}

	/**
	 * login with defined parameters
	 */
	public final boolean login(String userName, String password, String hostName) {
		init(userName, password, hostName);
		return login();
	}

	/**
	 * login with a new set of parameters
	 */
	public final boolean login(String userName, String password) {
		init(userName, password, null);
		return login();
	}

	/**
	 * login with or without user name/password
	 */
	public final boolean login() {
		try {
			initctx = new InitialLdapContext(env, null);
		} catch (LDAPException lex) {
			// save reason for user
			initctx = null;
			userExcp = lex;
			int resultCode = lex.getResult().getResultCode();
			// Only result code 100 sets the flag; any other LDAPException clears it.
			maxFailuresReached = (resultCode == 100);

			return false;
		} catch (Exception ex) {
			initctx = null;
			ex.printStackTrace();
			// A ConnectorException is recorded as result code 103; other exceptions leave userExcp
			// as it was.
			if(ex instanceof ConnectorException)
				userExcp = new LDAPException(new LDAPResult(103));
			return false;
		}
		try {
			// Success is judged by the factory key in the context's environment, not by
			// construction alone.
			if ( initctx.getEnvironment().containsKey(Context.INITIAL_CONTEXT_FACTORY) ) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// shouldn't happen here
			if(ex instanceof LDAPException)
				userExcp = (LDAPException)ex;
			else userExcp = new LDAPException(new LDAPResult(2));
			initctx = null;
            return false;
        }
    }

	/**
	 * Check permission
	 */
	public final boolean hasPermission(Permission permission) {
		if (initctx != null) {
			HasPermissionResponse  resp;
			// check permission via extendedOperation with Permission
			try {
  			    // Any failure of the request, including the cast, reports no permission.
  			    resp = (HasPermissionResponse)
					initctx.extendedOperation(new HasPermissionRequest(permission));
            } catch (Exception ex) {
                return false;
            }
            return resp.hasPermission();
		}

		return false;
	}

	public final boolean isSupport() {
		// The comparison ignores case; a null user name makes equalsIgnoreCase return false.
		return BUsersAdministrator.getBrisqueSupport().equalsIgnoreCase(getUserName());
	}

	public final boolean isAdministrator() {
		if (initctx != null) {
			// The flag is set before the request, so the server is asked at most once between
			// calls to init or resetUserStatus; if that request fails, later calls return the
			// stored value, false unless set earlier.
			if (user_initialized)
				return isAdministrator;
			else
				user_initialized =  true;

			Permission  permission = new BrisqueAllPermission();
			HasPermissionResponse  resp;
			// check permission via extendedOperation with Permission
			try {
  			    resp = (HasPermissionResponse)
					initctx.extendedOperation(new HasPermissionRequest(permission));
            } catch (Exception ex) {
                return false;
            }
            isAdministrator = resp.hasPermission();
			return isAdministrator;
		}

		return false;
	}

	public final boolean isOwner(String jtPath) {
		if (jtPath == null || jtPath.trim().length() == 0)
			return false;

		return isOwner(new String[] {jtPath})[0];
	}

	public final boolean[] isOwner(String[] jtPath) {
		if (jtPath == null || jtPath.length == 0)
			return new boolean[] {false};

		return new boolean[] {false};
	}

	public final boolean logout() {
		if (initctx != null) {
			try {
				// The field is nulled whether or not close succeeds, so isUserLoggedIn is false
				// afterward; the return value only reports whether close threw.
				initctx.close();
				initctx = null;
				return true;
			} catch (Exception ex) {
				initctx = null;
				return false;
            }
		}
		return false;
	}

	public final String getHostName() {
		String	hostname = null;

		try {
			// The host is parsed back out of the provider URL that init built; any exception is
			// printed and null is returned.
			LDAPURL url = new LDAPURL ((String)env.get(Context.PROVIDER_URL));
			hostname = url.getHost();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return hostname;
    }

	public final int getReturnCode() {
		return userExcp != null ? userExcp.getResult().getResultCode() : 0;
	}

	public final boolean isLicenseFailure() {
		int retCode = userExcp != null ? userExcp.getResult().getResultCode() : 0;
		return (retCode == 110);
	}

	public final boolean isFailureFatal()
	{
		int retCode = userExcp != null ? userExcp.getResult().getResultCode() : 0;

		switch (retCode) {
		// fatal errors here
			case 11:
			case 52:
			case 100:
			case 101:
			case 102:
				return true;
			default:
				return false;
		}
    }

	public final boolean maxFailuresReached() {
		return maxFailuresReached;
	}

	public final boolean isUserLoggedIn() {
		return (initctx != null);
	}

	public final String getUserName() {
		return (String)env.get(Context.SECURITY_PRINCIPAL);
	}

	public final String getUserInfo() {
		return userInfo;
	}

	public boolean isCounted() {
		return true;
	}

	public final String getMessage() {
		return userExcp != null ? userExcp.getResult().getErrorMessage() : null;
	}

	protected final void resetUserStatus(BUserInfo newUserInfo) {
		// Clearing the flag makes the next isAdministrator call ask the server again; a new
		// password is stored for the next login, but the open context is kept.
		user_initialized = false;

		if (newUserInfo != null) {
			String passwd = newUserInfo.getPassword();
			if (passwd != null) {
				env.put(Context.SECURITY_CREDENTIALS, passwd);
			}
		}
	}

	private void init(String userName, String password, String hostName) {
		if (userName != null)
			env.put(Context.SECURITY_PRINCIPAL, userName);
		if (password != null)
			env.put(Context.SECURITY_CREDENTIALS, password);
		if (hostName != null) {
			env.put(Context.PROVIDER_URL, new StringBuffer().append("ldapConnector://").append(hostName).toString());
		}

		try {
			// Because init closes the old context, any re-login drops the current connection
			// first; close errors are printed and ignored.
			if (initctx != null) {
				initctx.close();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		initctx = null;
		user_initialized = false;
	}
}
