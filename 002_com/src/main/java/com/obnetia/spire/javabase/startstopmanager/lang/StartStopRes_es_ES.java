/*
 * The Spanish string table for the es_ES locale, built on ListResourceBundle with the base table's
 * ten keys. Accented letters and the opening question marks are written as unicode escapes so the
 * source stays ASCII.
 */
package com.obnetia.spire.javabase.startstopmanager.lang;

import java.util.ListResourceBundle;

/**
* This class contains the localizable strings for the StartStopManager and its
* components.
* <p>
*/
public class StartStopRes_es_ES extends ListResourceBundle
{
	/**
	 * Key order does not matter; ListResourceBundle looks texts up by key.
	 */
	static final Object[][] contents =
	{
		{"stop_collecting_logs", "Detener la recopilaci\u00f3n de registros"},
		{"stop", "Detener"},
		{"click_the_stop", "Haga clic en el bot\u00f3n DETENER para cerrar el seguimiento y detener la recopilaci\u00f3n de registros."},
		{"are_you_sure_restart", "\u00bfSeguro que desea reiniciar Color Server?"},
		{"are_you_sure_exit", "\u00bfSeguro que desea salir de Color Server?"},
		{"running_jobs_restart", "Hay trabajos que se est\u00e1n ejecutando en estos momentos, \u00bfseguro que desea reiniciar Color Server?"},
		{"running_jobs_exit", "Hay trabajos que se est\u00e1n ejecutando en estos momentos, \u00bfseguro que desea salir de Color Server?"},
		{"exit", "Salir"},
		{"restart", "Reiniciar"},
		{"Please_Wait", "Espere..."}
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
