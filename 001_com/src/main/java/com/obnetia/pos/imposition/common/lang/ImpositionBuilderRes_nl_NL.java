/*
 * Holds the Dutch texts for the imposition template builder, its conflict and preview views and
 * its status messages, as a static table of key and text pairs. getContents hands this table to
 * the base class SpireResourceBundle, which performs the lookups, so the class keeps no other
 * state and needs no call order. Most keys are the same strings that the it_IT and no_NO bundles
 * in this package use, with only the text column differing. Messages containing "{0}" take one
 * value in that slot, for example "Paginanummer {0}" with 12 becomes "Paginanummer 12".
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares no constructor, so instances come only from the implicit no-argument constructor. All
 * instances share the one static table declared below.
 */
public class ImpositionBuilderRes_nl_NL extends SpireResourceBundle {

    /**
     * Each row pairs a key at index 0 with its Dutch text at index 1. The array is created as
     * String[][] although it is typed Object[][], so putting any non-String value into it fails
     * with ArrayStoreException. Numeric codes therefore appear as strings such as "1204". The
     * field has package access and is final only as a reference, so code in this package can read
     * or rewrite rows directly. "_cancel" has two rows with the same text, while the two
     * "_rotate_90" rows differ by a leading space (" 90 roteren" against "90 roteren"). Which of
     * the two "_rotate_90" rows is returned depends on how the base class reads the array.
     */
    static final Object[][] contents = new String[][] {
                                   // Key, Translation

        // Imposition builder toolbar menus
        {   "_apply_changes_to_front_and_back",       "Wijzigingen aan voor- en achterzijde aanbrengen" },
        {   "_back",                                  "Achterzijde" },
        {   "_binding:",                              "Binding:" },
        {   "_bindings",                              "Bindingen" },
        {   "_bleed_size:",                           "Aflopend formaat:" },
        {   "_bottom:",                               "Onder:" },
        {   "_browse...",                             "Bladeren..." },

        {   "_cancel",                                "Annuleren" },

        {   "_close",                                 "Sluiten" },
        {   "_columns:",                              "Kolommen:" },
        {   "_crop_marks:",                           "Snijtekens" },
        {   "_delete",                                "Verwijderen" },
        {   "_duplex",                                "Duplex" },
        {   "_duplicate",                             "Dupliceren" },
        {   "_export",                                "Exporteren" },
        {   "_fold_marks",                            "Vouwlijnen" },
        {   "_front",                                 "Voorzijde" },
        {   "_gutter",                                "Rugmarge" },
        {   "_h:",                                    "H:" },
        {   "_horizontal:",                           "Horizontaal:" },
        {   "_import",                                "Importeren" },
        {   "_imposition_template_builder",           "Opbouwfunctie voor impositiesjablonen" },
        {   "_landscape",                             "Liggend" },
        {   "_layout",                                "Lay-out" },
        {   "_left:",                                 "Links:" },
        {   "_left_edge",                             "Linkerrand" },
        {   "_margins",                               "Marges" },
        {   "_method:",                               "Methode:" },
        {   "_nested_saddle",                         "Geneste in de vouw gehecht" },
        {   "_new",                                   "Nieuw" },
        {   "_orientation:",                          "Richting:" },
         
        { "_trim_orientation:",                                  "Snijrichting:" },
         
        {   "_orientation",                           "Richting" },
        { "for_display_only",                               "alleen voor weergave:" },
        { ":",                                              "" }, 
        {   "_perfect_bound",                         "Garenloos gebonden" },
        {   "_portrait",                              "Staand" },
        {   "_rename",                                "Naam wijzigen" },
        {   "_right:",                                "Rechts:" },
        {   "_right_bottom",                          "Rechts onder" },
        {   "_right_edge",                            "Rechterrand" },
        {   "_rotate",                                "180 roteren" },
        {   "_rotate_down",                           "Omlaag roteren" },
        {   "_rows:",                                 "Rijen:" },
        {   "_saddle_stitch",                         "In de vouw gehecht" },
        {   "_save",                                  "Opslaan" },
        {   "_sheet_size:",                           "Velformaat:" },
        {   "_simplex",                               "Simplex" },
        {   "_simulate...",                           "Simuleren..." },
        {   "_simulate_imposition",                   "Impositie simuleren" },
        {   "_simulate_job:",                         "Job simuleren:" },
        {   "_spacing",                               "Ruimte" },
        {   "_step_&_continue",                       "Uitvoeren en doorgaan" },
        {   "_step_&_repeat",                         "Uitvoeren en herhalen" },
        {   "_top:",                                  "Bovenaan:" },
        {   "_top_edge",                              "Top_edge" },
        {   "_trim_size:",                            "Nettoformaat:" },
        {   "_type:",                                 "Type:" },
        {   "_vertical:",                             "Verticaal:" },
        {   "_view_simulated_job",                    "Gesimuleerde job weergeven" },
        {   "_w:",                                    "B:" },
        {   "_x",                                     "x" },
        {   "_page_number_",                          "Paginanummer {0}" },  
        
        {   "Sheet",                                  "Vel" },
        {   "Requested_Print",                        "Gevraagde afdruk" },
        {   "Height",                                 "Hoogte ({0})" },
        {   "Width",                                  "Breedte ({0})" },
        {   "_template_not_valid",                    "Sjabloon {0} is niet geldig" },
        {   "_save_operation_failed",                 "Opslaan is niet gelukt" },
        {   "_fail_to_load_File",                     "Bestand {0} kon niet worden gedownload" },
        
        {   "UP",                                     "Bovenaan" },
        {   "DOWN",                                   "Onderaan" },
        {   "RIGHT",                                  "Rechts" },
        {   "LEFT",                                   "Links" },
        {   "_discards_changes",                      "De sjabloon {0} is gewijzigd. Wilt u de laatste update opslaan?"},
        {   "step_and_repeat",                        "Uitvoeren en herhalen" },
        {   "step_and_continue",                      "Uitvoeren en doorgaan" },

        {   "saddle_stitch",                          "In de vouw gehecht" },
        {   "perfect_bound",                          "Garenloos gebonden" },
        {   "z_sorting",                              "Z-sortering" },

        {   "_templates_files_filter",                "Sjabloonbestanden (xml)" },
        {   "_import_template",                       "Importsjabloon" },
        {   "_export_template",                       "Exportsjabloon" },
        {   "_template_exists",                       "Opslaan mislukt. Sjabloon {0} bestaat al" },

        { "6000" ,                                    "Sjabloonnaam {0} is ongeldig." },
        { "1200",                                     "" },
        { "1201",                                     "" },
        { "1202",                                     "" },
        { "1203",                                     "Sjabloon {0} bestaat al" }, 
        { "1204",                                     "Sjabloon {0} niet gevonden" },
        { "1205",                                     "Naam sjabloon {0} is ongeldig" },
        { "1206",                                     "Bestand sjabloon {0} is beschadigd" },
        { "1220",                                     "Onbekende fout" },
        {"_allow_overide",                            "Bestand {0} bestaat al. \n Wilt u het bestaande bestand vervangen?" },

        // imposition conflicts
        {   "Imposition_Conflict",                    "Impositieconflict" },
        {   "Close",                                  "Sluiten" },
        {   "Job",                                    "Job: " },
        {   "Thumbnail_view",                         "Miniatuurweergave" },
        {   "Foreground",                             "Voorzijde" },
        {   "Background",                             "Achterzijde" },
        {   "_both",                                  "Beide" },
        {   "Zoom_in",                                "Inzoomen" },
        {   "Zoom_out",                               "Uitzoomen" },

        {   "Layout_view",                            "Lay-outweergave" },
        {   "Sheet_Number_Dialog",                    "Voer sheetnummer in" },
        {   "Sheet_Number_Title",                     "Sheetnummer" },
        {   "page_num_unknown",                       "Onbekend aantal pagina's" },

        // Preview screen strings
        {   "Preview_schematic_Layout",               "Voorbeeld van schematische lay-out weergeven" },
        {   "Preview_layout_with",                    "Voorbeeld van lay-out met" },
        {   "pages",                                  "Pagina's" },
        {   "pages_message",                          "Pagina's" },
        {   "_title_preview",                         "Voorbeeldweergave" },
        {   "_open",                                  "Openen" },
        {   "_cancel",                                "Annuleren" },
        {   "mm",                                     "mm" },
        {   "inch",                                   "inch" },
        {   "renumber",                               "Re-nummer"},
        {   "_rotate_90",                             " 90 roteren"}, 

        // Error codes
        {   "0",                                      "OK" },
        {   "1",                                      "Fout" },
        {   "2",                                      "Fout: lay-out past niet op papierformaat" },
        {   "3",                                      "Fout: parameter ontbreekt" },
        {   "50",                                     "Fout: niet goed passend - 1X1 gebruikt" },

        {   "100",                                    "De sjabloon {0} is niet geldig en kan niet worden opgeslagen.\n Sjabloonstructuur is ongeldig" },
        {   "101",                                    "De sjabloon {0} is niet geldig en kan niet worden opgeslagen." },
        {   "102",                                    "De sjabloon {0} is niet geldig en kan niet worden opgeslagen.\n Sjabloonvouw komt niet overeen met zijn binding" },
        {   "103",                                    "De sjabloon {0} is niet geldig en kan niet worden opgeslagen.\n Paginering is niet geldig in uitvoeren en herhalen" },
        { "6001",                                     "De sjabloon {0} is niet geldig en kan niet worden opgeslagen." },
        { "6002",                                     "De waarde van de rijen of kolommen is niet juist. Wijzig de waarde van de rijen of kolommen in een van de volgende:  2, 4 of 8."},
        { "_verify_delete",                           "Weet u zeker dat u sjabloon {0} wilt verwijderen?"},
        { "file_chooser_save",                        "Opslaan" },
        { "file_chooser_select",                      "Selecteren" },

        { "_new_template",                            "Nieuwe sjabloon" },
        { "_copy",                                    "_Copy" },
        { "move_first",                               "Eerste" },
        { "move_last",                                "Laatste" },
        { "move_next",                                "Volgende" },
        { "move_previous",                            "Vorige" },  
        { "_page number",                             "Paginanummer:"},
                
        { "_job_browse_title",                        "Opslag" }, 
        { "column_title",                             "Titel" }, 
        { "column_pages",                             "Pagina's" }, 
        { "column_file_size",                         "Bestandsgrootte" }, 
        { "select",                                   "Selecteren" }, 
        { "_lef",                                     "LEF"},
        { "_sef",                                     "SEF"}, 
        { "<select>",                                 "<Selecteren>"}, 
        { "_rotate_90",                               "90 roteren"}, 
        { "_paper_stock",                             "Papierstapel"}, 
        { "_set_per_sheet:",                          "Sets per vel:" }, 
    };


    /**
     * Returns the contents of this resource bundle.
     *
     * @return Array of key/value translation pairs in a multi-dimensional array
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array by reference, so repeated calls give the same object and
        // any change written into it is seen by every later caller. The method cannot return null,
        // because the final field is set to a non-null array when the class is initialized.
        return contents;
    }

}
