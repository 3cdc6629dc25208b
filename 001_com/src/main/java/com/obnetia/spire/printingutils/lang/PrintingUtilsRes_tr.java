/*
 * Turkish text for Untitled_Report, under a language-only suffix with no country, returned by
 * getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_tr extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Adsız Rapor" } };

	
	public Object[][] getContents() {
		return contents;
	}
	
}
