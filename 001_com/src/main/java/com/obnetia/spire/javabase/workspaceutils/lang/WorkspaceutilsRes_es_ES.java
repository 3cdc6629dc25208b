/*
 * Holds the Spanish text for the workspace utility labels, file dialogs and mismatch message, as
 * rows pairing a key from the English table with its translation. Values keep their spacing
 * exactly: Directory maps to a string with one leading and two trailing spaces, and
 * does_not_exist_ to one with two spaces on each side, so trimming them while editing changes the
 * displayed text. The spire_Message_Content value is joined from constant literals, which the
 * compiler folds into one string.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Spanish Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_es_ES extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Spanish language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Archivo contenedor"},
		{"Cancel", "Cancelar"},
		{"Archive", "Archivar"},
		{"Name_", "Nombre:"},
		{"Error", "Error "},
		{"does_not_exist_", "  no existe.  "},
		{"Directory", " Directorio  "},
		{"Confirm_file_replace", "Confirmar sustitución de archivo "},
		{"_Would_you_like_to", ". ¿Desea sustituir el archivo existente?"},
		{"The_folder_already", "La carpeta ya contiene un archivo denominado "},
		{"Exit", "Salir"},
		{"Spire_Message", "Mensaje de Spire"},
		{"The_print_engine_and", "El motor de impresión y la versión de la aplicación Spire no coinciden. Desinstale la aplicación actual e instale la aplicación Spire ", "que coincida con su motor de impresión conectado. "},
		{"Job_file", "Archivo de trabajo"},
		{"Export", "Exportar"},
		{"Export_as_PDF2GO", " Exportar como PDF2GO"},
		{"OK", "Aceptar"},
		{"All_Booklets", "Todos los folletos"},
		{"Booklet_Range_", "Intervalo de folletos:"},
	    {"Print_Optimized", "Impresión optimizada"},    
	    {"Screen_Optimized", "Trama optimizada"},    
	    {"Retrieve", "Recuperar"},
	    {"spire_Message_Content","" +
	    		" El motor de impresión y la versión de la aplicación Spire no coinciden" + " Desinstale la " +
	    		"aplicación actual e instale la aplicación de Spire que coincida con el motor de impresión conectado."},
	    {"spire_Message","Mensaje de Spire"},
	    {"Exit", "Salir"},
	    {"Open","Abrir"},
	    {"Close","Cerrar"},
	    {"Archive_job","Archivar trabajo"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","InSite"},
	    {"Items_","Elementos"},
	    {"file","archivo"},
	    {"Cabinet_files","Archivos contenedores"}
	};

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, so a change made by any caller is visible to
		// every later lookup.
		return contents;
	}
}
