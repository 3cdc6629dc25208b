/*
 * The default string table for the start/stop dialogs, handed to ResourceBundle.getBundle as
 * key/text pairs through getContents. Locale-specific classes in this package take precedence when
 * their suffix matches the default locale.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes extends SpireResourceBundle
{
	/**
	 * Each row is {key, text}. CollectLogsDialog reads stop_collecting_logs, stop, click_the_stop,
	 * are_you_sure_restart and restart.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Stop Collecting Logs"},
		{"stop", "Stop"},
		{"click_the_stop", "Click the STOP button to close tracing and stop collecting logs."},
		{"are_you_sure_restart", "Are you sure you want to Restart the Spire Server?"},
		{"are_you_sure_exit", "Are you sure you want to Exit from the Spire Server?"},
		{"running_jobs_restart", "There are currently jobs running, are you sure you want to Restart the Spire Server?"},
		{"running_jobs_exit", "There are currently jobs running, are you sure you want to Exit from the Spire Server?"},
		{"exit", "Exit"},
		{"restart", "Restart"},
		{"Please_Wait", "Please Wait..."}
	};
	
	/**
	 * Returns the static array itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
