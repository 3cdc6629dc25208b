/*
 * Brazilian Portuguese text for Untitled_Report, given as the only key/value pair returned by
 * getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_pt_BR extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Relatório sem nome" } };


	public Object[][] getContents() {
		return contents;
	}

}
