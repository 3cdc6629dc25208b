/*
 * The English texts of the paper stock dialogs, kept in a list resource bundle.
 */
package com.obnetia.spire.paperstock.lang;

import java.util.ListResourceBundle;

/**
 * The English texts of the paper stock dialogs.
 */
public class PaperStockRes extends ListResourceBundle
{
	/**
	 * Each key is looked up through res.getString; a key missing here throws
	 * MissingResourceException.
	 */
	static final Object[][] contents = {
		{"Paper_Stock_Title", "Paper Stock"},
		{"Paper_Stock_Properties_Title", "Paper Stock Properties"},
		{"View", "View:"},
		{"All_Stocks", "All paper stocks"},
		{"Loaded_Stocks", "Loaded paper stocks"},
		{"Show_non_matching", "Show non matching paper stocks"},
		{"Stock_Name", "Stock Name"},
		{"Size", "Size"},
		{"Weight", "Weight"},
		{"Coating", "Coating"},
		{"Type", "Type"},
		{"Modulus", "Modulus"},
		{"Tray", "Tray"},
		{"OK", "OK"},
		{"Cancel", "Cancel"},
		{"Close", "Close"},
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
