/*
 * Italian messages for ShutdownServer, selected when the default locale is it_IT.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_it_IT extends SpireResourceBundle
{

	/**
	 * Covers all seven keys of the base table, so lookups for this locale never reach it.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Riavviare Spire Server?"},
			{"are_you_sure_exit",      "Uscire da Spire Server?"},
			{"running_jobs_restart",   "Lavoro in esecuzione al momento. Riavviare Spire Server?"},
			{"running_jobs_exit",      "Lavoro in esecuzione al momento. Uscire da Spire Server?"},
			{"exit",                   "Esci"},
			{"restart",                "Riavvia"},
			{"Please_Wait",            "Attendere..."}};

	/**
	 * Returns the shared static array, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
