/*
 * Supplies Swedish text for button captions, month and short weekday names, and file and folder
 * labels as a fixed table of key and text pairs. The array is created once when the class is
 * initialized. getContents, an override of a method that SpireResourceBundle declares, returns
 * that array to the parent whenever asked. No other fields or ordering rules exist.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Wrapper class that creates a ResourceBundle for Swedish strings.
 * <br><br>
 * The GuiUtils ResourceBundles provide hard-coded strings that are used in the GuiUtils project parts.
 * <br><br>
 * Locale: SWEDISH
 */
public class GuiUtilsRes_sv_SE extends SpireResourceBundle
{
    /**
     * Every inner array holds two strings: the key first and the Swedish text second, so "Close"
     * gives "Stäng". Because the object is a String[][] seen through an Object[][] field, putting
     * a non-String into it throws ArrayStoreException. The block from "Files_of_type" to "Browse"
     * is listed twice with matching text, so a change must be made in both places. Letters such as
     * ä and ö are typed directly, which ties correct text to compiling the file in its saved
     * encoding.
     */
    static final Object[][] contents = new String[][]
            {
                    {"OK", "OK"},
                    {"No", "Nej"},
                    {"Yes", "Yes"},
                    {"Cancel", "Avbryt"},
                    {"Continue", "Fortsätt"},
                    {"Abort", "Abort"},
                    {"Message", "Message"},
                    {"Select_an_Option", "Välj ett alternativ"},
                    {"Input", "Inmatning"},
                    {"january", "januari"},
                    {"february", "februari"},
                    {"march", "mars"},
                    {"april", "april"},
                    {"may", "Maj"},
                    {"june", "juni"},
                    {"july", "juli"},
                    {"august", "augusti"},
                    {"september", "september"},
                    {"october", "oktober"},
                    {"november", "november"},
                    {"december", "december"},
                    {"sunday", "sön"},
                    {"monday", "mån"},
                    {"tuesday", "tis"},
                    {"wednesday", "ons"},
                    {"thursday", "tor"},
                    {"friday", "fre"},
                    {"saturday", "lör"},
                    {"Name", "Namn"},
                    {"Date", "Datum"},
                    {"Size", "Storlek"},
                    {"Type", "Parameter"},
                    {"Details", "Detaljer"},
                    {"Thumbnails", "Miniatyrer"},
                    {"Files_of_type", "Filer av typen:"},
                    {"Look_in", "Leta i:"},
                    {"Open", "Öppna"},
                    {"Close", "Stäng"},
                    {"Choose", "Välj"},
                    {"Save", "Spara"},
                    {"File_Name", "Filnamn:"},
                    {"New", "Ny"},
                    {"Failed_To_Create_Folder", "Det gick inte att skapa mappen"},
                    {"Error", "Error (fel)"},
                    {"Enter_new_folder_name", "Ange nytt mappnamn"},
                    {"Create_New_Folder", "Skapa ny mapp"},
                    {"Archive_job", "Arkivera jobb"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "InSite"},
                    {"Browse", "Bläddra"},
                    {"Files_of_type", "Filer av typen:"},
                    {"Look_in", "Leta i:"},
                    {"Open", "Öppna"},
                    {"Close", "Stäng"},
                    {"Choose", "Välj"},
                    {"Save", "Spara"},
                    {"File_Name", "Filnamn:"},
                    {"New", "Ny"},
                    {"Failed_To_Create_Folder", "Det gick inte att skapa mappen"},
                    {"Error", "Error (fel)"},
                    {"Enter_new_folder_name", "Ange nytt mappnamn"},
                    {"Create_New_Folder", "Skapa ny mapp"},
                    {"Archive_job", "Arkivera jobb"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "InSite"},
                    {"Browse", "Bläddra"},
                    {"select_date", "Välj datum"}
            };

    /**
     * Overriding the parent's declaration, this method is the sole channel by which the table
     * reaches the parent.
     */
    @Override
    public Object[][] getContents ()
    {
        // The returned reference is the single static array shared by all instances, not a copy,
        // so writing into it alters the text everywhere it is used.
        return contents;
    }
}
