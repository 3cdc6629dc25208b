package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class implements access to a PhysicalFinisher source group: one finisher module of a
 * logical finisher and its destinations (the FinisherDestination groups inside it).
 */
public class PhysicalFinisher extends ComplexObject
{
	public PhysicalFinisher()
	{
		super();
	}

	public Integer getStatus()
	{
		return getIntParam("Status");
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
	 * The FinisherDestination objects of this finisher, in group order
	 */
	public Iterator getDestinations()
	{
		// A new vector on each call, so removing through the iterator doesn't touch the group.
		// Children that aren't FinisherDestination are skipped.
		Vector objects = new Vector();
		if (m_sourceGroup != null)
		{
			// Uses the group's own cursor, so this restarts any walk of the same group in
			// progress.
			m_sourceGroup.rewindGroups();
			for (IDataGroup group = m_sourceGroup.nextIDataGroup(); group != null; group = m_sourceGroup.nextIDataGroup())
			{
				ComplexObject object = getComplexObject(group);
				if (object instanceof FinisherDestination)
					objects.addElement(object);
			}
		}
		return objects.iterator();
	}
}
