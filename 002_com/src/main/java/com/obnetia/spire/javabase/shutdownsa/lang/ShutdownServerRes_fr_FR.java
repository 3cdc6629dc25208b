/*
 * French messages for ShutdownServer, used when the default locale is fr_FR; fr_CA or another
 * French locale finds no class of its own and gets the base table.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_fr_FR extends SpireResourceBundle
{

	/**
	 * Same seven keys as the base table, with non-ASCII letters as Unicode escapes.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "\u00cates-vous s\u00fbr de vouloir red\u00e9marrer le serveur Spire ?"},
			{"are_you_sure_exit",      "\u00cates-vous s\u00fbr de vouloir quitter le serveur Spire ?"},
			{"running_jobs_restart",   "Des travaux sont actuellement en cours. \u00cates-vous s\u00fbr de vouloir red\u00e9marrer le serveur Spire ?"},
			{"running_jobs_exit",      "Des travaux sont actuellement en cours. \u00cates-vous s\u00fbr de vouloir quitter le serveur Spire ?"},
			{"exit",                   "Quitter"},
			{"restart",                "Red\u00e9marrer"},
			{"Please_Wait",            "Veuillez patienter..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
