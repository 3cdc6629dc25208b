/*
 * Supplies Dutch display texts for a file chooser and for its network-path and login prompts, as a
 * fixed table of key/text pairs that getContents hands to the SpireResourceBundle base. The table
 * is built once, when the class is initialised, and every instance shares it. Its 51 keys match,
 * in the same order, those of the Norwegian, Portuguese and Russian tables, so a key added here
 * must also be added to each of those for all languages to carry it.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares no constructor and no field beyond the static table, so it is built with the default
 * no-argument constructor and everything other than getContents comes from SpireResourceBundle.
 */
public class FileChooserRes_nl_NL extends SpireResourceBundle {
  /**
   * Each row is a pair: index 0 is the lookup key, index 1 the Dutch text. The array is created as
   * String[][] although typed Object[][], so storing a non-String element into a row would throw
   * ArrayStoreException. Texts whose keys end in an underscore, such as user_name_, end in a
   * colon.
   */
  private static final Object[][] contents = new String[][] {
    {"lookInLabelText", "Zoeken in:"},
    {"saveInLabelText", "Opslaan in:"},
    {"fileNameLabelText", "Bestandsnaam:"},
    {"filesOfTypeLabelText", "Bestandstype:"},

    {"upFolderToolTipText", "Eén niveau hoger"},
    {"upFolderAccessibleName", "Omhoog"},

    {"homeFolderToolTipText", "Home"},
    {"homeFolderAccessibleName", "Home"},

    {"newFolderToolTipText", "Nieuwe map maken"},
    {"newFolderAccessibleName", "Nieuwe map"},

    {"listViewButtonToolTipText", "Lijst"},
    {"listViewButtonAccessibleName", "Lijst"},

    {"detailsViewButtonToolTipText", "Details"},
    {"detailsViewButtonAccessibleName", "Details"},

    {"renameFileFolderToolTipText", "Naam wijzigen"},

    {"fileNameHeaderText", "Naam"},
    {"fileSizeHeaderText", "Grootte"},
    {"fileTypeHeaderText", "Type"},
    {"fileDateHeaderText", "Aangepast"},
    {"fileAttrHeaderText", "Kenmerken"},

    {"saveButtonText", "Opslaan"},
    {"openButtonText", "Openen"},
    {"saveDialogTitleText", "Opslaan"},
    {"openDialogTitleText", "Openen"},
    {"cancelButtonText", "Annuleren"},
    {"updateButtonText", "Bijwerken"},
    {"helpButtonText", "Help"},

    {"directoryOpenButtonText", "Openen"},

    {"saveButtonToolTipText", "Geselecteerd bestand opslaan"},
    {"openButtonToolTipText", "Geselecteerd bestand openen"},
    {"cancelButtonToolTipText", "Dialoogvenster Bestand kiezen annuleren"},
    {"updateButtonToolTipText", "Directorylijst bijwerken"},
    {"helpButtonToolTipText", "Help bij Bestand kiezen"},

    {"acceptAllFileFilterText", "Alle bestanden"},


    {"Add", "Toevoegen"},
    {"Remove", "Verwijderen"},
    {"Published_Printer_", "Gepubliceerde printer:"},
    {"Items", " Items"},
    {"Virtual_Printer_", "Virtuele printer:"},
    {"OK", "OK"},

    {"network_error", "Netwerkfout"},
    {"authentication_error", "Verificatiefout"},
    {"selected_path_is_not_legal", "Geselecteerd pad is geen toegestane mapnaam."},
    {"no_network_provider",  "Het opgegeven netwerkpad is door geen enkele netwerkprovider geaccepteerd."},
    {"illegal_user_name", "Gebruikersnaam en/of wachtwoord onjuist. Probeer het nogmaals."},
    {"selected_folder_not_exists", "Geselecteerde map bestaat niet of is niet toegankelijk."},
    {"user_name_", "Gebruikersnaam:"},
    {"password_", "Wachtwoord:"},
    {"connect_to", "Verbinden met"},
    {"connecting_to", "Verbinding wordt gemaakt met"},
    {"Select", "Selecteren"}
  };

  /**
   * Returns the static array itself rather than a copy, so each caller gets the same table, and a
   * write into any row changes that text for every later reader.
   */
  public Object[][] getContents() {
    return contents;
  }
}
