package com.obnetia.spire.trayalignmentapp;

import java.util.Collection;

/**
 * This class defines an interface for the tray alignment viewer.<br>
 * It is used for passing data from the model to the viewer.
 */
public interface TrayAlignmentViewer {
	/**
	 * Shows or hides the viewer.
	 */
	public void setVisible( boolean show );
	
	/**
	 * Passes the model data to the viewer for display.
	 */
	public void setData( Collection data );
}
