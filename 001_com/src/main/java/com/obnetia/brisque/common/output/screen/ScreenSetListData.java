/*
 * Carries one screen-set request to the server side and brings its result back. The client sets a
 * mode and parameters, and the connector runs execute, which dispatches the mode to a new
 * ServerScreenContainer. The output lands in scrData or screensVec on the returned object.
 */
package com.obnetia.brisque.common.output.screen;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Vector;

public class ScreenSetListData implements ExecutionInterface  
{	
	public static final int GET_SCREEN_VEC		= 0;
	public static final int ADD_NEW_SCREEN		= 1;
	public static final int REMOVE_SCREEN		= 2;
	public static final int GET_SCREEN			= 3;
	
	
	/**
	 * Stays -1 until setMode is called; a mode that matches no case makes execute do nothing.
	 */
	private	int				mode = -1;
	private	String			device;	
	private String			type;
	private	String			scrName;
	
	// Output
	private ScreenSetData	scrData;
	private Vector 			screensVec;

	public void execute() throws Exception
	{
		// A fresh container on each call still sees the static table of devices shared by all
		// instances, so cached screen lists persist between requests.
		ServerScreenContainer servScrCon = new ServerScreenContainer();
		
		switch(mode)
		{
			case  GET_SCREEN_VEC: 
				System.out.println("ScreenSetListData - GET_SCREEN_VEC. "); 
				screensVec = servScrCon.getScreensVec(device);
				break;
				
			case  ADD_NEW_SCREEN: 
				System.out.println("ScreenSetListData  - ADD_NEW_SCREEN. "); 
				scrData = servScrCon.addNewScreen(device, type, scrName);
				break;
				
			case  REMOVE_SCREEN: 
				System.out.println("ScreenSetListData  - REMOVE_SCREEN. "); 
				servScrCon.removeScreen(device, scrName);
				break;
		
			case  GET_SCREEN: 
			System.out.println("ScreenSetListData   - GET_SCREEN. "); 
				scrData = servScrCon.getScreenData(device, scrName);
				break;
		}

	}
	
	/**
	 * Sets all three request fields at once, as AddNewScreen needs for ADD_NEW_SCREEN.
	 */
	public void updateParams(String device, String type, String scrName)
	{
		this.device = device;
		this.type = type;		
		this.scrName = scrName;		
	}
		
	public void setMode(int mode)
	{
		this.mode = mode;
	}
	
	public void setDevice(String device)
	{
		this.device = device;
	}	
	
	public void setType(String type)
	{
		this.type = type;
	}
	
	public void setScreenName(String scrName)
	{
		this.scrName = scrName;
	}	

	public ScreenSetData getScrData()
	{
		return this.scrData;
	}

	public Vector getScreensVec()
	{
		return this.screensVec;
	}
}
