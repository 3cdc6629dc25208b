package com.obnetia.spire.javabase.guiutils;

import java.util.EventListener;

/**
 * Listener for data changes sent as OkSecurePrintingEvent.
 */
public interface OkSecurePrintingListener extends EventListener 
{

	/**
	 * Invoked when the data is updated.
	 */
	public void dataChanged(OkSecurePrintingEvent e);
}
