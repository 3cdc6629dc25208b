/*
 * Supplies the Norwegian texts for the file chooser in the same {key, text} table form and key set
 * as the English FileChooserRes class. The table is static, and getContents returns it.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_no_NO extends SpireResourceBundle
{
    /**
     * Å and ø are typed as literal characters, so the source has to be compiled in the encoding it
     * was saved in, or these texts break. The home button's tooltip and accessible name both read
     * Start. The Items row begins with a space, so a count put in front of it, such as 2, gives "2
     * Elementer".
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Se i:"},
        {"saveInLabelText",                 "Lagre i:"},
        {"fileNameLabelText",               "Filnavn:"},
        {"filesOfTypeLabelText",            "Filer av typen:"},
        {"upFolderToolTipText",             "Opp ett nivå"},
        {"upFolderAccessibleName",          "Opp"},
        {"homeFolderToolTipText",           "Start"},
        {"homeFolderAccessibleName",        "Start"},
        {"newFolderToolTipText",            "Opprett ny mappe"},
        {"newFolderAccessibleName",         "Ny mappe"},
        {"listViewButtonToolTipText",       "Liste"},
        {"listViewButtonAccessibleName",    "Liste"},
        {"detailsViewButtonToolTipText",    "Detaljer"},
        {"detailsViewButtonAccessibleName", "Detaljer"},
        {"fileNameHeaderText",              "Navn"},
        {"fileSizeHeaderText",              "Størrelse"},
        {"fileTypeHeaderText",              "Type"},
        {"fileDateHeaderText",              "Modifisert"},
        {"fileAttrHeaderText",              "Attributter"},
        {"saveButtonText",                  "Lagre"},
        {"openButtonText",                  "Åpne"},
        {"cancelButtonText",                "Avbryt"},
        {"updateButtonText",                "Oppdater"},
        {"helpButtonText",                  "Hjelp"},
        {"directoryOpenButtonText",         "Åpne"},
        {"saveButtonToolTipText",           "Lagre valgt fil"},
        {"openButtonToolTipText",           "Åpne valgt fil"},
        {"cancelButtonToolTipText",         "Avbryt filvalgdialogboks"},
        {"updateButtonToolTipText",         "Oppdater katalogliste"},
        {"helpButtonToolTipText",           "Filvalghjelp"},
        {"acceptAllFileFilterText",         "Alle filer"},
        {"Add",                             "Legg til"},
        {"Remove",                          "Fjern"},
        {"Published_Printer_",              "Publisert trykker:"},
        {"Items",                           " Elementer"}
    };

    /**
     * Returns the same static array on every call; since it is not copied, a change written
     * through it holds for all later callers.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
