package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Portuguese (Portugal) HelpRes bundle. For that locale getContents maps help_file_pdf to
 * help_pt_PT, replacing the base value "help".
 */
public class HelpRes_pt_PT extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_pt_PT",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
