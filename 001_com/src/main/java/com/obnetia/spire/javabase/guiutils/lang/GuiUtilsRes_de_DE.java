/*
 * German text for the shared dialog strings: button captions, month names, two-letter weekday
 * names, file chooser labels, a four-digit password prompt for secure printing, and network-folder
 * connection errors and labels. Each row pairs a key with its display text, and getContents hands
 * the whole table to callers. The file chooser keys from Files_of_type through select_date appear
 * twice. Only Failed_To_Create_Folder differs between the copies, by a final period, so its shown
 * text depends on which copy the bundle base keeps.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Distinct keys may share one text: both 'Cancel' and 'Abort' map to "Abbrechen", and 'Password'
 * and 'password_' both map to "Kennwort:". Changing one of these entries does not change its twin.
 */
public class GuiUtilsRes_de_DE extends SpireResourceBundle {

   /**
    * The table is created as String[][] but typed Object[][]. Every row must stay a {key, text}
    * pair of Strings, since storing any other type into a row throws ArrayStoreException at run
    * time. Because the field is static, all instances of this class share one table.
    */
   static final Object[][] contents = new String[][] {
         { "OK", "OK" },
         { "No", "Nein" },
         { "Yes", "Ja" },
         { "Cancel", "Abbrechen" },
         { "Continue", "Weiter" },
         { "Abort", "Abbrechen" },
         { "Message", "Nachricht" },
         { "Select_an_Option", "Option auswählen" },
         { "Input", "Eingabe" },

         { "january", "Januar" },
         { "february", "Februar" },
         { "march", "März" },
         { "april", "April" },
         { "may", "Mai" },
         { "june", "Juni" },
         { "july", "Juli" },
         { "august", "August" },
         { "september", "September" },
         { "october", "Oktober" },
         { "november", "November" },
         { "december", "Dezember" },
         { "sunday", "So" },
         { "monday", "Mo" },
         { "tuesday", "Di" },
         { "wednesday", "Mi" },
         { "thursday", "Do" },
         { "friday", "Fr" },
         { "saturday", "Sa" },

         { "Name", "Name" },
         { "Date", "Datum" },
         { "Size", "Größe" },
         { "Type", "Typ" },
         { "Details", "Details" },
         { "Thumbnails", "Miniaturbilder" },

         { "Files_of_type", "Dateien vom Typ:" },
         { "Look_in", "Suchen in:" },
         { "Open", "Öffnen" },
         { "Close", "Schließen" },
         { "Choose", "Wählen" },
         { "Save", "Speichern" },
         { "File_Name", "Dateiname:" },
         { "New", "Neu" },
         { "Failed_To_Create_Folder", "Fehler beim Anlegen des Ordners" },
         { "Error", "Fehler" },
         { "Enter_new_folder_name", "Neuen Ordnernamen eingeben" },
         { "Create_New_Folder", "Neuen Ordner erstellen" },
         { "Archive_job", "Job archivieren" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "Insite" },

         { "Browse", "Durchsuchen" },
         { "select_date", "Datum auswählen" },
         { "Add", "Hinzufügen" },
         { "Delete", "Löschen" },
         { "Move", "Verschieben" },
         { "left", "links" },
         { "right", "rechts" },

         { "Files_of_type", "Dateien vom Typ:" },
         { "Look_in", "Suchen in:" },
         { "Open", "Öffnen" },
         { "Close", "Schließen" },
         { "Choose", "Wählen" },
         { "Save", "Speichern" },
         { "File_Name", "Dateiname:" },
         { "New", "Neu" },
         { "Failed_To_Create_Folder", "Fehler beim Anlegen des Ordners." },
         { "Error", "Fehler" },
         { "Enter_new_folder_name", "Neuen Ordnernamen eingeben" },
         { "Create_New_Folder", "Neuen Ordner erstellen" },
         { "Archive_job", "Job archivieren" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "Insite" },

         { "Browse", "Durchsuchen" },
         { "select_date", "Datum auswählen" },

         { "Password", "Kennwort:" },
         { "Type4Digits", "Geben Sie ein vierstelliges Kennwort ein" },
         { "IllegalPassword", "Das Kennwort ist ungültig." },
         { "Secure_Printing", "Sicheres Drucken" },

         { "network_error", "Netzwerkfehler" },
         { "authentication_error", "Authentifizierungsfehler" },
         { "selected_path_is_not_legal", "Der ausgewählte Pfad ist ein ungültiger Ordnername." },
         { "no_network_provider", "Der angegebene Netzwerkpfad wurde von keinem Netzwerkprovider akzeptiert." },
         { "illegal_user_name", "Benutzername und/oder Kennwort ist ungültig. Versuchen Sie es erneut." },
         { "selected_folder_not_exists", "Der ausgewählte Ordner ist nicht vorhanden, oder es besteht kein Zugriff darauf." },
         { "user_name_", "Benutzername:" },
         { "password_", "Kennwort:" },
         { "connect_to", "Verbinden mit" },
         { "connecting_to", "Es wird eine Verbindung hergestellt mit" }
   };

   /**
    * Hands out the static array itself, not a copy. Any write a caller makes into a row therefore
    * changes the text for every later lookup through this class.
    */
   public Object[][] getContents() {
      return contents;
   }

}
