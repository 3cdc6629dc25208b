/*
 * Russian (Russia) translation of the Untitled_Report text, supplied as the one key/value pair
 * from getContents.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes_ru_RU extends SpireResourceBundle {

	static final Object[][] contents = { { "Untitled_Report", "Отчет без имени" } };

	
	public Object[][] getContents () {
		return contents;
	}
	
}
