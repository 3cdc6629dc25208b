/*
 * German texts for ShutdownServer, selected when the default locale is de_DE; a de locale with
 * another country, such as de_AT, finds no class and falls back to the base table.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_de_DE extends SpireResourceBundle
{

	/**
	 * Same seven keys as the base table, with non-ASCII letters written as Unicode escapes.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Sind Sie sicher, dass Sie Spire Server neu starten m\u00f6chten?"},
			{"are_you_sure_exit",      "Sind Sie sicher, dass Sie Spire Server beenden m\u00f6chten?"},
			{"running_jobs_restart",   "Es werden gerade Jobs ausgef\u00fchrt. Sind Sie sicher, dass Sie Spire Server neu starten m\u00f6chten?"},
			{"running_jobs_exit",      "Es werden gerade Jobs ausgef\u00fchrt. Sind Sie sicher, dass Sie Spire Server beenden m\u00f6chten?"},
			{"exit",                   "Beenden"},
			{"restart",                "Neu starten"},
			{"Please_Wait",            "Bitte warten..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
