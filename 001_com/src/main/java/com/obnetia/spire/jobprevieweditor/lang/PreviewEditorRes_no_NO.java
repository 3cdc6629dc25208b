/*
 * Supplies the Norwegian (Norway) texts of the job preview editor as a fixed key and text table.
 * getContents only returns that table. Keys are shared with the other PreviewEditorRes locale
 * classes, so one key gives the matching Norwegian text when this locale is in use.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * title: PreviewEditorRes
 */
public class PreviewEditorRes_no_NO extends SpireResourceBundle {

    /**
     * Returns the single static array by reference; no copy is made, so every call sees the same
     * rows, including any a caller might have changed.
     */
    @Override
    public Object[][] getContents() {
        // Static initialisation fills contents before any instance exists, so the field is set by
        // the time this runs despite being declared after the method.
        return contents;
    }

    /**
     * Every row is {key, Norwegian text}. The backing array is a String[][], so only Strings fit
     * into its rows even though the field is typed Object[][]. Markers like %0!s! and %1% are
     * carried unchanged inside the sentences, for example "Lagrer jobb %1% ...". Values for keys
     * such as Step_Repeat or Cut_Stack end with a space that is part of the text.
     */
    private static final Object[][] contents = new String[][] {
        {"Cyan", "Cyan"},
        {"Magenta", "Magenta"},
        {"Yellow", "Yellow"},
        {"Black", "Black"},
        {"Refresh", "Oppdater"},
        {"Actual_size", "En-til-en-zooming"},
        {"Fit_to_page", "Tilpass til skjermen"},
        {"Zoom_in", "Zoom inn"},
        {"Zoom_out", "Zoom ut"},
        {"Hand", "Pan"},
        {"Pipette", "Fargetetthet"},
        {"Rotate", "Roter visning"},
        {"Cmyk", "Vis/skjul separasjon"},
        {"M1", "M"},
        {"Cancel", "Avbryt"},
        {"OK", "OK"},
        {"Name", "Navn"},
        {"Pages", "Sider"},
        {"Size", "Størrelse"},
        {"RTP_Jobs", "RTP-jobber"},
        {"Do_you_want_to", "Vil du erstatte den eksisterende %0!s! jobben?"},
        {"Are_you_sure_you_want", "Er du sikker på at du vil avslutte uten å lagre endringer?"},
        {"Save_As_", "Lagre som..."},
        {"Close", "Lukk"},
        {"Booklet", "Hefte"},
        {"Thumbnails", "Miniatyrer"},
        {"Imposed_Sheets", "Utskutte ark"},
        {"Merge_Jobs", "Slå sammen jobber"},
        {"Select_Job", "Velg jobb"},
        {"Delete", "Slett"},
        {"Close_Job", "Lukk jobb"},
        {"Loading_image_", "Laster bilde ..."},
        {"Saving_job_0_s_", "Lagrer jobb %0!s! ..."},
        {"Abort", "Annuller"},
        {"Save_job_as_", "Lagre jobb som:"},
        {"Invalid_file_name_", "Ugyldig filnavn"},
        {"Job_cannot_contain_", "Et filnavn kan ikke inneholde noen av disse tegnene:"},
        {"Sheet_size_", "Arkstørrelse: "},
        {"Trim_size_", "Beskjæringsstørrelse: "},
        {"Margins_", "Marger: "},
        {"Gutters_", "Innermarger: "},
        {"Spine_trim_size_", "Ryggbeskjæringssstørrelse: "},
        {"Step_Repeat", "Trinn & gjenta "},
        {"Saddle_Stitch", "Ryggstift "},
        {"Perfect_Bound", "Perfect Bound "},
        {"Cut_Stack", "Klipp ut & stable "},
        {"Sheet_Info", "Arkinformasjon"},
        {"Sheet_Info", "Arkinformasjon"},
        {"Booklet_", "Hefte "},
        {"Page_", "Side "},
        {"Sheet_", "Ark "},
        {"first_page", "første side"},
        {"next_page", "neste side"},
        {"previous_page", "forrige side"},
        {"last_page", "siste side"},
        {"Job_Preview_Editor_Title", "Jobbforhåndsvisning & -editor - "},
        {"Job_Preview_Title", "Jobbforhåndsvisning - "},
        {"Before_view", "Før visning"},
        {"Before", "Før"},
        {"After_view", "Etter visning"},
        {"After", "Etter"},
        {"Before_After_view", "Før/etter-bilde"},
        {"No_Imposition_is_selected", "Ingen utskytning er valgt"},
        {"Loading_image","Laster bilde ..."},
        {"Saving_job","Lagrer jobb %1% ..."},
        {"Merge", "Slå sammen"},
        {"Merge_all", "Slå sammen alt"},
        {"Merge_job", "Slå sammen jobb..."},
        {"Remove", "Fjern"},
        {"Confirmation", "Bekreftelse"},
        {"retrieving_preview_failed","Henting av forhåndsvisningsdata mislyktes."}
    };
}
