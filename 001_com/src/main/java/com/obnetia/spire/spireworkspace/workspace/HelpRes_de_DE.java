/*
 * Maps help_file_pdf to help_de_DE for the de_DE locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_de_DE extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_de_DE" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
