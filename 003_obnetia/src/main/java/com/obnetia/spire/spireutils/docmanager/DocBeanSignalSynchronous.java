package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A bean whose requests are signals answered synchronously: sendSignal waits for the answer and
 * tells whether the server reported success.
 */
public class DocBeanSignalSynchronous extends DocBean
{
    public DocBeanSignalSynchronous()
    {
        super();
    }

    /**
     * True when an answer came within the default timeout with a status code of 0.
     */
    public boolean sendSignal(IDataDoc request)
    {
        // A missing status code fails, and so does any code other than STATUS_OK.
        Response response = new Response(SendSync(request));
        return response.getStatusCode() != null && response.getStatusCode().intValue() == IResponseStatus.STATUS_OK;
    }

    /**
     * Updates are ignored. Results come only from sendSignal's return value.
     */
    public void parseData(IDataGroup data)
    {
    }
}
