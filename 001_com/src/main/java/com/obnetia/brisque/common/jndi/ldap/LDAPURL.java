package com.obnetia.brisque.common.jndi.ldap;

import java.io.Serializable;
import java.net.MalformedURLException;

/**
 * An LDAP URL, scheme://host[:port][/dn], for example "ldapConnector://localhost". Without a port
 * the login server's port, 1389, is meant.
 */
public class LDAPURL implements Serializable
{
	public static final int DEFAULT_PORT = 1389;

	private String m_Scheme;
	private String m_Host;
	private int m_Port = DEFAULT_PORT;

	public LDAPURL(String url) throws MalformedURLException
	{
		if (url == null)
		{
			throw new MalformedURLException("No URL");
		}
		int schemeEnd = url.indexOf("://");
		// The value 0 is rejected too, so "://host" fails and the scheme is never empty.
		if (schemeEnd <= 0)
		{
			throw new MalformedURLException("No scheme in " + url);
		}
		m_Scheme = url.substring(0, schemeEnd);
		String rest = url.substring(schemeEnd + 3);
		int slash = rest.indexOf('/');
		if (slash != -1)
		{
			rest = rest.substring(0, slash);
		}
		int colon = rest.lastIndexOf(':');
		if (colon != -1)
		{
			try
			{
				m_Port = Integer.parseInt(rest.substring(colon + 1));
			}
			catch (NumberFormatException ex)
			{
				throw new MalformedURLException("Bad port in " + url);
			}
			rest = rest.substring(0, colon);
		}
		m_Host = rest;
	}

	public String getScheme()
	{
		return m_Scheme;
	}

	public String getHost()
	{
		return m_Host;
	}

	public int getPort()
	{
		return m_Port;
	}

	public String toString()
	{
		return m_Scheme + "://" + m_Host + ":" + m_Port;
	}
}
