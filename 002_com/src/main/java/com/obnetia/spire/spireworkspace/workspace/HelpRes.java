/*
 * Default help bundle mapping help_file_pdf to "help". ResourceBundle lookup falls back to it for
 * locales without a more specific HelpRes class.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class HelpRes extends SpireResourceBundle {



    static final Object[][] contents = new String[][]{{"help_file_pdf", "help",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
