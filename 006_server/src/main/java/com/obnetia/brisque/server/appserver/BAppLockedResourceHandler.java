/*
 * Keeps group/resource locks in a BLockedResources and broadcasts each lock change to every
 * connected client as a serialized Properties with a 4-byte length prefix. The lock and unlock
 * methods are synchronized and run on their callers' threads; the thread itself only sleeps.
 * Before locking, a TEST_EVENT is broadcast, so clients whose write fails are dropped and every
 * lock owned under their socket's string form is released. A lock call returns null on success and
 * the current owner's properties otherwise.
 */
package com.obnetia.brisque.server.appserver;

import com.obnetia.brisque.common.util.BLockedResources;
import com.obnetia.brisque.common.util.BUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class BAppLockedResourceHandler extends Thread
{
	public static final String SERVICE_ID = "B_LOCKED_RES";

	private String serviceID;
	private Vector clients;
	private Hashtable streams;
	private BLockedResources lockedResources;

	public BAppLockedResourceHandler(String serviceID, Vector clients, Hashtable streams,
			BLockedResources lockedResources)
	{
		this.serviceID = serviceID;
		this.clients = clients;
		this.streams = streams;
		this.lockedResources = lockedResources;
		
		this.start();
	}

	public void run()
	{
		for(;;)
		{
			try { Thread.currentThread().sleep(100); } catch (InterruptedException ie) {}
		}
	}

	/**
	 * Clients whose write fails are collected, and their locks are released only after the loop,
	 * so the nested broadcasts from unlockAll do not change the list while it is being walked.
	 */
	private void send(Properties props)
	{
		DataOutputStream out = null;
		Socket socket;
		String clientName;
		ArrayList removeList = new ArrayList();
		for (int i = clients.size() - 1; i >= 0; i--)
		{
			socket = (Socket)(clients.elementAt(i));
			clientName = socket.toString();
			out = (DataOutputStream)(streams.get(socket));
			try
			{
				byte[] ba = BUtils.writeObjectToByteArray(props);
				out.writeInt(ba.length);
				out.write(ba);
				out.flush();
			}
			catch (IOException ioe)
			{
				removeList.add(clientName);
				streams.remove(clients.elementAt(i));
				clients.removeElementAt(i);
				System.out.println(serviceID + " : Remove client # " + i + ". Total "
						+ clients.size());
			}				
		}
		// Owners are matched by socket.toString(), so only locks taken with that string as ownerID
		// are released here.
		for (int j = 0; j < removeList.size(); j++)
			unlockAll(removeList.get(j).toString());
	}
	private Properties lock(String groupName, String resourceName, String ownerID, String hostName, String userName, 
			boolean sendUnique)
	{
		Properties props = new Properties();

		if(sendUnique)	// test
		{
			props.put("EVENT_TYPE","TEST_EVENT");
			send(props);
			props.clear();
		}

		props.put("OWNER_ID",ownerID);
		props.put("HOST_NAME",hostName);
		props.put("USER_NAME",userName);

		// A refused lock returns the holder's properties and broadcasts nothing; a granted lock
		// broadcasts LOCK_EVENT with the owner, group, resource and service ID.
		if(!lockedResources.lock(groupName,resourceName,props)) return lockedResources.getOwnerProperties(groupName,resourceName); // owner's properties
		else
		{
			props.put("GROUP_NAME",groupName);
			props.put("RESOURCE_NAME",resourceName);
			props.put("EVENT_TYPE","LOCK_EVENT");
			props.put("SERVICE_ID",BAppLockedResourceHandler.SERVICE_ID);
			send(props);

			return null;
		}
	}

	public synchronized Properties lock(String groupName, String resourceName,
		String ownerID, String hostName, String userName)
	{
		return lock(groupName,resourceName,ownerID,hostName,userName,true);
	}

	/**
	 * If any resource is already locked, its owner's properties are returned and none are locked;
	 * otherwise each is locked without a further test broadcast.
	 */
	public synchronized Properties lock(String groupName, String[] resources,
		String ownerID, String hostName, String userName)
	{
		Properties props = new Properties();
		props.put("EVENT_TYPE","TEST_EVENT");
		send(props);
		props.clear();

		boolean test;
		for(int i = 0; i < resources.length; i++)
		{
			test = lockedResources.isLocked(groupName,resources[i]);
			if(test) return lockedResources.getOwnerProperties(groupName,resources[i]);
		}

		for(int i = 0; i < resources.length; i++) lock(groupName,resources[i],ownerID,hostName,userName,false);
		return null;
	}

	public synchronized boolean unlock(String groupName, String resourceName, String ownerID)
	{
		// Only a successful unlock is broadcast, as UNLOCK_EVENT.
		if(!lockedResources.unlock(groupName,resourceName,ownerID)) return false;
		else
		{
			Properties props = new Properties();
			props.put("OWNER_ID",ownerID);
			props.put("GROUP_NAME",groupName);
			props.put("RESOURCE_NAME",resourceName);
			props.put("EVENT_TYPE","UNLOCK_EVENT");
			props.put("SERVICE_ID",BAppLockedResourceHandler.SERVICE_ID);

			send(props);

			return true;
		}
	}

	public synchronized boolean unlock(String groupName, String[] resourceNames, String ownerID)
	{
		boolean returnFlag = true;
		for(int i = 0; i < resourceNames.length; i++)
			returnFlag = unlock(groupName,resourceNames[i],ownerID) && returnFlag;
		return returnFlag;
	}

	public synchronized void unlockAll(String ownerID) {
		ArrayList list = lockedResources.getAll(ownerID);
		if (list != null) {
			String[] strArr;
			// Each entry is a {group, resource} pair, and each unlock broadcasts one UNLOCK_EVENT.
			for (int i = list.size()-1; i >= 0; i--) {
				strArr = (String[])list.get(i);
				unlock(strArr[0], strArr[1], ownerID);
			}
		}
	}

	/**
	 * Makes the same broadcast as send, with a bare TEST_EVENT, to prune failed clients and
	 * release their locks.
	 */
	public synchronized void test()
	{
		Properties props = new Properties();
		props.put("EVENT_TYPE","TEST_EVENT");
		DataOutputStream out = null;
		Socket socket;
		byte[] ba;
		String clientName;

		ArrayList removeList = new ArrayList();
		for (int i = clients.size() - 1; i >= 0; i--)
		{
			socket = (Socket)(clients.elementAt(i));
			clientName = socket.toString();
			out = (DataOutputStream)(streams.get(socket));
			try
			{
				ba = BUtils.writeObjectToByteArray(props);
				out.writeInt(ba.length);
				out.write(ba);
				out.flush();
			}
			catch (IOException ioe)
			{
				removeList.add(clientName);
				streams.remove(clients.elementAt(i));
				clients.removeElementAt(i);
				System.out.println(serviceID + " : Remove client # " + i + ". Total "
						+ clients.size());
			}				
		}

		for (int i = 0; i < removeList.size(); i++)
		{
			clientName = removeList.get(i).toString();
			unlockAll(clientName);

		}
	}
}
