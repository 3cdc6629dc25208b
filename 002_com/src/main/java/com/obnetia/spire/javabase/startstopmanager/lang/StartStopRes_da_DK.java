/*
 * The Danish string table, chosen by ResourceBundle.getBundle when the default locale is da_DK. It
 * extends ListResourceBundle directly and uses the same ten keys as the base table. Non-ASCII
 * letters are written as unicode escapes.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_da_DK extends ListResourceBundle
{
	/**
	 * Keys must stay identical to the base table's; a missing one is looked up in the parent
	 * bundle.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Stop indsamling af logfiler"},
		{"stop", "Stop"},
		{"click_the_stop", "Klik p\u00e5 knappen STOP for at stoppe sporing og stoppe indsamling af logfiler."},
		{"are_you_sure_restart", "Er du sikker p\u00e5, du vil genstarte farveserveren?"},
		{"are_you_sure_exit", "Er du sikker p\u00e5, du vil afslutte farveserveren?"},
		{"running_jobs_restart", "Der er aktuelle jobs i gang. Er du sikker p\u00e5, du vil genstarte farveserveren?"},
		{"running_jobs_exit", "Der er aktuelle jobs i gang. Er du sikker p\u00e5, du vil afslutte farveserveren?"},
		{"exit", "Afslut"},
		{"restart", "Genstart"},
		{"Please_Wait", "Vent et \u00f8jeblik..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
