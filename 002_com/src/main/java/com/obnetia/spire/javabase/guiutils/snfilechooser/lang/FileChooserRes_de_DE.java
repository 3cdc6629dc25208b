/*
 * Supplies German text for the file chooser keys, in the same {key, text} form as the default
 * FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Only 35 of the default table's 49 keys appear here. A lookup for any of the others, such as OK
 * or network_error, gets whatever SpireResourceBundle does for keys this table lacks.
 */
public class FileChooserRes_de_DE extends SpireResourceBundle
{
  /**
   * Accented letters are written as Java unicode escapes, in both upper- and lower-case hex, which
   * mean the same character. A few values, such as Up and Home, stay in English.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Nachschauen in:"},
      {"saveInLabelText", "Speichern in:"},
      {"fileNameLabelText", "Dateiname:"},
      {"filesOfTypeLabelText", "Dateien vom Typ:"},
      {"upFolderToolTipText", "N\u00E4chsth\u00F6here Ebene"},
      {"upFolderAccessibleName", "Up"},
      {"homeFolderToolTipText", "Home"},
      {"homeFolderAccessibleName", "Home"},
      {"newFolderToolTipText", "Neuen Ordner erstellen"},
      {"newFolderAccessibleName", "Neuer Ordner"},
      {"listViewButtonToolTipText", "Liste"},
      {"listViewButtonAccessibleName", "Liste"},
      {"detailsViewButtonToolTipText", "Details"},
      {"detailsViewButtonAccessibleName", "Details"},
      {"fileNameHeaderText", "Name"},
      {"fileSizeHeaderText", "Gr\u00f6\u00dfe"},
      {"fileTypeHeaderText", "Typ"},
      {"fileDateHeaderText", "Modifiziert"},
      {"fileAttrHeaderText", "Attribute"},
      {"saveButtonText", "Speichern"},
      {"openButtonText", "Offen"},
      {"cancelButtonText", "Abbrechen"},
      {"updateButtonText", "Aktualisieren"},
      {"helpButtonText", "Hilfe"},
      {"directoryOpenButtonText", "Offen"},
      {"saveButtonToolTipText", "Ausgew\u00E4hlte Datei speichern"},
      {"openButtonToolTipText", "Ausgew\u00E4hlte Datei \u00F6ffnen"},
      {"cancelButtonToolTipText", "Dateiauswahldialog abbrechen"},
      {"updateButtonToolTipText", "Verzeichnisliste aktualisieren"},
      {"helpButtonToolTipText", "Hilfe zur Dateiauswahl"},
      {"acceptAllFileFilterText", "Alle Dateien"},
      {"Add", "Hinzuf\u00FCgen"},
      {"Remove", "Entfernen"},
      {"Published_Printer_", "Ver\u00f6ffentlichter Drucker:"},
      {"Items", " Elemente"}
  };
  
  @Override
  public Object[][] getContents()
  {
     // Hands back the static array directly, so edits made through the result are shared by every
     // caller.
     return contents;
  }
  
}
