/*
 * Holds the Norwegian texts for the imposition template builder, its conflict and preview views
 * and its status messages, as one static table of key and text pairs. The only method,
 * getContents, returns that table to the base class SpireResourceBundle, which resolves the keys,
 * so there is no call order to keep and no state apart from the table. The keys follow those of
 * the it_IT and nl_NL bundles in this package, and only the text column changes between them. For
 * example, "Width" maps to "Bredde ({0})", which becomes "Bredde (mm)" when "mm" fills the slot.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Has no constructor of its own, so only the implicit no-argument constructor is available. Every
 * instance reads the same static table, so creating more instances does not duplicate the texts.
 */
public class ImpositionBuilderRes_no_NO extends SpireResourceBundle {

    /**
     * Key and translation pairs, with keys matched exactly as written. Numeric keys are status
     * codes in string form. Messages mark the substitution slot as "{0}", where the caller's
     * value is placed. The array is really a String[][], so only String elements can be stored
     * without an ArrayStoreException. "_cancel" and "_rotate_90" each appear twice here, as they
     * do in the other bundles.
     */
    static final Object[][] contents = new String[][] {
                                   // Key, Translation

        // Imposition builder toolbar menus
        { "_apply_changes_to_front_and_back",               "Bruk endringer på forside og bakside" },
        { "_back",                                          "Tilbake" },
        { "_binding:",                                      "Innbinding:" },
        { "_bindings",                                      "Innbindinger" },
        { "_bleed_size:",                                   "Beskjæringsstørrelse:" },
        { "_bottom:",                                       "Nederst:" },
        { "_browse...",                                     "Bla gjennom..." },
        { "_cancel",                                        "Avbryt" },
        { "_close",                                         "Lukk" },
        { "_columns:",                                      "Kolonner:" },
        { "_crop_marks:",                                   "Beskjæringsmerkinger" },
        { "_delete",                                        "Slett" },
        { "_duplex",                                        "Duplex" },
        { "_duplicate",                                     "Dupliser" },
        { "_export",                                        "Eksporter" },
        { "_fold_marks",                                    "Foldmerkinger" },
        { "_front",                                         "Forside" },
        { "_gutter",                                        "Innermarg" },
        { "_h:",                                            "H:" },
        { "_horizontal:",                                   "Horisontal:" },
        { "_import",                                        "Importer" },
        { "_imposition_template_builder",                   "Utskytningsmalbygger" },
        { "_landscape",                                     "Liggende" },
        { "_layout",                                        "Layout" },
        { "_left:",                                         "Venstre:" },
        { "_left_edge",                                     "Venstre kant" },
        { "_margins",                                       "Marger" },
        { "_method:",                                       "Metode:" },
        { "_nested_saddle",                                 "Nestet ryggstift" },
        { "_new",                                           "Ny" },
        { "_orientation:",                                  "Retning:" },
        { "_trim_orientation:",                             "Beskjæringsretning:" },
        { "_orientation",                                   "Retning" },
        { "for_display_only",                               "bare for visning:" },
        { ":",                                              "" }, 
        { "_perfect_bound",                                 "Perfect Bound" },
        { "_portrait",                                      "Stående" },
        { "_rename",                                        "Gi nytt navn" },
        { "_right:",                                        "Høyre:" },
        { "_right_bottom",                                  "Nederst til høyre" },
        { "_right_edge",                                    "Høyre kant" },
        { "_rotate",                                        "Roter 180" },
        { "_rotate_down",                                   "Roter ned" },
        { "_rows:",                                         "Rader:" },
        { "_saddle_stitch",                                 "Ryggstift" },
        { "_save",                                          "Lagre" },
        { "_sheet_size:",                                   "Arkstørrelse:" },
        { "_simplex",                                       "Simplex" },
        { "_simulate...",                                   "Simuler..." },
        { "_simulate_imposition",                           "Simuler utskytning" },
        { "_simulate_job:",                                 "Simuler jobb:" },
        { "_spacing",                                       "Mellomrom" },
        { "_step_&_continue",                               "Trinn & fortsett" },
        { "_step_&_repeat",                                 "Trinn & gjenta" },
        { "_top:",                                          "Øverst:" },
        { "_top_edge",                                      "Topp_kant" },
        { "_trim_size:",                                    "Beskjæringsstørrelse:" },
        { "_type:",                                         "Type:" },
        { "_vertical:",                                     "Vertikal:" },
        { "_view_simulated_job",                            "Vis simulert jobb" },
        { "_w:",                                            "B:" },
        { "_x",                                             "x" },
        { "_page_number_",                                  "Sidenummer {0}" }, 

        { "Sheet",                                          "Ark" },
        { "Requested_Print",                                "Forespurt utskrift" },
        { "Height",                                         "Høyde ({0})" },
        { "Width",                                          "Bredde ({0})" },
        { "_template_not_valid",                            "Malen {0} er ikke gyldig" },
        { "_save_operation_failed",                         "Lagringen mislyktes" },
        { "_fail_to_load_File",                             "Kan ikke laste fil {0}" },

        { "UP",                                             "Øverst" },
        { "DOWN",                                           "Nederst" },
        { "RIGHT",                                          "Høyre" },
        { "LEFT",                                           "Venstre" },
        { "_discards_changes",                              "Malen {0} er endret, vil du lagre de siste oppdateringene?"},
        { "step_and_repeat",                                "Trinn og gjenta" },
        { "step_and_continue",                              "Trinn og fortsett" },

        { "saddle_stitch",                                  "Ryggstift" },
        { "perfect_bound",                                  "Perfect Bound" },
        { "z_sorting",                                      "Z-sortering" },

        { "_templates_files_filter",                        "Malfiler (xml)" },
        { "_import_template",                               "Importmal" },
        { "_export_template",                               "Eksportmal" },
        { "_template_exists",                               "Lagring mislyktes. Mal {0} finnes allerede" },

        { "6000" ,                                          "Ugyldig malnavn {0}." },
        { "1200",                                           "" },
        { "1201",                                           "" },
        { "1202",                                           "" },
        { "1203",                                           "Mal {0} finnes allerede" }, 
        { "1204",                                           "Finner ikke mal {0}" },
        { "1205",                                           "Ugyldig malnavn {0}er ugyldig" },
        { "1206",                                           "Malfilen {0} er ødelagt" },
        { "1220",                                           "Ukjent feil" },
        { "_allow_overide",                                 "Filen {0} eksisterer allerede. \n Vil du erstatte den eksisterende filen?" },


        // imposition conflicts
        { "Imposition_Conflict",                            "Utskytningskonflikt" },
        { "Close",                                          "Lukk" },
        { "Job",                                            "Jobb: " },
        { "Thumbnail_view",                                 "Miniatyrvisning" },
        { "Foreground",                                     "Forside" },
        { "Background",                                     "Tilbake" },
        { "_both",                                          "Begge" },
        { "Zoom_in",                                        "Zoom inn" },
        { "Zoom_out",                                       "Zoom ut" },

        { "Layout_view",                                    "Layoutvisning" },
        { "Sheet_Number_Dialog",                            "Sett inn arknummer" },
        { "Sheet_Number_Title",                             "Arknummer" },
        { "page_num_unknown",                               "Ukjent antall sider" },

        // Preview screen strings
        { "Preview_schematic_Layout",                       "Forhåndsvise skjemalayout" },
        { "Preview_layout_with",                            "Forhåndsvise layout med" },
        { "pages",                                          "Sider" },
        { "pages_message",                                  "Sider" },
        { "_title_preview",                                 "Forhåndsvisning" },
        { "_open",                                          "Åpne" },
        { "_cancel",                                        "Avbryt" },
        { "mm",                                             "mm" },
        { "inch",                                           "tomme" }, 
        { "renumber",                                       "Nytt nummer"}, 
        {"_rotate_90",                                      " Roter 90"}, 

        // Error codes
        { "0",                                              "OK" },
        { "1",                                              "Feil" },
        { "2",                                              "Feil: Layout does not fit is paper size" },
        { "3",                                              "Feil: manglende parameter" },
        { "50",                                             "Feil: Ingen beste tilpasning - brukte 1X1" },

        { "100",                                            "Malen {0} er ikke gyldig og kan ikke lagres.\n Malstrukturen er ugyldig" },
        { "101",                                            "Malen {0} er ikke gyldig og kan ikke lagres." },
        { "102",                                            "Malen {0} er ikke gyldig og kan ikke lagres.\n Malfolden samsvarer ikke med innbindingen" },
        { "103",                                            "Malen {0} er ikke gyldig og kan ikke lagres.\n Sideinndeling er ikke gyldig i trinn og gjenta" },
        { "6001",                                           "Malen {0} er ikke gyldig og kan ikke lagres" },
        { "6002",                                           "Verdien til radene eller kolonnene er ugyldig. Endre rad- eller kolonneverdien til en av følgende:  2, 4, eller 8."},
        { "_verify_delete",                                 "Er du sikker på at du vil slette malen {0} ?"},
        { "file_chooser_save",                              "Lagre" },
        { "file_chooser_select",                            "Velg" },

        { "_new_template",                                  "Ny mal" },
        { "_copy",                                          "_kopier" },
        { "move_first",                                     "Første" },
        { "move_last",                                      "Siste" },
        { "move_next",                                      "Neste" },
        { "move_previous",                                  "Forrige" },
        { "_page number",                                   "Sidenummer:"},

        {"_job_browse_title",                               "Lagring" }, 
        {"column_title",                                    "Tittel" }, 
        {"column_pages",                                    "Sider" }, 
        {"column_file_size",                                "Filstørrelse" }, 
        {"select",                                          "Velg" }, 
        {"_lef",                                            "LEF"},
        {"_sef",                                            "SEF"}, 
        {"<select>",                                        "< Velg >"}, 
        {"_rotate_90",                                      "Roter 90"}, 
        {"_paper_stock",                                    "Papirtype"}, 
        {"_set_per_sheet:",                                 "Sett per ark:" }, 
    };


    /**
     * Returns the contents of this resource bundle.
     *
     * @return Array of key/value translation pairs in a multi-dimensional array
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array itself, not a copy, so every call on any instance returns
        // the same object. A row changed through the returned reference alters the text seen by
        // all later callers. Because the field is final and is assigned a non-null array when the
        // class is initialized, the result is never null.
        return contents;
    }

}
