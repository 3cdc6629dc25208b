/*
 * Supplies the German texts for the file chooser, one {key, text} row for each label, tooltip,
 * accessible name, column header and button caption, using the same keys as the English
 * FileChooserRes table. The table is static and final, set up once with the class, and getContents
 * returns it unchanged.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_de_DE extends SpireResourceBundle
{
    /**
     * Umlauts and ß are typed here as literal characters, so the source has to be compiled with
     * the encoding it was saved in, or these texts come out garbled. The comma after the last row
     * is legal in a Java array initializer and adds no empty row. The array is a String[][] behind
     * the Object[][] type, so a non-String stored into it raises ArrayStoreException.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Nachschauen in:"},
        {"saveInLabelText",                 "Speichern in:"},
        {"fileNameLabelText",               "Dateiname:"},
        {"filesOfTypeLabelText",            "Dateien vom Typ:"},
        {"upFolderToolTipText",             "Nächsthöhere Ebene"},
        {"upFolderAccessibleName",          "Nach oben"},
        {"homeFolderToolTipText",           "Startverzeichnis"},
        {"homeFolderAccessibleName",        "Startverzeichnis"},
        {"newFolderToolTipText",            "Neuen Ordner erstellen"},
        {"newFolderAccessibleName",         "Neuer Ordner"},
        {"listViewButtonToolTipText",       "Liste"},
        {"listViewButtonAccessibleName",    "Liste"},
        {"detailsViewButtonToolTipText",    "Details"},
        {"detailsViewButtonAccessibleName", "Details"},
        {"fileNameHeaderText",              "Name"},
        {"fileSizeHeaderText",              "Größe"},
        {"fileTypeHeaderText",              "Typ"},
        {"fileDateHeaderText",              "Modifiziert"},
        {"fileAttrHeaderText",              "Attribute"},
        {"saveButtonText",                  "Speichern"},
        {"openButtonText",                  "Öffnen"},
        {"cancelButtonText",                "Abbrechen"},
        {"updateButtonText",                "Aktualisieren"},
        {"helpButtonText",                  "Hilfe"},
        {"directoryOpenButtonText",         "Öffnen"},
        {"saveButtonToolTipText",           "Ausgewählte Datei speichern"},
        {"openButtonToolTipText",           "Ausgewählte Datei öffnen"},
        {"cancelButtonToolTipText",         "Dateiauswahldialog abbrechen"},
        {"updateButtonToolTipText",         "Verzeichnisliste aktualisieren"},
        {"helpButtonToolTipText",           "Hilfe zur Dateiauswahl"},
        {"acceptAllFileFilterText",         "Alle Dateien"},
        {"Add",                             "Hinzufügen"},
        {"Remove",                          "Entfernen"},
        {"Published_Printer_",              "Veröffentlichter Drucker:"},
        {"Items",                           " Elemente"},
    };

    /**
     * Hands out the one static array, so a change made through the result is seen by every later
     * user.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
