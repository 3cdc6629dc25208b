package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Danish (Denmark) HelpRes bundle. For that locale getContents maps help_file_pdf to help_da_DK,
 * replacing the base value "help".
 */
public class HelpRes_da_DK extends SpireResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_da_DK",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }


}
