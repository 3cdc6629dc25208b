/*
 * Supplies the Italian (Italy) text for the file chooser as 35 key/value rows that
 * ListResourceBundle serves by key. It uses the same keys as the first 35 rows of FileChooserRes.
 * The _it_IT suffix lets ResourceBundle.getBundle pick this class for Italian in Italy under that
 * base name. Keys that only FileChooserRes defines, such as "OK" and the network and login
 * messages, have no row here.
 */
package com.obnetia.dfl.ui.filechooser.lang;

import java.util.ListResourceBundle;

/**
 * This class is used to store Italian new FileChooser resources.
 *
 * @see java.util.ListResourceBundle
 */
public class FileChooserRes_it_IT extends ListResourceBundle {

  private static final Object[][] contents = new String[][] {
                                             {"lookInLabelText", "Guarda in:"},
                                             {"saveInLabelText", "Salva in:"},
                                             {"fileNameLabelText", "Nome file:"},
                                             {"filesOfTypeLabelText", "File di tipo:"},
                                             {"upFolderToolTipText", "Su di un livello"},
                                             {"upFolderAccessibleName", "S\u00f9"},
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
                                             {"helpButtonText", "Aiuto"},
                                             {"directoryOpenButtonText", "Apri"},
                                             {"saveButtonToolTipText", "Salva file selezionato"},
                                             {"openButtonToolTipText", "Apri file selezionato"},
                                             {"cancelButtonToolTipText", "Chiudi finestra di selezione dei file"},
                                             {"updateButtonToolTipText", "Aggiorna elenco directory"},
                                             {"helpButtonToolTipText", "Guida di FileChooser"},
                                             {"acceptAllFileFilterText", "Tutti i file"},
                                             {"Add", "Aggiungi"},   
                                             {"Remove", "Rimuovi"},   
                                             {"Published_Printer_", "Stampante virtuale:"},
                                             {"Items", " Elementi"}
                                             };
  

  /**
   * ListResourceBundle reads this to build its key lookup. The static array itself is returned, so
   * every instance shares the same rows and sees any change made to them.
   */
  @Override
  public Object [][] getContents(){
    // No copy is made here, so each call costs the same however many rows the table holds.
    return contents;
  }


}
