package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_es_ES extends SpireResourceBundle
{

    /**
     * Like every table in this package it is created as String[][] behind an Object[][] field, so
     * only String values can be stored in it.
     */
    static final Object[][] contents = new String[][]
    { { "Imposition_Conflict", "Conflicto de imposiciones" }, { "Close", "Cerrar" },
            { "Job", "Trabajo: " }, 
            {"Thumbnail_view","Vista de miniaturas"},
            {"Foreground","Primer plano"},
            {"Background","Fondo"},
            {"Zoom_in","Ampliar"},
            {"Zoom_out","Reducir"},
            {"Layout_view","Vista de dise\u00F1o"},
            {"Sheet_Number_Dialog","Introduzca el n\u00FAmero de hoja"},
            {"Sheet_Number_Title","N\u00FAmero de hoja"},
            {"page_num_unknown","N\u00FAmero de p\u00E1ginas desconocido"},
            {"Preview_schematic_Layout","Previsualizar dise\u00F1o esquem\u00E1tico"},
            {"Preview_layout_with","Previsualizar dise\u00F1o con"},
            {"pages","P\u00E1ginas"},
            {"pages_message","P\u00E1ginas"},
            {"_title_preview","Previsualizaci\u00F3n"},
            {"_open","Abrir"},
            {"_cancel","Cancelar"}
            
    
    };

    /**
     * Returns the one static array shared by all instances.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
