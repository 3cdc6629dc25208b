package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Sends a document and expects no answer.
 */
public interface IGateSignal
{
    public boolean Send(IDataDoc doc);
}
