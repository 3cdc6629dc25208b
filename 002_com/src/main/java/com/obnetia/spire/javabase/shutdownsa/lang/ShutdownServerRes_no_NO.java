/*
 * Norwegian messages for ShutdownServer, chosen by ResourceBundle when the default locale is
 * no_NO.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_no_NO extends SpireResourceBundle
{

	/**
	 * All seven base keys are present; exit and restart serve as dialog titles and Please_Wait as
	 * the wait box text, with non-ASCII letters as Unicode escapes.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Er du sikker p\u00e5 at du vil starte Spire-serveren p\u00e5 nytt?"},
			{"are_you_sure_exit",      "Er du sikker p\u00e5 at du vil g\u00e5 ut av Spire-serveren?"},
			{"running_jobs_restart",   "Det finnes i \u00f8yeblikket jobber som kj\u00f8rer. Er du sikker p\u00e5 at du vil starte Spire-serveren p\u00e5 nytt?"},
			{"running_jobs_exit",      "Det finnes i \u00f8yeblikket jobber som kj\u00f8rer. Er du sikker p\u00e5 at du vil g\u00e5 ut av Spire-serveren?"},
			{"exit",                   "Avslutt"},
			{"restart",                "Start p\u00e5 nytt"},
			{"Please_Wait",            "Vennligst vent..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
