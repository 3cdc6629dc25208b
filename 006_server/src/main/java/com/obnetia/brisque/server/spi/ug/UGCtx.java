/*
 * Resolves names one component at a time: each String overload wraps its argument in a
 * CompositeName, getMyComponents parses that single component into '/'-separated compound parts,
 * and the first part, lowercased, picks a binding of this context. The remaining parts go to the
 * bound child context as a CompoundName suffix, so children do not parse again. Each context knows
 * its parent and atomic name, which getNameInNamespace walks upward. Subclasses supply how
 * children are created and cloned and how bindings are listed; new children get a copy of their
 * parent's environment.
 */
package com.obnetia.brisque.server.spi.ug;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.CompositeName;
import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;

/**
 * The hierarchical in-memory context of the users/groups database: a tree of contexts, each
 * keeping its bindings by their lower-case atomic name. The root context is the database "db".
 * UGDirCtx adds the attributes, the persistence and the access control list.
 */
public abstract class UGCtx implements Context, Serializable
{
	private static final long serialVersionUID = 11116324L;
	private static final String ROOT_ID = "db";

	/**
	 * Transient, so it is null after deserialization; the environment methods treat null as an
	 * empty environment.
	 */
	protected transient Hashtable m_Env;
	/**
	 * Keys are lower-case atoms; values are bound objects or child contexts.
	 */
	protected Hashtable m_Bindings;
	protected UGCtx m_parent;
	protected String m_AtomicName;

	static NameParser s_Parser = new UGNameParser();

	/*
	 * Constructor for the root context.
	 */
	protected UGCtx(Hashtable inEnv)
	{
		// Copies the caller's table so the caller's later changes do not reach this context.
		m_Env = (inEnv != null) ? (Hashtable)inEnv.clone() : null;
		m_Bindings = new Hashtable(11);
		m_parent = null;
		m_AtomicName = ROOT_ID;
	}

	/*
	 * Constructor for a child context.
	 */
	protected UGCtx(UGCtx parent, String name, Hashtable inEnv, Hashtable bindings)
	{
		m_Env = (inEnv != null) ? (Hashtable)inEnv.clone() : null;
		// The bindings table is taken as given, not copied.
		m_Bindings = bindings;
		m_parent = parent;
		m_AtomicName = name;
	}

	/**
	 * A new child context of this context.
	 */
	protected abstract Context createCtx(UGCtx parent, String name, Hashtable inEnv);

	/**
	 * A context for the same bindings as this one, returned by a lookup of the empty name.
	 */
	protected abstract Context cloneCtx();

	/**
	 * The components of name that this context resolves: a composite name of one component
	 * is parsed into its compound parts.
	 */
	protected Name getMyComponents(Name name) throws NamingException
	{
		// Only a composite name is parsed; a CompoundName suffix passed down by a parent context
		// comes back unchanged.
		if (name instanceof CompositeName)
		{
			if (name.size() > 1)
			{
				throw new InvalidNameException(name.toString() + " has more components than namespace can handle");
			}
			return s_Parser.parse(name.get(0));
		}
		return name;
	}

	public Object lookup(String name) throws NamingException
	{
		return lookup(new CompositeName(name));
	}

	public Object lookup(Name name) throws NamingException
	{
		// The empty name yields a fresh context from cloneCtx rather than this instance.
		if (name.isEmpty())
		{
			return cloneCtx();
		}
		Name nm = getMyComponents(name);
		// Lowercasing the atom makes lookups match the lower-case keys stored by bind, whatever
		// case the caller used.
		String atom = nm.get(0).toLowerCase();
		Object inter = m_Bindings.get(atom);
		// A single part returns its binding or throws NameNotFoundException; with more parts the
		// first part must name a context, which resolves the rest.
		if (nm.size() == 1)
		{
			if (inter == null)
			{
				throw new NameNotFoundException(name + " not found");
			}
			return inter;
		}
		if (!(inter instanceof Context))
		{
			throw new NotContextException(atom + " does not name a context");
		}
		return ((Context)inter).lookup(nm.getSuffix(1));
	}

	public void bind(String name, Object obj) throws NamingException
	{
		bind(new CompositeName(name), obj);
	}

	public void bind(Name name, Object obj) throws NamingException
	{
		if (name.isEmpty())
		{
			throw new InvalidNameException("Cannot bind empty name");
		}
		Name nm = getMyComponents(name);
		String atom = nm.get(0).toLowerCase();
		Object inter = m_Bindings.get(atom);
		if (nm.size() == 1)
		{
			if (inter != null)
			{
				// bind refuses an existing name, unlike rebind, which overwrites.
				throw new NameAlreadyBoundException("Use rebind to override");
			}
			m_Bindings.put(atom, obj);
		}
		else
		{
			if (!(inter instanceof Context))
			{
				throw new NotContextException(atom + " does not name a context");
			}
			((Context)inter).bind(nm.getSuffix(1), obj);
		}
	}

	public void rebind(String name, Object obj) throws NamingException
	{
		rebind(new CompositeName(name), obj);
	}

	public void rebind(Name name, Object obj) throws NamingException
	{
		if (name.isEmpty())
		{
			throw new InvalidNameException("Cannot bind empty name");
		}
		Name nm = getMyComponents(name);
		String atom = nm.get(0).toLowerCase();
		if (nm.size() == 1)
		{
			// This replaces any binding without checking; replacing a child context also drops
			// everything bound under it.
			m_Bindings.put(atom, obj);
		}
		else
		{
			Object inter = m_Bindings.get(atom);
			if (!(inter instanceof Context))
			{
				throw new NotContextException(atom + " does not name a context");
			}
			((Context)inter).rebind(nm.getSuffix(1), obj);
		}
	}

	public void unbind(String name) throws NamingException
	{
		unbind(new CompositeName(name));
	}

	public void unbind(Name name) throws NamingException
	{
		if (name.isEmpty())
		{
			throw new InvalidNameException("Cannot unbind empty name");
		}
		Name nm = getMyComponents(name);
		String atom = nm.get(0).toLowerCase();
		if (nm.size() == 1)
		{
			// Unbinding an absent name does nothing and throws nothing.
			m_Bindings.remove(atom);
		}
		else
		{
			Object inter = m_Bindings.get(atom);
			if (!(inter instanceof Context))
			{
				throw new NotContextException(atom + " does not name a context");
			}
			((Context)inter).unbind(nm.getSuffix(1));
		}
	}

	public void rename(String oldname, String newname) throws NamingException
	{
		rename(new CompositeName(oldname), new CompositeName(newname));
	}

	public void rename(Name oldname, Name newname) throws NamingException
	{
		if (oldname.isEmpty() || newname.isEmpty())
		{
			throw new InvalidNameException("Cannot rename empty name");
		}
		Name oldnm = getMyComponents(oldname);
		Name newnm = getMyComponents(newname);
		// Both names need the same length and the same leading parts, so only the last part may
		// change. For example, parts [groups, x] may become [groups, y], but not [users, x].
		if (oldnm.size() != newnm.size() || !oldnm.getPrefix(oldnm.size() - 1).equals(newnm.getPrefix(newnm.size() - 1)))
		{
			throw new InvalidNameException("Cannot rename to another context");
		}
		if (oldnm.size() > 1)
		{
			Object inter = m_Bindings.get(oldnm.get(0).toLowerCase());
			if (!(inter instanceof Context))
			{
				throw new NotContextException(oldnm.get(0) + " does not name a context");
			}
			((Context)inter).rename(oldnm.getSuffix(1), newnm.getSuffix(1));
			return;
		}
		String oldatom = oldnm.get(0).toLowerCase();
		String newatom = newnm.get(0).toLowerCase();
		// This is checked before the removal so that a refused rename leaves the old binding in
		// place. Because atoms are lowercased, renaming "Joe" to "joe" also throws here.
		if (m_Bindings.get(newatom) != null)
		{
			throw new NameAlreadyBoundException(newname.toString() + " is already bound");
		}
		Object oldBinding = m_Bindings.remove(oldatom);
		if (oldBinding == null)
		{
			throw new NameNotFoundException(oldname.toString() + " not bound");
		}
		// A renamed child context takes the new atom, so its toString and getNameInNamespace
		// follow the rename.
		if (oldBinding instanceof UGCtx)
		{
			((UGCtx)oldBinding).m_AtomicName = newatom;
		}
		m_Bindings.put(newatom, oldBinding);
	}

	public NamingEnumeration list(String name) throws NamingException
	{
		return list(new CompositeName(name));
	}

	public NamingEnumeration list(Name name) throws NamingException
	{
		if (name.isEmpty())
		{
			// The enumeration runs over the keys of this context and looks up each bound object as
			// it goes.
			return new ListOfNames(m_Bindings.keys());
		}
		Object target = lookup(name);
		if (target instanceof Context)
		{
			// A non-empty name is looked up and the target lists itself with the empty name.
			return ((Context)target).list("");
		}
		throw new NotContextException(name + " cannot be listed");
	}

	public NamingEnumeration listBindings(String name) throws NamingException
	{
		return listBindings(new CompositeName(name));
	}

	public abstract NamingEnumeration listBindings(Name name) throws NamingException;

	public void destroySubcontext(String name) throws NamingException
	{
		destroySubcontext(new CompositeName(name));
	}

	public void destroySubcontext(Name name) throws NamingException
	{
		if (name.isEmpty())
		{
			throw new InvalidNameException("Cannot destroy context using empty name");
		}
		Name nm = getMyComponents(name);
		String atom = nm.get(0).toLowerCase();
		Object inter = m_Bindings.get(atom);
		if (nm.size() == 1)
		{
			if (inter == null)
			{
				throw new NameNotFoundException(name + " not found");
			}
			if (!(inter instanceof Context))
			{
				throw new NotContextException(name + " is not a context");
			}
			// The child context is removed whether or not it still holds bindings.
			m_Bindings.remove(atom);
		}
		else
		{
			if (!(inter instanceof Context))
			{
				throw new NotContextException(atom + " does not name a context");
			}
			((Context)inter).destroySubcontext(nm.getSuffix(1));
		}
	}

	public Context createSubcontext(String name) throws NamingException
	{
		return createSubcontext(new CompositeName(name));
	}

	public Context createSubcontext(Name name) throws NamingException
	{
		if (name.isEmpty())
		{
			throw new InvalidNameException("Cannot bind empty name");
		}
		Name nm = getMyComponents(name);
		String atom = nm.get(0).toLowerCase();
		Object inter = m_Bindings.get(atom);
		if (nm.size() == 1)
		{
			if (inter != null)
			{
				throw new NameAlreadyBoundException("Use rebind to override");
			}
			// The subclass hook makes the child under the lowercased atom and hands it this
			// context's environment.
			Context child = createCtx(this, atom, m_Env);
			m_Bindings.put(atom, child);
			return child;
		}
		if (!(inter instanceof Context))
		{
			throw new NotContextException(atom + " does not name a context");
		}
		return ((Context)inter).createSubcontext(nm.getSuffix(1));
	}

	public Object lookupLink(String name) throws NamingException
	{
		return lookupLink(new CompositeName(name));
	}

	public Object lookupLink(Name name) throws NamingException
	{
		// There are no links here, so this resolves exactly like lookup.
		return lookup(name);
	}

	public NameParser getNameParser(String name) throws NamingException
	{
		return getNameParser(new CompositeName(name));
	}

	public NameParser getNameParser(Name name) throws NamingException
	{
		// The lookup only checks that the name resolves, throwing if it does not; every context
		// shares the one parser.
		Object obj = lookup(name);
		if (obj instanceof Context)
		{
			((Context)obj).close();
		}
		return s_Parser;
	}

	public String composeName(String name, String prefix) throws NamingException
	{
		Name result = composeName(new CompositeName(name), new CompositeName(prefix));
		return result.toString();
	}

	public Name composeName(Name name, Name prefix) throws NamingException
	{
		// The prefix is cloned so the caller's name is untouched; the result is the prefix
		// followed by name.
		Name result = (Name)prefix.clone();
		result.addAll(name);
		return result;
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException
	{
		if (m_Env == null)
		{
			// The table is created on first use when the context was built with null or was
			// deserialized.
			m_Env = new Hashtable(5, 0.75f);
		}
		return m_Env.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException
	{
		if (m_Env == null)
		{
			return null;
		}
		return m_Env.remove(propName);
	}

	public Hashtable getEnvironment() throws NamingException
	{
		if (m_Env == null)
		{
			// Callers get a copy, so changing it does not change this context.
			return new Hashtable(3, 0.75f);
		}
		return (Hashtable)m_Env.clone();
	}

	public String getNameInNamespace() throws NamingException
	{
		UGCtx ancestor = m_parent;
		// The root context has no name within the namespace.
		if (ancestor == null)
		{
			return "";
		}
		Name name = s_Parser.parse("");
		name.add(m_AtomicName);
		// Atomic names are prepended while walking up, stopping before the root, so "db" never
		// appears. For example, context joe under groups under the root gives "groups/joe".
		while (ancestor != null && ancestor.m_AtomicName != null && ancestor.m_parent != null)
		{
			name.add(0, ancestor.m_AtomicName);
			ancestor = ancestor.m_parent;
		}
		return name.toString();
	}

	public void close() throws NamingException
	{
	}

	/**
	 * The atomic name of this context; the database files are named by it.
	 */
	public String toString()
	{
		return m_AtomicName;
	}

	/**
	 * The names bound in this context, with the class name of each bound object.
	 */
	class ListOfNames implements NamingEnumeration
	{
		protected Enumeration names;

		ListOfNames(Enumeration names)
		{
			this.names = names;
		}

		public boolean hasMoreElements()
		{
			try
			{
				return hasMore();
			}
			catch (NamingException e)
			{
				// The Enumeration form cannot throw a NamingException, so a failure reads as the
				// end of the list.
				return false;
			}
		}

		public boolean hasMore() throws NamingException
		{
			return names.hasMoreElements();
		}

		public Object next() throws NamingException
		{
			String name = (String)names.nextElement();
			// Each item carries the class name of the object bound under that key.
			String className = m_Bindings.get(name).getClass().getName();
			return new NameClassPair(name, className);
		}

		public Object nextElement()
		{
			try
			{
				return next();
			}
			catch (NamingException e)
			{
				// The NamingException is wrapped in the unchecked exception that Enumeration
				// callers expect.
				throw new java.util.NoSuchElementException(e.toString());
			}
		}

		public void close()
		{
		}
	}

	/**
	 * Names of the database are flat, left to right, separated by '/'.
	 */
	static class UGNameParser implements NameParser, Serializable
	{
		/**
		 * Parts are read left to right, split on '/', with backslash escaping and single-quote
		 * quoting; ignorecase affects how compound names compare, while the contexts still
		 * lowercase their keys themselves.
		 */
		private static final Properties s_Syntax = new Properties();
		static
		{
			s_Syntax.put("jndi.syntax.direction", "left_to_right");
			s_Syntax.put("jndi.syntax.separator", "/");
			s_Syntax.put("jndi.syntax.ignorecase", "true");
			s_Syntax.put("jndi.syntax.escape", "\\");
			s_Syntax.put("jndi.syntax.beginquote", "'");
		}

		public Name parse(String name) throws NamingException
		{
			return new CompoundName(name, s_Syntax);
		}
	}
}
