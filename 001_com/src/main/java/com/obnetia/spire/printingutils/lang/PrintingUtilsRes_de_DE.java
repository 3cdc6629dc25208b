/*
 * German (Germany) translation of the Untitled_Report text, given as the only key/value pair
 * returned by getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_de_DE extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Unbenannter Bericht" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
