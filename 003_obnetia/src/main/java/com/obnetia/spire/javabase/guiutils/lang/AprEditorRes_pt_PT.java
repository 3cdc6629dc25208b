/*
 * Gives European Portuguese texts for the five AprEditorRes keys, one key/value row each.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_pt_PT extends SpireResourceBundle
{
    /**
     * Search_in_the_input, Path and Done match the pt_BR table word for word, while the _Sub text
     * here has no space after the plus.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Procurar na pasta de entrada"   },
                {   "_Sub",                 "+Sub"   },
                {   "Path",                 "Caminho"   },
                {   "Done",                 "Concluído"   },
                {   "HiRes_Path",           "  Caminho alta resolução"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
