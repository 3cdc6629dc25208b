/*
 * Maps help_file_pdf to help_nl_NL for the nl_NL locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_nl_NL extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_nl_NL" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
