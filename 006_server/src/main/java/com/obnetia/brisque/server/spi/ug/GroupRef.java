/*
 * Lets a group name be bound in a JNDI directory as a Reference. getReference packs the name into
 * a groupName address and names UGObjectFactory as the factory class, with no factory location.
 * UGStateFactory replaces any Referenceable with its Reference before binding, so this is the form
 * in which a GroupRef is stored.
 */
package com.obnetia.brisque.server.spi.ug;

import java.io.Serializable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public class GroupRef implements Referenceable, Serializable
{
	String groupName;

	public GroupRef(String groupName)
	{
		this.groupName = groupName;
	}

	public Reference getReference() throws NamingException
	{
		Reference ref = new Reference(
			(groupRefClass == null ?
				(groupRefClass = classForName("com.obnetia.brisque.server.spi.ug.GroupRef")) :
				groupRefClass).getName(),
			new StringRefAddr("groupName", groupName),
			(ugObjectFactoryClass == null ?
				(ugObjectFactoryClass = classForName("com.obnetia.brisque.server.spi.ug.UGObjectFactory")) :
				ugObjectFactoryClass).getName(),
			null);
		
		return ref;
	}

	static Class groupRefClass = null;
	
	static Class ugObjectFactoryClass = null;
	
	/**
	 * Class objects are resolved once into the static fields and then reused; a missing class
	 * becomes an unchecked NoClassDefFoundError instead of a NamingException.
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
