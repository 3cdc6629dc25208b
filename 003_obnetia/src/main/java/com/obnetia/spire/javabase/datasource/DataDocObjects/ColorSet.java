package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;

import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;

/** This class is used for simplification of 
 * access to ColorSet source groups.
 * To get general Hashtable information (from other tables)
 * store this info into <code>m_valuesHash</code>. 
 * 
 *
 */
public class ColorSet extends ComplexObject
{
	/**
	 * Group type that toIDataGroup writes and that isValidType expects.
	 */
	public static final String CLASS_NAME = "ColorSet";

	Hashtable m_valuesHash = new Hashtable();
	private String ColorSetName = "";

	public ColorSet()
	{
		super();
	}

	/**
	 * A null source or a null hashtable leaves the default empty hash and an empty name.
	 */
	public ColorSet(ColorSet colorSetValue)
	{
		if (colorSetValue == null || colorSetValue.m_valuesHash == null)
		{
			return;
		}

		// Shallow clone: the keys and values are shared with the source object.
		this.m_valuesHash = (Hashtable) colorSetValue.m_valuesHash.clone();
		this.ColorSetName = colorSetValue.toString();
	}

	/*
	 * Method loads information from source IDataGroup into internal hashtable representation.
	 * throws CompleexObjException in case of real type of <code>group<code> doesn't equal to class type.
	 */
	public void initData(IDataGroup sourceGroup) throws ComplexObjException
	{
		initData(sourceGroup, false);

	}

	public void initData(String name) throws ParserConfigurationException
	{
		//Release previously initialized properties 
		initHash();
		//And release initialized source group
		m_sourceGroup = null;
	}

	/*
	 * Method loads information from source IDataGroup into internal hashtable representation
	 * and releases the source group afterwards.
	 * throws CompleexObjException in case of real type of <code>group<code> doesn't equal to class type.
	 */
	public void initData(IDataGroup sourceGroup, boolean fastInit) throws ComplexObjException
	{
		m_sourceGroup = sourceGroup;
		// sourceGroup must not be null, otherwise this throws NullPointerException before the type
		// check.
		String dispKey = m_sourceGroup.getAttribute("DISPLAY_KEY");
		ColorSetName = dispKey == null ? "" : dispKey;
		this.isValidType();
		initHash();
		// The group is dropped after its contents are copied into the hash, so later output is
		// built only from m_valuesHash.
		m_sourceGroup = null;
	}

	/** This method gets hashtable of all objects 
	 *  of <code>m_valuesHash</code>  */
	public Hashtable getValuesHash()
	{
		return m_valuesHash;
	}

	/** This method sets hashtable for all objects 
	 * to new value <code>valuesHash</code> */
	public void setValuesHash(Hashtable valuesHash)
	{
		m_valuesHash = valuesHash;

	}

	/** This method sets values  from <code>m_sourceGroup</code> 
	 *  to all objects of <code>m_valuesHash</code>  */
	protected void initHash()
	{
		// Cleared first so that no entries from an earlier init remain.
		m_valuesHash.clear();
		if (m_sourceGroup != null)
			JobTicketUtils.fillPropertiesJTDataHash(m_sourceGroup, m_valuesHash);
	}

	public IDataGroup toIDataGroup()
	{
		IDataGroup resGroup = null;
		try
		{
			resGroup = DataDocUtils.createIDataGroup(CLASS_NAME, CLASS_NAME);
			resGroup = toIDataGroup(resGroup);
		}
		catch (Exception ex)
		{
			// Any failure while creating or filling the group gives null.
			resGroup = null;
		}
		return resGroup;
	}

	/**
	 * @return returns group filled with parameters from m_valuesHash and with ColorSet group type
	 */
	public IDataGroup toIDataGroup(IDataGroup group)
	{
		try
		{
			if (group != null)
			{
				JobTicketUtils.fillPropertiesFromHash(group, m_valuesHash);
				group.setGroupType(CLASS_NAME);
			}
		}
		catch (Exception ex)
		{ /**m_sourceGroup is unchanged in error case*/
		}
		return group;
	}

	/**
	 * Equality compares only the values hash and ignores ColorSetName; hashCode is inherited and
	 * based on m_sourceGroup, which is null after init.
	 */
	public boolean equals(Object obj)
	{
		boolean result = false;

		try
		{
			if (!(obj instanceof ColorSet))
			{
				return result;
			}

			ColorSet ruleValue = (ColorSet) obj;
			result = this.compareHash(m_valuesHash, ruleValue.m_valuesHash);
		}
		catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	public String toString()
	{
		return ColorSetName;

	}
}
