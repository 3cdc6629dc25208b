/*
 * Groups private settings for a colour conversion to disk: profile names, a device-link flag,
 * rendering intent, black and ink limits, and the output path.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

public class Color2DiskData {


	private boolean mb_iccConversion;
	private boolean mb_isDeviceLink;
	private String  mS_deviceLinkProfile;
	private String mS_sourceProfile;
	private String  mS_destinationProfile;
	private int  mi_renderingIntent;
	private boolean mb_blackConversion;
	private boolean mb_isGCR;
	private float mf_minBlack;
	private float mf_maxBlack;
	private float mf_totalInkCoverage;
	private boolean mb_applyCtOnly;
	private String  mS_outputPath;
	
	/**
	 * Ctor
	 */
	Color2DiskData()
	{
		
	}
	
	/**
	 * init
	 * @return boolean
	 */
	boolean init()
	{
		// No field is set or checked, so init always reports success.
		return true;
	}
}
