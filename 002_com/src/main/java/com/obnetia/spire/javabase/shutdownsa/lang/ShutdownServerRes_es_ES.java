/*
 * Spanish texts for ShutdownServer, picked by ResourceBundle when the default locale is es_ES.
 */
package com.obnetia.spire.javabase.shutdownsa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ShutdownServerRes_es_ES extends SpireResourceBundle
{

	/**
	 * Supplies all seven keys of the base table, so no lookup falls through to it; non-ASCII
	 * characters are kept as Unicode escapes.
	 */
	static final Object[][] contents = new String[][] {
			{"are_you_sure_restart",   "\u00bfSeguro que desea reiniciar Spire Server?"},
			{"are_you_sure_exit",      "\u00bfSeguro que desea salir de Spire Server?"},
			{"running_jobs_restart",   "Hay trabajos que se est\u00e1n ejecutando en estos momentos, \u00bfseguro que desea reiniciar Spire Server?"},
			{"running_jobs_exit",      "Hay trabajos que se est\u00e1n ejecutando en estos momentos, \u00bfseguro que desea salir de Spire Server?"},
			{"exit",                   "Salir"},
			{"restart",                "Reiniciar"},
			{"Please_Wait",            "Espere..."}};

	public Object[][] getContents()
	{
		return contents;
	}
}
