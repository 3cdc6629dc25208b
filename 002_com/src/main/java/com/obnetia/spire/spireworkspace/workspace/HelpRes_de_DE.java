package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * German (Germany) HelpRes bundle. For that locale getContents maps help_file_pdf to help_de_DE,
 * replacing the base value "help".
 */
public class HelpRes_de_DE extends SpireResourceBundle {

    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_de_DE",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
