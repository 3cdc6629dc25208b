/*
 * Stand-in for the NetWare directory (NDS) bean of Novell's client libraries for Java (not served
 * by any registry; it needs a NetWare client and an NDS tree). It names directory entries
 * "\\TREE\CONTEXT" and reads the entry of a full name; without a NetWare client no entry has
 * children.
 */
package com.novell.beans.NWDir;

public class NWDir
{
    private String m_fullName = "";

    public String fullNameFromTreeAndContext(String tree, String context)
    {
        String name = "\\\\" + tree;
        return (context == null || context.length() == 0) ? name : name + "\\" + context;
    }

    public void setFullName(String fullName)
    {
        m_fullName = fullName;
    }

    public NWEntry getEntry()
    {
        return new NWEntry(m_fullName);
    }
}
