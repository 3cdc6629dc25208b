package com.obnetia.pos.administration.ipxtreecontext.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Base (English) strings of the IPX tree and context choosers (IPXTreeContextDlg) and of the
 * Novell setup dialog (test.IPXSetupPanel).
 */
public class IPXTreeContextResourceBundle extends SpireResourceBundle
{
    /**
     * Keys ending in an underscore hold the same text as their plain key, followed by a colon, for
     * use as field labels.
     */
    static final Object[][] contents = new String[][]
    {
        { "TREE_NAME", "Tree Name" },
        { "CONTEXT_NAME", "Context Name" },
        { "Novell_Setup", "Novell Setup" },
        { "NOVELL_IPX", "Novell IPX Setup" },
        { "ENTER_NAMES", "Please enter the IPX tree name and context name of your environment." },
        { "TREE_NAME_", "Tree Name:" },
        { "CONTEXT_NAME_", "Context Name:" },
        { "BROWSE", "Browse..." },
        { "OK", "OK" },
        { "CANCEL", "Cancel" }
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
