package com.obnetia.spire.spireutils.docmanager;

import java.util.EventListener;

/**
 * Listener for configuration all ready event
 */
public interface ConfigurationAllReadyListener extends EventListener{
	
	/**
	 * Called once the configuration has been fully loaded.
	 */
	public void allReady(ConfigurationAllReadyEvent e);
	
	
}
