/*
 * Finnish (Finland) text for the Untitled_Report key, held as one key/value pair for getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_fi_FI extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Nimetön raportti" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
