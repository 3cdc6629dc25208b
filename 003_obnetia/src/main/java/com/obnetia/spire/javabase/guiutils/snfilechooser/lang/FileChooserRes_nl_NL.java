/*
 * Supplies the Dutch texts for the file chooser as a fixed table of {key, text} rows that uses the
 * English FileChooserRes keys, returned as is by getContents.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_nl_NL extends SpireResourceBundle
{
    /**
     * Every text here is plain ASCII, so unlike the tables with accented letters this one reads
     * the same under any source encoding. The Items row keeps the English text, including its
     * leading space, so a count placed before it reads like "7 Items". The tooltip and accessible
     * name rows for home, list and details share their text.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Zoeken in:"},
        {"saveInLabelText",                 "Opslaan in:"},
        {"fileNameLabelText",               "Bestandsnaam:"},
        {"filesOfTypeLabelText",            "Bestandstype:"},
        {"upFolderToolTipText",             "En niveau hoger"},
        {"upFolderAccessibleName",          "Naar boven"},
        {"homeFolderToolTipText",           "Home"},
        {"homeFolderAccessibleName",        "Home"},
        {"newFolderToolTipText",            "Nieuwe map maken"},
        {"newFolderAccessibleName",         "Nieuwe map"},
        {"listViewButtonToolTipText",       "Lijst"},
        {"listViewButtonAccessibleName",    "Lijst"},
        {"detailsViewButtonToolTipText",    "Details"},
        {"detailsViewButtonAccessibleName", "Details"},
        {"fileNameHeaderText",              "Naam"},
        {"fileSizeHeaderText",              "Formaat"},
        {"fileTypeHeaderText",              "Type"},
        {"fileDateHeaderText",              "Aangepast"},
        {"fileAttrHeaderText",              "Kenmerken"},
        {"saveButtonText",                  "Opslaan"},
        {"openButtonText",                  "Openen"},
        {"cancelButtonText",                "Annuleren"},
        {"updateButtonText",                "Bijwerken"},
        {"helpButtonText",                  "Help"},
        {"directoryOpenButtonText",         "Openen"},
        {"saveButtonToolTipText",           "Geselecteerd bestand opslaan"},
        {"openButtonToolTipText",           "Geselecteerd bestand openen"},
        {"cancelButtonToolTipText",         "Dialoogvenster Bestand kiezen annuleren"},
        {"updateButtonToolTipText",         "Directorylijst bijwerken"},
        {"helpButtonToolTipText",           "Help bij Bestand kiezen"},
        {"acceptAllFileFilterText",         "Alle bestanden"},
        {"Add",                             "Toevoegen"},
        {"Remove",                          "Verwijderen"},
        {"Published_Printer_",              "Gepubliceerde printer:"},
        {"Items",                           " Items"}
    };

    /**
     * Returns the static array itself instead of a copy, so a change to one of its rows is seen by
     * every later caller.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
