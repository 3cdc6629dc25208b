/*
 * Maps help_file_pdf to help_es_ES for the es_ES locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_es_ES extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_es_ES" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
