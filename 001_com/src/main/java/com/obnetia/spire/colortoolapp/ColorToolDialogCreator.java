package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.util.ColorToolCreator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class ColorToolDialogCreator {
	
	/**
	 * There is one cached instance per parent type, and the parent passed on later calls is
	 * ignored.
	 */
	private static ColorToolDialog frameInstance = null;
	private static ColorToolDialog dialogInstance = null;

	/**
	 * A static factory method for creating the singleton instance 
	 * for the Color Tool UI. If there is a singleton instance no longer 
	 * needed then it should be disposed.
	 * @param parent the parent frame
	 * @return the singleton object instance
	 */
	public static ColorToolDialog getColorTool(JFrame parent) {
		// The lazy check is not synchronized, so it assumes callers run on a single thread such as
		// the event thread.
		ColorToolDialog dialog = frameInstance;
	    if (dialog == null ) {
	    	dialog = ColorToolCreator.createColorTool(parent);
	    	frameInstance = dialog;
	    }
	    return dialog;
	} 

	/**
	 * A static factory method for creating the singleton instance 
	 * for the Color Tool UI. If there is a singleton instance no longer 
	 * needed then it should be disposed.
	 * @param parent the parent dialog
	 * @return the singleton object instance
	 */
	public static ColorToolDialog getColorTool(JDialog parent) {
		// This cache is separate from the frame instance, so one dialog of each kind can exist at
		// the same time.
		ColorToolDialog dialog = dialogInstance;
	    if (dialog == null ) {
	    	dialog = ColorToolCreator.createColorTool(parent);
	    	dialogInstance = dialog;
	    }
	    return dialog;
	}
	
 /**
  * The constructor.
  */
 private ColorToolDialogCreator() {
 }
 
}
