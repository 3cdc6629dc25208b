/*
 * Carries an LDAP result code with an optional message, matched DN and referrals, and turns codes
 * into text. getErrorMessage returns the stored message if it is not empty. Otherwise it looks the
 * code up in a per-locale ErrorMsgs bundle, loaded through LDAPResourceBundle and cached in a
 * static table shared by all instances. If the bundle has no entry, it falls back to built-in
 * text. LDAPException takes its message from here.
 */
package com.obnetia.brisque.common.jndi.ldap;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;

public class LDAPResult implements Serializable
{

	/**
	 * Codes up to 80 follow the LDAPv3 result codes; codes from 100 up are added by this program,
	 * and of those only 103, 110 and 111 have built-in fallback text.
	 */
	public static final int SUCCESS = 0;
	public static final int OPERATIONS_ERROR = 1;
	public static final int PROTOCOL_ERROR = 2;
	public static final int TIME_LIMIT_EXCEEDED = 3;
	public static final int SIZE_LIMIT_EXCEEDED = 4;
	public static final int COMPARE_FALSE = 5;
	public static final int COMPARE_TRUE = 6;
	public static final int AUTH_METHOD_NOT_SUPPORTED = 7;
	public static final int STRONG_AUTH_REQUIRED = 8;
	public static final int PARTIAL_RESULTS = 9;
	public static final int REFERRAL = 10;
	public static final int ADMIN_LIMIT_EXCEEDED = 11;
	public static final int UNAVAILABLE_CRITICAL_EXTENSION = 12;
	public static final int CONFIDENTIALITY_REQUIRED = 13;
	public static final int SASL_BIND_IN_PROGRESS = 14;
	public static final int NO_SUCH_ATTRIBUTE = 16;
	public static final int UNDEFIND_ATTRIBUTE_TYPE = 17;
	public static final int INAPPROPRIATE_MATCHING = 18;
	public static final int CONSTRAINT_VIOLATION = 19;
	public static final int ATTRIBUTE_OR_VALUE_EXISTS = 20;
	public static final int INVALID_ATTRIBUTE_SYNTAX = 21;
	public static final int NO_SUCH_OBJECT = 32;
	public static final int ALIAS_PROBLEM = 33;
	public static final int INVALID_DN_SYNTAX = 34;
	public static final int ALIAS_DEREFERENCING_PROBLEM = 36;
	public static final int INAPPROPRIATE_AUTHENTICATION = 48;
	public static final int INVALID_CREDENTIALS = 49;
	public static final int INSUFFICIENT_ACCESS_RIGHTS = 50;
	public static final int BUSY = 51;
	public static final int UNAVAILABLE = 52;
	public static final int UNWILLING_TO_PERFORM = 53;
	public static final int LOOP_DETECT = 54;
	public static final int NAMING_VIOLATION = 64;
	public static final int OBJECT_CLASS_VIOLATION = 65;
	public static final int NOT_ALLOWED_ON_NON_LEAF = 66;
	public static final int NOT_ALLOWED_ON_RDN = 67;
	public static final int ENTRY_ALREADY_EXISTS = 68;
	public static final int OBJECT_CLASS_MODS_PROHIBITED = 69;
	public static final int AFFECTS_MULTIPLE_DSAS = 71;
	public static final int OTHER = 80;
	public static final int MAX_LOGIN_ATTEMPTS_REACHED = 100;
	public static final int MAX_USER_LOGINS_REACHED = 101;
	public static final int MAX_USER_LOGINS_FOR_HOST_REACHED = 102;
	public static final int CANNOT_CONNECT_LDAP_SERVER = 103;
	public static final int NO_LICENSE = 110;
	public static final int VERSION_MISMATCH = 111;

	private int m_resultCode;
	private String m_matchedDN;
	/**
	 * Starts empty, so unless a message is set, getErrorMessage falls through to the code lookup.
	 */
	private String m_errorMessage = "";
	private transient static Hashtable errorMessages = null;
	private static final String baseName = "com/obnetia/brisque/common/jndi/ldap/errors/ErrorMsgs";
	private String m_refferal[];

	public LDAPResult(int resultCode)
	{
		setResultCode(resultCode);
	}

	protected void setResultCode(int resultCode)
	{
		m_resultCode = resultCode;
	}

	public LDAPResult(String message)
	{
		// -1 matches no constant, so with an empty message getErrorMessage gives the generic text
		// ending in -1 unless the bundle has a key "-1".
		setResultCode(-1);
		setErrorMessage(message);
	}

	/**
	 * Constructs a ldap result given result code and server message.
	 *
	 * @param resultCode
	 *            The LDAPv3 result code
	 * @param message
	 *            The error message generated from the server
	 */
	public LDAPResult(int resultCode, String message)
	{
		setResultCode(resultCode);
		setErrorMessage(message);
	}

	public String getMatchedDN()
	{
		return m_matchedDN;
	}

	public String[] getRefferal()
	{
		return m_refferal;
	}

	public String getErrorMessage()
	{
		if (m_errorMessage != null && !m_errorMessage.equals(""))
		{
			return m_errorMessage;
		}

		return getErrorMessage(Locale.getDefault(), m_resultCode);
	}

	public String getErrorMessage(int code)
	{
		return getErrorMessage(Locale.getDefault(), code);
	}

	public synchronized String getErrorMessage(Locale l, int code)
	{
		// A null locale falls back to the default locale.
		if (l == null)
		{
			l = Locale.getDefault();
		}

		if (errorMessages == null)
		{
			errorMessages = new Hashtable(1);
		}
		try
		{
			// check and see if we know about this message
			String localeStr = l.toString();
			PropertyResourceBundle prb = (PropertyResourceBundle)errorMessages.get(localeStr);
			if (prb == null)
			{
				// A bundle is loaded once per locale string, such as en_US, and kept for all later
				// instances; a load that throws is not cached, so the next call tries again.
				prb = LDAPResourceBundle.getBundle(l, baseName);
				if (prb != null)
				{
					errorMessages.put(localeStr, prb);
				}
			}
			if (prb != null)
			{
				// Keys are decimal codes, so code 49 is looked up as "49"; handleGetObject
				// searches only this bundle, not its parents.
				String rv = (String)prb.handleGetObject(Integer.toString(code));
				if (rv == null)
				{
					// Fallback when the bundle lacks the key: code 103 gives the fixed login text,
					// while code 49 gives the generic connection-error text ending in 49.
					switch (code)
					{
						case 0:
						{
							rv = "Success";
							break;
						}
						case 103:
						{
							rv = "Login is currently unavailable. Try again later";
							break;
						}
						case 110:
						{
							rv = "No License";
							break;
						}
						case 111:
						{
							rv = "Version Mismatch";
							break;
						}
						default:
						{
							rv = "Brisque Connection Error Code : " + code;
							break;
						}
					}
				}
				return rv;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// Reached when loading or lookup threw, after the stack trace is printed.
		return "";
	}

	public void setErrorMessage(String message)
	{
		// Setting null or an empty string makes getErrorMessage() return the code's looked-up text
		// again.
		m_errorMessage = message;
	}

	public int getResultCode()
	{
		return m_resultCode;
	}

	public java.lang.String toString()
	{
		// Shows both the code's looked-up text, which ignores the stored message, and the stored
		// message itself.
		return this.getClass().getName()
				+ "[ resultCode = "
				+ m_resultCode
				+ ", code message = "
				+ getErrorMessage(getResultCode())
				+ ", server message = "
				+ m_errorMessage
				+ ", matchedDN = "
				+ m_matchedDN
				+ ", refferal = "
				+ m_refferal
				+ "]";
	}
}
