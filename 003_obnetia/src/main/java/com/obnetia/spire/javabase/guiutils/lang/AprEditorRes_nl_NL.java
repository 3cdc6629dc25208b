/*
 * Gives Dutch texts for the five AprEditorRes keys, one key/value row each.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_nl_NL extends SpireResourceBundle
{
    /**
     * The value is a String[][] behind an Object[][] field, so storing a non-String in a row
     * throws ArrayStoreException; HiRes_Path keeps two leading spaces.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Zoeken in invoermap"   },
                {   "_Sub",                 "+ Sub"   },
                {   "Path",                 "Pad"   },
                {   "Done",                 "Uitgevoerd"   },
                {   "HiRes_Path",           "  HiRes-pad"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
