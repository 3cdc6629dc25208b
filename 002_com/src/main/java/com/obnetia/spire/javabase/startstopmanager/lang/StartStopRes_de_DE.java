package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_de_DE extends ListResourceBundle
{
	/**
	 * The German string table, used when the default locale is de_DE. It has the same keys as the
	 * base table, so each lookup in CollectLogsDialog finds its text here. Umlauts and sharp s are
	 * unicode escapes.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Zusammenstellung von Protokollen stoppen"},
		{"stop", "Stop"},
		{"click_the_stop", "Klicken Sie auf die Schaltfl\u00e4che \"Stop\", um die Ablaufverfolgung zu schlie\u00dfen und das Zusammenstellen von Protokollen zu stoppen."},
		{"are_you_sure_restart", "Sind Sie sicher, dass der Color Server neu gestartet werden soll?"},
		{"are_you_sure_exit", "Sind Sie sicher, dass Sie den Color Server beenden m\u00f6chten?"},
		{"running_jobs_restart", "Es werden gerade Jobs ausgef\u00fchrt. Sind Sie sicher, dass Sie den Color Server neu starten m\u00f6chten?"},
		{"running_jobs_exit", "Es werden gerade Jobs ausgef\u00fchrt. Sind Sie sicher, dass Sie den Color Server beenden m\u00f6chten?"},
		{"exit", "Beenden"},
		{"restart", "Neu starten"},
		{"Please_Wait", "Bitte warten..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
