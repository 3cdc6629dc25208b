/*
 * Callback interface for three kinds of mapping updates: a data group, media mappings, and
 * media-to-profile mappings with a table of update details.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Hashtable;
import java.util.Vector;

public interface IMappingUpdateListener
{
	public void sendMappingUpdate(IDataGroup mappings);
	public void sendMediaMappingUpdate(Vector mappings);
	public void sendMediaRCMappingUpdate(Vector mappings, Hashtable updateInfo);
}
