package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * This class implements access to a JT_OBJECT_ARRAY source group: a job ticket value that is a
 * list of objects (the paper sets of the SPD trays are UPS groups in it).
 */
public class JT_OBJECT_ARRAY extends ComplexObject
{
	public JT_OBJECT_ARRAY()
	{
		super();
	}

	public JT_OBJECT_ARRAY(JT_OBJECT_ARRAY obj)
	{
		super(obj);
	}

	public void rewindGroups()
	{
		if (m_sourceGroup != null)
			m_sourceGroup.rewindGroups();
	}

	/**
	 * The next UPS after rewindGroups, or null after the last one; other groups are skipped
	 */
	public UPS nextUPS() throws ComplexObjException
	{
		if (m_sourceGroup == null)
			return null;
		// Walks on from the group's cursor, so call rewindGroups first. Each call starts after the
		// UPS that was returned before.
		for (IDataGroup group = m_sourceGroup.nextIDataGroup(); group != null; group = m_sourceGroup.nextIDataGroup())
		{
			ComplexObject object = getComplexObject(group);
			if (object instanceof UPS)
				return (UPS) object;
		}
		return null;
	}

	/**
	 * Adds a copy of the paper set's group
	 */
	public void add(UPS ups)
	{
		// Nothing is added without a source group or without the paper set's group.
		if (m_sourceGroup != null && ups != null && ups.toIDataGroup() != null)
			m_sourceGroup.addByCopy(ups.toIDataGroup());
	}

	/**
	 * Removes the paper set's group, or else the first UPS equal to it
	 */
	public void remove(UPS ups)
	{
		if (m_sourceGroup == null || ups == null)
			return;
		// This first tries the very group the paper set holds. A copy, such as the one add stores,
		// is only found by the equality scan below.
		if (m_sourceGroup.deleteIDataGroup(ups.toIDataGroup()))
			return;
		// Rewinding moves the source group's cursor, which also affects a nextUPS walk in
		// progress.
		rewindGroups();
		try
		{
			for (UPS current = nextUPS(); current != null; current = nextUPS())
			{
				if (current.equals(ups))
				{
					m_sourceGroup.deleteIDataGroup(current.toIDataGroup());
					return;
				}
			}
		}
		catch (ComplexObjException e)
		{
			e.printStackTrace();
		}
	}
}
