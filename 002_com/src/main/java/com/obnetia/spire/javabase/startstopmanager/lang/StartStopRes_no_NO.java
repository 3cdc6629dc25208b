/*
 * The Norwegian string table for the no_NO locale, built on ListResourceBundle with the same ten
 * keys as the base table. Letters outside ASCII are unicode escapes.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_no_NO extends ListResourceBundle
{
	/**
	 * The stop key and the button word inside click_the_stop are spelled differently here, so the
	 * label names STOP while the button shows the translated text.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Stopp innsamling av logger"},
		{"stop", "Stopp"},
		{"click_the_stop", "Klikk p\u00e5 STOP-knappen for \u00e5 avslutte sporing og stoppe innsamling av logger."},
		{"are_you_sure_restart", "Er du sikker p\u00e5 at du vil starte fargeserveren p\u00e5 nytt?"},
		{"are_you_sure_exit", "Er du sikker p\u00e5 at du vil g\u00e5 ut av fargeserveren?"},
		{"running_jobs_restart", "Det finnes i \u00f8yeblikket jobber som kj\u00f8rer. Er du sikker p\u00e5 at du vil starte fargeserveren p\u00e5 nytt?"},
		{"running_jobs_exit", "Det finnes i \u00f8yeblikket jobber som kj\u00f8rer. Er du sikker p\u00e5 at du vil g\u00e5 ut av fargeserveren?"},
		{"exit", "Avslutt"},
		{"restart", "Start p\u00e5 nytt"},
		{"Please_Wait", "Vennligst vent..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
