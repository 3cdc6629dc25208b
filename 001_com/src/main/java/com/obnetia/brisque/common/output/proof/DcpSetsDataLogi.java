/*
 * Wraps a DcpSetsData. The constructor builds it for the given devices and loads it at once, and
 * resetDcpSetsData changes the devices on the held object and loads again. The getters read
 * whatever object the last successful load left.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

public class DcpSetsDataLogi {
	
	private DcpSetsData dcpData;
	private BConnector connector;
	
	public DcpSetsDataLogi(BConnector connector, String [] devices) 
	{
		dcpData = new DcpSetsData(devices);
		this.connector = connector;
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void resetDcpSetsData (String [] devices) 
	{
		dcpData.setDevices(devices);
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void loadParams() {
		try 
		{
			System.out.println("---------------DCP Sets connector.execute--------------------------");
			// The object the connector returns replaces the held one. If it throws, the error is
			// printed and the earlier object stays, with its results unchanged.
			dcpData = (DcpSetsData)connector.execute(dcpData, "Exp");
        } 
		catch(ConnectorException ce) { ce.printStackTrace(); }
		catch(Exception e) { e.printStackTrace(); }
	}
	
	public String[] getDcpSets() 
	{
		return dcpData.getDcpSets();
	}
	
	public Hashtable getDcpSetsTbl () 
	{
		return dcpData.getDcpSetsTbl();
	}
	
	public Hashtable getDcpSetsPerDevice () 
	{
		return dcpData.getDcpSetsPerDevice();
	}
	
	public Hashtable getHighResDcpSets () 
	{
		return dcpData.getHighResDcpSets();
	}
}
