package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_da_DK extends SpireResourceBundle
{
    /**
     * Keys must match the default table exactly, including case such as Preview_schematic_Layout,
     * or a lookup for that key finds no Danish value in this table.
     */
    static final Object[][] contents = new String[][]
        {
                { "Imposition_Conflict", "Sideorganiseringskonflikt" },
                { "Close", "Luk" },
                { "Job", "Job: " },
                {"Thumbnail_view","Miniaturevisning"},
                { "Foreground", "Forgrund" },
                { "Background", "Baggrund" },
                { "Zoom_in", "Zoom ind" },
                { "Zoom_out", "Zoom ud" },
                { "Layout_view", "Layoutvisning" },
                { "Sheet_Number_Dialog", "Ins\u00E6t arknummer" },
                { "Sheet_Number_Title", "Sidenummer" },
                {"page_num_unknown","Ukendt antal sider"},
                {"Preview_schematic_Layout","Vis skematisk layout"},
                {"Preview_layout_with","Vis layout med"},
                { "pages", "Sider" },
                { "pages_message", "Sider" },
                { "_title_preview", "Pr\u00F8vevisning" },
        { "_open", "\u00C5bn" },
        { "_cancel", "Annuller" }
        };

    /**
     * Returns the same shared array on every call, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
