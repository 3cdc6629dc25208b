package com.obnetia.brisque.common.jndi.ldap;

import javax.naming.NamingException;

/**
 * Signals an LDAP Exception.
 *
 */
public class LDAPException extends NamingException 
{
	LDAPResult result;

	/**
	 * Constructs a new instance of LdapException.
	 */
	public LDAPException(LDAPResult result) 
	{
		// result must not be null; the exception message comes from the result's error text.
		super(result.getErrorMessage());
		this.result = result;
	}
	
	public LDAPResult getResult()
	{
		return result;
	}
}
