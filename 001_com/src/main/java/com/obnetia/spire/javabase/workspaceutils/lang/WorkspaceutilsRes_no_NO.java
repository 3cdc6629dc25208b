/*
 * Holds the Norwegian text for the workspace utility labels, file dialogs and version mismatch
 * message, keyed exactly as the English table so a key resolves to its Norwegian counterpart. The
 * spire_Message_Content value joins four constant literals with +, and the compiler folds them
 * into one string. The array is created as String[][] behind an Object[][] field, so writing a
 * non-String into a row throws ArrayStoreException.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Norway Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_no_NO extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Norwegian language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Kabinettfil"},
		{"Cancel", "Avbryt"},
		{"Archive", "Arkiv"},	 
		{"Name_", "Navn:"},
		{"Error", "Feil "},	 
		{"does_not_exist_", "  finnes ikke!  "},
		{"Directory", " Katalog  "},
		{"Confirm_file_replace", "Bekreft filerstatning "},
		{"_Would_you_like_to", ". Vil du erstatte den eksisterende filen?"},
		{"The_folder_already", "Mappen inneholder allerede en fil med navnet "},
		{"Exit", "Avslutt"},
		{"Spire_Message", "Spire-melding"},
		{"The_print_engine_and", "Det er ikke samsvar mellom utskriftsmotorens versjon og versjonen av Spire-applikasjonen." +
				"Avinstaller den gjeldende applikasjonen og installer Spire- applikasjon ", "som passer til den tilkoblede utskriftsmotoren. "},
		{"Job_file", "Jobbfil"},
		{"Export", "Eksporter"},
		{"Export_as_PDF2GO", " Eksporter som PDF2GO"},
		{"OK", "OK"},
		{"All_Booklets", "Alle hefter"},
		{"Booklet_Range_", "Hefteintervall:"},
		{"Print_Optimized", "Utskriftsoptimert"},    
		{"Screen_Optimized", "Skjermoptimert"},    
		{"Retrieve", "Hent"},
		{"spire_Message_Content","" +
				" Det er ikke samsvar mellom utskriftsmotorens versjon og versjonen av Spire-applikasjonen." +
				" Avinstaller den gjeldende applikasjonen og installer Spire-applikasjonen som er i samsvar med" +
		" utskriftsmotoren du er koblet til."},
		{"spire_Message","Spire-melding"},
		{"Exit", "Avslutt"},
		{"Open","Åpne"},
		{"Close","Lukk"},
		{"Archive_job","Arkiver jobb"},
		{"PDF2Go","PDF2GO"},
		{"Insite","Insite"},	 
		{"Items_","Elementer"},
		{"file","fil"},
		{"Cabinet_files","Kabinettfiler"}
	};

	@Override
	public Object[][] getContents() {
		// Returns that same array on every call rather than a copy, so any change to it by a
		// caller is seen by every later lookup.
		return contents;
	}
}
