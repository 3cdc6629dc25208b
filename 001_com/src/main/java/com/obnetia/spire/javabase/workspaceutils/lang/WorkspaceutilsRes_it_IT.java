/*
 * Holds the Italian text for the workspace utility screens as rows, each pairing a key from the
 * English table with its translation, all in one static table that getContents returns. The
 * spire_Message_Content value is several literals joined with +, which the compiler folds into a
 * single constant string. Keys are case-sensitive, so Spire_Message and spire_Message are separate
 * rows, both reading Messaggio Spire.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Italian Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_it_IT extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Italian language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "File Cabinet"},
		{"Cancel", "Annulla"},
		{"Archive", "Archivia"},				
		{"Name_", "Nome:"},
		{"Error", "Errore "},	
		{"does_not_exist_", "  non esiste!  "},
		{"Directory", " Directory  "},
		{"Confirm_file_replace", "Conferma sostituzione file "},
		{"_Would_you_like_to", ". Sostituire il file esistente?"},
		{"The_folder_already", "La cartella contiene già il file denominato "},
		{"Exit", "Esci"},
		{"Spire_Message", "Messaggio Spire"},
		{"The_print_engine_and", "Il motore di stampa e la versione dell'applicazione Spire non corrispondono. Disinstallare l'applicazione corrente e installare l'applicazione di Spire ", "che corrisponde al motore di stampa. "},
		{"Job_file", "File lavoro"},
		{"Export", "Esporta"},
		{"Export_as_PDF2GO", " Esporta come PDF2Go"},
		{"OK", "OK"},
		{"All_Booklets", "Tutti gli opuscoli"},
		{"Booklet_Range_", "Intervallo opuscoli:"},
	    {"Print_Optimized", "Stampa ottimizzata"},    
	    {"Screen_Optimized", "Retino ottimizzato"},    
	    {"Retrieve", "Recupera"}, 
	    {"spire_Message_Content","" + 
	    		" Il motore di stampa e la versione dell'applicazione Spire non corrispondono. Disinstallare " +
	    		"l'applicazione corrente e installare l'applicazione Spire che corrisponde al motore di stampa connesso."},
	    {"spire_Message","Messaggio Spire"},
	    {"Exit", "Esci"},
	    {"Open","Apri"},
	    {"Close","Chiudi"},
	    {"Archive_job","Archivia lavoro"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Elementi"},
	    {"file","file"},
	    {"Cabinet_files","File Cabinet"}
	};

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself. Because it is built as String[][], a caller
		// storing a non-String into a row gets ArrayStoreException, and any other edit is seen by
		// every later lookup.
		return contents;
	}
}
