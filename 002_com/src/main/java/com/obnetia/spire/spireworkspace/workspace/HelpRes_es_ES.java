package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Spanish (Spain) HelpRes bundle. For that locale getContents maps help_file_pdf to help_es_ES,
 * replacing the base value "help".
 */
public class HelpRes_es_ES extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_es_ES",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
