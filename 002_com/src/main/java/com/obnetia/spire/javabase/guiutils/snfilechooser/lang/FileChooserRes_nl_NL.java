/*
 * Supplies Dutch text for the file chooser keys in the {key, text} row form of the default
 * FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Carries 35 keys, the set common to every locale table shown. It leaves out
 * renameFileFolderToolTipText and the thirteen keys that follow Items in the default table.
 */
public class FileChooserRes_nl_NL extends SpireResourceBundle
{
  /**
   * Some values are identical to the English ones, such as Details, Help and Items. They are still
   * listed, so this table supplies them itself rather than lacking those keys.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Zoeken in:"},
      {"saveInLabelText", "Opslaan in:"},
      {"fileNameLabelText", "Bestandsnaam:"},
      {"filesOfTypeLabelText", "Bestandstype:"},
      {"upFolderToolTipText", "E\u00E9n niveau hoger"},
      {"upFolderAccessibleName", "Omhoog"},
      {"homeFolderToolTipText", "Home"},
      {"homeFolderAccessibleName", "Home"},
      {"newFolderToolTipText", "Nieuwe map maken"},
      {"newFolderAccessibleName", "Nieuwe map"},
      {"listViewButtonToolTipText", "Lijst"},
      {"listViewButtonAccessibleName", "Lijst"},
      {"detailsViewButtonToolTipText", "Details"},
      {"detailsViewButtonAccessibleName", "Details"},
      {"fileNameHeaderText", "Naam"},
      {"fileSizeHeaderText", "Formaat"},
      {"fileTypeHeaderText", "Type"},
      {"fileDateHeaderText", "Aangepast"},
      {"fileAttrHeaderText", "Kenmerken"},
      {"saveButtonText", "Opslaan"},
      {"openButtonText", "Openen"},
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
      {"Items", " Items"}
  };
  
  @Override
  public Object[][] getContents()
  {
     // Returns the static array itself on each call, so any change written into it is shared.
     return contents;
  }
  
}
