/*
 * Builds a PrfCalibrationData, loads it through the connector once in the constructor or again
 * through loadParams, and returns its target charts.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class PrfCalibrationDataLogi {
	
	private PrfCalibrationData PCData;
	private BConnector connector;
	
	public PrfCalibrationDataLogi(BConnector connector) 
	{
		PCData = new PrfCalibrationData();
		this.connector = connector;
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void loadParams() {
		try 
		{
			System.out.println("---------------PrfCalibration connector.execute--------------------------");
			// On success the returned object replaces the held one. On an exception the held
			// object stays, so getTargetCharts may return null.
			PCData = (PrfCalibrationData)connector.execute(PCData, "Exp");
        } 
		catch(ConnectorException ce) { ce.printStackTrace(); }
		catch(Exception e) { e.printStackTrace(); }
	}
	
	public String[] getTargetCharts() 
	{
		return PCData.getTargetCharts();
	}
}
