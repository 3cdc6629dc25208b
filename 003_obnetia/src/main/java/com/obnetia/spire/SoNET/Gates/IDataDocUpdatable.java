package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * Receiver of the update documents that a doc updater gate routes to it.
 */
public interface IDataDocUpdatable
{
    public boolean updateFrom(IDataGroup group);
    public boolean updateFrom(IDataDoc doc);
}
