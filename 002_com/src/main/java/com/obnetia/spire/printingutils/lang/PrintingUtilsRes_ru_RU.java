/*
 * Supplies the ru_RU entries for the printing utilities' resource bundle: getContents returns one
 * key-value pair that gives the Russian text for the Untitled_Report key.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/************************************************************************
 *	Multilingual support class.
 * 
 ***********************************************************************/
public class PrintingUtilsRes_ru_RU extends SpireResourceBundle {
	/**
	 * Each row is a {key, localized text} pair. The array is created as String[][] and held in an
	 * Object[][] field, which is the type getContents returns.
	 */
	static final Object[][] contents = new String[][] { { "Untitled_Report",
			"\u0411\u0435\u0437\u044b\u043c\u044f\u043d\u043d\u044b\u0439 \u043e\u0442\u0447\u0435\u0442" } };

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
