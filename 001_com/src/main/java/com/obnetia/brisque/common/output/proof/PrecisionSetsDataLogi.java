/*
 * Holds a PrecisionSetsData and loads it through the connector. The constructor loads it for the
 * given devices, and resetPrecisionSetsData changes the devices on the held object and loads
 * again. The four getters pass the held object's tables through.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

public class PrecisionSetsDataLogi {
	
	private PrecisionSetsData PRCData;
	private BConnector connector;
	
	public PrecisionSetsDataLogi(BConnector connector, String [] devices) 
	{
		PRCData = new PrecisionSetsData(devices);
		this.connector = connector;
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void resetPrecisionSetsData (String [] devices) 
	{
		PRCData.setDevices(devices);
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void loadParams() {
		try 
		{
			System.out.println("---------------Precision color sets connector.execute--------------------------");
			// The returned object replaces the held one. On an exception the error is printed and
			// the earlier object stays, along with its tables.
			PRCData = (PrecisionSetsData)connector.execute(PRCData, "Exp");
        } 
		catch(ConnectorException ce) { ce.printStackTrace(); }
		catch(Exception e) { e.printStackTrace(); }
	}
	
	public Hashtable getPrecisionSets() 
	{
		return PRCData.getPrecisionSets();
	}
	
	public Hashtable getCalibrationTbl() 
	{
		return PRCData.getCalibrationTbl();
	}
	
	public Hashtable getPrecisionHighResSets() 
	{
		return PRCData.getPrecisionHighResSets();
	}
	
	public Hashtable getCalibrationHighResTbl() 
	{
		return PRCData.getCalibrationHighResTbl();
	}
}
