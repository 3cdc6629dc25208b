/*
 * Holds a string sequence as a CORBA Streamable, delegating marshalling and its type code to
 * PathStringSeqHelper.
 */
package com.obnetia.brisque.server.shared.reportingserver;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PathStringSeqHolder
	implements Streamable
{
	/**
	 * Stays null after the no-argument constructor until assigned or read; _write hands it to the
	 * helper as is.
	 */
	public String[] value;

	public PathStringSeqHolder()
	{
	}

	public PathStringSeqHolder(String[] initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream i)
	{
		// Replaces the array reference rather than filling the existing array.
		value = PathStringSeqHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		PathStringSeqHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return PathStringSeqHelper.type();
	}
}
