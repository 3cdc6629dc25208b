/*
 * Supplies Norwegian display texts for a file chooser, covering its labels, buttons, tooltips and
 * column headers as well as its network and login messages, as one fixed table of key/text pairs
 * returned through getContents. The table is created once, when the class is initialised, and
 * shared by every instance. Its keys and their order match the Dutch, Portuguese and Russian
 * tables, so a change to the key set here needs the same change in each of those.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds only the table and its accessor to SpireResourceBundle and relies on the implicit
 * no-argument constructor.
 */
public class FileChooserRes_no_NO extends SpireResourceBundle {
  /**
   * Column 0 holds the key and column 1 the Norwegian text. Because the array object is a
   * String[][], only String values can be stored into its rows, even though the field type allows
   * Object. The Items text begins with a space, and that space is returned as part of the value.
   */
  private static final Object[][] contents = new String[][] {
    {"lookInLabelText", "Se i:"},
    {"saveInLabelText", "Lagre i:"},
    {"fileNameLabelText", "Filnavn:"},
    {"filesOfTypeLabelText", "Filer av typen:"},

    {"upFolderToolTipText", "Opp ett nivå"},
    {"upFolderAccessibleName", "Opp"},

    {"homeFolderToolTipText", "Start"},
    {"homeFolderAccessibleName", "Start"},

    {"newFolderToolTipText", "Opprett ny mappe"},
    {"newFolderAccessibleName", "Ny mappe"},

    {"listViewButtonToolTipText", "Liste"},
    {"listViewButtonAccessibleName", "Liste"},

    {"detailsViewButtonToolTipText", "Detaljer"},
    {"detailsViewButtonAccessibleName", "Detaljer"},

    {"renameFileFolderToolTipText", "Gi nytt navn"},

    {"fileNameHeaderText", "Navn"},
    {"fileSizeHeaderText", "Størrelse"},
    {"fileTypeHeaderText", "Type"},
    {"fileDateHeaderText", "Modifisert"},
    {"fileAttrHeaderText", "Attributter"},

    {"saveButtonText", "Lagre"},
    {"openButtonText", "Åpne"},
    {"saveDialogTitleText", "Lagre"},
    {"openDialogTitleText", "Åpne"},
    {"cancelButtonText", "Avbryt"},
    {"updateButtonText", "Oppdater"},
    {"helpButtonText", "Hjelp"},

    {"directoryOpenButtonText", "Åpne"},

    {"saveButtonToolTipText", "Lagre valgt fil"},
    {"openButtonToolTipText", "Åpne valgt fil"},
    {"cancelButtonToolTipText", "Avbryt filvalgdialogboks"},
    {"updateButtonToolTipText", "Oppdater katalogliste"},
    {"helpButtonToolTipText", "Filvalghjelp"},

    {"acceptAllFileFilterText", "Alle filer"},

    {"Add", "Legg til"},
    {"Remove", "Fjern"},
    {"Published_Printer_", "Publisert trykker:"},
    {"Items", " Elementer"},
    {"Virtual_Printer_", "Virtuell skriver:"},
    {"OK", "OK"},
    
    {"network_error", "Nettverksfeil"},
    {"authentication_error", "Godkjenningsfeil"},
    {"selected_path_is_not_legal", "Den valgte banen er ikke et gyldig mappenavn."},
    {"no_network_provider",  "Ingen nettverksleverandører godtok den oppgitte nettverksbanen."},
    {"illegal_user_name", "Ugyldig brukernavn og/eller passord. Vennligst prøv igjen."},
    {"selected_folder_not_exists", "Den valgte mappen eksisterer ikke eller får ikke tilgang."},
    {"user_name_", "Brukernavn:"},
    {"password_", "Passord:"},
    {"connect_to", "Koble til"},
    {"connecting_to", "Kobler til"},
    {"Select", "Velg"}
  };

  /**
   * Hands back the shared static array, not a copy; callers must treat it as read-only, since any
   * change to a row alters the text seen by all later lookups.
   */
  public Object[][] getContents() {
    return contents;
  }
}
