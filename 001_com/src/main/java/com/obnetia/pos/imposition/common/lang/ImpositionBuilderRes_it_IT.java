/*
 * Holds the Italian texts for the imposition template builder, its conflict and preview views and
 * its status messages, as one static table of key and text pairs. The only method, getContents,
 * passes that table to the base class SpireResourceBundle, which does the lookups, so no call
 * order is needed and there is no state beyond the table. Keys mix readable labels, upper-case
 * direction names and numeric codes written as strings. A text that contains "{0}" expects one
 * value to be put in that place when it is formatted. The nl_NL and no_NO bundles in this package
 * use largely the same keys with Dutch and Norwegian text.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares no constructor, so only the implicit no-argument one exists. Every instance of the
 * class shares the single static table below rather than holding its own copy.
 */
public class ImpositionBuilderRes_it_IT extends SpireResourceBundle {

    /**
     * Each row is a two-element String array: the key at index 0 and the Italian text at index 1.
     * The array is created as String[][], so storing a non-String element, or a row that is not a
     * String[], throws ArrayStoreException at run time. For the same reason, numeric codes are
     * stored as strings: the row for code 50 has the key "50", not an Integer. Keys that differ
     * only by a trailing colon, by dots or by case are separate rows, for example "_orientation:"
     * against "_orientation" and "Close" against "_close". "_cancel" and "_rotate_90" each have
     * two rows, and which row a lookup returns is decided by how the base class reads this array.
     */
    static final Object[][] contents = new String[][] {
                                   // Key, Translation

        // Imposition builder toolbar menus
        { "_apply_changes_to_front_and_back",               "Applica modifiche a fronte e retro" },
        { "_back",                                          "Indietro" },
        { "_binding:",                                      "Rilegatura:" },
        { "_bindings",                                      "Rilegature" },
        { "_bleed_size:",                                   "Dimensioni margine al vivo:" },
        { "_bottom:",                                       "Inferiore:" },
        { "_browse...",                                     "Sfoglia..." },
        { "_cancel",                                        "Annulla" },
        { "_close",                                         "Chiudi" },
        { "_columns:",                                      "Colonne:" },
        { "_crop_marks:",                                   "Segni di taglio" },
        { "_delete",                                        "Elimina" },
        { "_duplex",                                        "Fronte-retro" },
        { "_duplicate",                                     "Duplica" },
        { "_export",                                        "Esporta" },
        { "_fold_marks",                                    "Segni di piegatura" },
        { "_front",                                         "Fronte" },
        { "_gutter",                                        "Bianco tipografico" },
        { "_h:",                                            "A:" },
        { "_horizontal:",                                   "Orizzontale:" },
        { "_import",                                        "Importa" },
        { "_imposition_template_builder",                   "Imposition Template Builder" },
        { "_landscape",                                     "Orizzontale" },
        { "_layout",                                        "Layout" },
        { "_left:",                                         "Sinistra:" },
        { "_left_edge",                                     "Bordo sinistro" },
        { "_margins",                                       "Margini" },
        { "_method:",                                       "Metodo:" },
        { "_nested_saddle",                                 "Sella annidata" },
        { "_new",                                           "Nuovo" },
        { "_orientation:",                                  "Orientamento:" },
        
        { "_trim_orientation:",                                  "Orientamento ritaglio:" },
        
        { "_orientation",                                   "Orientamento" },
        { "for_display_only",                               "solo per visualizzazione:" },
        { ":",                                              "" }, 
        { "_perfect_bound",                                 "Cucitura a colla" },
        { "_portrait",                                      "Verticale" },
        { "_rename",                                        "Rinomina" },
        { "_right:",                                        "Destra:" },
        { "_right_bottom",                                  "In basso a destra" },
        { "_right_edge",                                    "Bordo destro" },
        { "_rotate",                                        "Ruota di 180" },
        { "_rotate_down",                                   "Ruota giù" },
        { "_rows:",                                         "Righe:" },
        { "_saddle_stitch",                                 "Cucitura a sella" },
        { "_save",                                          "Salva" },
        { "_sheet_size:",                                   "Formato foglio:" },
        { "_simplex",                                       "Fronte" },
        { "_simulate...",                                   "Simula..." },
        { "_simulate_imposition",                           "Simula imposizione" },
        { "_simulate_job:",                                 "Simula lavoro:" },
        { "_spacing",                                       "Spaziatura" },
        { "_step_&_continue",                               "Step & Continue" },
        { "_step_&_repeat",                                 "Step & Repeat" },
        { "_top:",                                          "In alto:" },
        { "_top_edge",                                      "Top_edge" },
        { "_trim_size:",                                    "Dimensioni taglio:" },
        { "_type:",                                         "Tipo:" },
        { "_vertical:",                                     "Verticale:" },
        { "_view_simulated_job",                            "Visualizza lavoro simulato" },
        { "_w:",                                            "L:" },
        { "_x",                                             "x" },
        { "_page_number_",                                  "Numero di pagina {0}" },

        { "Sheet",                                          "Foglio" },
        { "Requested_Print",                                "Stampa richiesta" },
        { "Height",                                         "Altezza ({0})" },
        { "Width",                                          "Larghezza ({0})" },
        { "_template_not_valid",                            "Il template {0} non è valido" },
        { "_save_operation_failed",                         "Operazione di salvataggio non riuscita" },
        { "_fail_to_load_File",                             "Impossibile caricare file {0}" },

        { "UP",                                             "In alto" },
        { "DOWN",                                           "In basso" },
        { "RIGHT",                                          "A destra" },
        { "LEFT",                                           "A sinistra" },
        { "_discards_changes",                              "Il template {0} è stato modificato, salvare gli ultimi aggiornamenti?"},
        { "step_and_repeat",                                "Step and Repeat" },
        { "step_and_continue",                              "Step and Continue" },

        { "saddle_stitch",                                  "Cucitura a sella" },
        { "perfect_bound",                                  "Cucitura a colla" },
        { "z_sorting",                                      "Ordinamento Z" },

        { "_templates_files_filter",                        "File template (xml" },
        { "_import_template",                               "Importa template" },
        { "_export_template",                               "Esporta template" },

        { "_template_exists",                               "Salvataggio non riuscito. Il template {0} esiste già" },
        { "6000" ,                                          "Nome template {0} non valido." },
        { "1200",                                           "" },
        { "1201",                                           "" },
        { "1202",                                           "" },
        { "1203",                                           "Il template {0} esiste già" }, 
        { "1204",                                           "Template {0} non trovato" },
        { "1205",                                           "Nome template {0} non valido" },
        { "1206",                                           "File template {0} danneggiato" },
        { "1220",                                           "Errore sconosciuto" },
        { "_allow_overide",                                 "Il file {0} esiste già. \n Sostituire il file esistente?" },


        // imposition conflicts
        { "Imposition_Conflict",                            "Conflitto di imposizione" },
        { "Close",                                          "Chiudi" },
        { "Job",                                            "Lavoro: " },
        { "Thumbnail_view",                                 "Visualizzazione miniature" },
        { "Foreground",                                     "Fronte" },
        { "Background",                                     "Retro" },
        { "_both",                                          "Entrambi" },
        { "Zoom_in",                                        "Zoom avanti" },
        { "Zoom_out",                                       "Zoom indietro" },

        { "Layout_view",                                    "Vista layout" },
        { "Sheet_Number_Dialog",                            "Inserire il numero di pagina" },
        { "Sheet_Number_Title",                             "Numero di pagina" },
        { "page_num_unknown",                               "Numero di pagine sconosciuto" },

        // Preview screen strings
        { "Preview_schematic_Layout",                       "Anteprima layout schematico" },
        { "Preview_layout_with",                            "Anteprima layout con" },
        { "pages",                                          "Pagine" },
        { "pages_message",                                  "Pagine" },
        { "_title_preview",                                 "Anteprima" },
        { "_open",                                          "Apri" },
        { "_cancel",                                        "Annulla" },
        { "mm",                                             "mm" },
        { "inch",                                           "pollice" }, 
        { "renumber",                                       "Ripetere numerazione"}, 
        {"_rotate_90",                                      " Ruota di 90"}, 

        // Error codes
        { "0",                                              "OK" },
        { "1",                                              "Errore" },
        { "2",                                              "Errore: layout non compatibile con il formato carta" },
        { "3",                                              "Errore: parametro mancante" }, 
        { "50",                                             "Errore: non ottimale - 1X1 utilizzato" },
    
        { "100",                                            "Il template {0} non è valido e non può essere salvato.\n Struttura template non valida" },
        { "101",                                            "Il template {0} non è valido e non può essere salvato." },
        { "102",                                            "Il template {0} non è valido e non può essere salvato.\n La piegatura del template non corrisponde alla rilegatura." },
        { "103",                                            "Il template {0} non è valido e non può essere salvato.\n L'impaginazione non è valida in step-and-repeat." },

        { "6001",                                           "Il template {0} non è valido e non può essere salvato" },
        { "6002",                                           "Il valore delle righe e delle colonne non è valido, cambiare il valore e selezionare uno dei seguenti:  2, 4 o 8."},

        { "_verify_delete",                                 "Eliminare il template {0} ?"},
        { "file_chooser_save",                              "Salva" },
        { "file_chooser_select",                            "Seleziona" },

        { "_new_template",                                  "Nuovo template" },
        { "_copy",                                          "_Copy" },
        { "move_first",                                     "Prima" },
        { "move_last",                                      "Ultima" },
        { "move_next",                                      "Successiva" },
        { "move_previous",                                  "Precedente" },
        { "_page number",                                   "Numero di pagina:" },

        {"_job_browse_title",                               "Archiviazione" }, 
        {"column_title",                                    "Titolo" }, 
        {"column_pages",                                    "Pagine" }, 
        {"column_file_size",                                "Dimensione file" }, 
        {"select",                                          "Seleziona" }, 
        {"_lef",                                            "LEF"},
        {"_sef",                                            "SEF"}, 
        {"<select>",                                        "<Seleziona>"}, 
        {"_rotate_90",                                      "Ruota di 90"}, 
        {"_paper_stock",                                    "Stock carta"}, 
        {"_set_per_sheet:",                                 "Set per foglio:" }, 

    };


    /**
     * Returns the contents of this resource bundle.
     *
     * @return Array of key/value translation pairs in a multi-dimensional array
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so every call on every instance yields the
        // same array object. Because final fixes only the reference, rewriting a row through the
        // returned array changes what all later callers see. The result is never null, because the
        // field is final and is set to a non-null array when the class is initialized. As a worked
        // case, the row { "Height", "Altezza ({0})" } filled with "mm" gives "Altezza (mm)".
        return contents;
    }

}
