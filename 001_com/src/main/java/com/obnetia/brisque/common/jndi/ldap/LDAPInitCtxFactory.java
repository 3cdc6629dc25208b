package com.obnetia.brisque.common.jndi.ldap;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * LDAP initial context factory.
 *
 */

public final class LDAPInitCtxFactory implements InitialContextFactory 
{
	/**
	 * @param environment Environment for the new initial context.
	 * @see javax.naming.spi.InitialContextFactory#getInitialContext(Hashtable).
	 */
	public Context getInitialContext(Hashtable environment) throws NamingException 
	{
		// A new LDAPCtx is built on every call, using the caller's environment table.
		return (new LDAPCtx(environment));
	}
}
