/*
 * Danish (Denmark) table with one entry, the text for the Untitled_Report key, supplied through
 * getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_da_DK extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Ikke navngivet rapport" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
