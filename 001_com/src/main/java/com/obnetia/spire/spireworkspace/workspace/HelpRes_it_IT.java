/*
 * Maps help_file_pdf to help_it_IT for the it_IT locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_it_IT extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_it_IT" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
