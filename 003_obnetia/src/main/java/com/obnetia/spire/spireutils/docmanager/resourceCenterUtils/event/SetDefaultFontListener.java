package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

//	Listener Interface used to capture the SetDefaultFontEvent
public interface SetDefaultFontListener
{
	/**
	 * Receives the event after the default font changes.
	 */
	public void sendUpdate(SetDefaultFontEvent e);
}
