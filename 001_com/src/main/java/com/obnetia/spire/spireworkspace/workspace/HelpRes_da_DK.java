/*
 * Maps help_file_pdf to help_da_DK for the da_DK locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_da_DK extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_da_DK" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
