/*
 * Swedish (Sweden) entry for Untitled_Report, the single key/value pair this bundle returns from
 * getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_sv_SE extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Namnlös rapport" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
