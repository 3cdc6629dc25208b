package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_pt_PT extends SpireResourceBundle
{

    /**
     * Each row is one key and its value; keys match the default table exactly, including the
     * leading underscore on _title_preview, _open and _cancel.
     */
    static final Object[][] contents = new String[][]
    {
            { "Imposition_Conflict", "Conflito de Imposi\u00E7\u00E3o" },
            { "Close", "Fechar" },
            { "Job", "Trabalho: " },
            {"Thumbnail_view","Vista de miniatura"},
        {"Foreground","Primeiro plano"},
        {"Background","Fundo"},
                {"Zoom_in","Ampliar"},
                {"Zoom_out","Reduzir"},
                {"Layout_view","Vista de esquema"},
                {"Sheet_Number_Dialog","Insira o n\u00FAmero da folha"},
                {"Sheet_Number_Title","N\u00FAmero da Folha"},
                {"page_num_unknown","N\u00FAmero de p\u00E1ginas desconhecido"},
                {"Preview_schematic_Layout","Pr\u00E9-visualizar o esquema em diagrama"},
                {"Preview_layout_with","Pr\u00E9-visualizar o esquema com"},
                {"pages","P\u00E1ginas"},
                {"pages_message","P\u00E1ginas"},
                {"_title_preview","Pr\u00E9-visualiza\u00E7\u00E3o"},
        { "_open", "Abrir" },
        { "_cancel", "Cancelar" }
    };

    /**
     * Returns the static table itself.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
