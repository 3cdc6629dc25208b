package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements access to a RuleValue source group: what a rule applies, the paper (a
 * UPS group) and the further values of the advanced dialog (the ValuesHash group).
 */
public class RuleValue extends ComplexObject
{
	public static final String UPS_GROUP = "UPS";
	public static final String VALUES_HASH_GROUP = "ValuesHash";

	public RuleValue()
	{
		super();
	}

	public RuleValue(IDataGroup group)
	{
		super();
		m_sourceGroup = group;
	}

	public UPS getUPS()
	{
		if (m_sourceGroup == null)
			return null;
		return (UPS) getComplexObject(m_sourceGroup.getIDataGroupByName(UPS_GROUP));
	}

	/**
	 * Keeps a copy of the paper's group
	 */
	public void setUPS(UPS ups)
	{
		if (m_sourceGroup == null)
			return;
		// Any old UPS group is removed first, so a null ups, or one without a group, leaves the
		// rule with none.
		m_sourceGroup.deleteIDataGroupByName(UPS_GROUP);
		if (ups != null && ups.toIDataGroup() != null)
		{
			IDataGroup group = m_sourceGroup.addByCopy(ups.toIDataGroup());
			// Renamed so that getUPS finds the copy by name whatever the paper's group was called.
			// Later changes to ups don't reach this rule.
			group.setName(UPS_GROUP);
		}
	}

	/**
	 * A new table of the advanced values, or null when the rule has none
	 */
	public Hashtable getValuesHash()
	{
		IDataGroup group = (m_sourceGroup == null) ? null : m_sourceGroup.getIDataGroupByName(VALUES_HASH_GROUP);
		if (group == null)
			return null;
		Hashtable values = new Hashtable();
		group.rewindParams();
		for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam())
		{
			Object value = DataDocUtils.getParameterValue(param);
			// Parameters whose value comes back null are left out, because a Hashtable can't hold
			// null values.
			if (value != null)
				values.put(param.getName(), value);
		}
		return values;
	}

	public void setValuesHash(Hashtable values)
	{
		if (m_sourceGroup == null)
			return;
		// Null removes the group. An empty table leaves an empty group, so getValuesHash then
		// returns an empty table rather than null.
		m_sourceGroup.deleteIDataGroupByName(VALUES_HASH_GROUP);
		if (values != null)
		{
			IDataGroup group = m_sourceGroup.addIDataGroup(VALUES_HASH_GROUP, "");
			// Hashtable order is undefined, so the parameters' order can differ from one call to
			// the next.
			for (Enumeration keys = values.keys(); keys.hasMoreElements();)
			{
				Object key = keys.nextElement();
				// Keys are written through their toString.
				DataDocUtils.addParameter(group, key.toString(), values.get(key));
			}
		}
	}
}
