/*
 * Supplies the Swedish (Sweden) texts for the file chooser as key/value rows. Each row pairs a
 * lookup key with the text shown for it: labels, tooltips, accessible names, column headers,
 * button captions, and messages for network folders and sign-in. Field labels keep their trailing
 * colon, as in "Sök i:". The "Items" value begins with a space, so text appended straight after a
 * count reads "3 Poster". The table is built once, when the class loads, and getContents hands it
 * out.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Localized resources/messages for the FileChooser
 */

public class FileChooserRes_sv_SE extends SpireResourceBundle {

    /**
     * The contents of the resource bundle
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",            "Sök i:"},
        {"saveInLabelText",            "Spara i:"},
        {"fileNameLabelText",          "Filnamn:"},
        {"filesOfTypeLabelText",       "Filer av typen:"},

        {"upFolderToolTipText",        "Upp en nivå"},
        {"upFolderAccessibleName",     "Upp"},

        {"homeFolderToolTipText",      "Hemsida"},
        {"homeFolderAccessibleName",   "Hemsida"},

        {"newFolderToolTipText",       "Skapa ny mapp"},
        {"newFolderAccessibleName",    "Ny mapp"},

        {"listViewButtonToolTipText",  "Lista"},
        {"listViewButtonAccessibleName", "Lista"},

        {"detailsViewButtonToolTipText", "Information"},
        {"detailsViewButtonAccessibleName", "Information"},

        {"renameFileFolderToolTipText", "Byt namn"},

        {"fileNameHeaderText",         "Namn"},
        {"fileSizeHeaderText",         "Storlek"},
        {"fileTypeHeaderText",         "Typ"},
        {"fileDateHeaderText",         "Ändrad"},
        {"fileAttrHeaderText",         "Attribut"},

        {"saveButtonText",             "Spara"},
        {"openButtonText",             "Öppna"},
        {"saveDialogTitleText",        "Spara"},
        {"openDialogTitleText",        "Öppna"},
        {"cancelButtonText",           "Avbryt"},
        {"updateButtonText",           "Uppdatera"},
        {"helpButtonText",             "Hjälp"},
        {"directoryOpenButtonText",    "Öppna"},

        {"saveButtonToolTipText",      "Spara vald fil"},
        {"openButtonToolTipText",      "Öppna vald fil"},
        {"cancelButtonToolTipText",    "Stäng filvalsdialogrutan"},
        {"updateButtonToolTipText",    "Uppdatera listan över kataloger"},
        {"helpButtonToolTipText",      "Hjälp för filval"},

        {"acceptAllFileFilterText",    "Alla filer"},
	{"Add",                            "Lägg till"},
	{"Remove",                    "Ta bort"},
	{"Published_Printer_",     "Publicerad skrivare:"},
	{"Items",                   " Poster"},
	{"Virtual_Printer_"   ,"Virtuell skrivare:"},
        {"OK",         "OK"},
        {"network_error", "Nätverksfel"},
        {"authentication_error", "Autentiseringsfel"},
        {"selected_path_is_not_legal", "Den valda sökvägen är inte ett giltigt mappnamn."},
        {"no_network_provider", "Ingen nätverksleverantör accepterade den angivna nätverkssökvägen."},
        {"illegal_user_name", "Ogiltigt användarnamn och/eller lösenord. Försök igen."},
        {"selected_folder_not_exists", "Den valda mappen finns inte eller är inte tillgänglig."},
        {"user_name_",  "Användarnamn:"},
        {"password_", "Lösenord:"},
        {"connect_to", "Anslut till"},
        {"connecting_to", "Ansluter till"},
        {"Select",  "Välj"}
    };

    /**
     * this method returns the key/value pairs of this resource bundle
     *
     * @return String[][]
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy, so a change made through it
        // would be seen by every later lookup. The array is created as String[][] though typed
        // Object[][], so storing a non-String into one of its rows throws ArrayStoreException.
        // Each row holds exactly two elements, the key first and its text second.
        return contents;
    }
}
