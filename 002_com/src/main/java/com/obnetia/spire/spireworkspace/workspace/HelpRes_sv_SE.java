/*
 * Supplies one resource entry, mapping the key "help_file_pdf" to "help_sv_SE", returned from
 * getContents through the shared bundle base class.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class HelpRes_sv_SE extends SpireResourceBundle
{
    static final Object[][] contents = new String[][]
    {

        {"help_file_pdf", "help_sv_SE"}
        };


    public Object[][] getContents()
    {
        return contents;
    }

}
