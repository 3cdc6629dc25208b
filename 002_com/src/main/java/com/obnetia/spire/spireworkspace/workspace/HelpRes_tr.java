/*
 * Supplies one resource entry, mapping the key "help_file_pdf" to "help_tr", returned from
 * getContents through the shared bundle base class.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class HelpRes_tr extends SpireResourceBundle
{
    static final Object[][] contents = new String[][]
    {
        {"help_file_pdf", "help_tr"}
                };

    public Object[][] getContents()
    {
        return contents;
    }

}
