/*
 * Event whose source is a Vector of deleted IDs, carrying an optional instance ID and a delete-all
 * flag that defaults to false.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;
import java.util.Vector;

public class GroupDeletedEvent extends EventObject
{
	private Vector m_deleteMessageIDVector = null;
	private String m_instanceID = null;
	private boolean m_deleteAll = false;

	public GroupDeletedEvent(Object source)
	{
		super(source);
		// Any source that is not a Vector throws ClassCastException here.
		m_deleteMessageIDVector = (Vector) source;
	}

	public Vector GetDeletedIDs()
	{

		return m_deleteMessageIDVector;
	}

	public void SetInstanceID(String instanceID)
	{

		m_instanceID = instanceID;
	}

	public void SetDeleteAll(boolean deleteAll)
	{

		m_deleteAll = deleteAll;
	}

	public boolean GetDeleteAll()
	{

		return m_deleteAll;
	}

	public String GetInstanceID()
	{

		return m_instanceID;
	}
}
