package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_fr_FR extends SpireResourceBundle
{

    /**
     * Values are used exactly as written, including the space before the colon in the Job value
     * and the trailing space and colon in the Foreground value; each row holds one key and then
     * its value.
     */
    static final Object[][] contents = new String[][]
    { { "Imposition_Conflict", "Conflit d'imposition" },
            { "Close", "Fermer" },
            { "Job", "Travail : " },
            {"Thumbnail_view","Vue Miniature"},
	{"Foreground","Premier plan :"},	
	{"Background","Arri\u00E8re-plan"},
                {"Zoom_in","Zoom avant"},
                {"Zoom_out","Zoom arri\u00E8re"},
                {"Layout_view","Vue Mise en page"},
                {"Sheet_Number_Dialog","Ins\u00E9rez le num\u00E9ro de feuille"},
                {"Sheet_Number_Title","Num\u00E9ro de feuille"},
                {"page_num_unknown","Nombre de pages inconnu"},
                {"Preview_schematic_Layout","Pr\u00E9visualiser la mise en page sch\u00E9matique"},
                {"Preview_layout_with","Pr\u00E9visualiser la mise en page avec"},
                {"pages","Pages"},
                {"pages_message","Pages"},
                {"_title_preview","Pr\u00E9visualisation"},
        { "_open", "Ouvrir" },
        { "_cancel", "Annuler" }
    };

    /**
     * Returns the static table itself on every call.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
