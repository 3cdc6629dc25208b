/*
 * Canadian French table for Untitled_Report, extending ListResourceBundle, which looks keys up in
 * the getContents pairs.
 */
package com.obnetia.spire.printingutils.lang;

import java.util.ListResourceBundle;

public class PrintingUtilsRes_fr_CA extends ListResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Rapport sans titre" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
