/*
 * Base message table for ShutdownServer, used when no locale-specific class matches the default
 * locale.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes extends SpireResourceBundle
{

	/**
	 * Each row pairs a key with its text; ShutdownServer reads all seven keys, using exit and
	 * restart as dialog titles and Please_Wait for the wait box.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Are you sure you want to Restart the Spire Server?"},
			{"are_you_sure_exit",      "Are you sure you want to Exit from the Spire Server?"},
			{"running_jobs_restart",   "There are currently jobs running, are you sure you want to Restart the Spire Server?"},
			{"running_jobs_exit",      "There are currently jobs running, are you sure you want to Exit from the Spire Server?"},
			{"exit",                   "Exit"},
			{"restart",                "Restart"},
			{"Please_Wait",            "Please Wait..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
