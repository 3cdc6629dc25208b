/*
 * Rebuilds Java objects from directory entries during JNDI lookups, choosing a reader by the
 * entry's objectclass values. It is the read side of the attribute layout written by
 * UGStateFactory.
 */
package com.obnetia.brisque.server.spi.ug;

import com.obnetia.brisque.common.util.BUtils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.spi.DirObjectFactory;

public class UGObjectFactory implements DirObjectFactory
{
	public Object getObjectInstance(
		Object refInfo, Name name,
		Context ctx,
		Hashtable environment,
		Attributes attrs)
		throws Exception
	{
		// Classes are tested in a fixed order, and the first match wins. Permission entries
		// written by UGStateFactory also list javaSerializedObject, yet they reach
		// getPermissionInstance. No attributes, no objectclass or no known class gives null.
		Attribute oc = (attrs != null) ? attrs.get("objectclass") : null;

		if(oc != null)
		{
			if(oc.contains("Principal"))
				return getUserInstance(environment, attrs);
			else if(oc.contains("Permission"))
				return getPermissionInstance(environment, attrs);
			else if(oc.contains("javaNamingReference"))
				return getReferenceInstance(environment, attrs);
			else if(oc.contains("javaSerializedObject"))
				return getSerializedInstance(environment, attrs);
			else if(oc.contains("organizationalUnit"))
				return getDirContextInstance(environment, attrs);
		}

		return null;
	}

	/**
	 * The variant without attributes always yields null, so objects are rebuilt only when the
	 * caller passes the entry's attributes.
	 */
	public Object getObjectInstance(
		Object refInfo, Name name,
		Context ctx,
		Hashtable environment)
		throws Exception
	{
		return null;
	}

	/**
	 * The user and permission readers both expect a javaserializeddata attribute holding the bytes
	 * that UGStateFactory wrote, and deserialize them with BUtils.
	 */
	private Object getUserInstance(
		Hashtable environment,
		Attributes attrs) throws Exception
	{
		if(attrs == null)
			return null;
		else
			return BUtils.readObjectFromByteArray((byte[])attrs.get("javaserializeddata").get());
	}

	private Object getPermissionInstance(
		Hashtable environment,
		Attributes attrs) throws Exception
	{
		return BUtils.readObjectFromByteArray((byte[])attrs.get("javaserializeddata").get());
	}

	private Object getReferenceInstance(
		Hashtable environment,
		Attributes attrs) throws Exception
	{
		// Returns the Reference object that UGStateFactory stored under referenceValue, as it is,
		// without resolving it.
		Attribute attr = attrs.get("referenceValue");

		return attr != null ? attr.get() : null;
	}

	private Object getSerializedInstance(
		Hashtable environment,
		Attributes attrs) throws Exception
	{
		Attribute attr = attrs.get("javaserializeddata");

		return attr != null ? BUtils.readObjectFromByteArray((byte[])attr.get()) : null;
	}

	private Object getDirContextInstance(
		Hashtable environment,
		Attributes attrs) throws Exception
	{
		return null;
	}
}
