/*
 * Client-side helper that turns each screen-set operation into a ScreenSetListData request and
 * sends it through a BConnector with the "Exp" argument. Every public operation sets the mode and
 * parameters on one reusable request object, runs loadParams, and reads its result from the object
 * the connector returns. That returned object then replaces the request for later calls. Run, used
 * when this object is started as a thread, performs the screen-vector fetch for the device stored
 * by the constructor or setDevice.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Vector;

public class ScreenSetListDataLogic extends Thread
{
	private	String 				device;
	private	String 				type;
	private	String 				scrName;

	private ScreenSetData		scrData;
	private	Vector 				screensVec;

	private	BConnector 			connector;
	/**
	 * Reused across calls, so parameters from an earlier call stay set unless a later call
	 * overwrites them.
	 */
	private	ScreenSetListData 	scrSetLisData;

	public ScreenSetListDataLogic(BConnector connector, String device)
	{
		this.device = device;
		this.connector = connector;		
		scrSetLisData = new ScreenSetListData();		
	}
	
	public ScreenSetListDataLogic(BConnector connector)
	{
		this.connector = connector;		
		scrSetLisData = new ScreenSetListData();		
	}
	
	@Override 
	public void run()
	{
		System.out.println("************** Before run "+connector.getHostName()+" **************");
		// Uses the device from the two-argument constructor or setDevice; the one-argument
		// constructor leaves it null, and the server returns a null vector for a null device.
		scrSetLisData.setDevice(device);
		scrSetLisData.setMode(ScreenSetListData.GET_SCREEN_VEC);
		loadParams();
		
		System.out.println("************** After run  "+connector.getHostName()+" **************");
	}

	public void loadParams()
	{
		try
		{
			System.out.println("----------ScreenSetListData connector.execute "+connector.getHostName()+" ------------------");			
			// On any exception the old request object is kept, so the getters then return whatever
			// output it already held.
			scrSetLisData = (ScreenSetListData)connector.execute(scrSetLisData, "Exp");
		} catch (ConnectorException ce)
		{
			ce.printStackTrace();		
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public ScreenSetData  AddNewScreen(String device, String type, String scrName)
	{
		scrSetLisData.setMode(ScreenSetListData.ADD_NEW_SCREEN);	
		scrSetLisData.updateParams(device, type, scrName);
		loadParams();

		return scrSetLisData.getScrData(); 
	}	
	
	public void removeScreen(String device, String screenName)
	{
		scrSetLisData.setMode(ScreenSetListData.REMOVE_SCREEN);
		scrSetLisData.setDevice(device);
		scrSetLisData.setScreenName(screenName);
		loadParams();
	}
	
	public ScreenSetData getScreenData(String device, String screenName)
	{
		scrSetLisData.setMode(ScreenSetListData.GET_SCREEN);
		scrSetLisData.setDevice(device);
		scrSetLisData.setScreenName(screenName);
		loadParams();

		return scrSetLisData.getScrData();			
	}
	
	public Vector getScreensVec(String device)
	{		
		scrSetLisData.setMode(ScreenSetListData.GET_SCREEN_VEC);
		scrSetLisData.setDevice(device);
		loadParams();
		return scrSetLisData.getScreensVec();		
	}
	
	public void setDevice(String device)
	{
		this.device = device;
	}	
}
