package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.javaFE.rpa.PreviewPalette;

/**
 * The palette for the element properties
 * 
 */
public class ElementPalette extends PreviewPalette {

	/**
	 * The ID is public, static and not final, so any code can reassign it and change what every
	 * instance's getAppID returns.
	 */
	public static String APP_ID = "ELEMENT_PALETTE";
	private String APP_TITLE = "Element Properties";

	/**
	 * @return APP_TITLE The palette window title
	 */
	public String getAppTitle() {
		return APP_TITLE;
	}

	/**
	 * @return APP_ID The palette ID
	 */
	public String getAppID() {
		return APP_ID;
	}

}
