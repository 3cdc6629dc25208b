/*
 * Maps help_file_pdf to help_tr for any Turkish locale, because the class name carries no country.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_tr extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_tr" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
