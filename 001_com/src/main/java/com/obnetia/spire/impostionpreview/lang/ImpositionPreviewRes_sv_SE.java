package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_sv_SE extends SpireResourceBundle
{
    /**
     * Each row is one key and its value; the Job value keeps its trailing space, and keys are
     * case-sensitive, so they must be spelled exactly as in the default table.
     */
    static final Object[][] contents = new String[][]
        {
                {"Imposition_Conflict","Utskjutningskonflikt"},
                {"Close","St\u00E4ng"},
                {"Job","Jobb: "},
                {"Thumbnail_view","Miniatyr\u00F6versikt"},
                {"Foreground","F\u00F6rgrund"},
                {"Background","Bakgrund"},
                {"Zoom_in","Zooma in"},
                {"Zoom_out","Zooma ut"},
                {"Layout_view","Layout"},
                {"Sheet_Number_Dialog","Ange arknummer"},
                {"Sheet_Number_Title","Arknummer"},
                {"page_num_unknown","Ok\u00E4nt antal sidor"},
                {"Preview_schematic_Layout","F\u00F6rhandgranska schematisk layout"},
                {"Preview_layout_with","F\u00F6rhandsgranska layout med"},
                {"pages","Sidor"},
                {"pages_message","Sidor"},
                {"_title_preview","F\u00F6rhandsgranskning"},
                {"_open","\u00D6ppna"},
                {"_cancel","Avbryt"}
        };

    /**
     * Returns the static array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
