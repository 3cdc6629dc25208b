package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Finnish (Finland) HelpRes bundle. For that locale getContents maps help_file_pdf to help_fi_FI,
 * replacing the base value "help".
 */
public class HelpRes_fi_FI extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_fi_FI",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
