/*
 * Abstract file filter giving extensions and a description, which toString returns.
 */
package com.obnetia.spire.rmttools.rfchooser.fsview;

public abstract class RFileFilter {
	
	public abstract String[] getExtensions();
	public abstract String getDescription();	
	
	public String toString() {
		return getDescription();
	}
	
}
