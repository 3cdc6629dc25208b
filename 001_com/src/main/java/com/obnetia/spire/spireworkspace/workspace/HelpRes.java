/*
 * Maps the help_file_pdf key to the default value help, used when no locale-specific HelpRes class
 * matches.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class HelpRes extends ListResourceBundle
{
    static final Object kContents[][] =
    {
        {  "help_file_pdf", "help" }
    };

    /** Implementation of method in superclass. */
    public Object[][] getContents()
    {
        return kContents;
    }
}
