/*
 * Provides the Dutch text that the GUI utility components look up by key for dialog buttons, date
 * selection, file browsing and network folder authentication. The class keeps no state besides the
 * static contents table. getContents returns that table to the SpireResourceBundle parent. It uses
 * the same key list as the other locale bundles in this package, so keys must be added or renamed
 * in all of them together.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class is the Nederlands resource bundle for spire gui utilities.
 */
public class GuiUtilsRes_nl_NL  extends SpireResourceBundle{

	/**
	 * Each row pairs one key with its Dutch text, and each inner array holds exactly two strings.
	 * The array is really a String[][] although it is typed Object[][], so storing any non-String
	 * into it raises ArrayStoreException. Month names are lowercase, for example "januari".
	 * Weekday abbreviations differ in length, such as "ma" for monday and "vrij" for friday. The
	 * Insite key maps to "InSite" here, with a capital S. The keys Files_of_type through
	 * select_date appear a second time with identical text, so both rows need the same edit.
	 */
	static final Object[][] 	contents= new String[][]{
		  {"OK","OK"},
	      {"No","Nee"},
	      {"Yes","Ja"},
	      {"Cancel","Annuleren"},
	      {"Continue","Doorgaan"},
	      {"Abort","Afbreken"},
	      {"Message","Bericht"},
	      {"Select_an_Option","Een optie selecteren"},
	      {"Input","Invoer"},
	      {"january","januari"},
    	  {"february","februari"},
	      {"march","maart"},
	      {"april","april"},
	      {"may","mei"},
	      {"june","juni"},
	      {"july","juli"},
	      {"august","augustus"},
	      {"september","september"},
	      {"october","oktober"},
	      {"november","november"},
	      {"december","december"},
	      {"sunday","zon"},
	      {"monday","ma"},
	      {"tuesday","di"},
	      {"wednesday","woe"},
	      {"thursday","do"},
	      {"friday","vrij"},
	      {"saturday","zat"},
	      {"Name","Naam"},
	      {"Date","Datum"},
	      {"Size","Grootte"},
	      {"Type","Type"},
	      {"Details","Details"},
	      {"Thumbnails","Miniaturen"},
	      {"Files_of_type","Bestandstype:"},
	      {"Look_in","Zoeken in:"},
	      {"Open","Openen"},
	      {"Close","Sluiten"},
	      {"Choose","Kiezen"},
	      {"Save","Opslaan"},
	      {"File_Name","Bestandsnaam:"},
	      {"New","Nieuw"},
	      {"Failed_To_Create_Folder","Map kon niet worden gemaakt"},
	      {"Error","Fout"},
	      {"Enter_new_folder_name","Nieuwe mapnaam invoeren"},
	      {"Create_New_Folder","Nieuwe map maken"},
	      {"Archive_job","Job archiveren"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","InSite"},
	      {"Browse","Bladeren"},
	      {"select_date","Datum selecteren"}, 
	      {"Add","Toevoegen"},
	      {"Delete","Verwijderen"},
	      {"Move","Verplaatsen"},
	      {"left","links"},
	      {"right","rechts"},
	      
		  {"Files_of_type","Bestandstype:"},
	      {"Look_in","Zoeken in:"},
	      {"Open","Openen"},
	      {"Close","Sluiten"},
	      {"Choose","Kiezen"},
	      {"Save","Opslaan"},
	      {"File_Name","Bestandsnaam:"},
	      {"New","Nieuw"},
	      {"Failed_To_Create_Folder","Map kon niet worden gemaakt"},
	      {"Error","Fout"},
	      {"Enter_new_folder_name","Nieuwe mapnaam invoeren"},
	      {"Create_New_Folder","Nieuwe map maken"},
	      {"Archive_job","Job archiveren"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","InSite"},
	      {"Browse","Bladeren"},
	      {"select_date","Datum selecteren"}, 
	      {"Password","Wachtwoord:"},
	      {"Type4Digits","Gebruik 4 tekens in het wachtwoord"},
	      {"IllegalPassword","Het wachtwoord is onjuist"},
	      {"Secure_Printing","Veilig afdrukken"},
	      {"network_error","Netwerkfout"},
	      {"authentication_error","Verificatiefout"},
	      {"selected_path_is_not_legal","Geselecteerde pad is geen toegestane mapnaam."},
	      {"no_network_provider","Het opgegeven netwerkpad is door geen enkele netwerkprovider geaccepteerd."},
	      {"illegal_user_name","Gebruikersnaam en/of wachtwoord onjuist. Probeer het nogmaals."},
	      {"selected_folder_not_exists","Geselecteerde map bestaat niet of is niet toegankelijk."},
	      {"user_name_","Gebruikersnaam:"},
	      {"password_","Wachtwoord:"},
	      {"connect_to","Verbinden met"},
	      {"connecting_to","Verbinding wordt gemaakt met"},
	  };         
    
    /**
     * Returns the one shared static array, not a copy. Any change made through the result
     * therefore applies to the Dutch strings for all instances.
     */
    public Object[][] getContents(){
        return contents; 
    }
}
