/*
 * Finnish messages for ShutdownServer, used when the default locale is fi_FI.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_fi_FI extends SpireResourceBundle
{

	/**
	 * Carries every key of the base table; the exit and restart entries become the confirm dialog
	 * titles and Please_Wait the wait box text.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Haluatko varmasti k\u00e4ynnist\u00e4\u00e4 Spire-palvelimen uudelleen?"},
			{"are_you_sure_exit",      "Haluatko varmasti sulkea Spire-palvelimen?"},
			{"running_jobs_restart",   "T\u00f6it\u00e4 on yh\u00e4 k\u00e4ynniss\u00e4. Haluatko varmasti k\u00e4ynnist\u00e4\u00e4 Spire-palvelimen uudelleen?"},
			{"running_jobs_exit",      "T\u00f6it\u00e4 on yh\u00e4 k\u00e4ynniss\u00e4. Haluatko varmasti sulkea Spire-palvelimen?"},
			{"exit",                   "Lopeta"},
			{"restart",                "K\u00e4ynnist\u00e4 uudelleen"},
			{"Please_Wait",            "Odota hetki..."}};

	/**
	 * Hands back the static array itself rather than a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
