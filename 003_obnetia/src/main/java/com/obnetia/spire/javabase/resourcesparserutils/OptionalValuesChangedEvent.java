package com.obnetia.spire.javabase.resourcesparserutils;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * Sent when the server changes resource lists: the changed lists (ValueList) by resource name.
 */
public class OptionalValuesChangedEvent extends EventObject
{
	private final Hashtable m_changedData;

	public OptionalValuesChangedEvent(Object source, Hashtable changedData)
	{
		super(source);
		// The table is kept and returned as given, not copied, so listeners share it with the
		// sender.
		m_changedData = changedData;
	}

	public Hashtable getChangedData()
	{
		return m_changedData;
	}
}
