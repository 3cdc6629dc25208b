/*
 * Holds the default texts for five editor labels as key/value rows, handed out whole by
 * getContents.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes extends SpireResourceBundle
{
    static final Object[][] contents =

            new String[][] {
                {   "Search_in_the_input",  "Search in the input folder"   },
                {   "_Sub",                 "+Sub"   },
                {   "Path",                 "Path"   },
                {   "Done",                 "Done"   },
                {   "HiRes_Path",           "  HiRes Path"   }
            };

    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so changing a row here changes it
        // for later callers.
        return contents;
    }
}
