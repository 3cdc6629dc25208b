/*
 * Supplies the Italian (Italy) texts of the job preview editor as a fixed table of key and
 * translated text pairs. Nothing is computed: getContents just hands out the one static table. Its
 * keys are the same as in the other PreviewEditorRes locale classes, so a key used by the editor
 * finds its Italian wording here.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * title: PreviewEditorRes
 */
public class PreviewEditorRes_it_IT extends SpireResourceBundle {

    /**
     * The same static array comes back on each call; no copy is made, so edits a caller made to
     * its rows would be seen by every later caller.
     */
    @Override
    public Object[][] getContents() {
        // Because contents is static, it is initialised when the class loads, before this instance
        // method can run, so the forward reference is never null.
        return contents;
    }

    /**
     * Rows pair a key with its Italian text. Since the real array type is String[][], only Strings
     * can be stored in a row despite the Object[][] declaration. Values such as "Salvataggio
     * lavoro %0!s! in corso ..." keep the marker intact within the Italian word order. Keys ending
     * in an underscore, like Sheet_size_ or Margins_, map to text ending in a colon and a space,
     * and that space is kept as part of the string.
     */
    private static final Object[][] contents = new String[][] {
        {"Cyan", "Ciano"},
        {"Magenta", "Magenta"},
        {"Yellow", "Giallo"},
        {"Black", "Nero"},
        {"Refresh", "Aggiorna"},
        {"Actual_size", "Ingrandimento dimensioni reali"},
        {"Fit_to_page", "Adatta allo schermo"},
        {"Zoom_in", "Zoom avanti"},
        {"Zoom_out", "Zoom indietro"},
        {"Hand", "Dettaglio"},
        {"Pipette", "Densità colore"},
        {"Rotate", "Ruota vista"},
        {"Cmyk", "Mostra/Nascondi separazione"},
        {"M1", "M"},
        {"Cancel", "Annulla"},
        {"OK", "OK"},
        {"Name", "Nome"},
        {"Pages", "Pagine"},
        {"Size", "Dimensioni"},
        {"RTP_Jobs", "Lavori RTP"},
        {"Do_you_want_to", "Sostituire il lavoro %0!s! esistente?"},
        {"Are_you_sure_you_want", "Sicuro di voler uscire senza salvare le modifiche?"},
        {"Save_As_", "Salva con nome..."},
        {"Close", "Chiudi"},
        {"Booklet", "Opuscolo"},
        {"Thumbnails", "Miniature"},
        {"Imposed_Sheets", "Fogli imposti"},
        {"Merge_Jobs", "Unisci lavori"},
        {"Select_Job", "Seleziona lavoro"},
        {"Delete", "Elimina"},
        {"Close_Job", "Chiudi lavoro"},
        {"Loading_image_", "Caricamento immagine ..."},
        {"Saving_job_0_s_", "Salvataggio lavoro %0!s! in corso ..."},
        {"Abort", "Interrompi"},
        {"Save_job_as_", "Salva lavoro con nome:"},
        {"Invalid_file_name_", "Nome file non valido"},
        {"Job_cannot_contain_", "Il nome di un lavoro non può contenere i seguenti caratteri:"},
        {"Sheet_size_", "Dimensioni foglio: "},
        {"Trim_size_", "Dimensioni taglio: "},
        {"Margins_", "Margini: "},
        {"Gutters_", "Bianchi tipografici: "},
        {"Spine_trim_size_", "Dimensione taglio dorsale: "},
        {"Step_Repeat", "Step & Repeat "},
        {"Saddle_Stitch", "Cucitura a sella "},
        {"Perfect_Bound", "Cucitura a colla "},
        {"Cut_Stack", "Taglia e fascicola "},
        {"Sheet_Info", "Info su foglio"},
        {"Sheet_Info", "Info su foglio"},
        {"Booklet_", "Opuscolo "},
        {"Page_", "Pagina "},
        {"Sheet_", "Foglio "},
        {"first_page", "prima pagina"},
        {"next_page", "pagina successiva"},
        {"previous_page", "pagina precedente"},
        {"last_page", "ultima pagina"},
        {"Job_Preview_Editor_Title", "Anteprima ed editor dei lavori - "},
        {"Job_Preview_Title", "Anteprima dei lavori - "},
        {"Before_view", "Vista Prima"},
        {"Before", "Prima"},
        {"After_view", "Vista Dopo"},
        {"After", "Dopo"},
        {"Before_After_view", "Vista Prima/Dopo"},
        {"No_Imposition_is_selected", "Nessuna imposizione selezionata"},
        {"Loading_image","Caricamento immagine ..."},
        {"Saving_job","Salvataggio lavoro %1% in corso ..."},
        {"Merge", "Unisci"},
        {"Merge_all", "Unisci tutti"},
        {"Merge_job", "Unisci lavoro..."},
        {"Remove", "Rimuovi"},
        {"Confirmation", "Conferma"},
        {"retrieving_preview_failed","Impossibile recuperare i dati di anteprima."}
    };
}
