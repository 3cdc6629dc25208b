package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Sends a request and blocks until its answer arrives; null when no answer came in time.
 */
public interface IGateSynchr
{
    public IDataDoc SendReceive(IDataDoc doc);
    /**
     * GatesFactory's gate takes the timeout in milliseconds.
     */
    public IDataDoc SendReceive(IDataDoc doc, long timeOut);
}
