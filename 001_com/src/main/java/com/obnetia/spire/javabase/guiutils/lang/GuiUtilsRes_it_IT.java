/*
 * Holds the Italian strings for the shared GUI utilities: confirmation and message dialog buttons,
 * month and weekday names for date selection, file chooser labels, and the messages shown while
 * connecting to a network folder. Everything lives in the static contents table. getContents
 * exposes that table to the SpireResourceBundle superclass, which is where the class's behaviour
 * comes from. The keys are the ones used by the other language bundles shown alongside it, so a
 * new key has to be added to each of them.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This class is the Italian resource bundle for spire gui utilities.
 */
public class GuiUtilsRes_it_IT  extends SpireResourceBundle{

	/**
	 * Every entry is a two-element {key, Italian text} row. Because the array object is a
	 * String[][] behind an Object[][] type, a non-String element stored into it at run time fails
	 * with ArrayStoreException. Months are full names, for example "Gennaio" for january, and
	 * weekdays are three-letter forms such as "Dom" for sunday. Prompt labels like "Cerca in:" and
	 * "Nome file:" include their own colon. The rows from Files_of_type to select_date repeat
	 * earlier rows word for word, so a changed translation must be changed in both places.
	 */
	static final Object[][] 	contents= new String[][]{
		  {"OK","OK"},
	      {"No","No"},
	      {"Yes","Sì"},
	      {"Cancel","Annulla"},
	      {"Continue","Continua"},
	      {"Abort","Interrompi"},
	      {"Message","Messaggio"},
	      {"Select_an_Option","Selezionare un'opzione"},
	      {"Input","Input"},
	      {"january","Gennaio"},
    	  {"february","Febbraio"},
	      {"march","Marzo"},
	      {"april","Aprile"},
	      {"may","Maggio"},
	      {"june","Giugno"},
	      {"july","Luglio"},
	      {"august","Agosto"},
	      {"september","Settembre"},
	      {"october","Ottobre"},
	      {"november","Novembre"},
	      {"december","Dicembre"},
	      {"sunday","Dom"},
	      {"monday","Lun"},
	      {"tuesday","Mar"},
	      {"wednesday","Mer"},
	      {"thursday","Gio"},
	      {"friday","Ven"},
	      {"saturday","Sab"},
	      {"Name","Nome"},
	      {"Date","Data"},
	      {"Size","Dimensioni"},
	      {"Type","Tipo"},
	      {"Details","Dettagli"},
	      {"Thumbnails","Miniature"},
	      {"Files_of_type","File di tipo:"},
	      {"Look_in","Cerca in:"},
	      {"Open","Apri"},
	      {"Close","Chiudi"},
	      {"Choose","Scegli"},
	      {"Save","Salva"},
	      {"File_Name","Nome file:"},
	      {"New","Nuovo"},
	      {"Failed_To_Create_Folder","Impossibile creare la cartella"},
	      {"Error","Errore"},
	      {"Enter_new_folder_name","Immettere il nuovo nome cartella"},
	      {"Create_New_Folder","Crea nuova cartella"},
	      {"Archive_job","Archivia lavoro"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
    	  {"Browse","Sfoglia"},
	      {"select_date","Seleziona data"}, 
	      {"Add","Aggiungi"},
	      {"Delete","Elimina"},
	      {"Move","Sposta"},
	      {"left","a sinistra"},
	      {"right","a destra"},
	      
		  {"Files_of_type","File di tipo:"},
	      {"Look_in","Cerca in:"},
	      {"Open","Apri"},
	      {"Close","Chiudi"},
	      {"Choose","Scegli"},
	      {"Save","Salva"},
	      {"File_Name","Nome file:"},
	      {"New","Nuovo"},
	      {"Failed_To_Create_Folder","Impossibile creare la cartella"},
	      {"Error","Errore"},
	      {"Enter_new_folder_name","Immettere il nuovo nome cartella"},
	      {"Create_New_Folder","Crea nuova cartella"},
	      {"Archive_job","Archivia lavoro"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
    	  {"Browse","Sfoglia"},
	      {"select_date","Seleziona data"}, 
	      {"Password","Password:"},
	      {"Type4Digits","Per la password digitare 4 cifre"},
	      {"IllegalPassword","La password non è valida"},
	      {"Secure_Printing","Stampa sicura"},
	      {"network_error","Errore di rete"},
	      {"authentication_error","Errore di autenticazione"},
	      {"selected_path_is_not_legal","Il percorso selezionato non è un nome cartella valido."},
	      {"no_network_provider","Nessun provider di rete ha accettato il percorso di rete specificato."},
	      {"illegal_user_name","Il nome utente e/o la password non sono validi. Riprovare."},
	      {"selected_folder_not_exists","La cartella selezionata è inesistente oppure è impossibile accedervi."},
	      {"user_name_","Nome utente:"},
	      {"password_","Password:"},
	      {"connect_to","Connessione a"},
	      {"connecting_to","Connessione in corso"},
	  };         
    
    /**
     * Gives out the static table directly rather than a copy. A caller that modifies a row
     * therefore alters the Italian text seen by every other user of this class.
     */
    public Object[][] getContents(){
        return contents; 
    }
}
