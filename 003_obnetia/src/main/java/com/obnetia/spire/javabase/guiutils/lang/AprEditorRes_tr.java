/*
 * Gives Turkish texts for the five AprEditorRes keys; the class name carries only a language
 * suffix, with no country part.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_tr extends SpireResourceBundle
{
    /**
     * HiRes_Path keeps the two leading spaces found in every variant of this table.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Girdi klasöründe ara"   },
                {   "_Sub",                 "+Alt"   },
                {   "Path",                 "Yol"   },
                {   "Done",                 "Yapıldı"   },
                {   "HiRes_Path",           "  YükÇöz yolu"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
