/*
 * Gives Italian texts for the five AprEditorRes keys, one key/value row each in the default order.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_it_IT extends SpireResourceBundle
{
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Cerca nella cartella input"   },
                {   "_Sub",                 "+ Sotto"   },
                {   "Path",                 "Percorso"   },
                {   "Done",                 "Completato"   },
                {   "HiRes_Path",           "  Percorso HiRes"   }
            };

    /**
     * Returns the class's single static table, not a copy, so every caller sees edits made through
     * it.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
