package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class implements access to a LogicalFinisherInfo source group: a finisher as the job
 * ticket names it, made of PhysicalFinisher groups.
 */
public class LogicalFinisherInfo extends ComplexObject
{
	public LogicalFinisherInfo()
	{
		super();
	}

	public String getLogicalFinisherName()
	{
		return getStringParam("LogicalFinisherName");
	}

	/**
	 * Value of the group's DISPLAY_KEY attribute
	 */
	public String getDisplayKey()
	{
		// Null when the object has no source group, and toString then gives "".
		if (m_sourceGroup == null)
			return null;
		return m_sourceGroup.getAttribute("DISPLAY_KEY");
	}

	/**
	 * The translated display key, or an empty string when there is none
	 */
	public String toString()
	{
		String res = getDisplayKey();
		return (res == null) ? "" : translate(res);
	}

	/**
	 * True when the printer reports the finisher connected
	 */
	public boolean isConnected()
	{
		// A missing Connected parameter counts as not connected.
		Boolean connected = getBooleanParam("Connected");
		return (connected != null) && connected.booleanValue();
	}

	/**
	 * The PhysicalFinisher objects of this finisher, in group order
	 */
	public Iterator getFinishers()
	{
		// A new vector on each call, so removing through the iterator doesn't touch the group.
		// Child groups that aren't PhysicalFinisher are skipped.
		Vector objects = new Vector();
		if (m_sourceGroup != null)
		{
			// Uses the group's own cursor, so this restarts any walk of the same group in
			// progress.
			m_sourceGroup.rewindGroups();
			for (IDataGroup group = m_sourceGroup.nextIDataGroup(); group != null; group = m_sourceGroup.nextIDataGroup())
			{
				ComplexObject object = getComplexObject(group);
				if (object instanceof PhysicalFinisher)
					objects.addElement(object);
			}
		}
		return objects.iterator();
	}
}
