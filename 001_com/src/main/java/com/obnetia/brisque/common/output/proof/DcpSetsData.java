/*
 * Gathers DCP set data through DcpSetsJNI when execute is called: the full set list, each device's
 * normal and high-res set lists, and an info table. The devices come from the constructor or from
 * setDevices and must be set before execute. Until it has run, the list and info table are null
 * and the two per-device tables are empty.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.DcpSetsJNI.DcpSetsJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;

public class DcpSetsData implements ExecutionInterface 
{
	private String [] devices;
	
	private String [] dcpSetsList;
	private Hashtable dcpSetsTbl;
	private Hashtable dcpSetsPerDevice;
	private Hashtable highResDcpSets;

	public DcpSetsData(String [] devs)
	{
		devices = devs;
		dcpSetsPerDevice = new Hashtable();
		highResDcpSets = new Hashtable();
	}
	
	public void execute() throws Exception
	{
		DcpSetsJNI dcpSetJni = new DcpSetsJNI();
		dcpSetsList = dcpSetJni.getDcpSets();
		
		String [] dcpSets = null;
	    for (int i =0; i < devices.length; i++) 
	    {
	    	System.out.println(devices[i]);
	    	dcpSets = dcpSetJni.getDcpSetsPerDevice(devices[i]);
	    	// A null list is left out because Hashtable rejects null values, so a device with no
	    	// sets has no key here.
	    	if (dcpSets != null) 
	    	{
	    		dcpSetsPerDevice.put(devices[i], dcpSets);
	    	}
	    	dcpSets = dcpSetJni.getHighResDcpSetsPerDevice(devices[i]);
	    	if (dcpSets != null) 
	    	{
	    		highResDcpSets.put(devices[i], dcpSets);
	    	}
	    }
		
	    dcpSetsTbl = dcpSetJni.getDcpSetsInfo();
	}
		
	public String[] getDcpSets() 
	{
		return dcpSetsList;
	}
	
	public Hashtable getDcpSetsTbl () 
	{
		return dcpSetsTbl;
	}
	
	public Hashtable getDcpSetsPerDevice () 
	{
		return dcpSetsPerDevice;
	}
	
	public Hashtable getHighResDcpSets () 
	{
		return highResDcpSets;
	}

	public void setDevices(String [] devs) 
	{
		devices = devs;
	}
}
