/*
 * Event whose source is the Vector of added data groups, plus an optional instance ID that stays
 * null unless set.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

public class GroupAddedEvent extends EventObject
{
	private Vector m_groupVector = null;
	private String m_instanceID = null;

	public GroupAddedEvent(Object source)
	{
		super(source);
		m_groupVector = (Vector) source;
	}

	public Vector GetAddedGroups()
	{

		return m_groupVector;
	}

	public void SetInstanceID(String instanceID)
	{

		m_instanceID = instanceID;
	}

	public String GetInstanceID()
	{

		return m_instanceID;
	}
}
