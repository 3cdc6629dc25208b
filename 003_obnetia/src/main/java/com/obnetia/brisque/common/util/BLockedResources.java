package com.obnetia.brisque.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/** 
 *   Helper class to remember locks. 
 */
public class BLockedResources
{
	/**
	 * Maps each group name to a map of resource name to the owner's Properties; a resource is
	 * locked exactly while it has an entry here.
	 */
	private HashMap groupMap;
	/**
	 * Maps each owner id to a list of {group, resource} pairs, so unlockAll can find that owner's
	 * locks without scanning every group.
	 */
	private HashMap ownerMap;
	
	public BLockedResources()
	{
		groupMap = new HashMap();
		ownerMap = new HashMap();
	}

	public synchronized HashMap exportAll()
	{
		// Hands out the live map rather than a copy, so callers share state with this object
		// outside its lock.
		return groupMap;
	}
	
	public synchronized void importAll(HashMap oHashMap)
	{
		// The group map is replaced and ownerMap is rebuilt from it, so unlockAll follows the
		// imported locks.
		groupMap = oHashMap;
		ownerMap = new HashMap();
		for (Iterator g = groupMap.entrySet().iterator(); g.hasNext();) {
			Map.Entry ge = (Map.Entry)g.next();
			HashMap htRes = (HashMap)ge.getValue();
			for (Iterator r = htRes.entrySet().iterator(); r.hasNext();) {
				Map.Entry re = (Map.Entry)r.next();
				String OwnerID = ((Properties)re.getValue()).getProperty(BResourceControl.OWNER_ID);
				if (OwnerID==null)
					continue;
				ArrayList oArrayList = (ArrayList)ownerMap.get(OwnerID);
				if (oArrayList==null) {
					oArrayList=new ArrayList();
					ownerMap.put(OwnerID,oArrayList);
				}
				String[] arr = new String[2];
				arr[0] = (String)ge.getKey();
				arr[1] = (String)re.getKey();
				oArrayList.add(arr);
			}
		}
	}
	
	// Lock a resource. Return false if the resource is already locked
	public synchronized boolean lock(String Group, String Resource, Properties OwnerProperties)
	{
		HashMap htRes;
		
		// A group is created on first lock and is kept even when its last resource is unlocked.
		htRes = (HashMap)groupMap.get(Group);
		if (htRes==null) {
			htRes=new HashMap();
			groupMap.put(Group,htRes);
	
		}
		
		// A second lock on the same resource fails even for its current owner.
		if (htRes.containsKey(Resource))
			return false;
		
		// Must have the following keys
		String OwnerID=OwnerProperties.getProperty(BResourceControl.OWNER_ID);
		if (OwnerID==null)
			 return false;
		
		htRes.put(Resource,OwnerProperties);
		
		
		// Every successful lock is recorded under its owner so unlockAll can release it later.
		ArrayList oArrayList = (ArrayList)ownerMap.get(OwnerID);
		if (oArrayList==null) {
			oArrayList=new ArrayList();
			ownerMap.put(OwnerID,oArrayList);
		} 
		String[] arr = new String[2];
		arr[0] = Group;
		arr[1] = Resource;
		oArrayList.add(arr);
		return true;
	}
	
	// Unlock a resource if it is locked by the given owner
	public synchronized boolean unlock(String Group, String Resource, String OwnerID)
	{
		HashMap htRes=(HashMap)groupMap.get(Group);
		if (htRes==null)
			return false;
		
		if (!htRes.containsKey(Resource))
			return false;
		
		Properties oProperties=(Properties)htRes.get(Resource);
		
		String rcOwnerID=oProperties.getProperty(BResourceControl.OWNER_ID);
		if (rcOwnerID==null || OwnerID==null || !rcOwnerID.equals(OwnerID))
			return false;
		
		// Only the group entry is removed; the {group, resource} pair stays in the owner's list.
		htRes.remove(Resource);
		return true;
	}
	
	// Return true if the resource is locked
	public synchronized boolean isLocked(String Group, String Resource)
	{
		HashMap htRes=(HashMap)groupMap.get(Group);
		if (htRes==null) {
			return false;
		}
		return htRes.containsKey(Resource);
	}


	// Returen the owner properties if the resource is locked null otherwise
	public synchronized Properties getOwnerProperties(String Group, String Resource)
	{
		HashMap htRes=(HashMap)groupMap.get(Group);
		if (htRes==null)
			return null;
		return (Properties)htRes.get(Resource);
	}
	
	public synchronized HashMap getResourceGroup(String Group)
	{
		return (HashMap)groupMap.get(Group);
	}
	
	public synchronized ArrayList getAll(String OwnerID)
	{
		return (ArrayList)ownerMap.get(OwnerID);
	}
	
	public synchronized void unlockAll(String OwnerID)
	{
		ArrayList oArrayList = (ArrayList)ownerMap.get(OwnerID);
		if (oArrayList!=null) {
			// Remove all locks
			for (int i=oArrayList.size()-1;i>=0;i--) {
				String[] arr = (String[])oArrayList.get(i);
				unlock(arr[0],arr[1],OwnerID);
			}
		}
	}
}
