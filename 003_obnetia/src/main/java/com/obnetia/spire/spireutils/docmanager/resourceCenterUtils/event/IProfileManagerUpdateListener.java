/*
 * Callback interface for profile changes: color mappings for a media, a new default profile, and
 * the import status of source or destination profiles by type.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.HashMap;

public interface IProfileManagerUpdateListener
{
	public void sendColorMappingUpdate(HashMap mappings, String mediaNum, String profileType);
	public void sendDefaultProfileUpdate(String profileName, String profileType);
	public void sendImportSourceProfileStatus(int profileType);
	public void sendImportDestinationProfileStatus(int profileType);
}
