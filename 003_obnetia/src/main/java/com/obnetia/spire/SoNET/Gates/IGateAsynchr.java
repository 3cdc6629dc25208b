package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.SoNET.Gates.GatesImpl.AsynchrReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Sends a request whose answer is handed to the given calback once.
 */
public interface IGateAsynchr
{
    public boolean Send(IDataDoc doc, AsynchrReceiveCalback calback);
}
