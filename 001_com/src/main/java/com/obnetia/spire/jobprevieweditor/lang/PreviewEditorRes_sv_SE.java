/*
 * Supplies the Swedish texts of the preview editor as a fixed key and translation table, which
 * getContents returns to the SpireResourceBundle base class. Each key is an English identifier
 * shared with the other language tables, and its value is the Swedish string shown for it.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Description:  Swedish Preview Editor Language<br>
 */

public class PreviewEditorRes_sv_SE extends SpireResourceBundle
{
    /**
     * Rows are {key, text}, and the static array is built once and shared by all instances. Some
     * values equal their keys, such as "Cyan" and "OK", and are listed anyway so this table covers
     * every key the others cover. Different keys may map to the same text: "Avbryt" serves both
     * Cancel and Abort, and "Före" serves both Before and Before_view. Markers %0!s! and %1% are
     * left as written. Values ending in a space or ": " await appended text, so "Ark " followed by
     * a sheet number gives "Ark 2".
     */
    static private final Object[][] contents = new String[][]
    {
        {"Cyan", "Cyan"},
        {"Magenta", "Magenta"},
        {"Yellow", "Gul"},
        {"Black", "Svart"},

        {"Refresh", "Uppdatera"},
        {"Actual_size", "Ett till ett-zoom"},
        {"Fit_to_page", "Anpassa till skärmen"},
        {"Zoom_in", "Zooma in"},
        {"Zoom_out", "Zooma ut"},
        {"Hand", "Panorama"},
        {"Pipette", "Färgdensitet"},
        {"Rotate", "Rotera översikt"},
        {"Cmyk", "Visa/dölja separation"},
        {"M1", "M"},

        {"Cancel", "Avbryt"},
        {"OK", "OK"},
        {"Name","Namn"},
        {"Pages","Sidor"},
        {"Size","Storlek"},
        {"RTP_Jobs","RTP-jobb"},
        {"Do_you_want_to", "Vill du ersätta det befintliga jobbet %0!s!?"},
        {"Are_you_sure_you_want", "Vill du avsluta utan att spara ändringarna?"},
        {"Save_As_", "Spara som ..."},
        {"Close", "Stäng"},

        {"Booklet","Häfte"},
        {"Thumbnails","Miniatyrer"},
        {"Imposed_Sheets","Mellanläggsark"},
        {"Merge_Jobs", "Sammanslå jobb"},
        {"Select_Job","Markera jobb"},
        {"Delete","Radera"},
        {"Close_Job","Stänga jobb"},

        {"Loading_image_","Laddar bild..."},
        {"Saving_job_0_s_","Sparar jobbet %0!s!..."},
        {"Abort","Avbryt"},
        {"Save_job_as_","Spara jobb som:"},
        {"Invalid_file_name_","Ogiltigt filnamn"},
        {"Job_cannot_contain_","Jobbnamn får inte innehålla följande tecken:"},
        {"Sheet_size_", "Arkstorlek: "},
        {"Trim_size_", "Trimstorlek: "},
        {"Margins_", "Marginaler: "},
        {"Gutters_", "Spaltmellanrum: "},
        {"Spine_trim_size_", "Ryggens trimstorlek: "},

        /* Imposition Styles */
        {"Step_Repeat", "Steg och upprepning "},
        {"Saddle_Stitch", "Sadelhäftning "},
        {"Perfect_Bound", "Perfekt bindning "},
        {"Cut_Stack", "Skär & stapla "},
        {"Sheet_Info", "Arkinformation"},
        {"Sheet_Info", "Arkinformation"},

        /* Preview Titles */
        {"Booklet_", "Häfte "},
        {"Page_", "Sida "},
        {"Sheet_" , "Ark "},
        {"first_page","första sidan" },
        {"next_page","nästa sida" },
        {"previous_page","föregående sida" },
        {"last_page","sista sidan" },
        {"Job_Preview_Editor_Title","Jobbförhandsgranskning och redigering - "},
        {"Job_Preview_Title","Jobbförhandsgranskning - "},
        {"Before_view","Före"},
        {"Before","Före"},
        {"After_view","Efter"},
        {"After","Efter"},
        {"Before_After_view","Före/Efter"},
        {"No_Imposition_is_selected","Ingen utskjutning är vald"},
        {"Loading_image","Laddar bild..."},
        {"Saving_job","Sparar jobbet %1%..."},
        {"Merge","Slå samman"},
        {"Merge_all","Slå samman alla"},
        {"Merge_job","Sammanslå jobb..."},
        {"Remove","Ta bort"},
        {"Confirmation","Bekräftelse"},
        {"retrieving_preview_failed","Det gick inte att hämta förhandsgranskningsdata."}
    };
    /**
     * No state to set up. The constructor is public and takes no arguments so the class can be
     * instantiated by name.
     */
    public PreviewEditorRes_sv_SE()
    {
        super();
    }

    /**
     * Returns the shared array rather than a copy, so a change made through it persists for every
     * instance.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
