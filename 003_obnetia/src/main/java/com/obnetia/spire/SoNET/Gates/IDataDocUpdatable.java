package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Receiver of the update documents that a doc updater gate routes to it.
 */
public interface IDataDocUpdatable
{
    public boolean updateFrom(IDataDoc doc);
}
