/*
 * Gives Danish texts for the same five keys as AprEditorRes, one key/value row each, in the same
 * order.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_da_DK extends SpireResourceBundle
{
    /**
     * HiRes_Path keeps the two leading spaces found in every variant of this table.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Søg i inputmappe"   },
                {   "_Sub",                 "+Sub"   },
                {   "Path",                 "Sti"   },
                {   "Done",                 "Udført"   },
                {   "HiRes_Path",           "  HiRes-sti"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
