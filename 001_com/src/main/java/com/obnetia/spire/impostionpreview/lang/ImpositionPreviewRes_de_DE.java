package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_de_DE extends SpireResourceBundle
{

    /**
     * The first two pairs share one source line, but each inner array is still one key followed by
     * its value, and the Job value keeps its trailing space.
     */
    static final Object[][] contents = new String[][]
    { { "Imposition_Conflict", "Konflikt beim Ausschie\u00dfen" }, { "Close", "Schlie\u00dfen" },
            { "Job", "Job: " }, 
            {"Thumbnail_view","Miniaturbildansicht"},
            {"Foreground","Vordergrund"},
            {"Background","Hintergrund"},
            {"Zoom_in","Vergr\u00f6\u00dfern"},
            {"Zoom_out","Verkleinern"},
            {"Layout_view","Layoutansicht"},
            {"Sheet_Number_Dialog","Setzen Sie die Bogennummer ein"},
            {"Sheet_Number_Title","Bogennummer"},
            {"page_num_unknown","Unbekannte Seitenzahl"},
            {"Preview_schematic_Layout","Vorschau Layoutschema"},
            {"Preview_layout_with","Vorschau Layout mit"},
            {"pages","Seiten"},
            {"pages_message","Seiten"},
            {"_title_preview","Vorschau"},
            {"_open","\u00D6ffnen"},
            {"_cancel","Abbrechen"}
            
    
    };

    /**
     * Hands back the static table itself, so callers must treat it as read-only.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
