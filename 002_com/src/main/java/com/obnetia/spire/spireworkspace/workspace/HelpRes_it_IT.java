package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Italian (Italy) HelpRes bundle. For that locale getContents maps help_file_pdf to help_it_IT,
 * replacing the base value "help".
 */
public class HelpRes_it_IT extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_it_IT",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
