/*
 * Converts objects being bound into a JNDI directory into entry attributes; UGObjectFactory reads
 * that layout back. getStateToBind works on a copy of the caller's attributes and picks one
 * handler by the object's type. Each handler adds a default objectclass only when none was
 * supplied, plus the fields that identify the object. Principals, permissions and plain
 * serializable objects are stored as a class name plus serialized bytes in javaserializeddata,
 * references as the Reference object itself, and directory contexts by copying their own
 * attributes.
 */
package com.obnetia.brisque.server.spi.ug;

import com.obnetia.brisque.common.security.PrincipalImpl;
import com.obnetia.brisque.common.security.acl.PermissionImpl;
import com.obnetia.brisque.common.util.BUtils;

import java.io.Serializable;
import java.security.Principal;
import javax.security.acl.Permission;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SchemaViolationException;
import javax.naming.spi.DirStateFactory;

public class UGStateFactory implements DirStateFactory
{
	public DirStateFactory.Result getStateToBind(
		Object obj, Name name,
		Context ctx,
		Hashtable environment,
		Attributes inAttrs)
		throws NamingException
	{
		// Referenceable objects such as GroupRef and PrincipalRef are replaced by their Reference
		// first, so they take the reference branch below.
		if(obj instanceof Referenceable)
		{
			obj = ((Referenceable)obj).getReference();
		}

		Attributes outAttrs;

		// Handlers add to a clone of the caller's attributes rather than to the caller's set. When
		// the caller gives none, a new case-insensitive set is used.
		if(inAttrs == null)
			outAttrs = new BasicAttributes(true);
		else
		{
			outAttrs = (Attributes)inAttrs.clone();
		}

		// Order matters. A Reference is also Serializable, so it must be tested before the
		// serializable branch, and principals and permissions are caught before they could fall
		// through to it. Objects that match none of the types give null.
		if(obj instanceof Principal)
			return handleUserState((Principal)obj, name, ctx, environment, outAttrs);
		else if(obj instanceof Permission)
			return handlePermissionState((Permission)obj, name, ctx, environment, outAttrs);
		else if(obj instanceof Reference)
			return handleReferenceState((Reference)obj, name, ctx, environment, outAttrs);
		else if(obj instanceof Serializable)
			return handleSerializableState((Serializable)obj, name, ctx, environment, outAttrs);
		else if(obj instanceof DirContext)
			return handleDirContextState((DirContext)obj, name, ctx, environment, outAttrs);

		return null;
	}

	public Object getStateToBind(
		Object obj, Name name,
		Context ctx,
		Hashtable environment)
		throws NamingException
	{
		return null;
	}

	private DirStateFactory.Result handleUserState(
		Principal usr, Name name,
		Context ctx,
		Hashtable environment,
		Attributes outAttrs)
		throws NamingException
	{
		// A default objectclass of Principal and top is added only when the caller gave none. A
		// caller-supplied objectclass is kept, and it then decides how UGObjectFactory reads the
		// entry.
		if(outAttrs.get("objectclass") == null)
		{
			BasicAttribute objclass = new BasicAttribute("objectclass", "Principal");
			objclass.add("top");
			outAttrs.put(objclass);
		}

		// The name is mandatory and is stored as un. The extra directory fields exist only for
		// PrincipalImpl, and each is written only when non-null.
		if(usr.getName() == null)
			throw new SchemaViolationException("Principal must have a Name");

		outAttrs.put("un", usr.getName());

		if(usr instanceof PrincipalImpl)
		{
			PrincipalImpl user = (PrincipalImpl)usr;

			if(user.getSurname() != null)
				outAttrs.put("sn", user.getSurname());

			if(user.getCommonName() != null)
				outAttrs.put("cn", user.getCommonName());

			if(user.getPassword() != null)
				outAttrs.put("userPassword", user.getPassword());

			if(user.getPhone() != null)
				outAttrs.put("telephoneNumber", user.getPhone());

			if(user.getSeeAlso() != null)
				outAttrs.put("seeAlso", user.getSeeAlso());

			if(user.getDescription() != null)
				outAttrs.put("description", user.getDescription());
		}

		// getUserInstance deserializes the class name and bytes stored here when the entry is
		// looked up.
		outAttrs.put("javaclassname", usr.getClass().getName());
		outAttrs.put("javaserializeddata", BUtils.writeObjectToByteArray(usr));

		return new DirStateFactory.Result(usr, outAttrs);
	}

	private DirStateFactory.Result handlePermissionState(
		Permission permission, Name name,
		Context ctx,
		Hashtable environment,
		Attributes outAttrs)
		throws NamingException
	{
		if(outAttrs.get("objectclass") == null)
		{
			BasicAttribute objclass = new BasicAttribute("objectclass", "Permission");
			objclass.add("javaSerializedObject");
			objclass.add("javaObject");
			objclass.add("top");
			outAttrs.put(objclass);
		}

		// The objectclass has already been added when a permission other than PermissionImpl is
		// rejected. The method then logs the permission and returns null.
		if(!(permission instanceof PermissionImpl))
		{
			System.err.println("Couldn't handle "+permission);
			return null;
		}

		PermissionImpl perm = (PermissionImpl)permission;

		// A PermissionImpl must have a name, which is stored as pn next to its serialized bytes.
		if(perm.getName() == null)
			throw new SchemaViolationException("Permission must have a Permission name");

		outAttrs.put("pn", perm.getName());
		outAttrs.put("javaclassname", permission.getClass().getName());
		outAttrs.put("javaserializeddata", BUtils.writeObjectToByteArray(perm));

		return new DirStateFactory.Result(perm, outAttrs);
	}

	private DirStateFactory.Result handleReferenceState(
		Reference ref, Name name,
		Context ctx,
		Hashtable environment,
		Attributes outAttrs)
		throws NamingException
	{
		// referenceValue is written whether or not the caller supplied the objectclass.
		if(outAttrs.get("objectclass") == null)
		{
			BasicAttribute objclass = new BasicAttribute("objectclass", "javaNamingReference");
			objclass.add("javaObject");
			objclass.add("top");
			outAttrs.put(objclass);
		}

		outAttrs.put("referenceValue", ref);

		return new DirStateFactory.Result(ref, outAttrs);
	}

	private DirStateFactory.Result handleSerializableState(
		Serializable srl, Name name,
		Context ctx,
		Hashtable environment,
		Attributes outAttrs)
		throws NamingException
	{
		if(outAttrs.get("objectclass") == null)
		{
			BasicAttribute objclass = new BasicAttribute("objectclass", "javaSerializedObject");
			objclass.add("javaObject");
			objclass.add("top");
			outAttrs.put(objclass);
		}

		// Stored as a class name plus serialized bytes, which getSerializedInstance reads back
		// when the entry's objectclass lists javaSerializedObject.
		outAttrs.put("javaclassname", srl.getClass().getName());
		outAttrs.put("javaserializeddata", BUtils.writeObjectToByteArray(srl));

		return new DirStateFactory.Result(srl, outAttrs);
	}

	private DirStateFactory.Result handleDirContextState(
		DirContext dctx, Name name,
		Context ctx,
		Hashtable environment,
		Attributes outAttrs)
		throws NamingException
	{
		// Copies every attribute of the context's own entry (the empty name) into the result,
		// replacing any attribute with the same id; no default objectclass is added here.
		Attributes dAttr = dctx.getAttributes("");

		for(NamingEnumeration ne = dAttr.getAll(); ne.hasMoreElements(); )
		{
			Attribute item =(Attribute)ne.nextElement();
			outAttrs.put(item);
		}

		return new DirStateFactory.Result(dctx, outAttrs);
	}
}
