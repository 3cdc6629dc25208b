package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentHashMap;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;

import java.util.AbstractMap;

/**
 * Callback store backed by a concurrent map, so it can be used from several threads without
 * outside locking.
 */
public class ReceiveCalbackContainer implements IReceiveCalbackContainer
{
	protected AbstractMap m_Map = null;

	/**
	 * Constructor
	 */
	public ReceiveCalbackContainer()
	{
		// This ConcurrentHashMap rejects null keys, so a callback whose ID is null cannot be
		// stored.
		m_Map = new ConcurrentHashMap();
	}

	/**
	 * Put Calback to internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return true if success
	 */
	public boolean PutIReceiveCalback(IReceiveCalback reciveCalback)
	{
		// Always true. A duplicate ID overwrites the stored entry.
		boolean bRet = true;

		m_Map.put(reciveCalback.GetCalbackID(), reciveCalback);

		return bRet;
	}

	/**
	 * Get Calback by Calback ID
	 * @param calbackID - calback ID
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback GetIReceiveCalback(String calbackID)
	{
		IReceiveCalback receiveCalback = null;

		// A null ID gives null here instead of reaching the map.
		if(calbackID != null)
		{
			receiveCalback = (IReceiveCalback)m_Map.get(calbackID);
		}

		return receiveCalback;
	}

	/**
	 * Remove Calback from internal collection by Calback ID
	 * @param calbackID - calback ID
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback RemoveIReceiveCalback(String calbackID)
	{
		IReceiveCalback receiveCalback = null;

		if(calbackID != null)
		{
			receiveCalback = (IReceiveCalback)m_Map.remove(calbackID);
		}

		return receiveCalback;
	}

	/**
	 * Remove Calback from internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return iReceive Calback instance
	 */
	public IReceiveCalback RemoveIReceiveCalback(IReceiveCalback reciveCalback)
	{
		// Unlike the ID overload, there is no null guard. A null callback throws.
		return (IReceiveCalback)m_Map.remove(reciveCalback.GetCalbackID());
	}

	/**
	 * check Calback status in internal collection by Calback ID
	 * @param calbackID - Calback ID
	 * @return true if Calback exists in internal collection
	 */
	public boolean ContainsIReceiveCalback(String calbackID)
	{
		boolean bRet = false;

		if(calbackID != null)
		{
			bRet = m_Map.containsKey(calbackID);
		}

		return bRet;
	}

	/**
	 * check Calback status in internal collection
	 * @param reciveCalback - iReceive Calback instance
	 * @return true if Calback exists in internal collection
	 */
	public boolean ContainsIReceiveCalback(IReceiveCalback reciveCalback)
	{
		return m_Map.containsKey(reciveCalback.GetCalbackID());
	}

	/**
	 * Clear Calback internal collection
	 */
	public void Clear()
	{
		m_Map.clear();
	}
}
