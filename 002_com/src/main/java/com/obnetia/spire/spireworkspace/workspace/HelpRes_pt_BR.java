package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Portuguese (Brazil) HelpRes bundle. For that locale getContents maps help_file_pdf to
 * help_pt_BR, replacing the base value "help".
 */
public class HelpRes_pt_BR extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_pt_BR",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
