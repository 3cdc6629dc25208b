/*
 * Serializable match criteria for one subscriber: lists of hosts, operations, jobs, devices and
 * users, plus a client kind. Subclasses supply toString.
 */
package com.obnetia.brisque.server.shared;

import java.io.Serializable;
import java.util.Vector;

public abstract class Filter implements Serializable
{
	public static String BRISQUE_DFE_CLIENT = "brisque";
	public static String DIRECTOR_DFE_CLIENT = "tantalus";
	public static String ANY_DFE_CLIENT = "any";
	public Vector hosts;
	public Vector operations;
	public Vector jobs;
	public Vector devices;
	public String dfeClient;
	public Vector users;
	
	
	/**
	 * By default each of the four lists holds the single entry "any" and the client kind is
	 * ANY_DFE_CLIENT. users stays null until setUser is called.
	 */
	public Filter()
	{
		hosts = new Vector();
		operations = new Vector();
		jobs = new Vector();
		devices = new Vector();
		hosts.addElement("any");
		operations.addElement("any");
		jobs.addElement("any");
		devices.addElement("any");
		dfeClient = ANY_DFE_CLIENT;
	}

	/**
	 * Replaces any previous users with exactly one entry, and creates the list on first use.
	 */
	public void setUser(String user_)
	{
		if(users == null)
			users = new Vector();
		else
			users.removeAllElements();
			
		users.add(user_);
	}
	
	/**
	 * Stores the given lists as they are, without the "any" defaults.
	 */
	public Filter(Vector operations, Vector hosts, Vector jobs, Vector devices, String client, Vector users)
	{
		this.operations = operations;
		this.jobs = jobs;
		this.devices = devices;
		this.hosts = hosts;
        dfeClient = client;
		this.users = users;
	}
	
	public abstract String toString();
}
