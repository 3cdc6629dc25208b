/*
 * Portuguese (Portugal) text for the Untitled_Report key, worded differently from the Brazilian
 * table, returned by getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_pt_PT extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Relatório sem título" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
