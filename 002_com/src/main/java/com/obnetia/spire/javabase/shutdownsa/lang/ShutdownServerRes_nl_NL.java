/*
 * Dutch messages for ShutdownServer, chosen when the default locale is nl_NL; nl_BE finds no class
 * and falls back to the base table.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_nl_NL extends SpireResourceBundle
{

	/**
	 * Each of the seven base keys is present, so every string ShutdownServer asks for comes from
	 * here.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Weet u zeker dat u de Spire-server opnieuw wilt starten?"},
			{"are_you_sure_exit",      "Weet u zeker dat u de Spire-server wilt afsluiten?"},
			{"running_jobs_restart",   "Er worden momenteel jobs verwerkt, weet u zeker dat u de Spire-server opnieuw wilt starten?"},
			{"running_jobs_exit",      "Er worden momenteel jobs verwerkt, weet u zeker dat u de Spire-server wilt afsluiten?"},
			{"exit",                   "Afsluiten"},
			{"restart",                "Opnieuw starten"},
			{"Please_Wait",            "Een ogenblik geduld..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
