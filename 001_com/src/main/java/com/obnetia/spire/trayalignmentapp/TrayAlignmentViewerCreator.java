package com.obnetia.spire.trayalignmentapp;

import com.obnetia.spire.trayalignmentapp.utils.ViewerCreator;

import javax.swing.JFrame;

/**
  Ensures that only one viewer gets created in a single class loader environment.
*/
public class TrayAlignmentViewerCreator {
	/**
	 * Static, so the limit holds per class loader; it is never reset, so after the first call
	 * every later call returns null.
	 */
	static private boolean alreadyCalled = false;
	
	/**
	  Main functionality of this class.
	*/
	static public TrayAlignmentViewer getViewer( JFrame mainViewer ) {
		// Not synchronized; two threads calling at once may both pass this check.
		if ( alreadyCalled == false ) {
			alreadyCalled = true;
			return ViewerCreator.createViewer( mainViewer );
		}
		else {
			System.out.println("Attempting to create multiple TrayViewer instances - forbidden...");
			// Callers must handle null on any call after the first.
			return null;
		}
	}

	/**
	  Private constructor excludes instantiation.
	*/	
	private TrayAlignmentViewerCreator() {
	}
}
