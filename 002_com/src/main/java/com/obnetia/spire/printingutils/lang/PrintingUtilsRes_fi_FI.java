/*
 * Supplies the fi_FI entries for the printing utilities' resource bundle: one pair mapping the
 * Untitled_Report key to its Finnish text, which getContents hands to the SpireResourceBundle base
 * class.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/************************************************************************
 *	Multilingual support class.
 * 
 ***********************************************************************/
public class PrintingUtilsRes_fi_FI extends SpireResourceBundle {
	/**
	 * Each row is a {key, localized text} pair.
	 */
	static final Object[][] contents = new String[][] { { "Untitled_Report", "Nime\u00e4m\u00e4t\u00f6n raportti" } };

	/************************************************************************
	 * Returns the localized contents.
	 * 
	 * @return Object[ ][ ]
	 ***********************************************************************/
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return contents;
	}

}
