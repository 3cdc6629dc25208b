/*
 * Lets a principal name be bound in a JNDI directory as a Reference. getReference packs the name
 * into a single name address and names UGObjectFactory as the factory class, with no factory
 * location. UGStateFactory converts any Referenceable to its Reference first, so the entry goes
 * through its reference branch.
 */
package com.obnetia.brisque.server.spi.ug;

import java.io.Serializable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public class PrincipalRef implements Referenceable, Serializable
{
	String name;

	public PrincipalRef(String name)
	{
		this.name = name;
	}

	public Reference getReference() throws NamingException
	{
		Reference ref = new Reference(
			(principalRefClass == null ?
				(principalRefClass = classForName("com.obnetia.brisque.server.spi.ug.PrincipalRef")) :
				principalRefClass).getName(),
			new StringRefAddr("name", name),
			(ugObjectFactoryClass == null ?
				(ugObjectFactoryClass = classForName("com.obnetia.brisque.server.spi.ug.UGObjectFactory")) :
				ugObjectFactoryClass).getName()
			, null);
		
		return ref;
	}

	static Class principalRefClass = null;
	
	static Class ugObjectFactoryClass = null;
	
	/**
	 * Resolves each class once into the static fields; ClassNotFoundException is rethrown as an
	 * unchecked NoClassDefFoundError.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
