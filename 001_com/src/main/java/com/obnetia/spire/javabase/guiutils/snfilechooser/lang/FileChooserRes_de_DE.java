/*
 * Provides the rows that the SpireResourceBundle base class gets from getContents for the German
 * (Germany) variant, named with the _de_DE suffix in the language_COUNTRY form
 * java.util.ResourceBundle uses for locales. The rows use exactly the keys of the default
 * FileChooserRes table, in the same order, and differ only in their values. A key added to the
 * default table therefore has no German text until a matching row is added here as well.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * German resources for the file chooser.
 */
public class FileChooserRes_de_DE extends SpireResourceBundle 
{
    /**
     * Key and value rows in a String[][] behind an Object[][] field, so only strings can be stored
     * in it. Some values keep the English wording, such as "Home" and "Details", and the value for
     * "Items" starts with a space just as the default does.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Suchen in:"},
        {"saveInLabelText", "Speichern in:"},
        {"fileNameLabelText", "Dateiname:"},
        {"filesOfTypeLabelText", "Dateien vom Typ:"},

        {"upFolderToolTipText", "Nächsthöhere Ebene"},
        {"upFolderAccessibleName", "Nach oben"},

        {"homeFolderToolTipText", "Home"},
        {"homeFolderAccessibleName", "Home"},

        {"newFolderToolTipText", "Neuen Ordner erstellen"},
        {"newFolderAccessibleName", "Neuer Ordner"},

        {"listViewButtonToolTipText", "Liste"},
        {"listViewButtonAccessibleName", "Liste"},

        {"detailsViewButtonToolTipText", "Details"},
        {"detailsViewButtonAccessibleName", "Details"},

        {"renameFileFolderToolTipText", "Umbenennen"},

        {"fileNameHeaderText", "Name"},
        {"fileSizeHeaderText", "Größe"},
        {"fileTypeHeaderText", "Typ"},
        {"fileDateHeaderText", "Modifiziert"},
        {"fileAttrHeaderText", "Attribute"},

        {"saveButtonText", "Speichern"},
        {"openButtonText", "Offen"},
        {"saveDialogTitleText", "Speichern"},
        {"openDialogTitleText", "Offen"},
        {"cancelButtonText", "Abbrechen"},
        {"updateButtonText", "Aktualisieren"},
        {"helpButtonText", "Hilfe"},
        {"directoryOpenButtonText", "Offen"},

        {"saveButtonToolTipText", "Ausgewählte Datei speichern"},
        {"openButtonToolTipText", "Ausgewählte Datei öffnen"},
        {"cancelButtonToolTipText", "Dateiauswahldialog abbrechen"},
        {"updateButtonToolTipText", "Verzeichnisliste aktualisieren"},
        {"helpButtonToolTipText", "Hilfe zur Dateiauswahl"},

        {"acceptAllFileFilterText", "Alle Dateien"},
        {"Add", "Hinzufügen"},
        {"Remove", "Entfernen"},
        {"Published_Printer_", "Veröffentlichter Drucker:"},
        {"Items", " Elemente"},
        {"Virtual_Printer_", "Virtueller Drucker:"},
        {"OK", "OK"},
        {"network_error", "Netzwerkfehler"},
        {"authentication_error", "Authentifizierungsfehler"},
        {"selected_path_is_not_legal", "Der ausgewählte Pfad ist ein ungültiger Ordnername."},
        {"no_network_provider", "Der angegebene Netzwerkpfad wurde von keinem Netzwerkprovider akzeptiert."},
        {"illegal_user_name", "Benutzername und/oder Kennwort ist ungültig. Versuchen Sie es erneut."},
        {"selected_folder_not_exists", "Der ausgewählte Ordner ist nicht vorhanden, oder es besteht kein Zugriff darauf."},
        {"user_name_", "Benutzername:"},
        {"password_", "Kennwort:"},
        {"connect_to", "Verbinden mit"},
        {"connecting_to", "Es wird eine Verbindung hergestellt mit"},
        {"Select", "Auswählen"}
    };

    /**
     * The annotation ties this method to the getContents declared by a supertype; if that
     * declaration changes, this class stops compiling.
     */
    @Override
    public Object[][] getContents() {
        // The static array is returned as is, not copied, so any write through the result changes
        // the German text for all instances of this class.
        return contents;
    }
}
