/*
 * Holds the Danish display text for the workspace utility labels, dialogs and version mismatch
 * message, keyed by the same strings as the English table so each key resolves to its Danish
 * counterpart. The table is built as String[][] behind an Object[][] field, so writing anything
 * other than a String into one of its rows throws ArrayStoreException. Exit is listed twice with
 * the same text, so either entry yields Afslut.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Denmark Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_da_DK extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Danish language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Kabinetfil"},
		{"Cancel", "Annuller"},
		{"Archive", "Arkiv"},		
		{"Name_", "Navn:"},
		{"Error", "Fejl "},	
		{"does_not_exist_", "  findes ikke!  "},
		{"Directory", " Bibliotek  "},
		{"Confirm_file_replace", "Bekræft filerstatning "},
		{"_Would_you_like_to", ". Vil du erstatte den eksisterende fil?"},
		{"The_folder_already", "Mappen indeholder allerede en fil med navnet "},
		{"Exit", "Afslut"},
		{"Spire_Message", "Spire-meddelelse"},
		{"The_print_engine_and", "Udskrivningssystemet og Spire-programmet stemmer ikke overens. Fjern det aktuelle program, og installer det Spire- \"program\"", "der passer til den tilsluttede printer. "},
		{"Job_file", "Jobfil"},
		{"Export", "Eksporter"},
		{"Export_as_PDF2GO", " Eksporter som PDF2GO"},
		{"OK", "OK"},
		{"All_Booklets", "Alle hæfter"},
		{"Booklet_Range_", "Hæfteområde:"},
	    {"Print_Optimized", "Optimeret til udskrift"},    
	    {"Screen_Optimized", "Optimeret til skærm"},    
	    {"Retrieve", "Hent"},
	    {"spire_Message_Content","" +
	    		" Udskrivningssystemet og Spire-programmet stemmer ikke overens. Afinstaller det aktuelle program, og installer det Spire-program, der passer til det tilsluttede udskrivningssystem." },
	    {"spire_Message","Spire-meddelelse"},
	    {"Exit", "Afslut"},  
	    {"Open","Åbn"},
	    {"Close","Luk"},
	    {"Archive_job","Arkivjob"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Emner"},
	    {"file","fil"},
	    {"Cabinet_files","Kabinetfiler"}
	   
	};

	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself, so any edit a caller makes to it changes what
		// every later lookup in this locale sees.
		return contents;
	}
}
