/*
 * Supplies the Dutch (Netherlands) texts of the job preview editor as a fixed table that maps each
 * key to its display text. getContents returns the table and has no other logic. The keys mirror
 * those of the other PreviewEditorRes locale classes, so the same key lookup yields Dutch wording
 * when this locale is chosen.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * title: PreviewEditorRes
 */
public class PreviewEditorRes_nl_NL extends SpireResourceBundle {

    /**
     * Hands back the class-wide array directly; every caller gets the same object, so a row
     * altered by one caller would be seen by the others.
     */
    @Override
    public Object[][] getContents() {
        // contents is assigned during static initialisation, which runs before any instance
        // method, so it is already filled when this line reads it.
        return contents;
    }

    /**
     * Each inner array holds exactly a key and its Dutch value. The array is created as
     * String[][], so putting a non-String element into a row would throw ArrayStoreException. In
     * "Wilt u de bestaande %0!s!-job vervangen?" the marker sits mid-sentence, joined to a Dutch
     * suffix, and stays verbatim. Trailing spaces in values such as "Velformaat: " are significant
     * and kept.
     */
    private static final Object[][] contents = new String[][] {
        {"Cyan", "Cyaan"},
        {"Magenta", "Magenta"},
        {"Yellow", "Geel"},
        {"Black", "Zwart"},
        {"Refresh", "Refresh"},
        {"Actual_size", "Een-op-een zoom"},
        {"Fit_to_page", "Aanpassen aan schermgrootte"},
        {"Zoom_in", "Inzoomen"},
        {"Zoom_out", "Uitzoomen"},
        {"Hand", "Zwenken"},
        {"Pipette", "Kleurdichtheid"},
        {"Rotate", "Beeld roteren"},
        {"Cmyk", "Separatie weergeven/verbergen"},
        {"M1", "M"},
        {"Cancel", "Annuleren"},
        {"OK", "OK"},
        {"Name", "Naam"},
        {"Pages", "Pagina's"},
        {"Size", "Formaat"},
        {"RTP_Jobs", "RTP-jobs"},
        {"Do_you_want_to", "Wilt u de bestaande %0!s!-job vervangen?"},
        {"Are_you_sure_you_want", "Weet u zeker dat wilt afsluiten zonder de wijzigingen op te slaan?"},
        {"Save_As_", "Opslaan als..."},
        {"Close", "Sluiten"},
        {"Booklet", "Katern"},
        {"Thumbnails", "Miniaturen"},
        {"Imposed_Sheets", "Vellen met impositie"},
        {"Merge_Jobs", "Jobs invoegen"},
        {"Select_Job", "Job selecteren"},
        {"Delete", "Verwijderen"},
        {"Close_Job", "Job sluiten"},
        {"Loading_image_", "Beeld wordt geladen..."},
        {"Saving_job_0_s_", "Job %0!s! wordt opgeslagen..."},
        {"Abort", "Afbreken"},
        {"Save_job_as_", "Job opslaan als:"},
        {"Invalid_file_name_", "Ongeldige bestandsnaam"},
        {"Job_cannot_contain_", "De naam van job mag niet de volgende tekens bevatten:"},
        {"Sheet_size_", "Velformaat: "},
        {"Trim_size_", "Nettoformaat: "},
        {"Margins_", "Marges: "},
        {"Gutters_", "Rugmarges: "},
        {"Spine_trim_size_", "Nettoformaat rug: "},
        {"Step_Repeat", "Uitvoeren en herhalen "},
        {"Saddle_Stitch", "In de vouw gehecht "},
        {"Perfect_Bound", "Garenloos gebonden "},
        {"Cut_Stack", "Snijden en stapelen "},
        {"Sheet_Info", "Velinfo"},
        {"Sheet_Info", "Velinfo"},
        {"Booklet_", "Katern "},
        {"Page_", "Pagina "},
        {"Sheet_", "Vel "},
        {"first_page", "eerste pagina"},
        {"next_page", "volgende pagina"},
        {"previous_page", "vorige pagina"},
        {"last_page", "laatste pagina"},
        {"Job_Preview_Editor_Title", "Jobvoorbeeld en Editor - "},
        {"Job_Preview_Title", "Jobvoorbeeld - " },
        {"Before_view", "Beeld voor"},
        {"Before", "Voor"},
        {"After_view", "Beeld na"},
        {"After", "Na"},
        {"Before_After_view", "Beeld voor/na"},
        {"No_Imposition_is_selected", "Er is geen impositie geselecteerd"},
        {"Loading_image","Beeld wordt geladen..."},
        {"Saving_job","Job %1% wordt opgeslagen..."},
        {"Merge", "Samenvoegen"},
        {"Merge_all", "Alles samenvoegen"},
        {"Merge_job", "Job invoegen..."},
        {"Remove", "Verwijderen"},
        {"Confirmation", "Bevestiging"},
        {"retrieving_preview_failed","Voorbeeldgegevens konden niet worden opgehaald."}
    };
}
