/*
 * Gives Swedish texts for the five AprEditorRes keys, keeping the default table's key column and
 * order.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_sv_SE extends SpireResourceBundle
{
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Sök i mappen Input"   },
                {   "_Sub",                 "+Sub"   },
                {   "Path",                 "Sökväg"   },
                {   "Done",                 "Klar"   },
                {   "HiRes_Path",           "  HiRes-sökväg"   }
            };

    /**
     * Returns the shared static array, not a copy, so a caller that edits a row changes it for all
     * later callers.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
