/*
 * Maps help_file_pdf to help_fi_FI for the fi_FI locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_fi_FI extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_fi_FI" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
