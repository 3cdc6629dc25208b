/*
 * Gives the Dutch display strings for the workspace utility dialogs and messages, pairing each key
 * from the English table with its translation in one static table. Values keep their exact
 * spacing; for example, Directory has one leading and two trailing spaces, so trimming them
 * changes the shown text. Exit is listed twice with the same text Afsluiten, so either row gives
 * the same result.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Netherlands Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_nl_NL extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Dutch language */
	static final Object[][] contents = new String[][] {
			{"Cabinet_file", "Cabinetbestand"},
			{"Cancel", "Annuleren"},
			{"Archive", "Archief"},	 
			{"Name_", "Naam:"},
			{"Error", "Fout "},	 
			{"does_not_exist_", "  bestaat niet  "},
			{"Directory", " Directory  "},
			{"Confirm_file_replace", "Bestand vervangen bevestigen "},
			{"_Would_you_like_to", ". Wilt u het bestaande bestand vervangen?"},
			{"The_folder_already", "De map bevat al een bestand met de naam "},
			{"Exit", "Afsluiten"},
			{"Spire_Message", "Spire-bericht"},
			{"The_print_engine_and", "De versie van de printengine en de Spire-toepassing komen niet overeen." +
					"Verwijder de huidige toepassing en installeer de Spire- -toepassing ", "die met de aangesloten printengine overeenkomt. "},
			{"Job_file", "Jobbestand"},
			{"Export", "Exporteren"},
			{"Export_as_PDF2GO", " Als PDF2GO exporteren"},
			{"OK", "OK"},
			{"All_Booklets", "Alle katernen"},
			{"Booklet_Range_", "Bereik katernen:"},
			{"Print_Optimized", "Afdruk geoptimaliseerd"},    
			{"Screen_Optimized", "Rasteren geoptimaliseerd"},    
			{"Retrieve", "Ophalen"},
			{"spire_Message_Content","" +
					" De versie van de printengine en de Spire-toepassing komen niet overeen. Verwijder de" +
					" huidige toepassing en installeer de Spire-toepassing die met uw aangesloten printengine overeenkomt."},
					{"spire_Message","Spire-bericht"},
					{"Exit", "Afsluiten"},
					{"Open","Openen"},
					{"Close","Sluiten"},
					{"Archive_job","Job archiveren"},
					{"PDF2Go","PDF2GO"},
					{"Insite","InSite"},
					{"Items_","Items"},
					{"file","bestand"},
					{"Cabinet_files","Cabinetbestanden"}
	};

	@Override
	public Object[][] getContents() {
		// Returns the one static array, not a copy, so callers share it and a change made by one
		// reaches every later lookup in this locale.
		return contents;
	}
}
