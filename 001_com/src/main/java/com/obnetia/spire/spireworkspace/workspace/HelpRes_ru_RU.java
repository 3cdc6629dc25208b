/*
 * Maps help_file_pdf to help_ru_RU for the ru_RU locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_ru_RU extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_ru_RU" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
