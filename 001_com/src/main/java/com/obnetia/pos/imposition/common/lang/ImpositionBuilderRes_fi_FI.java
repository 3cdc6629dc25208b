/*
 * Holds the Finnish display text for the imposition template builder as one fixed table of key and
 * translation pairs, which the SpireResourceBundle side reads by calling getContents. Keys are the
 * same identifiers the French table uses, and the values carry the Finnish wording. Several values
 * hold a {0} slot that a caller fills with an argument such as a template or file name, and some
 * embed a \n escape so the message breaks onto a second line. Nothing here formats or chooses
 * text; the class only holds the table.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The fi_FI suffix follows the Java bundle naming pattern of language then country. That pattern
 * places this class beside the other ImpositionBuilderRes variants that share its keys, so a
 * rename would move it out of that family.
 */
public class ImpositionBuilderRes_fi_FI
    extends SpireResourceBundle
{
    /**
     * Each inner array is a pair, with the key at index 0 and the Finnish text at index 1. The
     * field is declared Object[][] but built as String[][], so by Java array covariance storing
     * any non-String element into it fails with ArrayStoreException. Some keys appear twice:
     * "_cancel" with equal values, and "_rotate_90" with two values that differ by a leading
     * space. Which copy a lookup sees depends on how the base class reads the array. Values for
     * ":" and "1200" to "1202" are empty strings. Numeric keys are text, so a caller holding an
     * int code must pass its decimal form, for example "1203".
     */
    static final Object[][] contents = new String[][]
    {
        {"_apply_changes_to_front_and_back", "Ota muutokset käyttöön etu- ja kääntöpuolella"},
        {"_back", "Takaisin"},
        {"_binding:", "Sidonta:"},
        {"_bindings", "Sidonnat"},
        {"_bleed_size:", "Ylityksen koko:"},
        {"_bottom:", "Alaosa:"},
        {"_browse...", "Selaa..."},
        {"_cancel", "Peruuta"},
        {"_close", "Sulje"},
        {"_columns:", "Sarakkeet:"},
        {"_crop_marks:", "Rajausmerkit"},
        {"_delete", "Poista"},
        {"_duplex", "Kaksipuolinen"},
        {"_duplicate", "Kopioi"},
        {"_export", "Vie"},
        {"_fold_marks", "Taitosmerkit"},
        {"_front", "Etu"},
        {"_gutter", "Palstaväli"},
        {"_h:", "K:"},
        {"_horizontal:", "Vaaka:"},
        {"_import", "Tuo"},
        {"_imposition_template_builder", "Asemointimallin muodostin"},
        {"_landscape", "Vaaka"},
        {"_layout", "Asettelu"},
        {"_left:", "Vasen:"},
        {"_left_edge", "Vasen reuna"},
        {"_margins", "Marginaalit"},
        {"_method:", "Tapa:"},
        {"_nested_saddle", "Sisäkkäinen satula"},
        {"_new", "Uusi"},
        {"_orientation:", "Suunta:"},
        {"_trim_orientation:", "Täsmäyksen suunta:"},
        {"_orientation", "Suunta"},
        {"for_display_only", "vain näyttöä varten:"},
        {":", ""},
        {"_perfect_bound", "Liimasidonta"},
        {"_portrait", "Pysty"},
        {"_rename", "Nimeä uudelleen"},
        {"_right:", "Oikea:"},
        {"_right_bottom", "Oikea alareuna"},
        {"_right_edge", "Oikea reuna"},
        {"_rotate", "Kierrä 180"},
        {"_rotate_down", "Kierrä alaspäin"},
        {"_rows:", "Rivit:"},
        {"_saddle_stitch", "Satulasidonta"},
        {"_save", "Tallenna"},
        {"_sheet_size:", "Arkin koko:"},
        {"_simplex", "Yksipuolinen"},
        {"_simulate...", "Simuloi..."},
        {"_simulate_imposition", "Simuloi asemointia"},
        {"_simulate_job:", "Simuloi työtä:"},
        {"_spacing", "Välistys"},
        {"_step_&_continue", "Vaihe ja jatko"},
        {"_step_&_repeat", "Vaihe ja toisto"},
        {"_top:", "Yläosa:"},
        {"_top_edge", "Yläreuna"},
        {"_trim_size:", "Täsmäyskoko:"},
        {"_type:", "Tyyppi:"},
        {"_vertical:", "Pysty:"},
        {"_view_simulated_job", "Näytä simuloitu työ"},
        {"_w:", "L:"},
        {"_x", "x"},
        {"_page_number_", "Sivunumero {0}"},
        {"Sheet", "Arkki"},
        {"Requested_Print", "Pyydetty tuloste"},
        {"Height", "Korkeus ({0})" },
        {"Width", "Leveys ({0})" },

        {"_template_not_valid", "Malli {0} ei kelpaa."},
        {"_save_operation_failed", "Tallennus epäonnistui"},
        {"_fail_to_load_File", "Tiedostoa {0} ei voi ladata"},

        {"UP", "Yläosa" },
        {"DOWN", "Alaosa" },
        {"RIGHT", "Oikea"  },
        {"LEFT", "Vasen"},

        {"_discards_changes", "Mallia {0} on muutettu. Haluatko tallentaa uusimmat päivitykset?"},

        {"step_and_repeat", "Vaihe ja toisto"},
        {"step_and_continue", "Vaihe ja jatko"},
        {"saddle_stitch", "Satulasidonta"},
        {"perfect_bound", "Liimasidonta"},
        {"z_sorting", "Z-lajittelu"},

        {"_templates_files_filter" , "Mallitiedostot (xml)"},
        {"_import_template", "Tuo malli" },
        {"_export_template", "Vie malli"},
        {"_template_exists", "Tallennus epäonnistui. Malli {0} on jo olemassa"},

        {"6000", "Mallin nimi {0} ei kelpaa."},
        {"1200", ""},
        {"1201", ""},
        {"1202", ""},
        {"1203", "Malli {0} on jo olemassa"},
        {"1204", "Mallia {0} ei löydy"},
        {"1205", "Mallin {0} nimi ei kelpaa"},
        {"1206", "Malli {0} on vioittunut"},
        {"1220", "Tuntematon virhe"},
        {"_allow_overide", "Tiedosto {0} on jo olemassa. \n Haluatko korvata aiemman tiedoston?" },
        {"Imposition_Conflict", "Asemoinnin ristiriita" },
        {"Close", "Sulje" },
        {"Job", "Työ: "},
        {"Thumbnail_view", "Pikkukuvanäkymä" },
        {"Foreground", "Etu" },
        {"Background", "Taka" },
        {"_both", "Molemmat" },
        {"Zoom_in", "Lähennä" },
        {"Zoom_out", "Loitonna" },
        {"Layout_view", "Asettelunäkymä" },
        {"Sheet_Number_Dialog", "Lisää arkin numero" },
        {"Sheet_Number_Title", "Arkin numero " },
        {"page_num_unknown", "Tuntematon sivumäärä" },
        {"Preview_schematic_Layout", "Esikatsele kaavamainen asettelu" },
        {"Preview_layout_with", "Esikatsele asettelu:" },
        {"pages", "Sivut" },
        {"pages_message", "Sivut" },
        {"_title_preview", "Esikatselu" },
        {"_open", "Avaa" },
        {"_cancel", "Peruuta" },
        {"mm", "mm" },
        {"inch", "tuumaa" },
        {"renumber", "Numeroi uudelleen" },
        {"_rotate_90", " Kierrä 90" },
        {"0" , "OK"},
        {"1" , "Virhe"},
        {"2" , "Virhe: Asettelu ei sovi paperikoolle"},
        {"3" , "Virhe: Puuttuva parametri"},
        {"50" , "Virhe: Ei parhaiten sopiva - käytetty 1X1"},
        { "100" , "Malli {0} ei kelpaa eikä sitä voi tallentaa.\n Mallin rakenne on virheellinen"},
        { "101" , "Malli {0} ei kelpaa eikä sitä voi tallentaa."},
        { "102" , "Malli {0} ei kelpaa eikä sitä voi tallentaa.\n Mallin taitos ei vastaa sen sidontaa"},
        { "103" , "Malli {0} ei kelpaa eikä sitä voi tallentaa.\n Sivutus ei ole vaiheen ja toiston mukainen"},
        {"6001" , "Malli {0} ei kelpaa eikä sitä voi tallentaa"},
        {"6002" , "Rivien tai sarakkeiden arvo ei kelpaa. Muuta rivien tai sarakkeiden arvoksi  2, 4 tai 8."},
        {"_verify_delete" , "Haluatko varmasti poistaa mallin {0}?"},
        {"file_chooser_save" , "Tallenna"},
        {"file_chooser_select" , "Valitse"},
        {"_new_template" , "Uusi malli"},
        {"_copy" , "_Kopioi"},
        {"move_first" , "Ensimmäinen"},
        {"move_last" , "Viimeinen"},
        {"move_next" , "Seuraava"},
        {"move_previous" , "Edellinen"},
        {"_page number" , "Sivunumero: "},
        {"_job_browse_title", "Tallennuspaikka"},
        {"column_title", "Nimi"},
        {"column_pages", "Sivumäärä"},
        {"column_file_size", "Tiedostokoko"},
        {"select", "Valitse"},
        {"_lef", "PIT" },
        {"_sef", "LYH"},
        {"<select>", "<Valitse>"},
        {"_rotate_90", "Kierrä 90"},
        {"_paper_stock", "Paperimateriaali"},
        {"_set_per_sheet:", "Ryhmiä sivua kohti:"},

    };

    /**
     * Supplies the table to the base class. Every call returns the same static array.
     */
    @Override
    public Object[][] getContents()
    {
        // The array is handed out as is, not copied, so a caller that writes into it changes the
        // Finnish text for every user of this class. The final modifier fixes only the reference,
        // not the contents.
        return contents;
    }
}
