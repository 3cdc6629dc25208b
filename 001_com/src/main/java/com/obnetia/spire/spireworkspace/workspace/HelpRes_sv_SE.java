/*
 * Maps help_file_pdf to help_sv_SE for the sv_SE locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_sv_SE extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_sv_SE" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
