/*
 * Supplies the Danish (Denmark) text for the file chooser as key and value rows, returned by
 * getContents to the SpireResourceBundle base class. The _da_DK suffix follows the
 * language_COUNTRY naming that java.util.ResourceBundle uses to choose a bundle for a locale. Its
 * keys match those of FileChooserRes one for one and in the same order, so only the second element
 * of each row differs.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_da_DK extends SpireResourceBundle 
{
    /**
     * One table per class, built when the class is initialized, with the English key kept in the
     * first slot of each row. Some keys share a value, such as "Liste" for both the list tool tip
     * and its accessible name, yet stay separate rows; "OK" is left unchanged.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Søg i:"},
        {"saveInLabelText", "Gem i:"},
        {"fileNameLabelText", "Filnavn:"},
        {"filesOfTypeLabelText", "Filtype:"},

        {"upFolderToolTipText", "Et niveau op"},
        {"upFolderAccessibleName", "Op"},

        {"homeFolderToolTipText", "Startside"},
        {"homeFolderAccessibleName", "Startside"},

        {"newFolderToolTipText", "Opret ny mappe"},
        {"newFolderAccessibleName", "Ny mappe"},

        {"listViewButtonToolTipText", "Liste"},
        {"listViewButtonAccessibleName", "Liste"},

        {"detailsViewButtonToolTipText", "Detaljer"},
        {"detailsViewButtonAccessibleName", "Detaljer"},

        {"renameFileFolderToolTipText", "Omdøb"},

        {"fileNameHeaderText", "Navn"},
        {"fileSizeHeaderText", "Størrelse"},
        {"fileTypeHeaderText", "Type"},
        {"fileDateHeaderText", "Redigeret"},
        {"fileAttrHeaderText", "Attributter"},

        {"saveButtonText", "Gem"},
        {"openButtonText", "Åbn"},
        {"saveDialogTitleText", "Gem"},
        {"openDialogTitleText", "Åbn"},
        {"cancelButtonText", "Annuller"},
        {"updateButtonText", "Opdater"},
        {"helpButtonText", "Hjælp"},
        {"directoryOpenButtonText", "Åbn"},

        {"saveButtonToolTipText", "Gem markeret fil"},
        {"openButtonToolTipText", "Åbn markeret fil"},
        {"cancelButtonToolTipText", "Afbryd filvalgsdialogboks"},
        {"updateButtonToolTipText", "Opdater mappevisning"},
        {"helpButtonToolTipText", "Filvælger Hjælp"},

        {"acceptAllFileFilterText", "Alle filer"},
        {"Add", "Tilføj"},
        {"Remove", "Fjern"},
        {"Published_Printer_", "Publiceret printer:"},
        {"Items", " Emner"},
        {"Virtual_Printer_", "Virtuel printer:"},
        {"OK", "OK"},
        {"network_error", "Netværksfejl"},
        {"authentication_error", "Godkendelsesfejl"},
        {"selected_path_is_not_legal", "Den valgte sti er ikke et gyldigt mappenavn."},
        {"no_network_provider", "Ingen netværksudbyder accepterede den angivne netværkssti."},
        {"illegal_user_name", "Ugyldigt brugernavn og/eller ugyldig adgangskode. Forsøg igen."},
        {"selected_folder_not_exists", "Den valgte mappe findes ikke, eller der er ikke adgang til den."},
        {"user_name_", "Brugernavn:"},
        {"password_", "Adgangskode:"},
        {"connect_to", "Opret forbindelse til"},
        {"connecting_to", "Opretter forbindelse til"},
        {"Select", "Marker"}
    };

    /**
     * Because of the annotation, a signature that no longer matches the base class fails to
     * compile instead of silently adding a new method.
     */
    @Override
    public Object[][] getContents() {
        // Hands out the shared array directly, so callers must treat it as read-only; a write
        // would change the Danish text for everything holding this array.
        return contents;
    }
}
