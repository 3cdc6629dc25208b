/*
 * Supplies the Italian texts for the file chooser, one {key, text} row per label, tooltip,
 * accessible name, header or button caption, keyed like the English FileChooserRes table.
 * getContents returns the single static table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_it_IT extends SpireResourceBundle
{
    /**
     * helpButtonText is only a question mark, so the Help button caption is a single character,
     * while helpButtonToolTipText still spells out the help wording. The home tooltip and
     * accessible name keep the word Home. The array is a String[][] under an Object[][] type, so a
     * non-String stored into a row throws ArrayStoreException.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Cerca in:"},
        {"saveInLabelText",                 "Salva in:"},
        {"fileNameLabelText",               "Nome file:"},
        {"filesOfTypeLabelText",            "File di tipo:"},
        {"upFolderToolTipText",             "Su di un livello"},
        {"upFolderAccessibleName",          "Su"},
        {"homeFolderToolTipText",           "Home"},
        {"homeFolderAccessibleName",        "Home"},
        {"newFolderToolTipText",            "Crea nuova cartella"},
        {"newFolderAccessibleName",         "Nuova cartella"},
        {"listViewButtonToolTipText",       "Elenco"},
        {"listViewButtonAccessibleName",    "Elenco"},
        {"detailsViewButtonToolTipText",    "Dettagli"},
        {"detailsViewButtonAccessibleName", "Dettagli"},
        {"fileNameHeaderText",              "Nome"},
        {"fileSizeHeaderText",              "Dimensioni"},
        {"fileTypeHeaderText",              "Tipo"},
        {"fileDateHeaderText",              "Modificato"},
        {"fileAttrHeaderText",              "Attributi"},
        {"saveButtonText",                  "Salva"},
        {"openButtonText",                  "Apri"},
        {"cancelButtonText",                "Annulla"},
        {"updateButtonText",                "Aggiorna"},
        {"helpButtonText",                  "?"},
        {"directoryOpenButtonText",         "Apri"},
        {"saveButtonToolTipText",           "Salva file selezionato"},
        {"openButtonToolTipText",           "Apri file selezionato"},
        {"cancelButtonToolTipText",         "Chiudi finestra di selezione dei file"},
        {"updateButtonToolTipText",         "Aggiorna elenco directory"},
        {"helpButtonToolTipText",           "Guida di FileChooser"},
        {"acceptAllFileFilterText",         "Tutti i file"},
        {"Add",                             "Aggiungi"},
        {"Remove",                          "Rimuovi"},
        {"Published_Printer_",              "Stampante pubblicata:"},
        {"Items",                           " Elementi"}
    };

    /**
     * Hands back the one static array; writes made through it are not isolated from other callers.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
