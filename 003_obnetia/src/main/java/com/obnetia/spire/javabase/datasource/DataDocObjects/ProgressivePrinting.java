package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Vector;

/**
 * This class implements access to a ProgressivePrinting source group: the print mode and the
 * sheets (Sheet groups) a job prints its separations on. A new object makes its own group; the
 * copy constructor copies the group, so a copy can be changed alone.
 */
public class ProgressivePrinting extends ComplexObject
{
	public ProgressivePrinting()
	{
		super();
		try
		{
			// Any exception is only printed.
			initData("ProgressivePrinting");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public ProgressivePrinting(ProgressivePrinting obj)
	{
		super(obj);
	}

	public Integer getPrintMode()
	{
		return getIntParam("PrintMode");
	}

	public void setPrintMode(Integer value)
	{
		setIntParam("PrintMode", value);
	}

	/**
	 * The sheets in group order; changes to them are kept only through setSheetVector.
	 */
	public Vector getSheetVector()
	{
		Vector sheets = new Vector();
		if (m_sourceGroup != null)
		{
			m_sourceGroup.rewindGroups();
			for (IDataGroup group = m_sourceGroup.nextIDataGroup(); group != null; group = m_sourceGroup.nextIDataGroup())
			{
				ComplexObject sheet = getComplexObject(group);
				if (sheet instanceof Sheet)
					sheets.addElement(new Sheet((Sheet) sheet));
			}
		}
		return sheets;
	}

	public void setSheetVector(Vector sheets)
	{
		if (m_sourceGroup == null)
			return;
		// All groups are collected before any Sheet group is deleted, so a sheet that wraps one of
		// them is read while it is still in place.
		Vector groups = new Vector();
		// A null vector removes every sheet. Elements must be Sheet objects, or the cast throws
		// ClassCastException.
		for (int i = 0; (sheets != null) && (i < sheets.size()); i++)
		{
			groups.addElement(((Sheet) sheets.elementAt(i)).toIDataGroup());
		}
		IDataGroup group = m_sourceGroup.getIDataGroupByName("Sheet");
		// Deletes every child named "Sheet" and keeps the other child groups. The new sheets are
		// then added as copies after them.
		while (group != null)
		{
			m_sourceGroup.deleteIDataGroup(group);
			group = m_sourceGroup.getIDataGroupByName("Sheet");
		}
		for (int i = 0; i < groups.size(); i++)
		{
			m_sourceGroup.addByCopy((IDataGroup) groups.elementAt(i));
		}
	}
}
