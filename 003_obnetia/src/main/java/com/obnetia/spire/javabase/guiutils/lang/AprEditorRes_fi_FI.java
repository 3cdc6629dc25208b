/*
 * Gives Finnish texts for the five AprEditorRes keys, one key/value row each.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_fi_FI extends SpireResourceBundle
{
    /**
     * Unlike the default "+Sub", the _Sub text here is a phrase without a leading plus sign;
     * HiRes_Path keeps its two leading spaces.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Etsi syötekansiosta"   },
                {   "_Sub",                 "ja alikansioista"   },
                {   "Path",                 "Polku"   },
                {   "Done",                 "Valmis"   },
                {   "HiRes_Path",           "  HiRes-tiedostojen polku"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
