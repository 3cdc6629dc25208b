package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

// Interface used to capture the substrates update events
public interface SubstrateListListener
{
	/**
	 * Called when substrates are added, deleted or renamed.
	 */
	public void substrateListChange(SubstratesListenerEvent e);

}
