/*
 * Brazilian Portuguese messages for ShutdownServer, selected only for a default locale of pt_BR;
 * pt_PT has its own class.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_pt_BR extends SpireResourceBundle
{

	/**
	 * Holds the same seven keys as the base table.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Tem certeza de que deseja reiniciar o Spire Server?"},
			{"are_you_sure_exit",      "Tem certeza de que deseja sair do Spire Server?"},
			{"running_jobs_restart",   "H\u00e1 trabalhos sendo executados, tem certeza de que deseja reiniciar o Spire Server?"},
			{"running_jobs_exit",      "H\u00e1 trabalhos sendo executados, tem certeza de que deseja sair do Spire Server?"},
			{"exit",                   "Sair"},
			{"restart",                "Reiniciar"},
			{"Please_Wait",            "Aguarde..."}};

	/**
	 * Returns the static array itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
