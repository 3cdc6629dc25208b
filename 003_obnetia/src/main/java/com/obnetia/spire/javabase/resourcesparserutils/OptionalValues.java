package com.obnetia.spire.javabase.resourcesparserutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

import java.util.Hashtable;

/**
 * The resource lists read so far, by resource name (the name of the resource group).
 */
public class OptionalValues
{
	/**
	 * Keyed by the group's name; a later read of a group with the same name replaces the earlier
	 * list.
	 */
	private final Hashtable m_lists = new Hashtable();

	/**
	 * The list of the resource; null when it has not been read.
	 */
	public ValueList getOptionalValues(String keyName)
	{
		// A null name gives null, because Hashtable.get throws on a null key.
		return (keyName == null) ? null : (ValueList) m_lists.get(keyName);
	}

	/**
	 * Reads the resource group into a list, which replaces the one of the same name.
	 */
	public ValueList setOptionalValues(IDataGroup resourceGroup) throws ComplexObjException
	{
		ValueList list = new ValueList();
		list.initData(resourceGroup);
		// The list is stored only after initData succeeds, so a read that fails leaves the
		// previous list in place.
		m_lists.put(resourceGroup.getName(), list);
		return list;
	}
}
