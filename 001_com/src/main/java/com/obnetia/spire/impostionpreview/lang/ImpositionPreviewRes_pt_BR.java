package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_pt_BR extends SpireResourceBundle
{

    /**
     * The comma after the last row is allowed in Java array initializers and adds no extra row.
     */
    static final Object[][] contents = new String[][]
    { {"Imposition_Conflict","Conflito de imposição"},
        {"Close","Fechar"},
        {"Job","Trabalho: "},
        {"Thumbnail_view","Exibição em miniatura"},
        {"Foreground","Primeiro plano"},
        {"Background","Segundo plano"},
        {"Zoom_in","Mais zoom"},
        {"Zoom_out","Menos zoom"},
        {"Layout_view","Exibição de layout"},
        {"Sheet_Number_Dialog","Insira o número da folha"},
        {"Sheet_Number_Title","Número da folha"},
        {"page_num_unknown","Número de páginas desconhecido"},
        {"Preview_schematic_Layout","Visualizar layout esquemático"},
        {"Preview_layout_with","Visualizar layout com"},
        {"pages","Páginas"},
        {"pages_message","Páginas"},
        {"_title_preview","Visualizar"},
        {"_open","Abrir"},
        {"_cancel","Cancelar"},
    
    };

    /**
     * Returns the shared static table.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
