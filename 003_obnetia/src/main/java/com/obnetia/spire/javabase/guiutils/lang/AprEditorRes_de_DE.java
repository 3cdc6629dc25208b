/*
 * Gives German texts for the five AprEditorRes keys; only the right-hand column differs from the
 * default table.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_de_DE extends SpireResourceBundle
{
    /**
     * The array is a String[][], so writing a non-String into a row throws ArrayStoreException.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Im Eingangsorder suchen"   },
                {   "_Sub",                 "+ Sub"   },
                {   "Path",                 "Pfad"   },
                {   "Done",                 "Erfolgt"   },
                {   "HiRes_Path",           "  Hochauflösungs-Pfad"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
