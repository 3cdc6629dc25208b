/*
 * Carries one media mapping: a global media name with its screening and calibration name, held in
 * public mutable fields set by the constructor.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

// Wrapper class for the media mapping information
public class MediaMappingInfo
{
	public String globalMediaName;
	public String screening;
	public String calibrationName;

	public MediaMappingInfo(String globalMediaName, String screening, String calName)
	{
		this.globalMediaName = globalMediaName;
		this.screening = screening;
		this.calibrationName = calName;
	}
}
