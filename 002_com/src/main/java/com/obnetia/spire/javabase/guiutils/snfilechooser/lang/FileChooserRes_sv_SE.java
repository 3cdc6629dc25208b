/*
 * Supplies the Swedish (Sweden) texts for the same file-chooser keys, in the same order, as a
 * fixed table that the inherited bundle code reads through getContents, with no other state or
 * call order involved.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_sv_SE extends SpireResourceBundle {

    /**
     * Each row pairs a key with its text, and a missing or misspelled key here leaves that entry
     * without a Swedish text in this bundle. Unlike the Russian table, the last row has no
     * trailing comma, which makes no difference to the array. The Items value keeps its leading
     * space, so it stays apart from any text joined in front of it.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Sök i:"},
        {"saveInLabelText", "Spara i:"},
        {"fileNameLabelText", "Filnamn:"},
        {"filesOfTypeLabelText", "Filer av typen:"},
        {"upFolderToolTipText", "Upp en nivå"},
        {"upFolderAccessibleName", "Upp"},
        {"homeFolderToolTipText", "Hemsida"},
        {"homeFolderAccessibleName", "Hemsida"},
        {"newFolderToolTipText", "Skapa ny mapp"},
        {"newFolderAccessibleName", "Ny mapp"},
        {"listViewButtonToolTipText", "Lista"},
        {"listViewButtonAccessibleName", "Lista"},
        {"detailsViewButtonToolTipText", "Information"},
        {"detailsViewButtonAccessibleName", "Information"},
        {"fileNameHeaderText", "Namn"},
        {"fileSizeHeaderText", "Storlek"},
        {"fileTypeHeaderText", "Typ"},
        {"fileDateHeaderText", "Ändrad"},
        {"fileAttrHeaderText", "Attribut"},
        {"saveButtonText", "Spara"},
        {"openButtonText", "Öppna"},
        {"cancelButtonText", "Avbryt"},
        {"updateButtonText", "Uppdatera"},
        {"helpButtonText", "Hjälp"},
        {"directoryOpenButtonText", "Öppna"},
        {"saveButtonToolTipText", "Spara vald fil"},
        {"openButtonToolTipText", "Öppna vald fil"},
        {"cancelButtonToolTipText", "Stäng filvalsdialogrutan"},
        {"updateButtonToolTipText", "Uppdatera listan över kataloger"},
        {"helpButtonToolTipText", "Hjälp för filval"},
        {"acceptAllFileFilterText", "Alla filer"},
        {"Add", "Lägg till"},
        {"Remove", "Ta bort"},
        {"Published_Printer_", "Publicerad skrivare:"},
        {"Items", " Poster"}

    };

    @Override
    public Object[][] getContents() {
        // Hands back the shared static array directly, so a change made to a row through the
        // result is seen by every later caller.
        return contents;
    }

}
