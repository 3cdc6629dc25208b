/*
 * Maps fixed lookup keys to Finnish interface text for message dialogs, a date picker, a file
 * chooser and network-folder login prompts. The class has no logic of its own: one static table,
 * contents, is handed to the SpireResourceBundle it extends through getContents. A string can only
 * be found if its key appears in that table. The keys match the set used by the other GuiUtilsRes
 * bundles in this package, so a new key belongs in each of them.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This class is the Finnish resource bundle for spire gui utilities.
 */
public class GuiUtilsRes_fi_FI  extends SpireResourceBundle{

	/**
	 * Each row is a {key, translated text} pair, so every inner array must hold exactly two
	 * strings. The array is created as String[][] although it is typed Object[][], so storing a
	 * non-String value into it at run time would throw ArrayStoreException. Month keys map to full
	 * capitalised names and weekday keys to two-letter abbreviations, for example sunday to "Su".
	 * Label values such as "Kohde:" already end in a colon. The keys from Files_of_type to
	 * select_date appear twice with the same text, so an edit to one of them must be made in both
	 * rows to keep them equal.
	 */
	static final Object[][] 	contents= new String[][]{
		  {"OK","OK"},
	      {"No","Ei"},
	      {"Yes","Kyllä"},
	      {"Cancel","Peruuta"},
	      {"Continue","Jatka"},
	      {"Abort","Keskeytä"},
	      {"Message","Viesti"},
	      {"Select_an_Option","Valitse asetus"},
	      {"Input","Syöte"},
	      {"january","Tammikuu"},
          {"february","Helmikuu"},
	      {"march","Maaliskuu"},
	      {"april","Huhtikuu"},
	      {"may","Toukokuu"},
	      {"june","Kesäkuu"},
	      {"july","Heinäkuu"},
	      {"august","Elokuu"},
	      {"september","Syyskuu"},
	      {"october","Lokakuu"},
	      {"november","Marraskuu"},
	      {"december","Joulukuu"},
	      {"sunday","Su"},
	      {"monday","Ma"},
	      {"tuesday","Ti"},
	      {"wednesday","Ke"},
	      {"thursday","To"},
	      {"friday","Pe"},
	      {"saturday","La"},
	      {"Name","Nimi"},
	      {"Date","Päiväys"},
	      {"Size","Koko"},
	      {"Type","Tyyppi"},
	      {"Details","Tiedot"},
	      {"Thumbnails","Pikkukuvat"},
    	  {"Files_of_type","Tiedostojen tyyppi:"},
	      {"Look_in","Kohde:"},
	      {"Open","Avaa"},
	      {"Close","Sulje"},
	      {"Choose","Valitse"},
	      {"Save","Tallenna"},
	      {"File_Name","Tiedostonimi:"},
	      {"New","Uusi"},
	      {"Failed_To_Create_Folder","Kansion luonti epäonnistui"},
	      {"Error","Virhe"},
	      {"Enter_new_folder_name","Kirjoita uusi kansion nimi:"},
	      {"Create_New_Folder","Luo uusi kansio"},
	      {"Archive_job","Arkistoi työ"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
      	  {"Browse","Selaa"},
	      {"select_date","Valitse päiväys"}, 
	      {"Add","Lisää"},
	      {"Delete","Poista"},
	      {"Move","Siirrä"},
	      {"left","vasemmalle"},
	      {"right","oikealle"},
	      
		  {"Files_of_type","Tiedostojen tyyppi:"},
	      {"Look_in","Kohde:"},
	      {"Open","Avaa"},
	      {"Close","Sulje"},
	      {"Choose","Valitse"},
	      {"Save","Tallenna"},
	      {"File_Name","Tiedostonimi:"},
	      {"New","Uusi"},
	      {"Failed_To_Create_Folder","Kansion luonti epäonnistui"},
	      {"Error","Virhe"},
	      {"Enter_new_folder_name","Kirjoita uusi kansion nimi:"},
	      {"Create_New_Folder","Luo uusi kansio"},
	      {"Archive_job","Arkistoi työ"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
      	  {"Browse","Selaa"},
	      {"select_date","Valitse päiväys"}, 
	      {"Password","Salasana:"},
	      {"Type4Digits","Kirjoita salasanaksi neljä numeroa"},
	      {"IllegalPassword","Salasana ei kelpaa"},
	      {"Secure_Printing","Turvallinen tulostus"},
	      {"network_error","Verkkovirhe"},
	      {"authentication_error","Todennusvirhe"},
	      {"selected_path_is_not_legal","Valittu polku ei ole kelvollinen kansion nimi."},
	      {"no_network_provider","Yksikään verkkopalvelun tarjoaja ei hyväksynyt annettua verkkopolkua."},
	      {"illegal_user_name","Käyttäjänimi ja/tai salasana ei kelpaa. Yritä uudelleen."},
	      {"selected_folder_not_exists","Valittua kansiota ei ole olemassa tai sitä ei voi käyttää."},
	      {"user_name_","Käyttäjänimi:"},
	      {"password_","Salasana:"},
	      {"connect_to","Muodosta yhteys kohteeseen"},
	      {"connecting_to","Muodostetaan yhteyttä kohteeseen"},
	  };         
    
    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into a row
     * changes that text for every instance of this locale's bundle.
     */
    public Object[][] getContents(){
        return contents; 
    }
}
