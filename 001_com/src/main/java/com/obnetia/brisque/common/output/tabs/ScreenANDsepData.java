/*
 * Wraps a native screen-set lookup. The device, type and file names must be set before execute().
 * execute() then loads that screen set and fills parallel arrays of separation names and their
 * screen angles, plus the Cyan dot shape. The getters return null arrays until execute() has run.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.jni.screenset.ScrSetDir;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * usage:
 * ScreenANDsepData obj = new ScreenANDsepData();
 * obj.setDeviceName(deviceName); obj.setTypeName(typeName); obj.setFileName(fileName);
 * obj.execute(); // JNI invokation.
 * String[] sepList = obj.getSepsList();
 * double[] angleList = obj.getAngleList();
 */
public class ScreenANDsepData implements ExecutionInterface {

	private String deviceName;
	private String typeName;
	private String fileName;
	
	//Results of the Algo 
	private String[] sepList;
	private double[] angleList;
	private String dotShape = "";

//*****************************************************************************

	public void execute() throws Exception {
	
			// Locking on this keeps concurrent execute() calls from interleaving results in the
			// shared fields.
			synchronized(this){	
				ScrSetDir scrJNI = new ScrSetDir();
			scrJNI.setCurrScrSet(deviceName, typeName, fileName);
			sepList = scrJNI.getScrSetSeps(deviceName, typeName, fileName);
			// The dot shape is always read for the "Cyan" separation.
			dotShape  = scrJNI.getDotShap("Cyan");
			
			// angleList[i] holds the angle of sepList[i], so both arrays have the same length and
			// order.
			angleList = new double[sepList.length];
			for (int i=0; i<sepList.length; i++)
       			angleList[i] =  scrJNI.getAngle(sepList[i]);    		        		  		
       	}    
	}
	
//*****************************************************************************	
	
	public void setDeviceName(String s){deviceName = s;}
	public void setTypeName(String s){typeName = s;}
	public void setFileName(String s){fileName = s;}
	
	public double[] getAngleList() {return angleList;}
	public String[] getSepsList() {return sepList;}
	public String getDotShape() {return dotShape;}	
	
}
