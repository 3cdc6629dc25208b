/*
 * The French string table for the fr_FR locale, extending ListResourceBundle with the base table's
 * ten keys. Accented capitals and letters are unicode escapes. The confirmation questions keep the
 * French space before the question mark as part of the text.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_fr_FR extends ListResourceBundle
{
	/**
	 * CollectLogsDialog shows stop_collecting_logs as the title and click_the_stop inside HTML in
	 * its label.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Arr\u00eater le rassemblement de journaux"},
		{"stop", "Arr\u00eater"},
		{"click_the_stop", "Cliquez sur le bouton STOP pour terminer le tra\u00e7age et interrompre le rassemblement des journaux."},
		{"are_you_sure_restart", "\u00cates-vous s\u00fbr de vouloir red\u00e9marrer Color Server ?"},
		{"are_you_sure_exit", "\u00cates-vous s\u00fbr de vouloir quitter Color Server ?"},
		{"running_jobs_restart", "Des travaux sont actuellement en cours. \u00cates-vous s\u00fbr de vouloir red\u00e9marrer Color Server ?"},
		{"running_jobs_exit", "Des travaux sont actuellement en cours. \u00cates-vous s\u00fbr de vouloir quitter Color Server ?"},
		{"exit", "Quitter"},
		{"restart", "Red\u00e9marrer"},
		{"Please_Wait", "Veuillez patienter..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
