/*
 * The Italian string table for the it_IT locale, with the base table's keys on top of
 * ListResourceBundle. Unlike most tables, the confirmation texts are short direct questions.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_it_IT extends ListResourceBundle
{
	/**
	 * Rows are {key, text}; the keys must match the base table exactly.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Arresta raccolta log"},
		{"stop", "Arresta"},
		{"click_the_stop", "Fare clic sul pulsante ARRESTA per chiudere la registrazione e interrompere la raccolta dei log."},
		{"are_you_sure_restart", "Riavviare Color Server?"},
		{"are_you_sure_exit", "Uscire da Color Server?"},
		{"running_jobs_restart", "Lavori in esecuzione al momento. Riavviare Color Server?"},
		{"running_jobs_exit", "Lavori in esecuzione al momento. Uscire da Color Server?"},
		{"exit", "Esci"},
		{"restart", "Riavvia"},
		{"Please_Wait", "Attendere..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
