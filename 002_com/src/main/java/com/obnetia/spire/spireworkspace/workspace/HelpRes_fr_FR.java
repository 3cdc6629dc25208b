package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * French (France) HelpRes bundle. For that locale getContents maps help_file_pdf to help_fr_FR,
 * replacing the base value "help".
 */
public class HelpRes_fr_FR extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_fr_FR",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
