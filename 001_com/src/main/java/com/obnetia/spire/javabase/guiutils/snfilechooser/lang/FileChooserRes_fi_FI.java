/*
 * Holds the Finnish (Finland) text for the file chooser as key and value rows, handed to the
 * SpireResourceBundle base class by getContents. The _fi_FI suffix follows the language_COUNTRY
 * pattern that java.util.ResourceBundle uses to select a bundle for a locale. Its keys are those
 * of the default FileChooserRes table, row for row, so only the second element of each row carries
 * translated text.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_fi_FI extends SpireResourceBundle 
{
    /**
     * The table is typed Object[][] but created as String[][], so only strings can be placed in
     * it. Keys stay in English while values are Finnish, except "OK", which is kept. The help tool
     * tip joins the English "FileChooser" to a Finnish word with a hyphen, and "Items" keeps its
     * leading space.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Kohde:"},
        {"saveInLabelText", "Tallenna:"},
        {"fileNameLabelText", "Tiedostonimi:"},
        {"filesOfTypeLabelText", "Tiedostojen tyyppi:"},

        {"upFolderToolTipText", "Yksi taso ylöspäin"},
        {"upFolderAccessibleName", "Ylös"},

        {"homeFolderToolTipText", "Koti"},
        {"homeFolderAccessibleName", "Koti"},

        {"newFolderToolTipText", "Luo uusi kansio"},
        {"newFolderAccessibleName", "Uusi kansio"},

        {"listViewButtonToolTipText", "Luettelo"},
        {"listViewButtonAccessibleName", "Luettelo"},

        {"detailsViewButtonToolTipText", "Tiedot"},
        {"detailsViewButtonAccessibleName", "Tiedot"},

        {"renameFileFolderToolTipText", "Nimeä uudelleen"},

        {"fileNameHeaderText", "Nimi"},
        {"fileSizeHeaderText", "Koko"},
        {"fileTypeHeaderText", "Tyyppi"},
        {"fileDateHeaderText", "Muokattu"},
        {"fileAttrHeaderText", "Määritteet"},

        {"saveButtonText", "Tallenna"},
        {"openButtonText", "Avaa"},
        {"saveDialogTitleText", "Tallenna"},
        {"openDialogTitleText", "Avaa"},
        {"cancelButtonText", "Peruuta"},
        {"updateButtonText", "Päivitä"},
        {"helpButtonText", "Ohje"},
        {"directoryOpenButtonText", "Avaa"},

        {"saveButtonToolTipText", "Tallenna valittu tiedosto"},
        {"openButtonToolTipText", "Avaa valittu tiedosto"},
        {"cancelButtonToolTipText", "Sulje tiedostonvalintaikkuna"},
        {"updateButtonToolTipText", "Päivitä hakemistoluettelo"},
        {"helpButtonToolTipText", "FileChooser-ohje"},

        {"acceptAllFileFilterText", "Kaikki tiedostot"},
        {"Add", "Lisää"},
        {"Remove", "Poista"},
        {"Published_Printer_", "Julkaistu tulostin:"},
        {"Items", " Kohteet"},
        {"Virtual_Printer_", "Virtuaalitulostin:"},
        {"OK", "OK"},
        {"network_error", "Verkkovirhe"},
        {"authentication_error", "Todennusvirhe"},
        {"selected_path_is_not_legal", "Valittu polku ei ole kelvollinen kansion nimi."},
        {"no_network_provider", "Yksikään verkkopalvelun tarjoaja ei hyväksynyt annettua verkkopolkua."},
        {"illegal_user_name", "Käyttäjänimi ja/tai salasana ei kelpaa. Yritä uudelleen."},
        {"selected_folder_not_exists", "Valittua kansiota ei ole olemassa tai sitä ei voi käyttää."},
        {"user_name_", "Käyttäjänimi:"},
        {"password_", "Salasana:"},
        {"connect_to", "Muodosta yhteys kohteeseen"},
        {"connecting_to", "Muodostetaan yhteyttä kohteeseen"},
        {"Select", "Valitse"}
    };

    /**
     * The compiler enforces through this annotation that the method matches a getContents in a
     * supertype.
     */
    @Override
    public Object[][] getContents() {
        // The field is returned directly, so callers share a single array and a write through it
        // would alter the Finnish text for all instances.
        return contents;
    }
}
