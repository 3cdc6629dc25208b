/*
 * European Portuguese messages for ShutdownServer, selected for a default locale of pt_PT; with no
 * plain pt class, any other Portuguese country gets the base table.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_pt_PT extends SpireResourceBundle
{

	/**
	 * Same seven keys as the base table and pt_BR, with wording of its own.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "Tem a certeza de que pretende reiniciar o Spire Server?"},
			{"are_you_sure_exit",      "Tem a certeza de que pretende sair do Spire Server?"},
			{"running_jobs_restart",   "Existem actualmente trabalhos em processamento; tem a certeza de que pretende reiniciar o Spire Server?"},
			{"running_jobs_exit",      "Existem actualmente trabalhos em processamento; tem a certeza de que pretende sair do Spire Server?"},
			{"exit",                   "Sair"},
			{"restart",                "Reiniciar"},
			{"Please_Wait",            "Aguarde..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
