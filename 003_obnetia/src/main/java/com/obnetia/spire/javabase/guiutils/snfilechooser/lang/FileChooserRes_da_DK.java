/*
 * Supplies the Danish texts for the file chooser, keyed exactly like the English FileChooserRes
 * table, so each key there has its Danish counterpart here. The one static table is filled when
 * the class is initialized, and only getContents exposes it.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_da_DK extends SpireResourceBundle
{
    /**
     * Letters outside ASCII, such as the ø in Søg and the æ in Hjælp, are written as backslash-u
     * escapes. Java resolves these before parsing, so the texts do not depend on the encoding the
     * source is read in. openButtonText and directoryOpenButtonText are separate rows that hold
     * the same word, so editing one leaves the other as it is.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "S\u00f8g i:"},
        {"saveInLabelText",                 "Gem i:"},
        {"fileNameLabelText",               "Filnavn:"},
        {"filesOfTypeLabelText",            "Filtype:"},
        {"upFolderToolTipText",             "Et niveau op"},
        {"upFolderAccessibleName",          "Op"},
        {"homeFolderToolTipText",           "Startside"},
        {"homeFolderAccessibleName",        "Startside"},
        {"newFolderToolTipText",            "Opret ny mappe"},
        {"newFolderAccessibleName",         "Ny mappe"},
        {"listViewButtonToolTipText",       "Liste"},
        {"listViewButtonAccessibleName",    "Liste"},
        {"detailsViewButtonToolTipText",    "Detaljer"},
        {"detailsViewButtonAccessibleName", "Detaljer"},
        {"fileNameHeaderText",              "Navn"},
        {"fileSizeHeaderText",              "St\u00f8rrelse"},
        {"fileTypeHeaderText",              "Type"},
        {"fileDateHeaderText",              "Redigeret"},
        {"fileAttrHeaderText",              "Attributter"},
        {"saveButtonText",                  "Gem"},
        {"openButtonText",                  "\u00c5bn"},
        {"cancelButtonText",                "Annuller"},
        {"updateButtonText",                "Opdater"},
        {"helpButtonText",                  "Hj\u00e6lp"},
        {"directoryOpenButtonText",         "\u00c5bn"},
        {"saveButtonToolTipText",           "Gem markeret fil"},
        {"openButtonToolTipText",           "\u00c5bn markeret fil"},
        {"cancelButtonToolTipText",         "Afbryd filvalgsdialogboks"},
        {"updateButtonToolTipText",         "Opdater mappevisning"},
        {"helpButtonToolTipText",           "Filv\u00e6lger Hj\u00e6lp"},
        {"acceptAllFileFilterText",         "Alle filer"},
        {"Add",                             "Tilf\u00f8j"},
        {"Remove",                          "Fjern"},
        {"Published_Printer_",              "Publiceret printer:"},
        {"Items",                           " Emner"}
    };

    /**
     * Gives back the shared array rather than a copy; a caller that writes into it alters the
     * Danish texts for every later caller.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
