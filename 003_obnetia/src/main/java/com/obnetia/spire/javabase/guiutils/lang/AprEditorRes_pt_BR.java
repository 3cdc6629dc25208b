/*
 * Gives Brazilian Portuguese texts for the five AprEditorRes keys, one key/value row each.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_pt_BR extends SpireResourceBundle
{
    /**
     * Only the _Sub spacing and the HiRes_Path wording differ from the pt_PT table; both keep
     * HiRes_Path's two leading spaces.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Procurar na pasta de entrada"   },
                {   "_Sub",                 "+ Sub"   },
                {   "Path",                 "Caminho"   },
                {   "Done",                 "Concluído"   },
                {   "HiRes_Path",           "  Caminho de alta resolução"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
