/*
 * Resolves which device name to use for an application. loadParams fetches device properties
 * through the connector and checks the requested device against them, and getDevName returns the
 * result.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.output.devicePropertiesData;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class DevicesDataLogi {
	
	private devicePropertiesData m_devPropData;
	
	private String m_device; 	//the actual device to be returned
	private BConnector m_connector;
	private String m_app;
	
	public DevicesDataLogi(BConnector connector, String device, String application) 
	{
		m_device = device;
		m_connector = connector;
		m_app = application;
		try 
		{
			loadParams();
        }catch(Exception ex) { ex.printStackTrace(); }
	}
	
	public void loadParams() 
	{
		// A fresh object is built on each call, so each load starts from the application name
		// alone.
		m_devPropData = new devicePropertiesData(m_app);
		
		try {
			m_devPropData = (devicePropertiesData)m_connector.execute(m_devPropData, "Exp");
        }catch(ConnectorException ce) { ce.printStackTrace(); } 
		   catch(Exception e) { e.printStackTrace(); }
		
		String[] devices = m_devPropData.getDeviceList();
		boolean found =false;
		// For a real device, a name missing from the list falls back to the default device: for
		// example, "A" checked against {"B","C"} gives getDefaultDevice(). Otherwise the
		// application name is used as the device.
		if (m_devPropData.ifRealDevice()) 
		{
			for (int i=0; i < devices.length; i++) 
			{
				if (devices[i].equals(m_device)) 
				{ 
					found = true;
				}
			}
			
			if (!found) 
			{
				m_device = m_devPropData.getDefaultDevice();
			}
		}
		else m_device = m_app; 
	}
	
	public String getDevName () {return m_device;}
}
