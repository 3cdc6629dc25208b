/*
 * Default bundle holding the English text for the Untitled_Report key, returned by getContents as
 * a single key/value pair.
 */
package com.obnetia.spire.printingutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrintingUtilsRes extends SpireResourceBundle
{

    static final Object[][] contents = {{"Untitled_Report", "Untitled Report"}};

    public PrintingUtilsRes()
    {
    }


    public Object[][] getContents()
    {
        return contents;
    }

}
