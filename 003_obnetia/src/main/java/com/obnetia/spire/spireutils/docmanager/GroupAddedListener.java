/*
 * Callback receiving the groups reported by a GroupAddedEvent.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface GroupAddedListener extends EventListener
{
	public void DataGroup(GroupAddedEvent event);
}
