/*
 * Gives Russian texts for the five AprEditorRes keys, one key/value row each.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_ru_RU extends SpireResourceBundle
{
    /**
     * The _Sub text is a phrase with no leading plus sign, unlike the default "+Sub"; HiRes_Path
     * keeps two leading spaces.
     */
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Искать во входной папке"   },
                {   "_Sub",                 "и подпапках"   },
                {   "Path",                 "Путь"   },
                {   "Done",                 "Готово"   },
                {   "HiRes_Path",           "  Путь ВысРазр"   }
            };

    public Object[][] getContents()
    {
        return contents;
    }
}
