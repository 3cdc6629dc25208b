/*
 * Supplies Norwegian text for the shared GUI utilities, including dialog buttons, a date picker,
 * file chooser labels and network folder connection messages. Lookup keys stay constant across
 * languages. The only data is the static contents table, which getContents hands to the
 * SpireResourceBundle class it extends. The key list matches the other GuiUtilsRes bundles in this
 * package, so keys have to change in all of them together.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This class is the Norwegian resource bundle for spire gui utilities.
 */
public class GuiUtilsRes_no_NO  extends SpireResourceBundle{

	/**
	 * Rows are {key, Norwegian text} pairs of exactly two strings. The array is built as
	 * String[][] behind an Object[][] type, so a non-String written into it at run time throws
	 * ArrayStoreException. Both Cancel and Abort map to "Avbryt", so those two buttons show the
	 * same word in this locale. Months are lowercase full names and weekdays three-letter forms
	 * such as "søn" for sunday. Keys from Files_of_type to select_date occur twice with the same
	 * value, so a changed translation must be applied to both rows.
	 */
	static final Object[][] 	contents= new String[][]{
		  {"OK","OK"},
	      {"No","Nei"},
	      {"Yes","Ja"},
	      {"Cancel","Avbryt"},
	      {"Continue","Fortsett"},
	      {"Abort","Avbryt"},
	      {"Message","Melding"},
	      {"Select_an_Option","Velg et alternativ"},
	      {"Input","Inndata"},
	      {"january","januar"},
    	  {"february","februar"},
	      {"march","mars"},
	      {"april","april"},
	      {"may","mai"},
	      {"june","juni"},
	      {"july","juli"},
	      {"august","august"},
	      {"september","september"},
	      {"october","oktober"},
	      {"november","november"},
	      {"december","desember"},
	      {"sunday","søn"},
	      {"monday","man"},
	      {"tuesday","tir"},
	      {"wednesday","ons"},
	      {"thursday","tor"},
	      {"friday","fre"},
	      {"saturday","lør"},
	      {"Name","Navn"},
	      {"Date","Dato"},
	      {"Size","Størrelse"},
	      {"Type","Type"},
	      {"Details","Detaljer"},
	      {"Thumbnails","Miniatyrer"},
	      {"Files_of_type","Filer av typen:"},
	      {"Look_in","Se i:"},
	      {"Open","Åpne"},
	      {"Close","Lukk"},
	      {"Choose","Velg"},
	      {"Save","Lagre"},
	      {"File_Name","Filnavn:"},
	      {"New","Ny"},
	      {"Failed_To_Create_Folder","Kunne ikke opprette mappe"},
	      {"Error","Feil"},
	      {"Enter_new_folder_name","Skriv inn nytt navn på mappe"},
	      {"Create_New_Folder","Opprett ny mappe"},
	      {"Archive_job","Arkiver jobb"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
      	  {"Browse","Bla gjennom"},
	      {"select_date","Velg dato"}, 
	      {"Add","Legg til"},
	      {"Delete","Slett"},
	      {"Move","Flytt"},
	      {"left","venstre"},
	      {"right","høyre"},
	      
		  {"Files_of_type","Filer av typen:"},
	      {"Look_in","Se i:"},
	      {"Open","Åpne"},
	      {"Close","Lukk"},
	      {"Choose","Velg"},
	      {"Save","Lagre"},
	      {"File_Name","Filnavn:"},
	      {"New","Ny"},
	      {"Failed_To_Create_Folder","Kunne ikke opprette mappe"},
	      {"Error","Feil"},
	      {"Enter_new_folder_name","Skriv inn nytt navn på mappe"},
	      {"Create_New_Folder","Opprett ny mappe"},
	      {"Archive_job","Arkiver jobb"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
      	  {"Browse","Bla gjennom"},
	      {"select_date","Velg dato"}, 
	      {"Password","Passord:"},
	      {"Type4Digits","Skriv inn 4 tall til passord"},
	      {"IllegalPassword","Passordet er ugyldig"},
	      {"Secure_Printing","Sikker utskrift"},
	      {"network_error","Nettverksfeil"},
	      {"authentication_error","Godkjenningsfeil"},
	      {"selected_path_is_not_legal","Den valgte banen er ikke et gyldig mappenavn."},
	      {"no_network_provider","Ingen nettverksleverandører godtok den oppgitte nettverksbanen."},
	      {"illegal_user_name","Ugyldig brukernavn og/eller passord. Vennligst prøv igjen."},
	      {"selected_folder_not_exists","Den valgte mappen eksisterer ikke eller får ikke tilgang."},
	      {"user_name_","Brukernavn:"},
	      {"password_","Passord:"},
	      {"connect_to","Koble til"},
	      {"connecting_to","Kobler til"},
	  };         
    
    /**
     * Returns the static table by reference. Writing into the returned rows changes the Norwegian
     * text for every user of this bundle.
     */
    public Object[][] getContents(){
        return contents; 
    }
}
