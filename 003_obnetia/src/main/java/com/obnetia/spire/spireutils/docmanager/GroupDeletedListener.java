/*
 * Callback receiving the IDs reported by a GroupDeletedEvent.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface GroupDeletedListener extends EventListener
{
	public void dataGroup(GroupDeletedEvent event);
}
