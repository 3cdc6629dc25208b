/*
 * Loads plate-exposure device data and shows it in a DeviceTab: the connector constructor asks the
 * connector for it with "Exp", then sets the tab's device and plate set list, while the
 * one-argument constructor fills test data without a connector. FlexoExposePnl then reads
 * getDeviceName and isNeedRotate to build its other tabs.
 */
package com.obnetia.brisque.javaFE.operations.flexodlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.data.PlateExpDeviceData;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

public class FlexoExpDeviceDataLogi {
	private BConnector connector = null;
	private PlateExpDeviceData deviceData = null;

	private String hostName = null;

	private DeviceTab deviceTab = null;

	public FlexoExpDeviceDataLogi(DeviceTab tab) {
		deviceData = new PlateExpDeviceData();
		deviceData.testInit();
		deviceTab = tab;
		initTab();
	}

	public FlexoExpDeviceDataLogi(BConnector connector, DeviceTab tab){
		deviceData = new PlateExpDeviceData();
		this.connector = connector;
		// getHostName runs outside the try, so a null connector makes this constructor throw.
		hostName = connector.getHostName();
		deviceTab = tab;
		try {
			// Loading comes first so initTab shows the loaded data; if loading fails, the tab gets
			// the empty object created above.
			loadParams();
			initTab();
		}
		catch(NullPointerException e){
			System.out.println("DeviceDataLogi.CTOR.NullPointerException");
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	private void initTab(){
		try{
			// setDevice adds the name only when the device combo is empty, then selects it.
			deviceTab.setDevice(deviceData.getDeviceName());
			deviceTab.setPlateSet(deviceData.getPlateSetList());
		}catch(NullPointerException e){
			System.out.println("DeviceDataLogi.CTOR.NullPointerException");
		}
	}

	private void loadParams(){
		try{
			System.out.println("---------------Device connector.execute---------------------------");
			// The result replaces deviceData; on any exception the error is logged and shown in a
			// dialog, and the earlier empty object is kept.
			deviceData = (PlateExpDeviceData)connector.execute(deviceData,"Exp");
		}catch(ConnectorException ce) {
			ce.printStackTrace();
			BLog log = new BLog(this);
			log.error("ConnectorException"+ce.getMessage());
			BOptionPane.showMessageDialog(null, "Can't load device information", "Divice", BOptionPane.ERROR_MESSAGE);
		}
		catch(Exception e) {
			BOptionPane.showMessageDialog(null, "Can't load device information", "Divice", BOptionPane.ERROR_MESSAGE);
			BLog log = new BLog(this);
			log.error("Exception: "+e.getMessage());
			e.printStackTrace();
		}
	}

	public boolean isNeedRotate(){
		return deviceData.isNeedRotateByDefault();
	}
	public String getDeviceName(){
		return deviceData.getDeviceName();
	}
}
