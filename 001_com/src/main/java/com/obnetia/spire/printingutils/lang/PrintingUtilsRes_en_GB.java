/*
 * British English table for Untitled_Report; it extends ListResourceBundle directly, which reads
 * its entries from getContents.
 */
package com.obnetia.spire.printingutils.lang;

import java.util.ListResourceBundle;

public class PrintingUtilsRes_en_GB extends ListResourceBundle
{

    static final Object[][] contents = { { "Untitled_Report", "Untitled Report"} };


    public Object[][] getContents()
    {
        return contents;
    }

}
