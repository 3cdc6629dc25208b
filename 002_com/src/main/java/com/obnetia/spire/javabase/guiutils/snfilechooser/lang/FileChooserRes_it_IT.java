/*
 * Supplies Italian text for the file chooser keys as {key, text} rows that match the default
 * FileChooserRes key names.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Uses the same 35-key set as the other locale tables shown. None of the default table's network,
 * credential, OK or Select keys has an Italian entry here.
 */
public class FileChooserRes_it_IT extends SpireResourceBundle
{
  /**
   * All values here are plain ASCII, so no unicode escapes appear. The leading space in the Items
   * value is part of the text, as in the other tables.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Guarda in:"},
      {"saveInLabelText", "Salva in:"},
      {"fileNameLabelText", "Nome file:"},
      {"filesOfTypeLabelText", "File di tipo:"},
      {"upFolderToolTipText", "Su di un livello"},
      {"upFolderAccessibleName", "Su"},
      {"homeFolderToolTipText", "Home"},
      {"homeFolderAccessibleName", "Home"},
      {"newFolderToolTipText", "Crea nuova cartella"},
      {"newFolderAccessibleName", "Nuova cartella"},
      {"listViewButtonToolTipText", "Elenco"},
      {"listViewButtonAccessibleName", "Elenco"},
      {"detailsViewButtonToolTipText", "Dettagli"},
      {"detailsViewButtonAccessibleName", "Dettagli"},
      {"fileNameHeaderText", "Nome"},
      {"fileSizeHeaderText", "Dimensioni"},
      {"fileTypeHeaderText", "Tipo"},
      {"fileDateHeaderText", "Modificato"},
      {"fileAttrHeaderText", "Attributi"},
      {"saveButtonText", "Salva"},
      {"openButtonText", "Apri"},
      {"cancelButtonText", "Annulla"},
      {"updateButtonText", "Aggiorna"},
      {"helpButtonText", "Guida"},
      {"directoryOpenButtonText", "Apri"},
      {"saveButtonToolTipText", "Salva file selezionato"},
      {"openButtonToolTipText", "Apri file selezionato"},
      {"cancelButtonToolTipText", "Chiudi finestra di selezione dei file"},
      {"updateButtonToolTipText", "Aggiorna elenco directory"},
      {"helpButtonToolTipText", "Guida di FileChooser"},
      {"acceptAllFileFilterText", "Tutti i file"},
      {"Add", "Aggiungi"},
      {"Remove", "Rimuovi"},
      {"Published_Printer_", "Stampante pubblicata:"},
      {"Items", " Elementi"}
  };

  @Override
  public Object[][] getContents()
  {
     // Returns the shared static array, not a copy, so a write into any row changes it for all
     // later callers.
     return contents;
  }
  
}
