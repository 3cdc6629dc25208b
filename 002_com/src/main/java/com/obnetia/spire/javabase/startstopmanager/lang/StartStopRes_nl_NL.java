/*
 * The Dutch string table, picked by ResourceBundle.getBundle when the default locale is nl_NL. It
 * extends ListResourceBundle and supplies all ten keys of the base table, so no lookup falls back.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_nl_NL extends ListResourceBundle
{
	/**
	 * The click_the_stop text is wrapped by the dialog in HTML and shown in a 240 px wide label.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Stoppen met logbestanden maken"},
		{"stop", "Stoppen"},
		{"click_the_stop", "Klik op de knop STOP om tracering en logbestanden te stoppen."},
		{"are_you_sure_restart", "Weet u zeker dat u de Color Server opnieuw wilt starten?"},
		{"are_you_sure_exit", "Weet u zeker dat u de Color Server wilt afsluiten?"},
		{"running_jobs_restart", "Er worden momenteel jobs verwerkt, weet u zeker dat u de Color Server opnieuw wilt starten?"},
		{"running_jobs_exit", "Er worden momenteel jobs verwerkt, weet u zeker dat u de Color Server wilt afsluiten?"},
		{"exit", "Afsluiten"},
		{"restart", "Opnieuw starten"},
		{"Please_Wait", "Een ogenblik geduld..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
