/*
 * Callback receiving the groups reported by a GroupModifiedEvent.
 */
package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

public interface GroupModifiedListener extends EventListener
{
	public void dataGroup(GroupModifiedEvent event);
}
