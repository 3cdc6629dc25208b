package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common;

// Wrapper class for the media to color management profile mapping information
public class MediaRCMappingInfo
{
	public String globalMediaName = null;
	public String screening;
	public String profileName; // Color management profile.
	
	/**
	 * Ties a global media name and screening to a color management profile; values are stored as
	 * given.
	 */
	public MediaRCMappingInfo(String globalMediaName, String screening, String profileName)
	{
		this.globalMediaName = globalMediaName;
		this.screening = screening;
		this.profileName = profileName;
	}
}
