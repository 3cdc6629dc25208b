package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * Event fired when all configuration is loaded
 */
public class ConfigurationAllReadyEvent extends EventObject{	
	/**
	 * The source is the object that finished loading the configuration.
	 */
	public ConfigurationAllReadyEvent(Object source){
		super(source);
	}
}
