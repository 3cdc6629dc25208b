/*
 * The Finnish string table for the fi_FI locale, built on ListResourceBundle with the same keys as
 * the base table. Here both stop and exit map to the same word, so the Stop button and any Exit
 * label read alike.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_fi_FI extends ListResourceBundle
{
	/**
	 * Each row is {key, text}; umlaut vowels are written as unicode escapes.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Lopeta lokien kirjaaminen"},
		{"stop", "Lopeta"},
		{"click_the_stop", "Lopeta lokien hakeminen ja ker\u00e4\u00e4minen valitsemalla LOPETA."},
		{"are_you_sure_restart", "Haluatko varmasti k\u00e4ynnist\u00e4\u00e4 v\u00e4ripalvelimen uudelleen?"},
		{"are_you_sure_exit", "Haluatko varmasti sulkea v\u00e4ripalvelimen?"},
		{"running_jobs_restart", "T\u00f6it\u00e4 on yh\u00e4 k\u00e4ynniss\u00e4. Haluatko varmasti k\u00e4ynnist\u00e4\u00e4 v\u00e4ripalvelimen uudelleen?"},
		{"running_jobs_exit", "T\u00f6it\u00e4 on yh\u00e4 k\u00e4ynniss\u00e4. Haluatko varmasti sulkea v\u00e4ripalvelimen?"},
		{"exit", "Lopeta"},
		{"restart", "K\u00e4ynnist\u00e4 uudelleen"},
		{"Please_Wait", "Odota hetki..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
