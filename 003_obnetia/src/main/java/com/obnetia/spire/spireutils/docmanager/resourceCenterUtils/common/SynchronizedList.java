/*
 * Wraps an untyped ArrayList so that every operation, clone included, holds the wrapper's lock. A
 * size-then-get sequence still needs outside locking on the wrapper to stay consistent.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

import java.util.ArrayList;

/**
 * This is wrapper class for ArrayList, used to avoid synchronization problems.
 */

public class SynchronizedList implements Cloneable
{
	private ArrayList m_arrayList = new ArrayList();
	
	public synchronized boolean add(Object obj)
	{
		return m_arrayList.add(obj);
	}
	
	public synchronized Object get(int i)
	{
		// Throws IndexOutOfBoundsException for i outside 0 to size minus 1.
		return m_arrayList.get(i);
	}
	
	public synchronized boolean remove(Object obj)
	{
		// Removes only the first element equal to obj.
		return m_arrayList.remove(obj);
	}
	
	public synchronized void add(int i, Object obj)
	{
		m_arrayList.add(i, obj);
	}

	public synchronized int size()
	{
		return m_arrayList.size();
	}
	
	public synchronized boolean isEmpty()
	{
		return m_arrayList.isEmpty();
	}
	
	public synchronized Object clone()
	{
		SynchronizedList list= new SynchronizedList();
	  	list.m_arrayList = (ArrayList)m_arrayList.clone();
	  	return list;
	}
}
