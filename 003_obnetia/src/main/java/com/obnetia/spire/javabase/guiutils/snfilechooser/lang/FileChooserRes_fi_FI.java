/*
 * Supplies the Finnish texts for the file chooser in the same {key, text} layout and key order as
 * the English FileChooserRes table. The rows live in one static final array created with the
 * class, which getContents returns.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_fi_FI extends SpireResourceBundle
{
    /**
     * The first element of each row is the key and has to equal the English key character for
     * character; the second is the Finnish text. Letters ä and ö are typed literally and rely on
     * the source being compiled in the encoding it was saved with. The Items text, " Kohteet",
     * starts with a space, so a count placed before it needs no separator.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Kohde:"},
        {"saveInLabelText",                 "Tallenna:"},
        {"fileNameLabelText",               "Tiedostonimi:"},
        {"filesOfTypeLabelText",            "Tiedostojen tyyppi:"},
        {"upFolderToolTipText",             "Yksi taso ylöspäin"},
        {"upFolderAccessibleName",          "Ylös"},
        {"homeFolderToolTipText",           "Koti"},
        {"homeFolderAccessibleName",        "Koti"},
        {"newFolderToolTipText",            "Luo uusi kansio"},
        {"newFolderAccessibleName",         "Uusi kansio"},
        {"listViewButtonToolTipText",       "Luettelo"},
        {"listViewButtonAccessibleName",    "Luettelo"},
        {"detailsViewButtonToolTipText",    "Tiedot"},
        {"detailsViewButtonAccessibleName", "Tiedot"},
        {"fileNameHeaderText",              "Nimi"},
        {"fileSizeHeaderText",              "Koko"},
        {"fileTypeHeaderText",              "Tyyppi"},
        {"fileDateHeaderText",              "Muokattu"},
        {"fileAttrHeaderText",              "Määritteet"},
        {"saveButtonText",                  "Tallenna"},
        {"openButtonText",                  "Avaa"},
        {"cancelButtonText",                "Peruuta"},
        {"updateButtonText",                "Päivitä"},
        {"helpButtonText",                  "Ohje"},
        {"directoryOpenButtonText",         "Avaa"},
        {"saveButtonToolTipText",           "Tallenna valittu tiedosto"},
        {"openButtonToolTipText",           "Tallenna valittu tiedosto"},
        {"cancelButtonToolTipText",         "Sulje tiedostonvalintaikkuna"},
        {"updateButtonToolTipText",         "Päivitä hakemistoluettelo"},
        {"helpButtonToolTipText",           "FileChooser-ohje"},
        {"acceptAllFileFilterText",         "Kaikki tiedostot"},
        {"Add",                             "Lisää"},
        {"Remove",                          "Poista"},
        {"Published_Printer_",              "Julkaistu tulostin:"},
        {"Items",                           " Kohteet"}
    };

    /**
     * Returns the same array object on each call rather than a copy, so edits made through it are
     * shared by all callers.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
