/*
 * French (France) text for the Untitled_Report key, the same text as the Canadian French table,
 * returned by getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_fr_FR  extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Rapport sans titre" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
