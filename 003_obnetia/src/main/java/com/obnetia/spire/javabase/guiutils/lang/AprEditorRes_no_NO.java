/*
 * Gives Norwegian texts for the five AprEditorRes keys, in the default table's row order.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_no_NO extends SpireResourceBundle
{
    /**
     * The _Sub text is a full word after the plus sign, longer than the default "+Sub"; HiRes_Path
     * keeps two leading spaces.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Søk i inndatamappen"   },
                {   "_Sub",                 "+Undermapper"   },
                {   "Path",                 "Bane"   },
                {   "Done",                 "Fullført"   },
                {   "HiRes_Path",           "  HiRes-bane"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
