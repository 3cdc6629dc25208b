/*
 * Danish texts for ShutdownServer, chosen by ResourceBundle when the default locale is da_DK.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_da_DK extends SpireResourceBundle
{
	/**
	 * Holds the same seven keys as the base table, so every lookup ShutdownServer makes is
	 * answered here.
	 */
	static final Object[][] contents = new String[][] {
		{"are_you_sure_restart",   "Er du sikker p\u00e5, du vil genstarte Spire Server?"},
		{"are_you_sure_exit",      "Er du sikker p\u00e5, du vil afslutte Spire Server?"},
		{"running_jobs_restart",   "Der k\u00f8rer aktuelt job. Er du sikker p\u00e5, du vil genstarte Spire Server?"},
		{"running_jobs_exit",      "Der k\u00f8rer aktuelt job. Er du sikker p\u00e5, du vil afslutte Spire Server?"},
		{"exit",                   "Afslut"},
		{"restart",                "Genstart"},
		{"Please_Wait",            "Vent et \u00f8jeblik..."}};

	/**
	 * Returns the static array itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
