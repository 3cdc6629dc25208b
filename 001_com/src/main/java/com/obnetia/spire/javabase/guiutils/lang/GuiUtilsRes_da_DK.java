/*
 * Danish text for the shared dialog strings: button captions, month names, short weekday names,
 * file chooser labels, a four-digit password prompt for secure printing, and errors and labels for
 * connecting to a network folder. Each row pairs a key with its display text, and getContents
 * hands the whole table to callers. The file chooser keys from Files_of_type through select_date
 * appear twice. Both copies carry identical text, so a lookup gets the same string whichever copy
 * it reads.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * 'Password' and 'password_' are separate keys that carry the same text, "Adgangskode:". Editing
 * one of them leaves the other unchanged.
 */
public class GuiUtilsRes_da_DK extends SpireResourceBundle {

   /**
    * The table is created as String[][] but typed Object[][]. Every row is {key, text}, and
    * storing a non-String into a row throws ArrayStoreException at run time. Because the field is
    * static, every instance of this class shares this one table.
    */
   static final Object[][] contents = new String[][] {
         { "OK", "OK" },
         { "No", "Nej" },
         { "Yes", "Ja" },
         { "Cancel", "Annuller" },
         { "Continue", "Fortsæt" },
         { "Abort", "Afbryd" },
         { "Message", "Meddelelse" },
         { "Select_an_Option", "Vælg en indstilling" },
         { "Input", "Input" },

         { "january", "Januar" },
         { "february", "Februar" },
         { "march", "Marts" },
         { "april", "April" },
         { "may", "Maj" },
         { "june", "Juni" },
         { "july", "Juli" },
         { "august", "August" },
         { "september", "September" },
         { "october", "Oktober" },
         { "november", "November" },
         { "december", "December" },
         { "sunday", "Søn" },
         { "monday", "Man" },
         { "tuesday", "Tir" },
         { "wednesday", "Ons" },
         { "thursday", "Tor" },
         { "friday", "fre" },
         { "saturday", "Lør" },

         { "Name", "Navn" },
         { "Date", "Dato" },
         { "Size", "Størrelse" },
         { "Type", "Type" },
         { "Details", "Detaljer" },
         { "Thumbnails", "Miniaturer" },

         { "Files_of_type", "Filtype:" },
         { "Look_in", "Søg i:" },
         { "Open", "Åbn" },
         { "Close", "Luk" },
         { "Choose", "Vælg" },
         { "Save", "Gem" },
         { "File_Name", "Filnavn:" },
         { "New", "Ny" },
         { "Failed_To_Create_Folder", "Kunne ikke oprette mappe" },
         { "Error", "Fejl" },
         { "Enter_new_folder_name", "Indtast nyt mappenavn" },
         { "Create_New_Folder", "Opret ny mappe" },
         { "Archive_job", "Arkivjob" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "Insite" },

         { "Browse", "Gennemse" },
         { "select_date", "Vælg dato" },
         { "Add", "Tilføj" },
         { "Delete", "Slet" },
         { "Move", "Flyt" },
         { "left", "venstre" },
         { "right", "højre" },

         { "Files_of_type", "Filtype:" },
         { "Look_in", "Søg i:" },
         { "Open", "Åbn" },
         { "Close", "Luk" },
         { "Choose", "Vælg" },
         { "Save", "Gem" },
         { "File_Name", "Filnavn:" },
         { "New", "Ny" },
         { "Failed_To_Create_Folder", "Kunne ikke oprette mappe" },
         { "Error", "Fejl" },
         { "Enter_new_folder_name", "Indtast nyt mappenavn" },
         { "Create_New_Folder", "Opret ny mappe" },
         { "Archive_job", "Arkivjob" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "Insite" },

         { "Browse", "Gennemse" },
         { "select_date", "Vælg dato" },

         { "Password", "Adgangskode:" },
         { "Type4Digits", "Adgangskoden skal være på 4 cifre" },
         { "IllegalPassword", "Adgangskoden er ugyldig" },
         { "Secure_Printing", "Sikker udskrivning" },

         { "network_error", "Netværksfejl" },
         { "authentication_error", "Godkendelsesfejl" },
         { "selected_path_is_not_legal", "Den valgte sti er ikke et gyldigt mappenavn." },
         { "no_network_provider", "Ingen netværksudbyder accepterede den angivne netværkssti." },
         { "illegal_user_name", "Ugyldigt brugernavn og/eller ugyldig adgangskode. Forsøg igen." },
         { "selected_folder_not_exists", "Den valgte mappe findes ikke, eller der er ikke adgang til den." },
         { "user_name_", "Brugernavn:" },
         { "password_", "Adgangskode:" },
         { "connect_to", "Opret forbindelse til" },
         { "connecting_to", "Opretter forbindelse til" }
   };

   /**
    * Returns the static array itself rather than a copy. A caller that overwrites a row therefore
    * changes the text that every later lookup through this class sees.
    */
   public Object[][] getContents() {
      return contents;
   }

}
