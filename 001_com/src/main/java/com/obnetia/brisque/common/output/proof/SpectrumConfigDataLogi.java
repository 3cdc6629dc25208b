/*
 * Client-side holder of spectrum device settings. The constructor asks the connector for device
 * properties, picks a device, then sends a SpectrumConfigData through the connector and keeps the
 * executed copy it gets back. The getters pass through to that copy. ReconfigDevice sends a
 * SpectrumReconfigData and takes over its config data only on success. m_devPropData and
 * m_configData are both set in loadParams, so it must have run before any getter or
 * ReconfigDevice.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.output.devicePropertiesData;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

public class SpectrumConfigDataLogi {
	private BConnector m_connector;
	
	private SpectrumConfigData m_configData;
	private devicePropertiesData m_devPropData;
	private SpectrumReconfigData m_reconfigData;
	
	private String m_device;
	
	public SpectrumConfigDataLogi(BConnector connector,String device){
		m_device=device;
		m_connector=connector;
		try{
			loadParams();
		}
		catch(Exception ex){
			ex.printStackTrace();			
		}
	}
	/**
	 * Device choice: for a real device, a name missing from the list falls back to the default, so
	 * with list {"A","B"} and m_device "C" the default is used. Without a real device the name is
	 * forced to "spectrum".
	 */
	public void loadParams(){
		boolean found=false;
		m_devPropData=new devicePropertiesData("spectrum");
		try{
			// If the call fails, the locally built properties object stays in place and its device
			// list is used below.
			m_devPropData=(devicePropertiesData)m_connector.execute(m_devPropData,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		String[] devices= m_devPropData.getDeviceList();
		if(m_devPropData.ifRealDevice()){
			for(int i=0;i<devices.length;i++){
				if(devices[i].equals(m_device)){
					found=true;
					break;
				}
			}
			if(!found) m_device=m_devPropData.getDefaultDevice();
		}
		else
			m_device="spectrum";
		m_configData=new SpectrumConfigData(m_device,m_devPropData.ifRealDevice());
		loadDeviceParams(m_device);
	}
	
	public void loadDeviceParams(String device){
		m_configData.setDevName(device);
		m_device=device;
		try{
			// The connector returns the executed object, which replaces the local one; on failure
			// the unexecuted object stays and its size arrays are null.
			m_configData=(SpectrumConfigData)m_connector.execute(m_configData,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public int ReconfigDevice(){
		// Returns -1 when the connector call throws, otherwise the remote status; m_configData
		// changes only when that status is 0.
		m_reconfigData=new SpectrumReconfigData(m_device,m_devPropData.ifRealDevice());
		try{
			m_reconfigData=(SpectrumReconfigData)m_connector.execute(m_reconfigData,"Exp");
		}
		catch(ConnectorException ce){
			ce.printStackTrace();
			return -1;
		}
		catch(Exception e){
			e.printStackTrace();
			return -1;
		}
		if(m_reconfigData.getStatus()==0)
			m_configData=m_reconfigData.getConfigData();
		return m_reconfigData.getStatus();
	}
	
	/**
	 * Only the config object's name changes; m_device, and so getDevName, keeps the old value
	 * until loadDeviceParams is called.
	 */
	public void setDevName(String device){
		m_configData.setDevName(device);
	}
	public String getDevName(){
		return m_device;
	}
	
	public String[] getMediaSizeList(){
		return m_configData.getMediaSizeList();
	}
	public double[] getMediaSizeW(){
		return m_configData.getMediaSizeW();
	}
	public double[] getMediaSizeH(){
		return m_configData.getMediaSizeH();
	}
	public Hashtable getDonorTbl(){
		return m_configData.getDonorTbl();
	}
	
	public String[] getDeviceList()
	{
		return m_devPropData.getDeviceList();
	}
	
}
