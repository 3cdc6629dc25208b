package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A remote operation that a DFE server supports: its name and version.
 */
public class Operation extends ComplexObject
{
    public Operation(IDataGroup group)
    {
        // Wraps the given group without copying, so reads follow later changes to it.
        m_sourceGroup = group;
    }

    public String getName()
    {
        return getStringParam("Name");
    }

    public String getVersion()
    {
        return getStringParam("Version");
    }
}
