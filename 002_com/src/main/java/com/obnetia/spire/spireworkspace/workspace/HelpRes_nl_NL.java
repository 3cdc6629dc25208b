package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Dutch (Netherlands) HelpRes bundle. For that locale getContents maps help_file_pdf to
 * help_nl_NL, replacing the base value "help".
 */
public class HelpRes_nl_NL extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_nl_NL",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
