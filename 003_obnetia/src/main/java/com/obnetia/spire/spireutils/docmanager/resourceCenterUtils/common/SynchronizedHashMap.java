/*
 * Wraps an untyped HashMap so that every access except isEmpty takes the wrapper's lock.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * This is wrapper class for HashMap, used to avoid synchronization problems.
 */

public class SynchronizedHashMap implements Cloneable
{
	private HashMap m_HashMap = new HashMap();
	
	public synchronized Object put(Object key, Object value)
	{
		return m_HashMap.put(key, value);
	}
	
	public synchronized Object get(Object key)
	{
		return m_HashMap.get(key);
	}
	
	/**
	 * Returns the backing map's live view, not a copy.
	 */
	public synchronized Collection values()
	{
		return m_HashMap.values();
	}
	
	public boolean isEmpty()
	{
		return m_HashMap.isEmpty();
	}
	
	public synchronized Set keySet()
	{
		return m_HashMap.keySet();
	}
	
	/**
	 * Shallow copy: the new map shares key and value objects, but later puts to either map leave
	 * the other unchanged.
	 */
	public synchronized Object clone()
	{
		SynchronizedHashMap hashMap = new SynchronizedHashMap();
		hashMap.m_HashMap = (HashMap)m_HashMap.clone();
		return hashMap;
	}
	
}
