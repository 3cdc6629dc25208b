/*
 * Holds one ICC profile's descriptive values as ready-to-display strings. They are set once
 * through the constructor and read through getters, and readData(true) replaces most of them with
 * fixed test values.
 */
package com.obnetia.brisque.javaFE.resources.iccprofiles;

import java.io.Serializable;

/**
 * The ICCProfile object is an encapsulation of parameters specific to an ICC profile.
 *
 */
public class ICCProfile  implements Serializable{
	
	public static final String CLASS_INPUT = "Input";
	public static final String CLASS_OUTPUT = "Output";
	public static final String CLASS_DISPLAY = "Display";
	public static final String CLASS_DVL = "device";	

	private String size, type;
	private String profileClass, colorSpace, connectionSpace,renderingIntent;
	private String creationTime, name;
	private String copyright;
	
	/**
	 * Argument order differs from field order: the name comes first and the class second. The size
	 * is expected already formatted, for example "3 KB".
	 */
	public ICCProfile(String name, String clss,String size,String type,String colorSpcae,String connection,
		String rendering,String time,String copy){
		this.name = name; 
		this.size = size; this.type = type; this.profileClass = clss;
		this.colorSpace = colorSpcae; this.connectionSpace = connection;
		this.renderingIntent = rendering;this.creationTime = time;
		this.copyright = copy;
	}
		
	
	public String getSize(){return size;}
	public String getType(){return type;}
	public String getCopyRight(){return copyright;}
	public String getProfileClass(){return profileClass;}
	public String getColorSpace(){return colorSpace;}
	public String getConnectionSpace(){return connectionSpace;}
	public String getRenderingIntent(){return renderingIntent;}
	public String getCreationTime(){return creationTime;}
	public void readData(){
		readData(false);
	}
	
	public void readData(boolean isTest){
	    if (isTest) testData();
	}
	
	/** Used only for testing the data. */
	private void testData(){
		size = "100";
		type = "Input";
		profileClass = "RGB";
		colorSpace = "RGB";
		connectionSpace = "RGB";
		renderingIntent= "?";
		creationTime = "00:00";
	}

	public String getName() {
		return this.name;
	}
	
	/**
	 * Returning the name makes a tree node that holds this profile display the file name.
	 */
	public String toString(){
	    return name;
	}
}
