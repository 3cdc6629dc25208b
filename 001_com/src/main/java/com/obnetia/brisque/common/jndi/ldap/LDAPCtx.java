/*
 * Opens a session with a server when it is built and offers, through the JNDI LdapContext
 * interface, only extended operations and handling of its own environment. The constructor copies
 * the environment, parses the provider URL into an LDAPURL, creates an LDAPClient on that URL and
 * sends a bind message through it. checkResult turns a missing or unsuccessful reply into an
 * LDAPException. extendedOperation reuses the same client, and close sends an unbind message once
 * and drops the client. Every naming, directory, schema and request-control operation throws
 * OperationNotSupportedException, while the control getters return null.
 */
package com.obnetia.brisque.common.jndi.ldap;

import com.obnetia.brisque.common.jndi.ldap.client.LDAPClient;
import com.obnetia.brisque.common.jndi.ldap.ops.BindRequest;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.Control;
import javax.naming.ldap.ExtendedRequest;
import javax.naming.ldap.ExtendedResponse;
import javax.naming.ldap.LdapContext;

/**
 * The client context of a login to the login server. Building it binds: the user and
 * password of the environment go to the server named by the provider URL, and a refused login
 * throws an LDAPException holding the server's result. The session then serves the extended
 * operations (permissions, users and sessions administration); close logs out.
 */
public class LDAPCtx implements LdapContext
{
	/**
	 * A private clone of the caller's table, so addToEnvironment and removeFromEnvironment change
	 * only this copy and never the table handed to the constructor.
	 */
	private Hashtable m_Env;
	/**
	 * Every message goes through this client; the constructor sets it and close sets it back to
	 * null.
	 */
	private LDAPClient m_Client;

	public LDAPCtx(Hashtable environment) throws NamingException
	{
		// A null environment becomes an empty table, which has no provider URL. LDAPURL(null) then
		// throws "No URL", so construction fails below with INVALID_DN_SYNTAX.
		m_Env = (environment == null) ? new Hashtable() : (Hashtable)environment.clone();
		LDAPURL url;
		try
		{
			// The cast sits inside the try, so a PROVIDER_URL that is not a String fails with a
			// ClassCastException that the catch also reports as a syntax error.
			url = new LDAPURL((String)m_Env.get(Context.PROVIDER_URL));
		}
		catch (Exception ex)
		{
			// Every parse failure maps to the same code and keeps only the message. For example,
			// "localhost:1389" has no "://" and gives INVALID_DN_SYNTAX with "No scheme in
			// localhost:1389".
			throw new LDAPException(new LDAPResult(LDAPResult.INVALID_DN_SYNTAX, ex.getMessage()));
		}
		m_Client = new LDAPClient(m_Env, url);
		// The bind request is built from 3, the URL's host and null; nothing else from the
		// environment is passed to it here.
		BindRequest bind = new BindRequest((short)3, url.getHost(), null);
		// The bind runs inside the constructor, so a context that is returned has already been
		// accepted by the server. A refused or unanswered bind throws, and no context reaches the
		// caller.
		checkResult(m_Client.process(new LDAPMessage(new LDAPProtocolOp(bind, LDAPProtocolOp.BIND_REQUEST))));
	}

	/**
	 * Throws the result of an operation that did not succeed; no result means the server could
	 * not be reached.
	 */
	private static LDAPResult checkResult(LDAPResult result) throws LDAPException
	{
		if (result == null)
		{
			result = new LDAPResult(LDAPResult.CANNOT_CONNECT_LDAP_SERVER);
		}
		// Any code other than SUCCESS is thrown with the server's own result, so the caller sees
		// the exact code. A result is returned only when it succeeded.
		if (result.getResultCode() != LDAPResult.SUCCESS)
		{
			throw new LDAPException(result);
		}
		return result;
	}

	public ExtendedResponse extendedOperation(ExtendedRequest request) throws NamingException
	{
		LDAPResult result = m_Client.process(new LDAPMessage(new LDAPProtocolOp(request, LDAPProtocolOp.EXTENDED_REQUEST)));
		// A reply that is already an ExtendedResponse is returned as it is, without checkResult
		// looking at its result code.
		if (result instanceof ExtendedResponse)
		{
			return (ExtendedResponse)result;
		}
		// A null or failed reply is thrown here. A reply that succeeded but is not an extended
		// response passes checkResult and is reported as PROTOCOL_ERROR on the next line.
		checkResult(result);
		throw new LDAPException(new LDAPResult(LDAPResult.PROTOCOL_ERROR));
	}

	public Hashtable getEnvironment() throws NamingException
	{
		// Hands out a clone so that callers who change the returned table do not alter this
		// context's environment.
		return (Hashtable)m_Env.clone();
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException
	{
		// Returns the previous value, or null when there was none. As with any Hashtable, a null
		// name or value throws NullPointerException.
		return m_Env.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException
	{
		return m_Env.remove(propName);
	}

	/**
	 * Logs out of the login server.
	 */
	public void close() throws NamingException
	{
		if (m_Client != null)
		{
			LDAPClient client = m_Client;
			// The field is cleared before the unbind is sent, so the context counts as closed even
			// if process throws. A second close then finds null and sends nothing.
			m_Client = null;
			// The reply to the unbind is not checked.
			client.process(new LDAPMessage(new LDAPProtocolOp(LDAPProtocolOp.UNBIND_REQUEST)));
		}
	}

	/**
	 * A new exception is built on each call, so every throw carries its own stack trace; all
	 * unsupported operations share this message.
	 */
	private static NamingException notSupported()
	{
		return new OperationNotSupportedException("Not supported by the login server");
	}

	public LdapContext newInstance(Control[] requestControls) throws NamingException
	{
		throw notSupported();
	}

	public void reconnect(Control[] connCtls) throws NamingException
	{
		throw notSupported();
	}

	/**
	 * Returns null instead of throwing, so callers asking for controls simply get no controls.
	 */
	public Control[] getConnectControls() throws NamingException
	{
		return null;
	}

	/**
	 * Setting request controls throws, while getRequestControls below returns null, so callers
	 * cannot attach controls to a request.
	 */
	public void setRequestControls(Control[] requestControls) throws NamingException
	{
		throw notSupported();
	}

	public Control[] getRequestControls() throws NamingException
	{
		return null;
	}

	public Control[] getResponseControls() throws NamingException
	{
		return null;
	}

	/**
	 * All attribute, modify, bind, rebind, subcontext and schema operations of DirContext below
	 * throw the same OperationNotSupportedException.
	 */
	public Attributes getAttributes(Name name) throws NamingException
	{
		throw notSupported();
	}

	public Attributes getAttributes(String name) throws NamingException
	{
		throw notSupported();
	}

	public Attributes getAttributes(Name name, String[] attrIds) throws NamingException
	{
		throw notSupported();
	}

	public Attributes getAttributes(String name, String[] attrIds) throws NamingException
	{
		throw notSupported();
	}

	public void modifyAttributes(Name name, int modOp, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public void modifyAttributes(String name, int modOp, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException
	{
		throw notSupported();
	}

	public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException
	{
		throw notSupported();
	}

	public void bind(Name name, Object obj, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public void bind(String name, Object obj, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public void rebind(Name name, Object obj, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public void rebind(String name, Object obj, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public DirContext createSubcontext(String name, Attributes attrs) throws NamingException
	{
		throw notSupported();
	}

	public DirContext getSchema(Name name) throws NamingException
	{
		throw notSupported();
	}

	public DirContext getSchema(String name) throws NamingException
	{
		throw notSupported();
	}

	public DirContext getSchemaClassDefinition(Name name) throws NamingException
	{
		throw notSupported();
	}

	public DirContext getSchemaClassDefinition(String name) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException
	{
		throw notSupported();
	}

	/**
	 * Lookup, bind, unbind, rename, list and subcontext operations of the plain Context interface
	 * are refused in the same way.
	 */
	public Object lookup(Name name) throws NamingException
	{
		throw notSupported();
	}

	public Object lookup(String name) throws NamingException
	{
		throw notSupported();
	}

	public void bind(Name name, Object obj) throws NamingException
	{
		throw notSupported();
	}

	public void bind(String name, Object obj) throws NamingException
	{
		throw notSupported();
	}

	public void rebind(Name name, Object obj) throws NamingException
	{
		throw notSupported();
	}

	public void rebind(String name, Object obj) throws NamingException
	{
		throw notSupported();
	}

	public void unbind(Name name) throws NamingException
	{
		throw notSupported();
	}

	public void unbind(String name) throws NamingException
	{
		throw notSupported();
	}

	public void rename(Name oldName, Name newName) throws NamingException
	{
		throw notSupported();
	}

	public void rename(String oldName, String newName) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration list(Name name) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration list(String name) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration listBindings(Name name) throws NamingException
	{
		throw notSupported();
	}

	public NamingEnumeration listBindings(String name) throws NamingException
	{
		throw notSupported();
	}

	public void destroySubcontext(Name name) throws NamingException
	{
		throw notSupported();
	}

	public void destroySubcontext(String name) throws NamingException
	{
		throw notSupported();
	}

	public Context createSubcontext(Name name) throws NamingException
	{
		throw notSupported();
	}

	public Context createSubcontext(String name) throws NamingException
	{
		throw notSupported();
	}

	public Object lookupLink(Name name) throws NamingException
	{
		throw notSupported();
	}

	public Object lookupLink(String name) throws NamingException
	{
		throw notSupported();
	}

	public NameParser getNameParser(Name name) throws NamingException
	{
		throw notSupported();
	}

	public NameParser getNameParser(String name) throws NamingException
	{
		throw notSupported();
	}

	public Name composeName(Name name, Name prefix) throws NamingException
	{
		throw notSupported();
	}

	public String composeName(String name, String prefix) throws NamingException
	{
		throw notSupported();
	}

	/**
	 * getNameInNamespace throws as well, so this context has no name of its own to report.
	 */
	public String getNameInNamespace() throws NamingException
	{
		throw notSupported();
	}
}
