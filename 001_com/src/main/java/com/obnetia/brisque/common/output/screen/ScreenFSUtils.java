/*
 * Exports, imports and deletes screen sets by filling one shared ScreenFSUtilsData with a prepare
 * call and passing it to the connector's execute. The object the connector returns replaces the
 * field, and its valid code decides whether export or import reports success. On failure an error
 * dialog is shown before false is returned. Every operation reuses and overwrites the same data
 * object, so getScreenType reflects the most recent returned request. Connector exceptions are
 * only printed.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.common.output.OutputMessageDefinition;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.JOptionPane;

public class ScreenFSUtils{
	private BConnector connector;
	private String deviceName;
	private ScreenFSUtilsData screenFSUtilsData;
	private String screenSetPath;
	
	public ScreenFSUtils(BConnector con, String deviceName, String screenSetPath){
		this.deviceName = deviceName;
		this.connector = con;
		this.screenSetPath = screenSetPath;
		this.screenFSUtilsData = new ScreenFSUtilsData(connector.getHostName(),screenSetPath);
	}
	
	public void executeOpreation(){
		try{
			System.out.println("--------------- screenFSUtilsData connector.execute---------------------------");
			// The returned object replaces the field so that getValid and getScreenType read the
			// result of this call, not the request that was sent.
			screenFSUtilsData = (ScreenFSUtilsData) connector.execute(screenFSUtilsData, "Exp");
		}catch(ConnectorException ce){
			ce.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean exportScreen(String screenType, String screenName, String dstFolder){
		screenFSUtilsData.prepareScreen2Export(deviceName, screenType, screenName, dstFolder);
		executeOpreation();
		if(screenFSUtilsData.getValid()==ScreenFSUtilsData.SUCCEED)
			return true;
		else{
			// Any code other than SUCCEED, FAIL included, is reported with the export-failure
			// message.
			BOptionPane.showMessageDialog( 
							null, 
							OutputMessageDefinition.getResourceString("SCREEN_FAIL_EXPORT"),
							"ScreenSet",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
	
	/**
	 * DEVICE_NOT_MATCH is set when the archive listing lacks the device's screen-set directory,
	 * and it gets its own message apart from a general import failure.
	 */
	public boolean importScreen(String pathOfTar){
		screenFSUtilsData.prepareScreen2Import(deviceName, pathOfTar);
		executeOpreation();
		if(screenFSUtilsData.getValid()==ScreenFSUtilsData.SUCCEED)
			return true;
		else if(screenFSUtilsData.getValid()==ScreenFSUtilsData.DEVICE_NOT_MATCH){
			BOptionPane.showMessageDialog( 
							null, 
							OutputMessageDefinition.getResourceString("SCREEN_DEVICE_NOT_MATCH"),
							"ScreenSet",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else{
			BOptionPane.showMessageDialog( 
							null, 
							OutputMessageDefinition.getResourceString("SCREEN_FAIL_IMPORT"),
							"ScreenSet",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
	
	/**
	 * No result code is checked here, and deleting never changes the data's valid value.
	 */
	public void deleteScreen(String screenType, String screenName){
		screenFSUtilsData.prepareScreen2Delete(deviceName, screenType, screenName);
		executeOpreation();
	}
	
	/**
	 * After an import, this is the type parsed from the archive listing by updateTypeName.
	 */
	public String getScreenType(){
		return screenFSUtilsData.getScreenType();
	}
}
