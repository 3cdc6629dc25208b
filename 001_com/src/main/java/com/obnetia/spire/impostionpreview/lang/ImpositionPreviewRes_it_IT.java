package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_it_IT extends SpireResourceBundle
{

    /**
     * Each row holds exactly one key and then one value; keys are case-sensitive and must be
     * spelled as in the default table to be found under the same name.
     */
    static final Object[][] contents = new String[][]
    { 
            { "Imposition_Conflict", "Conflitto di imposizione" },
            { "Close", "Chiudi" },
            { "Job", "Lavoro: " },
            {"Thumbnail_view","Visualizzazione miniature"},
            {"Foreground","Primo piano"},
            {"Background","Sfondo"},
            {"Zoom_in","Zoom avanti"},
            {"Zoom_out","Zoom indietro"},
            {"Layout_view","Vista layout"},
            {"Sheet_Number_Dialog","Inserire il numero di pagina"},
            {"Sheet_Number_Title","Numero di pagina"},
            {"page_num_unknown","Numero di pagine sconosciuto"},
            {"Preview_schematic_Layout","Anteprima layout schematico"},
            {"Preview_layout_with","Anteprima layout con"},
            {"pages","Pagine"},
            {"pages_message","Pagine"},
            {"_title_preview","Anteprima"},
            {"_open","Apri"},
            {"_cancel","Annulla"}
            };

    /**
     * Returns the shared array, which callers should not modify.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
