/*
 * Supplies Italian text for the shared GUI utilities as a fixed table of key/value string pairs,
 * handed to the superclass through getContents. The keys are the same set used by the other
 * language tables: dialog buttons and titles, month names, short weekday names, file-chooser
 * labels and a date prompt.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - Italian
 *
 */
public class GuiUtilsRes_it_IT extends SpireResourceBundle
{
   /**
    * Each row is {key, Italian text}. Although the field is typed Object[][], the array is a
    * String[][], so storing any other kind of object in it throws ArrayStoreException. The letter
    * ì in the "Yes" text is written directly, so the compiler must read this file with an encoding
    * that holds it. The second run, from "Files_of_type" to "Browse", repeats sixteen earlier keys
    * with identical text. The "Error" value ends with a space, which callers get as written.
    */
   static final Object[][] contents = new String[][]
   {
      {"OK", "OK"},
      {"No", "No"},
      {"Yes", "Sì"},
      {"Cancel", "Annulla"},
      {"Continue", "Continua"},
      {"Abort", "Interrompi"},
      {"Message", "Messaggio"},
      {"Select_an_Option", "Selezionare un'opzione"},
      {"Input", "Input"},
      {"january", "Gennaio"},
      {"february", "Febbraio"},
      {"march", "Marzo"},
      {"april", "Aprile"},
      {"may", "Maggio"},
      {"june", "Giugno"},
      {"july", "Luglio"},
      {"august", "Agosto"},
      {"september", "Settembre"},
      {"october", "Ottobre"},
      {"november", "Novembre"},
      {"december", "Dicembre"},
      {"sunday", "Dom"},
      {"monday", "Lun"},
      {"tuesday", "Mar"},
      {"wednesday", "Mer"},
      {"thursday", "Gio"},
      {"friday", "Ven"},
      {"saturday", "Sab"},
      {"Name", "Nome"},
      {"Date", "Data"},
      {"Size", "Dimensioni"},
      {"Type", "Tipo"},
      {"Details", "Dettagli"},
      {"Thumbnails", "Miniature"},
      {"Files_of_type", "File di tipo:"},
      {"Look_in", "Cerca in:"},
      {"Open", "Apri"},
      {"Close", "Chiudi"},
      {"Choose", "Scegli"},
      {"Save","Salva"},
      {"File_Name","Nome file:"},
      {"New", "Nuovo"},
      {"Failed_To_Create_Folder", "Creazione cartella non riuscita"},
      {"Error", "Errore "},
      {"Enter_new_folder_name","Immetti nuovo nome cartella"},
      {"Create_New_Folder", "Crea nuova cartella"},
      {"Archive_job", "Archivia job"},
      {"PDF2Go", "PDF2GO"},
      {"Insite", "Insite"},
      {"Browse", "Sfoglia"},
      {"Files_of_type", "File di tipo:"},
      {"Look_in", "Cerca in:"},
      {"Open", "Apri"},
      {"Close", "Chiudi"},
      {"Choose", "Scegli"},
      {"Save","Salva"},
      {"File_Name","Nome file:"},
      {"New", "Nuovo"},
      {"Failed_To_Create_Folder", "Creazione cartella non riuscita"},
      {"Error", "Errore "},
      {"Enter_new_folder_name","Immetti nuovo nome cartella"},
      {"Create_New_Folder", "Crea nuova cartella"},
      {"Archive_job", "Archivia job"},
      {"PDF2Go", "PDF2GO"},
      {"Insite", "Insite"},
      {"Browse", "Sfoglia"},
        {"select_date","Seleziona data"}
   };

   /**
    * Returns the static table itself rather than a copy, so the same array is shared by every
    * instance and by every caller.
    */
   public Object [][] getContents()
   {
      // No per-instance state affects the result.
      return contents;
   }
}
