/*
 * Provides the Swedish text for the workspace utility dialogs as a static table of key and
 * translation pairs handed out by getContents. Its keys are the same identifiers used by the other
 * locale files in this package.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class WorkspaceutilsRes_sv_SE extends SpireResourceBundle {

/**
 * Backed by a String[][], so only strings can be stored in its rows without an
 * ArrayStoreException. The Exit key occurs twice with the same text. Unlike the other locale
 * files, the The_print_engine_and row here has just two elements, with the whole message in one
 * string. Padding spaces in values like Fel and finns inte! are deliberate parts of the text.
 */
static final Object[][] contents=new String[][]{
{"Cabinet_file"                      ,"Kabinettfil"},
{"Cancel"                      ,"Avbryt"},
{"Archive"                      ,"Arkivera"},
{"Name_"                      ,"Namn:"},
{"Error"                      ,"Fel "},
{"does_not_exist_"                      ,"  finns inte!  "},
{"Directory"                      ," Katalog  "},
{"Confirm_file_replace"                      ,"Bekräfta ersättning av fil "},
{"_Would_you_like_to"                      ,". Vill du ersätta den befintliga filen?"},
{"The_folder_already"                      ,"Mappen innehåller redan en fil som heter "},
{"Exit"                      ,"Avsluta"},
{"Spire_Message"                      ,"Spire-meddelande"},
{"The_print_engine_and"                      ,"Utskriftsmotorn och Spire-programmets version matchar inte.Avinstallera det befintliga programmet och installera Spire som matchar din anslutna utskriftsmotor. "},
{"Job_file"                      ,"Jobbfil"},
{"Export"                      ,"Exportera"},
{"Export_as_PDF2GO"                      ," Exportera som PDF2GO"},
{"OK"                      ,"OK"},
{"All_Booklets"                      ,"Alla broschyrer"},
{"Booklet_Range_"                      ,"Broschyrintervall:"},
{"Print_Optimized"                      ,"Skriv ut optimerat"},
{"Screen_Optimized"                      ,"Skärmen optimerad"},
{"Retrieve"                      ,"Hämta"},
{"spire_Message_Content"                      ," Utskriftsmotorn och Spire-programmets version matchar inte. Avinstallera det aktuella programmet och installera det Spire-program som matchar din anslutna utskriftsmotor."},
{"spire_Message"                      ,"Spire-meddelande"},
{"Exit"                      ,"Avsluta"},
{"Open"                      ,"Öppna"},
{"Close"                      ,"Stäng"},
{"Archive_job"                      ,"Arkivera jobb"},
{"PDF2Go"                      ,"PDF2GO"},
{"Insite"                      ,"InSite"},
{"Items_"                      ,"Poster"},
{"file"                      ,"fil"},
{"Cabinet_files"                      ,"Kabinettfiler"},
};

	/**
	 * Returns the shared static table directly, so a change made through the returned array alters
	 * the text for all later callers.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
