package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_no_NO extends SpireResourceBundle
{
    /**
     * The last two rows sit at a different indentation but belong to the same array; each row is
     * one key and its Norwegian value, and keys are matched case-sensitively.
     */
    static final Object[][] contents = new String[][]
        {
                { "Imposition_Conflict", "Utskytningskonflikt" },
                { "Close", "Lukk" },
                { "Job", "Jobb: " },
                {"Thumbnail_view","Miniatyrvisning"},
                { "Foreground", "Forgrunn" },
                { "Background", "Bakgrunn" },
                { "Zoom_in", "Zoom inn" },
                { "Zoom_out", "Zoom ut" },
                { "Layout_view", "Layoutvisning" },
                { "Sheet_Number_Dialog", "Sett inn arknummer"},
                { "Sheet_Number_Title", "Arknummer"},
                {"page_num_unknown","Ukjent antall sider"},
                {"Preview_schematic_Layout","Forh\u00E5ndsvise skjemalayout"},
                {"Preview_layout_with","Forh\u00E5ndsvise layout med"},
                { "pages", "Sider"},
                { "pages_message", "Sider"},
                { "_title_preview", "Forh\u00E5ndsvisning"},
        { "_open", "\u00C5pne" },
        { "_cancel", "Avbryt" }
        };

    /**
     * Returns the same static array each time; treat it as read-only.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
