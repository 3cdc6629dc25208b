/*
 * Maps help_file_pdf to help_pt_PT for the pt_PT locale, overriding the value help from the
 * HelpRes base.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes_pt_PT extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help_pt_PT" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
