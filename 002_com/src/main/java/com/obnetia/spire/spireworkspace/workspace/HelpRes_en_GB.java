package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

/**
 * English (United Kingdom) HelpRes bundle mapping help_file_pdf to help_en_GB. It extends the
 * standard ListResourceBundle directly.
 */
public class HelpRes_en_GB extends ListResourceBundle {


    static final Object[][] contents = new String[][]{{"help_file_pdf", "help_en_GB",},};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
