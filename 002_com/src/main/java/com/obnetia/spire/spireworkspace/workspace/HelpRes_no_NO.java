package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Norwegian (Norway) HelpRes bundle. For that locale getContents maps help_file_pdf to help_no_NO,
 * replacing the base value "help".
 */
public class HelpRes_no_NO extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_no_NO",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
