/*
 * Gives Spanish texts for the five AprEditorRes keys, keeping the key column and row order of the
 * default table.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_es_ES extends SpireResourceBundle
{
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Buscar en la carpeta de entrada"   },
                {   "_Sub",                 "+Sub"   },
                {   "Path",                 "Ruta"   },
                {   "Done",                 "Listo"   },
                {   "HiRes_Path",           "  Ruta de alta resolución"   }
            };

    /**
     * Hands back this shared static array rather than a copy, so edits made by a caller persist.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
