package com.obnetia.spire.messageviewerapp;

/**
 * Any GUI viewer(frame, dialog or etc.) should implement this interface
 * so that its visibility can be controlled.
 */
public interface MessageViewer 
{	
	/**
	 * Shows the viewer; it takes no arguments.
	 */
	public void setVisible();
}
