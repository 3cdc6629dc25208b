/*
 * Serializable holder for one DCP set's settings: the set name, the names of its link, Iris and
 * target profiles and of its calibration, plus an integer rendering intent. Each field has a plain
 * setter and getter with no checks.
 */
package com.obnetia.brisque.common.output.proof;

import java.io.Serializable;

public class DcpSetInfo implements Serializable
{
	private String dcpSetName;
	private String linkProfile;
	private String irisProfile;
	private String targetProfile;
	private String calibrationName;
	private int renderingIntent;
	
	public void setDcpSetName (String name) {dcpSetName = name;}
	public void setLinkProfile (String LProfile) {linkProfile= LProfile;}
	public void setIrisProfile (String IProfile) {irisProfile= IProfile;}
	public void setTargetProfile (String TProfile) {targetProfile= TProfile;}
	/**
	 * The value is stored in calibrationName, and the accessor pair is setCalibration and
	 * getCalibration.
	 */
	public void setCalibration (String calibName) {calibrationName= calibName;}
	public void setRenderingIntent (int rend) {renderingIntent= rend;}
	
	public String getDcpSetName () {return dcpSetName;}
	public String getLinkProfile () {return linkProfile;}
	public String getIrisProfile () {return irisProfile;}
	public String getTargetProfile () {return targetProfile;}
	public String getCalibration () {return calibrationName;}
	public int getRenderingIntent () {return renderingIntent;}
	
}
