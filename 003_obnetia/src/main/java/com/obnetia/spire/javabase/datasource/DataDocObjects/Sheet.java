package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements access to a Sheet source group: one sheet of a progressive printing,
 * its number and the color each separation prints in (the SepHash group, one Integer parameter
 * per separation). A new Sheet makes its own group, so its setters work at once.
 */
public class Sheet extends ComplexObject
{
	public static final String SEP_HASH_GROUP = "SepHash";

	public Sheet()
	{
		super();
		try
		{
			// A failed initData is only printed; the Sheet is then left without a group and
			// setSepHash does nothing.
			initData("Sheet");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public Sheet(Sheet obj)
	{
		super(obj);
	}

	public Integer getNumber()
	{
		return getIntParam("Number");
	}

	public void setNumber(Integer value)
	{
		setIntParam("Number", value);
	}

	/**
	 * A new table of the separations (String) and their colors (Integer); changes to it are kept
	 * only through setSepHash.
	 */
	public Hashtable getSepHash()
	{
		Hashtable seps = new Hashtable();
		IDataGroup group = (m_sourceGroup == null) ? null : m_sourceGroup.getIDataGroupByName(SEP_HASH_GROUP);
		if (group != null)
		{
			group.rewindParams();
			for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam())
			{
				// Each parameter becomes separation name to color; a Sheet without a SepHash group
				// gives an empty table.
				seps.put(param.getName(), new Integer(param.getIntValue()));
			}
		}
		return seps;
	}

	public void setSepHash(Hashtable seps)
	{
		if (m_sourceGroup == null)
			return;
		// The old group is dropped first, so the new table replaces it rather than adding to it; a
		// null table leaves an empty SepHash group.
		m_sourceGroup.deleteIDataGroupByName(SEP_HASH_GROUP);
		IDataGroup group = m_sourceGroup.addIDataGroup(SEP_HASH_GROUP, "");
		if (seps != null)
		{
			for (Enumeration keys = seps.keys(); keys.hasMoreElements();)
			{
				Object key = keys.nextElement();
				// Every value must be an Integer, or the cast throws part way with the earlier
				// parameters already written.
				group.addIDataParam(key.toString(), ((Integer) seps.get(key)).intValue());
			}
		}
	}
}
