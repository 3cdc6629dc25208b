/*
 * Maps help_file_pdf to help_no_NO for the no_NO locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_no_NO extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_no_NO" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
