/*
 * Supplies one resource entry, mapping the key "help_file_pdf" to "help_ru_RU", returned from
 * getContents through the shared bundle base class.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class HelpRes_ru_RU extends SpireResourceBundle
{
    static final Object[][] contents = new String[][]
    {
        {"help_file_pdf", "help_ru_RU"}
        };


    public Object[][] getContents()
    {
        return contents;
    }

}
