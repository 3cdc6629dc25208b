package com.obnetia.brisque.javaFE.rpa.raster;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Defining all message formatting capabilities for preview
 * 
 */
public class PreviewMessages {

	/**
	 * The bundle is loaded once, when the class initializes; if it is missing, that load throws
	 * and the class cannot be used.
	 */
	protected static ResourceBundle messages = ResourceBundle.getBundle("MessageBundleProof");

	/** Definitions for MesagesBundles */

	public final static String SAVE_BEFORE_EXIT = "Preivew_Save_Before_Exit";
	public final static String REPLACE_PAGE = "Preview_Replace_Page";
	public final static String ERROR_DROP_FILES = "Preview_Error_Drop_Files";
	public final static String LAYOUT_TOO_SMALL = "Preview_Layout_Too_Small";
	public final static String ELEMENTS_OUTSIDE = "Preview_Elements_Outside";
	public final static String OVERWRITE_JOB = "Preview_Overwrite_Job";
	public final static String PAGES_OVERLAP = "Preview_Pages_Overlap";
	public final static String NOT_SUPPORTED = "Preview_Not_Supported";
	public final static String LOSE_CHANGES = "Preview_Lose_Changes";
	public final static String SAVE_PACK = "Preview_Pack_Save";

	

	/**
	 * Method that returns by MessageBundle ID the compleate string message
	 * from bundle
	 * 
	 * @param ID
	 */
	public static String formatMessage(String ID) {
		// A key missing from the bundle makes getString throw MissingResourceException rather than
		// return null.
		return messages.getString(ID);
	}

	/**
	 * Method that returns by MessageBundle ID the compleate string message
	 * from bundle Keeps a " { id } " space in string where the other parameter
	 * goes
	 * 
	 * @param ID
	 * @param param
	 */

	public static String formatMessage(String ID, String param) {
		// MessageFormat puts the parameter in place of "{0}"; a single quote in the bundle text is
		// treated as quoting and is not shown as written.
		return MessageFormat.format(messages.getString(ID), param);
	}

}
