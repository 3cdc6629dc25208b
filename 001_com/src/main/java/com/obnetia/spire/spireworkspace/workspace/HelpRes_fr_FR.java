/*
 * Maps help_file_pdf to help_fr_FR for the fr_FR locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_fr_FR extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_fr_FR" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
