/*
 * Holds the Italian (Italy) text for the file chooser as key and value rows, returned by
 * getContents to the SpireResourceBundle base class. The _it_IT suffix has the language_COUNTRY
 * form that java.util.ResourceBundle uses to choose a bundle by locale. The keys match the default
 * FileChooserRes table one for one, in the same order, so each translated row stands for the same
 * key as its default counterpart.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_it_IT extends SpireResourceBundle 
{
    /**
     * The help button text is the single character "?", while its tool tip carries the full
     * wording. Several values keep the English word, such as "Home", "OK" and "Password:", and
     * "Items" keeps its leading space. As in the other tables, the String[][] runtime type accepts
     * only strings.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Cerca in:"},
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

        {"renameFileFolderToolTipText", "Rinomina"},

        {"fileNameHeaderText", "Nome"},
        {"fileSizeHeaderText", "Dimensioni"},
        {"fileTypeHeaderText", "Tipo"},
        {"fileDateHeaderText", "Modificato"},
        {"fileAttrHeaderText", "Attributi"},

        {"saveButtonText", "Salva"},
        {"openButtonText", "Apri"},
        {"saveDialogTitleText", "Salva"},
        {"openDialogTitleText", "Apri"},
        {"cancelButtonText", "Annulla"},
        {"updateButtonText", "Aggiorna"},
        {"helpButtonText", "?"},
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
        {"Items", " Elementi"},
        {"Virtual_Printer_", "Stampante virtuale:"},
        {"OK", "OK"},
        {"network_error", "Errore rete"},
        {"authentication_error", "Errore di autenticazione"},
        {"selected_path_is_not_legal", "Il percorso selezionato non è un nome cartella valido."},
        {"no_network_provider", "Nessun provider di rete ha accettato il percorso di rete specificato."},
        {"illegal_user_name", "Nome utente e/o password non validi. Riprovare."},
        {"selected_folder_not_exists", "La cartella selezionata non esiste o non è possibile accedervi."},
        {"user_name_", "Nome utente:"},
        {"password_", "Password:"},
        {"connect_to", "Connetti a"},
        {"connecting_to", "Connessione a"},
        {"Select", "Seleziona"}
    };

    /**
     * The annotation has the compiler confirm that this overrides a getContents declared in a
     * supertype.
     */
    @Override
    public Object[][] getContents() {
        // The array is handed out without a copy, so a change made through the result is seen by
        // every instance of this class.
        return contents;
    }
}
