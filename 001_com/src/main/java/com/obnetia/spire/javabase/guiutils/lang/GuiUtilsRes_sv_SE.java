/*
 * Supplies the Swedish (Sweden) texts for the GUI utilities as a bundle class whose getContents
 * returns a fixed table of key and translation pairs. Keys cover dialog buttons, month and weekday
 * names, file chooser labels, and password and network messages, and each value is the Swedish
 * string shown to the user. Month keys map to full lowercase names, while weekday keys map to
 * three-letter abbreviations such as sön and mån.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class GuiUtilsRes_sv_SE extends SpireResourceBundle {

    /**
     * Each row is a key followed by its Swedish text. The array is created as String[][], so
     * writing a non-String value into a row throws ArrayStoreException even though the declared
     * type is Object[][]. The entries from Files_of_type through select_date appear twice with
     * identical values, so either row yields the same text.
     */
    static final Object[][] contents = new String[][] {
    { "OK", "OK" },
    { "No", "Nej" },
    { "Yes", "Ja" },
    { "Cancel", "Avbryt" },
    { "Continue", "Fortsätt" },
    { "Abort", "Avbryt" },
    { "Message", "Meddelande" },
    { "Select_an_Option", "Välj ett alternativ" },
    { "Input", "Indata" },
    { "january", "januari" },
    { "february", "februari" },
    { "march", "mars" },
    { "april", "april" },
    { "may", "maj" },
    { "june", "juni" },
    { "july", "juli" },
    { "august", "augusti" },
    { "september", "september" },
    { "october", "oktober" },
    { "november", "november" },
    { "december", "december" },
    { "sunday", "sön" },
    { "monday", "mån" },
    { "tuesday", "tis" },
    { "wednesday", "ons" },
    { "thursday", "tor" },
    { "friday", "fre" },
    { "saturday", "lör" },
    { "Name", "Namn" },
    { "Date", "Datum" },
    { "Size", "Storlek" },
    { "Type", "Typ" },
    { "Details", "Information" },
    { "Thumbnails", "Miniatyrer" },
    { "Files_of_type", "Filer av typen:" },
    { "Look_in", "Sök i:" },
    { "Open", "Öppna" },
    { "Close", "Stäng" },
    { "Choose", "Välj" },
    { "Save", "Spara" },
    { "File_Name", "Filnamn:" },
    { "New", "Ny" },
    { "Failed_To_Create_Folder", "Kunde inte skapa mapp" },
    { "Error", "Fel" },
    { "Enter_new_folder_name", "Ange nytt mappnamn" },
    { "Create_New_Folder", "Skapa ny mapp" },
    { "Archive_job", "Arkivera jobb" },
    { "PDF2Go", "PDF2GO" },
    { "Insite", "InSite" },
    { "Browse", "Bläddra" },
    { "select_date", "Välj datum" },
    { "Add", "Lägg till" },
    { "Delete", "Radera" },
    { "Move", "Flytta" },
    { "left", "vänster" },
    { "right", "höger" },
    { "Files_of_type", "Filer av typen:" },
    { "Look_in", "Sök i:" },
    { "Open", "Öppna" },
    { "Close", "Stäng" },
    { "Choose", "Välj" },
    { "Save", "Spara" },
    { "File_Name", "Filnamn:" },
    { "New", "Ny" },
    { "Failed_To_Create_Folder", "Kunde inte skapa mapp" },
    { "Error", "Fel" },
    { "Enter_new_folder_name", "Ange nytt mappnamn" },
    { "Create_New_Folder", "Skapa ny mapp" },
    { "Archive_job", "Arkivera jobb" },
    { "PDF2Go", "PDF2GO" },
    { "Insite", "InSite" },
    { "Browse", "Bläddra" },
    { "select_date", "Välj datum" },
    { "Password", "Lösenord:" },
    { "Type4Digits", "Ange 4 siffror för lösenord" },
    { "IllegalPassword", "Lösenordet är ogiltigt" },
    { "Secure_Printing", "Säker utskrift" },
    { "network_error", "Nätverksfel" },
    { "authentication_error", "Autentiseringsfel" },
    { "selected_path_is_not_legal", "Den valda sökvägen är inte ett giltigt mappnamn." },
    { "no_network_provider", "Ingen nätverksleverantör accepterade den angivna nätverkssökvägen." },
    { "illegal_user_name", "Ogiltigt användarnamn och/eller lösenord. Försök igen." },
    { "selected_folder_not_exists", "Den valda mappen finns inte eller är inte tillgänglig." },
    { "user_name_", "Användarnamn:" },
    { "password_", "Lösenord:" },
    { "connect_to", "Anslut till" },
    { "connecting_to", "Ansluter till" }
    };

    /**
     * Returns the shared static table itself, not a copy, so any change a caller makes to a row is
     * seen by every later lookup through this class.
     */
    public Object[][]getContents() {
        return contents;
    }
}
