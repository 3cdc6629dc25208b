/*
 * Supplies the German (Germany) text for the file chooser as a fixed table of 35 key/value rows
 * that ListResourceBundle serves by key. Its keys are the first 35 of FileChooserRes.
 * ResourceBundle.getBundle matches the _de_DE suffix on the class name when it looks for a German
 * bundle under that base name. The table has no rows for "OK", the network and login error
 * messages, or the user name, password and connect texts that FileChooserRes adds.
 */
package com.obnetia.dfl.ui.filechooser.lang;

import java.util.ListResourceBundle;

/**
 * This class is used to store German new FileChooser resources.
 * 
 * @see java.util.ListResourceBundle
 */
public class FileChooserRes_de_DE extends ListResourceBundle {

  private static final Object[][] contents = new String[][] {
                                             {"lookInLabelText", "Durchsuchen in:"},
                                             {"saveInLabelText", "Speichern in:"},
                                             {"fileNameLabelText", "Dateiname:"},
                                             {"filesOfTypeLabelText", "Dateien vom Typ:"},
                                             {"upFolderToolTipText", "N\u00e4chsth\u00f6here Ebene"},
                                             {"upFolderAccessibleName", "Nach oben"},
                                             {"homeFolderToolTipText", "Startverzeichnis"},
                                             {"homeFolderAccessibleName", "Startverzeichnis"},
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
                                             {"openButtonText", "\u00d6ffnen"},
                                             {"cancelButtonText", "Abbrechen"},
                                             {"updateButtonText", "Aktualisieren"},
                                             {"helpButtonText", "Hilfe"},
                                             {"directoryOpenButtonText", "\u00d6ffnen"},
                                             {"saveButtonToolTipText", "Ausgew\u00e4hlte Datei speichern"},
                                             {"openButtonToolTipText", "Ausgew\u00e4hlte Datei \u00f6ffnen"},
                                             {"cancelButtonToolTipText", "Dateiauswahldialog abbrechen"},
                                             {"updateButtonToolTipText", "Verzeichnisliste aktualisieren"},
                                             {"helpButtonToolTipText", "Hilfe zur Dateiauswahl"},
                                             {"acceptAllFileFilterText", "Alle Dateien"},
                                             {"Add", "Hinzuf\u00fcgen"},   
                                             {"Remove", "Entfernen"},   
                                             {"Published_Printer_", "Virtueller Drucker:"},
                                             {"Items", " Elemente"},
                                             };
  

  /**
   * ListResourceBundle reads this array to build its key lookup, so each row here becomes one
   * string that can be fetched by its key.
   */
  @Override
  public Object [][] getContents(){
    // The returned array is the static field itself, so writing into it changes the text for every
    // instance.
    return contents;
  }


}
