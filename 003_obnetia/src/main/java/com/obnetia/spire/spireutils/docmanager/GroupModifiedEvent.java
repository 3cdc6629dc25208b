/*
 * Event whose source is the Vector of modified data groups, plus an optional instance ID that
 * stays null unless set.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

public class GroupModifiedEvent extends EventObject
{
	private Vector m_groupVector = null;
	private String m_instanceID = null;

	public GroupModifiedEvent(Object source)
	{
		super(source);
		m_groupVector = (Vector) source;
	}

	public Vector GetModifiedGroups()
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
